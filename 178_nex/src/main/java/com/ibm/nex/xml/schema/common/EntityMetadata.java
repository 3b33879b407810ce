package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EntityMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityMetadata", propOrder = {
    "columnList",
    "primaryKey",
    "index"
})
public class EntityMetadata
{

    @XmlAttribute(name = "name")
    protected String name;
    // Bound to EntityType, whose literals are upper case such as "TABLE"; the mixed-case "Table"
    // used by ExtendedObjectEnum does not match.
    @XmlAttribute(name = "type")
    protected EntityType type;
    // Primitive long, so an absent attribute reads 0, which cannot be told apart from an entity
    // reported with zero records.
    @XmlAttribute(name = "recordCount")
    protected long recordCount;
    // Child elements are written in propOrder: columnList, then primaryKey, then each index. Both
    // single elements are null when absent.
    protected ColumnList columnList;
    protected PrimaryKey primaryKey;
    protected List<Index> index;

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
    public EntityType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(EntityType value) {
        this.type = value;
    }

    /**
     * Gets the value of the recordCount property.
     */
    public long getRecordCount() {
        return recordCount;
    }

    /**
     * Sets the value of the recordCount property.
     */
    public void setRecordCount(long value) {
        this.recordCount = value;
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

    /**
     * Gets the value of the primaryKey property.
     */
    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Sets the value of the primaryKey property.
     */
    public void setPrimaryKey(PrimaryKey value) {
        this.primaryKey = value;
    }

    /**
     * Gets the value of the index property; the live list, created on first access.
     */
    public List<Index> getIndex() {
        // Created on first access so it is never null; there is no setter, so callers change the
        // returned list in place.
        if (index == null) {
            index = new ArrayList<Index>();
        }
        return this.index;
    }

}
