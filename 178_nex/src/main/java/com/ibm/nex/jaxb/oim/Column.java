package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Column complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Column", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class Column
    extends OIMObject
{

    /**
     * FIELD access binds these fields directly as attributes; changing a name value changes the
     * document, renaming the field does not. Each stays null until set or read, and null fields
     * are not written when marshalling.
     */
    @XmlAttribute(name = "displayed")
    protected YesNoChoice displayed;
    @XmlAttribute(name = "headingDisplay")
    protected NameLabelChoice headingDisplay;
    @XmlAttribute(name = "headingPosition")
    protected LeftCenterRightChoice headingPosition;
    @XmlAttribute(name = "nativeLOB")
    protected YesNoChoice nativeLOB;
    @XmlAttribute(name = "extract")
    protected YesNoChoice extract;
    /**
     * association and predicate are free text kept verbatim; nothing here validates them.
     */
    @XmlAttribute(name = "association")
    protected String association;
    @XmlAttribute(name = "predicate")
    protected String predicate;

    /**
     * Gets the value of the displayed property.
     */
    public YesNoChoice getDisplayed() {
        return displayed;
    }

    /**
     * Sets the value of the displayed property.
     */
    public void setDisplayed(YesNoChoice value) {
        this.displayed = value;
    }

    /**
     * Gets the value of the headingDisplay property.
     */
    public NameLabelChoice getHeadingDisplay() {
        return headingDisplay;
    }

    /**
     * Sets the value of the headingDisplay property.
     */
    public void setHeadingDisplay(NameLabelChoice value) {
        this.headingDisplay = value;
    }

    /**
     * Gets the value of the headingPosition property.
     */
    public LeftCenterRightChoice getHeadingPosition() {
        return headingPosition;
    }

    /**
     * Sets the value of the headingPosition property.
     */
    public void setHeadingPosition(LeftCenterRightChoice value) {
        this.headingPosition = value;
    }

    /**
     * Gets the value of the nativeLOB property.
     */
    public YesNoChoice getNativeLOB() {
        return nativeLOB;
    }

    /**
     * Sets the value of the nativeLOB property.
     */
    public void setNativeLOB(YesNoChoice value) {
        this.nativeLOB = value;
    }

    /**
     * Gets the value of the extract property.
     */
    public YesNoChoice getExtract() {
        return extract;
    }

    /**
     * Sets the value of the extract property.
     */
    public void setExtract(YesNoChoice value) {
        this.extract = value;
    }

    /**
     * Gets the value of the association property.
     */
    public String getAssociation() {
        return association;
    }

    /**
     * Sets the value of the association property.
     */
    public void setAssociation(String value) {
        this.association = value;
    }

    /**
     * Gets the value of the predicate property.
     */
    public String getPredicate() {
        return predicate;
    }

    /**
     * Sets the value of the predicate property.
     */
    public void setPredicate(String value) {
        this.predicate = value;
    }

}
