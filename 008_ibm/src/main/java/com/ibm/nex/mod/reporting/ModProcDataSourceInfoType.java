package com.ibm.nex.mod.reporting;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModProcDataSourceInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModProcDataSourceInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}name"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}outputFile"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}exceptionFile"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}totalElements"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}elementsMasked"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}elementsNotMasked"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}elementsSkipped"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}status"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}totalBytes"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}maskedBytes"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}maskedBytesPerSec"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModProcDataSourceInfoType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "name",
    "outputFile",
    "exceptionFile",
    "totalElements",
    "elementsMasked",
    "elementsNotMasked",
    "elementsSkipped",
    "status",
    "totalBytes",
    "maskedBytes",
    "maskedBytesPerSec"
})
public class ModProcDataSourceInfoType {

    /** The name. */
    protected String name;
    
    /** The output file. */
    protected String outputFile;
    
    /** The exception file. */
    protected String exceptionFile;
    
    /** The total elements. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger totalElements;
    
    /** The elements masked. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger elementsMasked;
    
    /** The elements not masked. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger elementsNotMasked;
    
    /** The elements skipped. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger elementsSkipped;
    
    /** The status. */
    protected ModProcStatusType status;
    
    /** The total bytes. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger totalBytes;
    
    /** The masked bytes. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger maskedBytes;
    
    /** The masked bytes per sec. */
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger maskedBytesPerSec;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Element order in output follows propOrder, not field order.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        // Null omits the name element.
        this.name = value;
    }

    /**
     * Gets the value of the outputFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputFile() {
        // May be null if never set.
        return outputFile;
    }

    /**
     * Sets the value of the outputFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputFile(String value) {
        // Null omits the outputFile element.
        this.outputFile = value;
    }

    /**
     * Gets the value of the exceptionFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExceptionFile() {
        // May be null if never set.
        return exceptionFile;
    }

    /**
     * Sets the value of the exceptionFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExceptionFile(String value) {
        // Null omits the exceptionFile element.
        this.exceptionFile = value;
    }

    /**
     * Gets the value of the totalElements property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalElements() {
        // Declared unsignedLong, up to 2^64 - 1, which is why this is BigInteger and not long.
        return totalElements;
    }

    /**
     * Sets the value of the totalElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalElements(BigInteger value) {
        // Nothing here rejects negative values; the schema type allows only zero and above.
        this.totalElements = value;
    }

    /**
     * Gets the value of the elementsMasked property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getElementsMasked() {
        // Masked, not-masked and skipped counts are separate values; nothing here makes them add
        // up to the total.
        return elementsMasked;
    }

    /**
     * Sets the value of the elementsMasked property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setElementsMasked(BigInteger value) {
        // Nothing here rejects negative values.
        this.elementsMasked = value;
    }

    /**
     * Gets the value of the elementsNotMasked property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getElementsNotMasked() {
        // May be null if never set.
        return elementsNotMasked;
    }

    /**
     * Sets the value of the elementsNotMasked property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setElementsNotMasked(BigInteger value) {
        // Nothing here rejects negative values.
        this.elementsNotMasked = value;
    }

    /**
     * Gets the value of the elementsSkipped property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getElementsSkipped() {
        // May be null if never set.
        return elementsSkipped;
    }

    /**
     * Sets the value of the elementsSkipped property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setElementsSkipped(BigInteger value) {
        // Nothing here rejects negative values.
        this.elementsSkipped = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link ModProcStatusType }
     *     
     */
    public ModProcStatusType getStatus() {
        // Per-source error, warning and info counts.
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModProcStatusType }
     *     
     */
    public void setStatus(ModProcStatusType value) {
        // Null omits the status element.
        this.status = value;
    }

    /**
     * Gets the value of the totalBytes property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalBytes() {
        // Declared unsignedLong, so held as BigInteger.
        return totalBytes;
    }

    /**
     * Sets the value of the totalBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalBytes(BigInteger value) {
        // Nothing here rejects negative values.
        this.totalBytes = value;
    }

    /**
     * Gets the value of the maskedBytes property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaskedBytes() {
        // May be null if never set.
        return maskedBytes;
    }

    /**
     * Sets the value of the maskedBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaskedBytes(BigInteger value) {
        // Nothing here rejects negative values.
        this.maskedBytes = value;
    }

    /**
     * Gets the value of the maskedBytesPerSec property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaskedBytesPerSec() {
        // A stored rate that is not derived from the other fields here.
        return maskedBytesPerSec;
    }

    /**
     * Sets the value of the maskedBytesPerSec property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaskedBytesPerSec(BigInteger value) {
        // The caller computes the rate; nothing here checks it against the byte counts.
        this.maskedBytesPerSec = value;
    }

}
