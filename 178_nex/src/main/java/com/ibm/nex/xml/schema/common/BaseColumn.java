package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists only elements; the attribute fields are unordered, so nlsLengthSemantics is the
 * sole child element of a column.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseColumn", propOrder = {
    "nlsLengthSemantics"
})
@XmlSeeAlso({
    // XmlSeeAlso makes the JAXB context aware of Column, the concrete subtype that stands in for
    // this abstract type.
    Column.class
})
public abstract class BaseColumn {

    // With no XmlAttribute annotation this field is mapped as a child element, not an attribute.
    protected ByteOrCharSemantics nlsLengthSemantics;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected String dataType;
    @XmlAttribute
    protected Integer length;
    @XmlAttribute
    protected Integer precision;
    @XmlAttribute
    protected Integer scale;
    // Unlike the file types, isNullable returns the Boolean itself, so callers must handle null
    // when the attribute is absent.
    @XmlAttribute
    protected Boolean nullable;

    /**
     * Gets the value of the nlsLengthSemantics property.
     * 
     * @return possible object is {@link ByteOrCharSemantics }
     * 
     */
    public ByteOrCharSemantics getNlsLengthSemantics() {
        return nlsLengthSemantics;
    }

    /**
     * Sets the value of the nlsLengthSemantics property.
     * 
     * @param value allowed object is {@link ByteOrCharSemantics }
     * 
     */
    public void setNlsLengthSemantics(ByteOrCharSemantics value) {
        this.nlsLengthSemantics = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the dataType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDataType(String value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setLength(Integer value) {
        this.length = value;
    }

    /**
     * Gets the value of the precision property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setPrecision(Integer value) {
        this.precision = value;
    }

    /**
     * Gets the value of the scale property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setScale(Integer value) {
        this.scale = value;
    }

    /**
     * Gets the value of the nullable property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isNullable() {
        return nullable;
    }

    /**
     * Sets the value of the nullable property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setNullable(Boolean value) {
        this.nullable = value;
    }

}
