package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TypedElement complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypedElement", namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", propOrder = {
    "containedType"
})
@XmlSeeAlso({
    // These subclasses share the typed-element mapping and must be listed for JAXB to bind them
    // polymorphically.
    Sequence.class,
    Parameter.class,
    Column.class,
    Field.class,
    AttributeDefinition.class,
    ElementType.class
})
public abstract class TypedElement
    extends SQLObject
{

    // An inline type is written as an element; a type defined elsewhere is given as the
    // referencedType URI attribute instead.
    protected SQLDataType containedType;
    // Holds an anyURI reference as a plain String, so it is not checked as a URI when set.
    @XmlAttribute(name = "referencedType")
    @XmlSchemaType(name = "anyURI")
    protected String referencedType;

    /**
     * Gets the value of the containedType property.
     * 
     * @return
     *     possible object is
     *     {@link SQLDataType }
     *     
     */
    public SQLDataType getContainedType() {
        return containedType;
    }

    /**
     * Sets the value of the containedType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SQLDataType }
     *     
     */
    public void setContainedType(SQLDataType value) {
        this.containedType = value;
    }

    /**
     * Gets the value of the referencedType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferencedType() {
        return referencedType;
    }

    /**
     * Sets the value of the referencedType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferencedType(String value) {
        this.referencedType = value;
    }

}
