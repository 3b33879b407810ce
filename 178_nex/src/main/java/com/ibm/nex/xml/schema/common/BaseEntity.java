package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseEntity complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseEntity")
public class BaseEntity
{

    /**
     * Written as the XML attribute "name". A null value leaves the attribute out.
     */
    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Written as the attribute "type" using the enum's XML value. A null value leaves it out.
     */
    @XmlAttribute(name = "type")
    protected EntityType type;
    /**
     * A boxed Long, so a missing attribute stays null instead of reading as 0.
     */
    @XmlAttribute(name = "recordCount")
    protected Long recordCount;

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
    public Long getRecordCount() {
        return recordCount;
    }

    /**
     * Sets the value of the recordCount property.
     */
    public void setRecordCount(Long value) {
        this.recordCount = value;
    }

}
