package com.ibm.nex.rest.client.idsstat.jaxb;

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
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/idsstat/9.1.0}informixServer"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/idsstat/9.1.0}initialized"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/idsstat/9.1.0}productName"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/idsstat/9.1.0}status"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/idsstat/9.1.0}upTime"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/idsstat/9.1.0}sharedMemorySize"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "informixServer", "initialized",
		"productName", "status", "upTime", "sharedMemorySize" })
@XmlRootElement(name = "initStatus")
public class InitStatus {

	// Fields bind directly because of XmlAccessType.FIELD, so the getters and setters play no part
	// in unmarshalling. required = true only shapes the schema. JAXB does not reject a document
	// that omits the element; the field stays null.
	@XmlElement(required = true)
	protected String informixServer;
	// This field is a primitive, so a missing initialized element leaves it false, never null.
	protected boolean initialized;
	@XmlElement(required = true)
	protected String productName;
	@XmlElement(required = true)
	protected String status;
	@XmlElement(required = true)
	protected String upTime;
	// Kept as text, not as a number; callers get it exactly as it was sent.
	@XmlElement(required = true)
	protected String sharedMemorySize;

	/**
	 * Gets the value of the informixServer property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getInformixServer() {
		return informixServer;
	}

	/**
	 * Sets the value of the informixServer property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setInformixServer(String value) {
		this.informixServer = value;
	}

	/**
	 * Gets the value of the initialized property.
	 * 
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Sets the value of the initialized property.
	 * 
	 */
	public void setInitialized(boolean value) {
		this.initialized = value;
	}

	/**
	 * Gets the value of the productName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Sets the value of the productName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProductName(String value) {
		this.productName = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the upTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUpTime() {
		return upTime;
	}

	/**
	 * Sets the value of the upTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUpTime(String value) {
		this.upTime = value;
	}

	/**
	 * Gets the value of the sharedMemorySize property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSharedMemorySize() {
		return sharedMemorySize;
	}

	/**
	 * Sets the value of the sharedMemorySize property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSharedMemorySize(String value) {
		this.sharedMemorySize = value;
	}

}
