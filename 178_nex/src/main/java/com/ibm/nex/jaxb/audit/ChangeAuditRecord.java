package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChangeAuditRecord complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ChangeAuditRecord">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ibm.com/optim/audit/v11.3.0.0}AuditRecord">
 *       &lt;attribute name="originalObjectValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="newObjectValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeAuditRecord")
@XmlSeeAlso({
    // Naming these subclasses lets a ChangeAuditRecord reference unmarshal into its Security
    // variants; one left out falls back to this base type.
    SecurityImportAuditRecord.class,
    SecurityChangeAuditRecord.class
})
public class ChangeAuditRecord
    extends AuditRecord
{

    // Both values are optional attributes, so either may be null, for instance with no original
    // value on a first change.
    @XmlAttribute(name = "originalObjectValue")
    protected String originalObjectValue;
    @XmlAttribute(name = "newObjectValue")
    protected String newObjectValue;

    /**
     * Gets the value of the originalObjectValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalObjectValue() {
        return originalObjectValue;
    }

    /**
     * Sets the value of the originalObjectValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalObjectValue(String value) {
        this.originalObjectValue = value;
    }

    /**
     * Gets the value of the newObjectValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNewObjectValue() {
        return newObjectValue;
    }

    /**
     * Sets the value of the newObjectValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNewObjectValue(String value) {
        this.newObjectValue = value;
    }

}
