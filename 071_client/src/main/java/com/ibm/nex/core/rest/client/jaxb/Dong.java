package com.ibm.nex.core.rest.client.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/nex/xsd/test}doohickey"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doohickey"
})
@XmlRootElement(name = "dong")
public class Dong {

    // Required only in the schema sense; nothing here rejects a null set through setDoohickey.
    @XmlElement(required = true)
    protected String doohickey;

    /**
     * Gets the value of the doohickey property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDoohickey() {
        return doohickey;
    }

    /**
     * Sets the value of the doohickey property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDoohickey(String value) {
        // Null is accepted; marshalling a null field would leave out the element the schema
        // requires.
        this.doohickey = value;
    }

}
