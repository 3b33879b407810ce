package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Group complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Group", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim")
public class Group
    extends OIMObject
{

    /**
     * columnName is whatever text the attribute held. Nothing here checks it against any column,
     * and it stays null when the attribute is absent.
     */
    @XmlAttribute(name = "columnName")
    protected String columnName;
    /**
     * rowCount and valueCount are kept as raw attribute text, not numbers. Callers must parse them
     * and handle both null and non-numeric input.
     */
    @XmlAttribute(name = "rowCount")
    protected String rowCount;
    @XmlAttribute(name = "valueCount")
    protected String valueCount;

    /**
     * Gets the value of the columnName property.
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * Sets the value of the columnName property.
     */
    public void setColumnName(String value) {
        this.columnName = value;
    }

    /**
     * Gets the value of the rowCount property.
     */
    public String getRowCount() {
        return rowCount;
    }

    /**
     * Sets the value of the rowCount property.
     */
    public void setRowCount(String value) {
        this.rowCount = value;
    }

    /**
     * Gets the value of the valueCount property.
     */
    public String getValueCount() {
        return valueCount;
    }

    /**
     * Sets the value of the valueCount property.
     */
    public void setValueCount(String value) {
        this.valueCount = value;
    }

}
