/*
 * Binds a schema type whose only content is a dateTime text value, held as an XMLGregorianCalendar
 * with a plain getter and setter.
 */
package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ModDatetimeType complex type: a date and time as the
 * element's text content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModDatetimeType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "value"
})
public class ModDatetimeType {

    // @XmlValue makes the calendar the element's text content instead of a child element, and
    // @XmlSchemaType makes it read and write in the xs:dateTime lexical form.
    @XmlValue
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar value;

    public XMLGregorianCalendar getValue() {
        return value;
    }

    public void setValue(XMLGregorianCalendar value) {
        this.value = value;
    }

}
