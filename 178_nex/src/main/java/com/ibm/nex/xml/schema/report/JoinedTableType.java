package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JoinedTableType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JoinedTableType")
public class JoinedTableType
{

    /**
     * This is written as an attribute. When it is null, the attribute is left out of the
     * marshalled XML.
     */
    @XmlAttribute(name = "name")
    protected String name;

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

}
