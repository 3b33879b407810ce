package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PrimaryKey complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimaryKey", propOrder = {
    "columnList"
})
public class PrimaryKey
    extends KeyBaseType
{

    // As a primitive int, an absent attribute reads as 0 and the attribute is always written.
    // Nothing here keeps it equal to the number of columns in columnList.
    @XmlAttribute(name = "columnCount")
    protected int columnCount;
    // This is the only element in propOrder. Left null, no element is written.
    protected ColumnList columnList;

    /**
     * Gets the value of the columnCount property.
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Sets the value of the columnCount property.
     */
    public void setColumnCount(int value) {
        this.columnCount = value;
    }

    /**
     * Gets the value of the columnList property.
     */
    public ColumnList getColumnList() {
        return columnList;
    }

    /**
     * Sets the value of the columnList property.
     */
    public void setColumnList(ColumnList value) {
        this.columnList = value;
    }

}
