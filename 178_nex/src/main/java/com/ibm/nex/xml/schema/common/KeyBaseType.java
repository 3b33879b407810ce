package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Concrete, unlike the other bases here, so plain key entries can be unmarshalled directly as well
 * as PrimaryKey and BaseRelationship.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyBaseType")
@XmlSeeAlso({
    PrimaryKey.class,
    BaseRelationship.class
})
public class KeyBaseType {

    @XmlAttribute(required = true)
    protected String name;
    // Required attribute holding an OptimDatabaseType value; null leaves the marshalled document
    // invalid against the schema.
    @XmlAttribute(required = true)
    protected OptimDatabaseType type;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link OptimDatabaseType }
     * 
     */
    public OptimDatabaseType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link OptimDatabaseType }
     * 
     */
    public void setType(OptimDatabaseType value) {
        this.type = value;
    }

}
