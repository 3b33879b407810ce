package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.CompressionType;
import com.ibm.nex.xml.schema.common.ObjectExtractStatusType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtractReportEntity complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractReportEntity", propOrder = {
    "compression"
})
public class ExtractReportEntity
    extends ReportEntity
{

    // averageRowLength and status are attributes, so they are left out of propOrder. Only
    // compression, an element, is listed. Any new non-attribute field must be added to propOrder,
    // or JAXB rejects the class.
    @XmlAttribute(name = "averageRowLength")
    protected Long averageRowLength;
    @XmlAttribute(name = "status")
    protected ObjectExtractStatusType status;
    // A child element, not an attribute. Null omits the element from the output.
    protected CompressionType compression;

    /**
     * Gets the value of the averageRowLength property.
     */
    public Long getAverageRowLength() {
        return averageRowLength;
    }

    /**
     * Sets the value of the averageRowLength property.
     */
    public void setAverageRowLength(Long value) {
        this.averageRowLength = value;
    }

    /**
     * Gets the value of the status property.
     */
    public ObjectExtractStatusType getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(ObjectExtractStatusType value) {
        this.status = value;
    }

    /**
     * Gets the value of the compression property.
     */
    public CompressionType getCompression() {
        return compression;
    }

    /**
     * Sets the value of the compression property.
     */
    public void setCompression(CompressionType value) {
        this.compression = value;
    }

}
