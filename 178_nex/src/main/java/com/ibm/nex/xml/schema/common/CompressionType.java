package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for CompressionType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompressionType")
public class CompressionType
{

    /**
     * The element's text content. Being a primitive double, an unset value is written as zero.
     */
    @XmlValue
    protected double value;
    /**
     * Written as the attribute "status" using the enum's XML text. A null value leaves the
     * attribute out.
     */
    @XmlAttribute(name = "status")
    protected CompressionStatusType status;

    /**
     * Gets the value of the value property.
     */
    public double getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Gets the value of the status property.
     */
    public CompressionStatusType getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(CompressionStatusType value) {
        this.status = value;
    }

}
