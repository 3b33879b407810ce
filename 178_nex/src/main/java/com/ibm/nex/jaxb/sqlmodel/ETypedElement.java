package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ETypedElement complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ETypedElement">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.eclipse.org/emf/2002/Ecore}ENamedElement">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.eclipse.org/emf/2002/Ecore}eGenericType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ordered" type="{http://www.w3.org/2001/XMLSchema}string" default="true" />
 *       &lt;attribute name="unique" type="{http://www.w3.org/2001/XMLSchema}string" default="true" />
 *       &lt;attribute name="lowerBound" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="upperBound" type="{http://www.w3.org/2001/XMLSchema}string" default="1" />
 *       &lt;attribute name="many" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="eType" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ETypedElement", namespace = "http://www.eclipse.org/emf/2002/Ecore", propOrder = { "eGenericType" })
@XmlSeeAlso({
        // Lets JAXB resolve these concrete subclasses of this abstract type.
        EOperation.class,
        EParameter.class,
        EStructuralFeature.class
})
public abstract class ETypedElement extends ENamedElement {

    // Optional nested element; null when absent.
    protected EGenericType eGenericType;
    @XmlAttribute(name = "ordered")
    protected String ordered;
    @XmlAttribute(name = "unique")
    protected String unique;
    // lowerBound has no default here, so it reads as null when absent, unlike upperBound.
    @XmlAttribute(name = "lowerBound")
    protected String lowerBound;
    // Held as a string; bounds such as "-1" or "1" are not parsed or range-checked.
    @XmlAttribute(name = "upperBound")
    protected String upperBound;
    @XmlAttribute(name = "many")
    protected String many;
    @XmlAttribute(name = "required")
    protected String required;
    // Holds a URI reference to the type as text; it is not resolved here.
    @XmlAttribute(name = "eType")
    @XmlSchemaType(name = "anyURI")
    protected String eType;

    /**
     * Gets the value of the eGenericType property.
     * 
     * @return possible object is {@link EGenericType }
     * 
     */
    public EGenericType getEGenericType() {
        return eGenericType;
    }

    /**
     * Sets the value of the eGenericType property.
     * 
     * @param value
     *            allowed object is {@link EGenericType }
     * 
     */
    public void setEGenericType(EGenericType value) {
        this.eGenericType = value;
    }

    /**
     * Gets the value of the ordered property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrdered() {
        // Reports "true" when unset without storing it, so the attribute stays absent on output.
        if (ordered == null) {
            return "true"; //$NON-NLS-1$
        } else {
            return ordered;
        }
    }

    /**
     * Sets the value of the ordered property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOrdered(String value) {
        this.ordered = value;
    }

    /**
     * Gets the value of the unique property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnique() {
        // Same unstored default of "true" as ordered.
        if (unique == null) {
            return "true"; //$NON-NLS-1$
        } else {
            return unique;
        }
    }

    /**
     * Sets the value of the unique property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUnique(String value) {
        this.unique = value;
    }

    /**
     * Gets the value of the lowerBound property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLowerBound() {
        return lowerBound;
    }

    /**
     * Sets the value of the lowerBound property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLowerBound(String value) {
        this.lowerBound = value;
    }

    /**
     * Gets the value of the upperBound property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUpperBound() {
        // Defaults to "1" when unset; callers must parse it themselves, and non-numeric text is
        // returned as is.
        if (upperBound == null) {
            return "1"; //$NON-NLS-1$
        } else {
            return upperBound;
        }
    }

    /**
     * Sets the value of the upperBound property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUpperBound(String value) {
        this.upperBound = value;
    }

    /**
     * Gets the value of the many property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMany() {
        return many;
    }

    /**
     * Sets the value of the many property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMany(String value) {
        this.many = value;
    }

    /**
     * Gets the value of the required property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRequired() {
        return required;
    }

    /**
     * Sets the value of the required property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setRequired(String value) {
        this.required = value;
    }

    /**
     * Gets the value of the eType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEType() {
        return eType;
    }

    /**
     * Sets the value of the eType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEType(String value) {
        this.eType = value;
    }

}
