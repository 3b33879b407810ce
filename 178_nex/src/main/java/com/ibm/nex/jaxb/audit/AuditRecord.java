package com.ibm.nex.jaxb.audit;

import com.ibm.nex.xml.schema.common.PropertyMapCollection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuditRecord complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AuditRecord">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v11.3.0.0}changeAudit" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v11.3.0.0}createAudit" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v11.3.0.0}deleteAudit" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v11.3.0.0}readAudit" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v11.3.0.0}executionRecord" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.ibm.com/nex/xml/schema/v1.0.0}propertyMap" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="objectReference" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectType" use="required" type="{http://www.ibm.com/optim/audit/v11.3.0.0}AuditObjectTypeEnum" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditRecord", propOrder = {
    "changeAudit",
    "createAudit",
    "deleteAudit",
    "readAudit",
    "executionRecord",
    "propertyMap"
})
@XmlSeeAlso({
    // Listing the subclasses here lets a JAXB context built from AuditRecord alone bind every
    // concrete record type; a subclass left out cannot be marshalled or unmarshalled through an
    // AuditRecord reference.
    DeleteAuditRecord.class,
    CreateAuditRecord.class,
    ChildAuditRecord.class,
    ExecutionAuditRecord.class,
    ReadAuditRecord.class,
    ChangeAuditRecord.class
})
public abstract class AuditRecord {

    // With FIELD access, JAXB maps these fields to child elements in the propOrder sequence, so
    // renaming or reordering a field changes the XML this class reads and writes.
    protected List<ChangeAuditRecord> changeAudit;
    protected List<CreateAuditRecord> createAudit;
    protected List<DeleteAuditRecord> deleteAudit;
    protected List<ReadAuditRecord> readAudit;
    protected List<ExecutionAuditRecord> executionRecord;
    // Unlike the list fields, propertyMap has no lazy initializer, so its getter returns null when
    // no propertyMap element was present or set.
    protected PropertyMapCollection propertyMap;
    // The schema requires this attribute, but nothing here enforces that; a null value is written
    // out as a missing attribute rather than rejected.
    @XmlAttribute(name = "objectReference", required = true)
    protected String objectReference;
    // This is the only optional attribute; it may stay null in both directions.
    @XmlAttribute(name = "objectId")
    protected String objectId;
    // Also required by the schema and not checked here; a record built directly, without the
    // factory, can carry a null objectType.
    @XmlAttribute(name = "objectType", required = true)
    protected AuditObjectTypeEnum objectType;

    /**
     * Gets the value of the changeAudit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the changeAudit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChangeAudit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChangeAuditRecord }
     * 
     * 
     */
    public List<ChangeAuditRecord> getChangeAudit() {
        // The list is created on first access, so an absent element and an empty list look the
        // same to callers, and the getter never returns null.
        if (changeAudit == null) {
            changeAudit = new ArrayList<ChangeAuditRecord>();
        }
        // The caller gets the stored list itself; additions and removals change what gets
        // marshalled.
        return this.changeAudit;
    }

    /**
     * Gets the value of the createAudit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the createAudit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCreateAudit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CreateAuditRecord }
     * 
     * 
     */
    public List<CreateAuditRecord> getCreateAudit() {
        // Lazily created for the same reason as changeAudit: callers can add without a null check.
        if (createAudit == null) {
            createAudit = new ArrayList<CreateAuditRecord>();
        }
        return this.createAudit;
    }

    /**
     * Gets the value of the deleteAudit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deleteAudit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeleteAudit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeleteAuditRecord }
     * 
     * 
     */
    public List<DeleteAuditRecord> getDeleteAudit() {
        // Lazily created, so an unmarshalled record with no deleteAudit elements still yields an
        // empty, mutable list.
        if (deleteAudit == null) {
            deleteAudit = new ArrayList<DeleteAuditRecord>();
        }
        return this.deleteAudit;
    }

    /**
     * Gets the value of the readAudit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the readAudit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReadAudit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReadAuditRecord }
     * 
     * 
     */
    public List<ReadAuditRecord> getReadAudit() {
        // Lazily created; the same null-to-empty rule as the other child lists.
        if (readAudit == null) {
            readAudit = new ArrayList<ReadAuditRecord>();
        }
        return this.readAudit;
    }

    /**
     * Gets the value of the executionRecord property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the executionRecord property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExecutionRecord().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExecutionAuditRecord }
     * 
     * 
     */
    public List<ExecutionAuditRecord> getExecutionRecord() {
        // Lazily created; the returned list is live, so changes show up in later marshalling.
        if (executionRecord == null) {
            executionRecord = new ArrayList<ExecutionAuditRecord>();
        }
        return this.executionRecord;
    }

    /**
     * Gets the value of the propertyMap property.
     * 
     * @return
     *     possible object is
     *     {@link PropertyMapCollection }
     *     
     */
    public PropertyMapCollection getPropertyMap() {
        // May return null, because propertyMap is never initialized.
        return propertyMap;
    }

    /**
     * Sets the value of the propertyMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link PropertyMapCollection }
     *     
     */
    public void setPropertyMap(PropertyMapCollection value) {
        // Passing null removes the propertyMap element from the marshalled output.
        this.propertyMap = value;
    }

    /**
     * Gets the value of the objectReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectReference() {
        return objectReference;
    }

    /**
     * Sets the value of the objectReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectReference(String value) {
        this.objectReference = value;
    }

    /**
     * Gets the value of the objectId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectId(String value) {
        this.objectId = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link AuditObjectTypeEnum }
     *     
     */
    public AuditObjectTypeEnum getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link AuditObjectTypeEnum }
     *     
     */
    public void setObjectType(AuditObjectTypeEnum value) {
        this.objectType = value;
    }

}
