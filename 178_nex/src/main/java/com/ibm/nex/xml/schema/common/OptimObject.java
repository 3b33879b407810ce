package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimObject complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimObject")
public class OptimObject
{

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Bound to OptimObjectType; mixed-case literals with spaces such as "Access Definition" must
     * appear exactly in the XML attribute.
     */
    @XmlAttribute(name = "type")
    protected OptimObjectType type;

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
    public OptimObjectType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(OptimObjectType value) {
        this.type = value;
    }

}
