package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Index complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Index", propOrder = {
    "columnList"
})
public class Index
{

    @XmlAttribute(name = "name")
    protected String name;
    // Bound to IndexType, so only "Archive" or "Database" map to a constant.
    @XmlAttribute(name = "type")
    protected IndexType type;
    // The only entry in propOrder because name and type are attributes; it is the sole child
    // element and stays null when absent.
    protected ColumnList columnList;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     */
    public IndexType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(IndexType value) {
        this.type = value;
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
