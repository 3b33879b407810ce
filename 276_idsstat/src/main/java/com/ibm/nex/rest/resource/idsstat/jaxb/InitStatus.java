package com.ibm.nex.rest.resource.idsstat.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="informixServer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="initialized" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="productName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="upTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sharedMemorySize" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlRootElement(name="initStatus")
public class InitStatus {

	// required = true marks these elements mandatory in the schema. Null strings are still just
	// left out when marshalling, so callers must set all of them.
	@XmlElement(required = true)
	protected String informixServer;
	// Needs no required flag: as a primitive it can never be absent.
	protected boolean initialized;
	@XmlElement(required = true)
	protected String productName;
	@XmlElement(required = true)
	protected String status;
	@XmlElement(required = true)
	protected String upTime;
	@XmlElement(required = true)
	protected String sharedMemorySize;

	/**
	 * Gets the value of the informixServer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInformixServer() {
		return informixServer;
	}

	/**
	 * Sets the value of the informixServer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInformixServer(String value) {
		this.informixServer = value;
	}

	/**
	 * Gets the value of the initialized property.
	 * 
	 * @return the initialized flag
	 * 
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Sets the value of the initialized property.
	 * 
	 * @param value
	 *            the initialized flag
	 * 
	 */
	public void setInitialized(boolean value) {
		this.initialized = value;
	}

	/**
	 * Gets the value of the productName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Sets the value of the productName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductName(String value) {
		this.productName = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the upTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUpTime() {
		return upTime;
	}

	/**
	 * Sets the value of the upTime property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUpTime(String value) {
		this.upTime = value;
	}

	/**
	 * Gets the value of the sharedMemorySize property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSharedMemorySize() {
		return sharedMemorySize;
	}

	/**
	 * Sets the value of the sharedMemorySize property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSharedMemorySize(String value) {
		this.sharedMemorySize = value;
	}

}
