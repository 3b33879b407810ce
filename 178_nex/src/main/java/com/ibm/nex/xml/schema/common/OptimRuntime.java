package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimRuntime complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimRuntime")
public class OptimRuntime
{

    /**
     * Unlike the other name attributes, this one is bound to RuntimeType rather than String, so
     * the attribute text must match a RuntimeType value.
     */
    @XmlAttribute(name = "name")
    protected RuntimeType name;
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the name property.
     */
    public RuntimeType getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(RuntimeType value) {
        this.name = value;
    }

    /**
     * Gets the value of the version property.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
