package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteAuditRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteAuditRecord")
@XmlSeeAlso({
    // Registers the subtype with the JAXB context, so a SecurityDeleteAuditRecord held as a
    // DeleteAuditRecord keeps its own type in the XML.
    SecurityDeleteAuditRecord.class
})
public class DeleteAuditRecord
    extends AuditRecord
{

    // Optional attribute: a null value leaves it out of the XML.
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
