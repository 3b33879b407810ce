package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Column complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Column", propOrder = {
    "privacyInformation"
})
public class Column
    extends BaseColumn
{

    // A boxed Integer, so a missing "ordinal" attribute reads as null rather than 0, and null is
    // not written.
    @XmlAttribute(name = "ordinal")
    protected Integer ordinal;
    // Same rule for "keySequence": null means the attribute is absent.
    @XmlAttribute(name = "keySequence")
    protected Integer keySequence;
    // Has no annotation, so under field access it becomes the child element privacyInformation. It
    // is the only element named in propOrder.
    protected PrivacyInformation privacyInformation;

    /**
     * Gets the value of the ordinal property.
     */
    public Integer getOrdinal() {
        return ordinal;
    }

    /**
     * Sets the value of the ordinal property.
     */
    public void setOrdinal(Integer value) {
        this.ordinal = value;
    }

    /**
     * Gets the value of the keySequence property.
     */
    public Integer getKeySequence() {
        return keySequence;
    }

    /**
     * Sets the value of the keySequence property.
     */
    public void setKeySequence(Integer value) {
        this.keySequence = value;
    }

    /**
     * Gets the value of the privacyInformation property.
     */
    public PrivacyInformation getPrivacyInformation() {
        return privacyInformation;
    }

    /**
     * Sets the value of the privacyInformation property.
     */
    public void setPrivacyInformation(PrivacyInformation value) {
        this.privacyInformation = value;
    }

}
