/*
 * Binds the root element backup through JAXB field access, so the field annotations, not the
 * accessors, drive marshalling, and the three elements are written in the order name, size,
 * timestamp. The getters and setters just read and replace the fields.
 */
package com.ibm.nex.rest.client.idsback.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type: a backup file with its name, size
 * and time stamp.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "size",
    "timestamp"
})
@XmlRootElement(name = "backup")
public class Backup {

    @XmlElement(required = true)
    protected String name;
    // BigInteger holds a size of any magnitude, so no value overflows it.
    @XmlElement(required = true)
    protected BigInteger size;
    // Marshalled as an XML Schema dateTime value, not as a date or a time alone.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public BigInteger getSize() {
        return size;
    }

    public void setSize(BigInteger value) {
        this.size = value;
    }

    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

}
