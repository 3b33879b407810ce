package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReadAuditRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadAuditRecord")
public class ReadAuditRecord
    extends AuditRecord
{

    /**
     * Optional attribute: a null value leaves it out of the XML.
     */
    @XmlAttribute(name = "objectValue")
    protected String objectValue;

    /**
     * Gets the value of the objectValue property.
     */
    public String getObjectValue() {
        return objectValue;
    }

    /**
     * Sets the value of the objectValue property.
     */
    public void setObjectValue(String value) {
        this.objectValue = value;
    }

}
