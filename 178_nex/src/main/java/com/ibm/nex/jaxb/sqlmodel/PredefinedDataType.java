package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PredefinedDataType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PredefinedDataType")
@XmlSeeAlso({
    // Only the subclasses listed here are known to the JAXB context through this type; a new
    // predefined type that is left out cannot be bound where a PredefinedDataType is expected.
    DataLinkDataType.class,
    IntervalDataType.class,
    TimeDataType.class,
    XMLDataType.class,
    CharacterStringDataType.class,
    BooleanDataType.class,
    DateDataType.class,
    BinaryStringDataType.class,
    NumericalDataType.class
})
public abstract class PredefinedDataType
    extends SQLDataType
{

    // Held as an XML attribute, not an element; it is optional, so it stays null when the
    // attribute is absent from the document.
    @XmlAttribute(name = "primitiveType")
    protected PrimitiveType primitiveType;

    /**
     * Gets the value of the primitiveType property.
     * 
     * @return
     *     possible object is
     *     {@link PrimitiveType }
     *     
     */
    public PrimitiveType getPrimitiveType() {
        return primitiveType;
    }

    /**
     * Sets the value of the primitiveType property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimitiveType }
     *     
     */
    public void setPrimitiveType(PrimitiveType value) {
        this.primitiveType = value;
    }

}
