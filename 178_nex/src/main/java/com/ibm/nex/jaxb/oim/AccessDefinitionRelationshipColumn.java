package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessDefinitionRelationshipColumn complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessDefinitionRelationshipColumn", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class AccessDefinitionRelationshipColumn
    extends OIMObject
{

    /**
     * All fields are attributes; a null one is left out, which differs from an explicit no.
     */
    @XmlAttribute(name = "ignoreNullValue")
    protected YesNoChoice ignoreNullValue;
    @XmlAttribute(name = "ignoreBlankValue")
    protected YesNoChoice ignoreBlankValue;
    @XmlAttribute(name = "ignoreSpecifiedNumber")
    protected YesNoChoice ignoreSpecifiedNumber;
    @XmlAttribute(name = "ignoreZeroLengthValue")
    protected YesNoChoice ignoreZeroLengthValue;
    /**
     * Kept as text and not parsed here. This class ties it to none of the flags above; each is set
     * on its own.
     */
    @XmlAttribute(name = "numberToIgnore")
    protected String numberToIgnore;

    /**
     * Gets the value of the ignoreNullValue property.
     */
    public YesNoChoice getIgnoreNullValue() {
        return ignoreNullValue;
    }

    /**
     * Sets the value of the ignoreNullValue property.
     */
    public void setIgnoreNullValue(YesNoChoice value) {
        this.ignoreNullValue = value;
    }

    /**
     * Gets the value of the ignoreBlankValue property.
     */
    public YesNoChoice getIgnoreBlankValue() {
        return ignoreBlankValue;
    }

    /**
     * Sets the value of the ignoreBlankValue property.
     */
    public void setIgnoreBlankValue(YesNoChoice value) {
        this.ignoreBlankValue = value;
    }

    /**
     * Gets the value of the ignoreSpecifiedNumber property.
     */
    public YesNoChoice getIgnoreSpecifiedNumber() {
        return ignoreSpecifiedNumber;
    }

    /**
     * Sets the value of the ignoreSpecifiedNumber property.
     */
    public void setIgnoreSpecifiedNumber(YesNoChoice value) {
        this.ignoreSpecifiedNumber = value;
    }

    /**
     * Gets the value of the ignoreZeroLengthValue property.
     */
    public YesNoChoice getIgnoreZeroLengthValue() {
        return ignoreZeroLengthValue;
    }

    /**
     * Sets the value of the ignoreZeroLengthValue property.
     */
    public void setIgnoreZeroLengthValue(YesNoChoice value) {
        this.ignoreZeroLengthValue = value;
    }

    /**
     * Gets the value of the numberToIgnore property.
     */
    public String getNumberToIgnore() {
        return numberToIgnore;
    }

    /**
     * Sets the value of the numberToIgnore property.
     */
    public void setNumberToIgnore(String value) {
        this.numberToIgnore = value;
    }

}
