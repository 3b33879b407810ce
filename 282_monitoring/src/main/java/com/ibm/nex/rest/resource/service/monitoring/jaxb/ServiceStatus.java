package com.ibm.nex.rest.resource.service.monitoring.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="executionId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="serviceName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="serviceId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="controlFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="folderPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="origin" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="executedBy" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="serviceType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="serviceRequestType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="startTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="endTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="hasEnded" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="returnCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="abendCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="jclError" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="jesJobName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "executionId",
    "serviceName",
    "serviceId",
    "controlFileName",
    "folderPath",
    "origin",
    "executedBy",
    "serviceType",
    "serviceRequestType",
    "startTime",
    "endTime",
    "hasEnded",
    "returnCode",
    "abendCode",
    "jclError",
    "jesJobName"
})
@XmlRootElement(name = "serviceStatus")
public class ServiceStatus {

    // Field access is used, so these annotations, not the getters, drive the XML, and the field
    // names become the element names.
    @XmlElement(required = true)
    protected String executionId;
    @XmlElement(required = true)
    protected String serviceName;
    @XmlElement(required = true)
    protected String serviceId;
    @XmlElement(required = true)
    protected String controlFileName;
    @XmlElement(required = true)
    protected String folderPath;
    @XmlElement(required = true)
    protected String origin;
    @XmlElement(required = true)
    protected String executedBy;
    @XmlElement(required = true)
    protected String serviceType;
    @XmlElement(required = true)
    protected String serviceRequestType;
    // Primitive fields always have a value, so startTime, endTime, hasEnded, returnCode and
    // jclError are always written, and 0 or false also stands for unset.
    protected long startTime;
    protected long endTime;
    protected boolean hasEnded;
    protected int returnCode;
    // The required flag marks the element in the schema; a null value is still left out of the
    // output rather than rejected.
    @XmlElement(required = true)
    protected String abendCode;
    protected boolean jclError;
    @XmlElement(required = true)
    protected String jesJobName;

    /**
     * Gets the value of the executionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExecutionId() {
        return executionId;
    }

    /**
     * Sets the value of the executionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExecutionId(String value) {
        this.executionId = value;
    }

    /**
     * Gets the value of the serviceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Sets the value of the serviceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceName(String value) {
        this.serviceName = value;
    }

    /**
     * Gets the value of the serviceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * Sets the value of the serviceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceId(String value) {
        this.serviceId = value;
    }

    /**
     * Gets the value of the controlFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlFileName() {
        return controlFileName;
    }

    /**
     * Sets the value of the controlFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setControlFileName(String value) {
        this.controlFileName = value;
    }

    /**
     * Gets the value of the folderPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFolderPath() {
        return folderPath;
    }

    /**
     * Sets the value of the folderPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFolderPath(String value) {
        this.folderPath = value;
    }

    /**
     * Gets the value of the origin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * Sets the value of the origin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigin(String value) {
        this.origin = value;
    }

    /**
     * Gets the value of the executedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExecutedBy() {
        return executedBy;
    }

    /**
     * Sets the value of the executedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExecutedBy(String value) {
        this.executedBy = value;
    }

    /**
     * Gets the value of the serviceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Sets the value of the serviceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceType(String value) {
        this.serviceType = value;
    }

    /**
     * Gets the value of the serviceRequestType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceRequestType() {
        return serviceRequestType;
    }

    /**
     * Sets the value of the serviceRequestType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceRequestType(String value) {
        this.serviceRequestType = value;
    }

    /**
     * Gets the value of the startTime property.
     * 
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     * 
     */
    public void setStartTime(long value) {
        this.startTime = value;
    }

    /**
     * Gets the value of the endTime property.
     * 
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Sets the value of the endTime property.
     * 
     */
    public void setEndTime(long value) {
        this.endTime = value;
    }

    /**
     * Gets the value of the hasEnded property.
     * 
     */
    public boolean isHasEnded() {
        return hasEnded;
    }

    /**
     * Sets the value of the hasEnded property.
     * 
     */
    public void setHasEnded(boolean value) {
        this.hasEnded = value;
    }

    /**
     * Gets the value of the returnCode property.
     * 
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Sets the value of the returnCode property.
     * 
     */
    public void setReturnCode(int value) {
        this.returnCode = value;
    }

    /**
     * Gets the value of the abendCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbendCode() {
        return abendCode;
    }

    /**
     * Sets the value of the abendCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbendCode(String value) {
        this.abendCode = value;
    }

    /**
     * Gets the value of the jclError property.
     * 
     */
    public boolean isJclError() {
        return jclError;
    }

    /**
     * Sets the value of the jclError property.
     * 
     */
    public void setJclError(boolean value) {
        this.jclError = value;
    }

    /**
     * Gets the value of the jesJobName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJesJobName() {
        return jesJobName;
    }

    /**
     * Sets the value of the jesJobName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJesJobName(String value) {
        this.jesJobName = value;
    }

}
