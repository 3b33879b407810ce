package com.ibm.nex.mod.reporting;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModProcSummaryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModProcSummaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="filesProcessed" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *       &lt;attribute name="filesSkipped" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *       &lt;attribute name="elementsMasked" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *       &lt;attribute name="elementsNotMasked" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *       &lt;attribute name="elementsSkipped" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModProcSummaryType", namespace = "http://www.ibm.com/optim/audit/v1.0.0")
public class ModProcSummaryType {

    /** The files processed. */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger filesProcessed;
    
    /** The files skipped. */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger filesSkipped;
    
    /** The elements masked. */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger elementsMasked;
    
    /** The elements not masked. */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger elementsNotMasked;
    
    /** The elements skipped. */
    @XmlAttribute
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger elementsSkipped;

    /**
     * Gets the value of the filesProcessed property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFilesProcessed() {
        // Marshalled as an attribute; null omits it.
        return filesProcessed;
    }

    /**
     * Sets the value of the filesProcessed property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFilesProcessed(BigInteger value) {
        // Nothing here rejects negative values.
        this.filesProcessed = value;
    }

    /**
     * Gets the value of the filesSkipped property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFilesSkipped() {
        // Attribute; null omits it.
        return filesSkipped;
    }

    /**
     * Sets the value of the filesSkipped property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFilesSkipped(BigInteger value) {
        // Nothing here rejects negative values.
        this.filesSkipped = value;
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
        // Attribute; independent of the per-source counts, so nothing here keeps it equal to their
        // sum.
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
        // Attribute; null omits it.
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
        // Attribute; null omits it.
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

}
