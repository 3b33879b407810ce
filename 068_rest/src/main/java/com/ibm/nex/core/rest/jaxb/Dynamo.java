package com.ibm.nex.core.rest.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The BigInteger is the element text content; foo, bar and baz are optional attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "value"
})
@XmlRootElement(name = "dynamo")
public class Dynamo {

    @XmlValue
    protected BigInteger value;
    // Wrapper types are used so an absent attribute stays null instead of taking a default.
    @XmlAttribute
    protected String foo;
    @XmlAttribute
    protected Boolean bar;
    @XmlAttribute
    protected Integer baz;

    /**
     * Gets the value of the value property.
     * 
     */
    public BigInteger getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(BigInteger value) {
        this.value = value;
    }

    /**
     * Gets the value of the foo property.
     * 
     */
    public String getFoo() {
        return foo;
    }

    /**
     * Sets the value of the foo property.
     * 
     */
    public void setFoo(String value) {
        this.foo = value;
    }

    /**
     * Gets the value of the bar property.
     * 
     */
    public Boolean isBar() {
        return bar;
    }

    /**
     * Sets the value of the bar property.
     * 
     */
    public void setBar(Boolean value) {
        this.bar = value;
    }

    /**
     * Gets the value of the baz property.
     * 
     */
    public Integer getBaz() {
        return baz;
    }

    /**
     * Sets the value of the baz property.
     * 
     */
    public void setBaz(Integer value) {
        this.baz = value;
    }

}
