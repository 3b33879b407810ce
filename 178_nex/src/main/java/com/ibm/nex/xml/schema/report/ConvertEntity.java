package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConvertEntity complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertEntity")
public class ConvertEntity
    extends ColumnMapEntity
{

    /**
     * The file name is stored as given. Nothing here checks the path or relates it to the limits
     * below.
     */
    @XmlAttribute(name = "csvFileName")
    protected String csvFileName;
    /**
     * The limits use Long, not long, so null means the attribute is absent and differs from an
     * explicit 0. Nothing here rejects negative values, and unboxing an unset limit throws
     * NullPointerException.
     */
    @XmlAttribute(name = "csvLimitFileCount")
    protected Long csvLimitFileCount;
    @XmlAttribute(name = "csvLimitFileSize")
    protected Long csvLimitFileSize;
    @XmlAttribute(name = "csvLimitRowCount")
    protected Long csvLimitRowCount;

    /**
     * Gets the value of the csvFileName property.
     */
    public String getCsvFileName() {
        return csvFileName;
    }

    /**
     * Sets the value of the csvFileName property.
     */
    public void setCsvFileName(String value) {
        this.csvFileName = value;
    }

    /**
     * Gets the value of the csvLimitFileCount property.
     */
    public Long getCsvLimitFileCount() {
        return csvLimitFileCount;
    }

    /**
     * Sets the value of the csvLimitFileCount property.
     */
    public void setCsvLimitFileCount(Long value) {
        this.csvLimitFileCount = value;
    }

    /**
     * Gets the value of the csvLimitFileSize property.
     */
    public Long getCsvLimitFileSize() {
        return csvLimitFileSize;
    }

    /**
     * Sets the value of the csvLimitFileSize property.
     */
    public void setCsvLimitFileSize(Long value) {
        this.csvLimitFileSize = value;
    }

    /**
     * Gets the value of the csvLimitRowCount property.
     */
    public Long getCsvLimitRowCount() {
        return csvLimitRowCount;
    }

    /**
     * Sets the value of the csvLimitRowCount property.
     */
    public void setCsvLimitRowCount(Long value) {
        this.csvLimitRowCount = value;
    }

}
