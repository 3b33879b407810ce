package com.ibm.nex.core.rest.client.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>integer">
 *       &lt;attribute name="foo" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="bar" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="baz" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "dynamo")
public class Dynamo {

    // The element's text content is mapped here as an unbounded BigInteger, so any xs:integer fits
    // without overflow.
    @XmlValue
    protected BigInteger value;
    // Attributes are optional and boxed; null means the attribute is absent, not empty or false.
    @XmlAttribute
    protected String foo;
    // Boolean rather than boolean, so an absent attribute stays null instead of turning into
    // false.
    @XmlAttribute
    protected Boolean bar;
    // Integer rather than int, so a missing baz reads as null, not 0; values outside the int range
    // cannot be held.
    @XmlAttribute
    protected Integer baz;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setValue(BigInteger value) {
        this.value = value;
    }

    /**
     * Gets the value of the foo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFoo() {
        return foo;
    }

    /**
     * Sets the value of the foo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFoo(String value) {
        this.foo = value;
    }

    /**
     * Gets the value of the bar property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isBar() {
        // Named isBar yet returns a Boolean that may be null; callers must check before unboxing.
        return bar;
    }

    /**
     * Sets the value of the bar property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setBar(Boolean value) {
        this.bar = value;
    }

    /**
     * Gets the value of the baz property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getBaz() {
        return baz;
    }

    /**
     * Sets the value of the baz property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setBaz(Integer value) {
        // Null clears the attribute so it is left out on output.
        this.baz = value;
    }

}
