package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModGlobalDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModGlobalDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}startTime"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}endTime"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}elapsedTime"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}status"/>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="machine" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModGlobalDataType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "startTime",
    "endTime",
    "elapsedTime",
    "status",
    "user",
    "machine"
})
public class ModGlobalDataType {

    /** The start time. */
    @XmlElement(required = true)
    protected ModDatetimeType startTime;
    
    /** The end time. */
    @XmlElement(required = true)
    protected ModDatetimeType endTime;
    
    /** The elapsed time. */
    @XmlElement(required = true)
    protected ModTimeIntervalType elapsedTime;
    
    /** The status. */
    @XmlElement(required = true)
    protected ModProcStatusType status;
    
    /** The user. */
    @XmlElement(required = true)
    protected String user;
    
    /** The machine. */
    @XmlElement(required = true)
    protected String machine;

    /**
     * Gets the value of the startTime property.
     * 
     * @return
     *     possible object is
     *     {@link ModDatetimeType }
     *     
     */
    public ModDatetimeType getStartTime() {
        // Required element; may still be null until set.
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModDatetimeType }
     *     
     */
    public void setStartTime(ModDatetimeType value) {
        // Null leaves the required startTime element out.
        this.startTime = value;
    }

    /**
     * Gets the value of the endTime property.
     * 
     * @return
     *     possible object is
     *     {@link ModDatetimeType }
     *     
     */
    public ModDatetimeType getEndTime() {
        // Required element; may still be null until set.
        return endTime;
    }

    /**
     * Sets the value of the endTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModDatetimeType }
     *     
     */
    public void setEndTime(ModDatetimeType value) {
        // Null leaves the required endTime element out.
        this.endTime = value;
    }

    /**
     * Gets the value of the elapsedTime property.
     * 
     * @return
     *     possible object is
     *     {@link ModTimeIntervalType }
     *     
     */
    public ModTimeIntervalType getElapsedTime() {
        // Wraps an unsignedLong count with no unit stated here.
        return elapsedTime;
    }

    /**
     * Sets the value of the elapsedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModTimeIntervalType }
     *     
     */
    public void setElapsedTime(ModTimeIntervalType value) {
        // Null leaves the required elapsedTime element out.
        this.elapsedTime = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link ModProcStatusType }
     *     
     */
    public ModProcStatusType getStatus() {
        // Holds error, warning and info counts.
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModProcStatusType }
     *     
     */
    public void setStatus(ModProcStatusType value) {
        // Null leaves the required status element out.
        this.status = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        // Plain string, required by the schema.
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        // Null leaves the required user element out.
        this.user = value;
    }

    /**
     * Gets the value of the machine property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMachine() {
        // Plain string, required by the schema.
        return machine;
    }

    /**
     * Sets the value of the machine property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMachine(String value) {
        // Null leaves the required machine element out.
        this.machine = value;
    }

}
