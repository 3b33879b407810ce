package com.ibm.nex.console.configuration.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Environment complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Environment"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="standalone" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="embedded" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="integrated" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Environment", propOrder = {
    "description",
    "standalone",
    "embedded",
    "integrated"
})
public class Environment {

    // Every element of this type is optional, so all fields may be null after unmarshalling.
    protected String description;
    // A Boolean object, not a primitive, so that an absent element (null) can be told apart from
    // false.
    protected Boolean standalone;
    // A null value means the element was absent, not false.
    protected Boolean embedded;
    // A null value means the element was absent, not false.
    protected Boolean integrated;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the standalone property.
     * 
     */
    public Boolean isStandalone() {
        // May return null; unboxing the result directly can throw NullPointerException.
        return standalone;
    }

    /**
     * Sets the value of the standalone property.
     * 
     */
    public void setStandalone(Boolean value) {
        this.standalone = value;
    }

    /**
     * Gets the value of the embedded property.
     * 
     */
    public Boolean isEmbedded() {
        return embedded;
    }

    /**
     * Sets the value of the embedded property.
     * 
     */
    public void setEmbedded(Boolean value) {
        this.embedded = value;
    }

    /**
     * Gets the value of the integrated property.
     * 
     */
    public Boolean isIntegrated() {
        return integrated;
    }

    /**
     * Sets the value of the integrated property.
     * 
     */
    public void setIntegrated(Boolean value) {
        this.integrated = value;
    }

}
