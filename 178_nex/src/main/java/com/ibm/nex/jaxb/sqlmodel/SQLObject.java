package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SQLObject complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SQLObject", namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore")
public abstract class SQLObject
    extends ENamedElement
{

    /**
     * Written as the XML attribute "description"; a null value leaves the attribute out, and
     * reading XML without it leaves the field null.
     */
    @XmlAttribute(name = "description")
    protected String description;
    /**
     * Written as the XML attribute "label", with the same null rule as description.
     */
    @XmlAttribute(name = "label")
    protected String label;

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the label property.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     */
    public void setLabel(String value) {
        this.label = value;
    }

}
