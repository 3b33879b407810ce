package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.MessageTypeCollection;
import com.ibm.nex.xml.schema.common.RequestObject;
import com.ibm.nex.xml.schema.common.RequestOptionCollection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BaseReport complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BaseReport"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="request" type="RequestObject"/&gt;
 *         &lt;element name="errorMessages" type="MessageTypeCollection" minOccurs="0"/&gt;
 *         &lt;element name="warningMessages" type="MessageTypeCollection" minOccurs="0"/&gt;
 *         &lt;element name="informationMessages" type="MessageTypeCollection" minOccurs="0"/&gt;
 *         &lt;element name="exitMessages" type="MessageTypeCollection" minOccurs="0"/&gt;
 *         &lt;element name="requestOptions" type="RequestOptionCollection"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="isLocalRequest" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseReport", propOrder = { "request", "errorMessages",
		"warningMessages", "informationMessages", "exitMessages",
		"requestOptions" })
@XmlSeeAlso( { RestoreReport.class, CompareReport.class, ConvertReport.class,
		ReportReport.class, TargetActionReport.class, DeleteReport.class,
		BaseExtractReport.class })
public class BaseReport {

	// Required element, but it is a plain field and may be null until set.
	@XmlElement(required = true)
	protected RequestObject request;
	// The four message collections are optional; null means the element is simply not written.
	protected MessageTypeCollection errorMessages;
	protected MessageTypeCollection warningMessages;
	protected MessageTypeCollection informationMessages;
	protected MessageTypeCollection exitMessages;
	// Required, like request, yet nothing stops it being null.
	@XmlElement(required = true)
	protected RequestOptionCollection requestOptions;
	// Kept as a nullable Boolean so an absent attribute can be distinguished from false on input
	// and left out on output.
	@XmlAttribute(name = "isLocalRequest")
	protected Boolean isLocalRequest;

	/**
	 * Gets the value of the request property.
	 * 
	 * @return possible object is {@link RequestObject }
	 * 
	 */
	public RequestObject getRequest() {
		return request;
	}

	/**
	 * Sets the value of the request property.
	 * 
	 * @param value
	 *            allowed object is {@link RequestObject }
	 * 
	 */
	public void setRequest(RequestObject value) {
		this.request = value;
	}

	/**
	 * Gets the value of the errorMessages property.
	 * 
	 * @return possible object is {@link MessageTypeCollection }
	 * 
	 */
	public MessageTypeCollection getErrorMessages() {
		return errorMessages;
	}

	/**
	 * Sets the value of the errorMessages property.
	 * 
	 * @param value
	 *            allowed object is {@link MessageTypeCollection }
	 * 
	 */
	public void setErrorMessages(MessageTypeCollection value) {
		this.errorMessages = value;
	}

	/**
	 * Gets the value of the warningMessages property.
	 * 
	 * @return possible object is {@link MessageTypeCollection }
	 * 
	 */
	public MessageTypeCollection getWarningMessages() {
		return warningMessages;
	}

	/**
	 * Sets the value of the warningMessages property.
	 * 
	 * @param value
	 *            allowed object is {@link MessageTypeCollection }
	 * 
	 */
	public void setWarningMessages(MessageTypeCollection value) {
		this.warningMessages = value;
	}

	/**
	 * Gets the value of the informationMessages property.
	 * 
	 * @return possible object is {@link MessageTypeCollection }
	 * 
	 */
	public MessageTypeCollection getInformationMessages() {
		return informationMessages;
	}

	/**
	 * Sets the value of the informationMessages property.
	 * 
	 * @param value
	 *            allowed object is {@link MessageTypeCollection }
	 * 
	 */
	public void setInformationMessages(MessageTypeCollection value) {
		this.informationMessages = value;
	}

	/**
	 * Gets the value of the exitMessages property.
	 * 
	 * @return possible object is {@link MessageTypeCollection }
	 * 
	 */
	public MessageTypeCollection getExitMessages() {
		return exitMessages;
	}

	/**
	 * Sets the value of the exitMessages property.
	 * 
	 * @param value
	 *            allowed object is {@link MessageTypeCollection }
	 * 
	 */
	public void setExitMessages(MessageTypeCollection value) {
		this.exitMessages = value;
	}

	/**
	 * Gets the value of the requestOptions property.
	 * 
	 * @return possible object is {@link RequestOptionCollection }
	 * 
	 */
	public RequestOptionCollection getRequestOptions() {
		return requestOptions;
	}

	/**
	 * Sets the value of the requestOptions property.
	 * 
	 * @param value
	 *            allowed object is {@link RequestOptionCollection }
	 * 
	 */
	public void setRequestOptions(RequestOptionCollection value) {
		this.requestOptions = value;
	}

	/**
	 * Gets the value of the isLocalRequest property.
	 * 
	 * @return the value, or false if it is not set
	 * 
	 */
	public boolean isIsLocalRequest() {
		// An absent attribute is reported as false, so callers cannot tell unset from false
		// through this getter.
		if (isLocalRequest == null) {
			return false;
		} else {
			return isLocalRequest;
		}
	}

	/**
	 * Sets the value of the isLocalRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIsLocalRequest(Boolean value) {
		// Passing null removes the attribute from output while the getter keeps returning false.
		this.isLocalRequest = value;
	}

}
