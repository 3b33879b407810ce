package com.ibm.nex.jaxb.filemeta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for InformationLifecycleGovernance complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformationLifecycleGovernance")
public class InformationLifecycleGovernance
{

    @XmlAttribute(name = "storageProfile")
    protected String storageProfile;
    /**
     * Written in the lexical form of whichever calendar fields are set, so a date-only value
     * produces no time part.
     */
    @XmlAttribute(name = "expirationDate")
    protected XMLGregorianCalendar expirationDate;
    /**
     * A Boolean rather than boolean, so null (attribute absent) stays distinct from false.
     */
    @XmlAttribute(name = "holdingDelete")
    protected Boolean holdingDelete;

    /**
     * Gets the value of the storageProfile property.
     */
    public String getStorageProfile() {
        return storageProfile;
    }

    /**
     * Sets the value of the storageProfile property.
     */
    public void setStorageProfile(String value) {
        this.storageProfile = value;
    }

    /**
     * Gets the value of the expirationDate property.
     */
    public XMLGregorianCalendar getExpirationDate() {
        return expirationDate;
    }

    /**
     * Sets the value of the expirationDate property.
     */
    public void setExpirationDate(XMLGregorianCalendar value) {
        this.expirationDate = value;
    }

    /**
     * Gets the value of the holdingDelete property.
     */
    public Boolean getHoldingDelete() {
        return holdingDelete;
    }

    /**
     * Sets the value of the holdingDelete property.
     */
    public void setHoldingDelete(Boolean value) {
        this.holdingDelete = value;
    }

}
