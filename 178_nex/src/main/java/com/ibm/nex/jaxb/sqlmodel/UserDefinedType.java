package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserDefinedType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDefinedType", propOrder = {
    "ordering"
})
@XmlSeeAlso({
    // Distinct and structured types are the only user-defined kinds JAXB will resolve through this
    // base.
    DistinctUserDefinedType.class,
    StructuredUserDefinedType.class
})
public abstract class UserDefinedType
    extends DataType
{

    // Written as the single child element named in propOrder; it stays null when the type declares
    // no ordering.
    protected UserDefinedTypeOrdering ordering;
    // Required attribute with a schema URI; the setter accepts null, so only schema validation
    // catches a missing value.
    @XmlAttribute(name = "schema", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String schema;

    /**
     * Gets the value of the ordering property.
     * 
     * @return
     *     possible object is
     *     {@link UserDefinedTypeOrdering }
     *     
     */
    public UserDefinedTypeOrdering getOrdering() {
        return ordering;
    }

    /**
     * Sets the value of the ordering property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserDefinedTypeOrdering }
     *     
     */
    public void setOrdering(UserDefinedTypeOrdering value) {
        this.ordering = value;
    }

    /**
     * Gets the value of the schema property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchema(String value) {
        this.schema = value;
    }

}
