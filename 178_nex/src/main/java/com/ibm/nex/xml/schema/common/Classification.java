package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Classification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Classification")
public class Classification
{

    /**
     * The XML attribute "label". A null value leaves it out of the output and stays null when read
     * back.
     */
    @XmlAttribute(name = "label")
    protected String label;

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
