package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract base for the four retention policy variants listed below; only those subtypes can be
 * instantiated and unmarshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRetentionPolicy")
@XmlSeeAlso({
    RelativeToCurrentDatePolicy.class,
    RelativeToArchiveDatePolicy.class,
    RelativeToHighestDateInDataModelPolicy.class,
    RelativeToLiteralDatePolicy.class
})
public abstract class BaseRetentionPolicy {

    // A primitive long, so a policy with the attribute missing reads as zero days.
    @XmlAttribute(required = true)
    protected long deleteAfterNumberOfDays;
    // Declared as xs:date, so only the date part is written; any time of day set on the calendar
    // is left out of the XML.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar retentionStart;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar retentionExpiration;

    /**
     * Gets the value of the deleteAfterNumberOfDays property.
     * 
     */
    public long getDeleteAfterNumberOfDays() {
        return deleteAfterNumberOfDays;
    }

    /**
     * Sets the value of the deleteAfterNumberOfDays property.
     * 
     */
    public void setDeleteAfterNumberOfDays(long value) {
        this.deleteAfterNumberOfDays = value;
    }

    /**
     * Gets the value of the retentionStart property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getRetentionStart() {
        return retentionStart;
    }

    /**
     * Sets the value of the retentionStart property.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setRetentionStart(XMLGregorianCalendar value) {
        this.retentionStart = value;
    }

    /**
     * Gets the value of the retentionExpiration property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getRetentionExpiration() {
        return retentionExpiration;
    }

    /**
     * Sets the value of the retentionExpiration property.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setRetentionExpiration(XMLGregorianCalendar value) {
        this.retentionExpiration = value;
    }

}
