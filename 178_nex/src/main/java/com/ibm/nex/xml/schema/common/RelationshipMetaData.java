package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipMetaData complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipMetaData", propOrder = {
    "columnMap"
})
public class RelationshipMetaData
    extends BaseRelationship
{

    // Parent and child entities are held as plain names. Nothing here checks that they exist,
    // differ, or match the columns in columnMap.
    @XmlAttribute(name = "parentEntity")
    protected String parentEntity;
    @XmlAttribute(name = "childEntity")
    protected String childEntity;
    // This is the one element listed in propOrder. The attributes above are written on the element
    // itself, and a null columnMap writes no child element.
    protected RelationshipColumnMap columnMap;

    /**
     * Gets the value of the parentEntity property.
     */
    public String getParentEntity() {
        return parentEntity;
    }

    /**
     * Sets the value of the parentEntity property.
     */
    public void setParentEntity(String value) {
        this.parentEntity = value;
    }

    /**
     * Gets the value of the childEntity property.
     */
    public String getChildEntity() {
        return childEntity;
    }

    /**
     * Sets the value of the childEntity property.
     */
    public void setChildEntity(String value) {
        this.childEntity = value;
    }

    /**
     * Gets the value of the columnMap property.
     */
    public RelationshipColumnMap getColumnMap() {
        return columnMap;
    }

    /**
     * Sets the value of the columnMap property.
     */
    public void setColumnMap(RelationshipColumnMap value) {
        this.columnMap = value;
    }

}
