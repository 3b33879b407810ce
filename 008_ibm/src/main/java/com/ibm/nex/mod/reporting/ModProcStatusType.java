package com.ibm.nex.mod.reporting;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModProcStatusType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModProcStatusType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errors" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *         &lt;element name="warnings" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *         &lt;element name="infos" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModProcStatusType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "errors",
    "warnings",
    "infos"
})
public class ModProcStatusType {

    /** The errors. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger errors;
    
    /** The warnings. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger warnings;
    
    /** The infos. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger infos;

    /**
     * Gets the value of the errors property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getErrors() {
        // Declared unsignedLong, so held as BigInteger; null omits the element.
        return errors;
    }

    /**
     * Sets the value of the errors property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setErrors(BigInteger value) {
        // Nothing here rejects negative values.
        this.errors = value;
    }

    /**
     * Gets the value of the warnings property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getWarnings() {
        // May be null if never set.
        return warnings;
    }

    /**
     * Sets the value of the warnings property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setWarnings(BigInteger value) {
        // Nothing here rejects negative values.
        this.warnings = value;
    }

    /**
     * Gets the value of the infos property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInfos() {
        // May be null if never set.
        return infos;
    }

    /**
     * Sets the value of the infos property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInfos(BigInteger value) {
        // Nothing here rejects negative values.
        this.infos = value;
    }

}
