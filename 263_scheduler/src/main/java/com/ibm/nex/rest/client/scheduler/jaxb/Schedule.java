package com.ibm.nex.rest.client.scheduler.jaxb;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="serviceId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="cronExpression" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="repeatCount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="repeatInterval" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/&gt;
 *         &lt;element name="schedulerTaskType" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="proxyURL" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="creatorId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "serviceId", "startDate", "endDate",
		"cronExpression", "repeatCount", "repeatInterval",
		"schedulerTaskType", "proxyURL", "creatorId" })
@XmlRootElement(name = "schedule")
public class Schedule {

	// required = true only affects schema generation and the marshalled form; JAXB does not reject
	// input that lacks the element, so id can still be null after unmarshalling.
	@XmlElement(required = true)
	protected String id;
	// Required only in the schema sense, like id; callers must still handle a null serviceId.
	@XmlElement(required = true)
	protected String serviceId;
	// A primitive long, so an absent startDate element unmarshals as 0 and is always written on
	// output; there is no way to tell "unset" from zero.
	protected long startDate;
	// Same as startDate: missing endDate reads as 0, and 0 is still marshalled as an element.
	protected long endDate;
	// Optional in the schema; null omits the element on output rather than writing an empty one.
	protected String cronExpression;
	// A boxed Integer so the optional element can be absent; null means no repeatCount was sent
	// and nothing is written back.
	protected Integer repeatCount;
	// A boxed Long for the same reason as repeatCount: null leaves the optional repeatInterval
	// element out entirely.
	protected Long repeatInterval;
	// Required in the schema, but a null value is simply not marshalled, so output can break the
	// schema if this is left unset.
	@XmlElement(required = true)
	protected String schedulerTaskType;
	// Same rule as schedulerTaskType: the field is not validated, and null produces no element.
	@XmlElement(required = true)
	protected String proxyURL;
	// Optional; field order in the output follows propOrder, not the declaration order here.
	protected String creatorId;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the serviceId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * Sets the value of the serviceId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServiceId(String value) {
		this.serviceId = value;
	}

	/**
	 * Gets the value of the startDate property.
	 * 
	 */
	public long getStartDate() {
		return startDate;
	}

	/**
	 * Sets the value of the startDate property.
	 * 
	 */
	public void setStartDate(long value) {
		this.startDate = value;
	}

	/**
	 * Gets the value of the endDate property.
	 * 
	 */
	public long getEndDate() {
		return endDate;
	}

	/**
	 * Sets the value of the endDate property.
	 * 
	 */
	public void setEndDate(long value) {
		this.endDate = value;
	}

	/**
	 * Gets the value of the cronExpression property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCronExpression() {
		return cronExpression;
	}

	/**
	 * Sets the value of the cronExpression property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCronExpression(String value) {
		this.cronExpression = value;
	}

	/**
	 * Gets the value of the repeatCount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRepeatCount() {
		// May be null. Assigning it to an int unboxes it and throws NullPointerException.
		return repeatCount;
	}

	/**
	 * Sets the value of the repeatCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRepeatCount(Integer value) {
		this.repeatCount = value;
	}

	/**
	 * Gets the value of the repeatInterval property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getRepeatInterval() {
		// May be null, like repeatCount; unboxing to a long without a check throws
		// NullPointerException.
		return repeatInterval;
	}

	/**
	 * Sets the value of the repeatInterval property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setRepeatInterval(Long value) {
		this.repeatInterval = value;
	}

	/**
	 * Gets the value of the schedulerTaskType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSchedulerTaskType() {
		return schedulerTaskType;
	}

	/**
	 * Sets the value of the schedulerTaskType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSchedulerTaskType(String value) {
		// A null value leaves schedulerTaskType out of the next marshalled output.
		this.schedulerTaskType = value;
	}

	/**
	 * Gets the value of the proxyURL property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProxyURL() {
		return proxyURL;
	}

	/**
	 * Sets the value of the proxyURL property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProxyURL(String value) {
		this.proxyURL = value;
	}

	/**
	 * Gets the value of the creatorId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreatorId() {
		return creatorId;
	}

	/**
	 * Sets the value of the creatorId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCreatorId(String value) {
		this.creatorId = value;
	}

}
