package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AbstractDistributedRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractDistributedRequest", propOrder = { "emailNotifySettings" })
@XmlSeeAlso({ RestoreRequest.class, DeleteRequest.class,
		AbstractExtractRequest.class, AbstractTableMapBasedRequest.class })
public abstract class AbstractDistributedRequest extends Request {

	// This field has no annotation, yet it is still bound as a child element because the accessor
	// type is FIELD. It is the only entry in propOrder, so it fixes where the element appears.
	protected EmailNotifySettings emailNotifySettings;
	// The server is an attribute, so it stays out of propOrder; adding it there would break the
	// JAXB context.
	@XmlAttribute(name = "server")
	protected String server;

	/**
	 * Gets the value of the emailNotifySettings property.
	 * 
	 * @return possible object is {@link EmailNotifySettings }
	 * 
	 */
	public EmailNotifySettings getEmailNotifySettings() {
		// This returns null when the element was absent, and callers must check for that before
		// reading settings.
		return emailNotifySettings;
	}

	/**
	 * Sets the value of the emailNotifySettings property.
	 * 
	 * @param value
	 *            allowed object is {@link EmailNotifySettings }
	 * 
	 */
	public void setEmailNotifySettings(EmailNotifySettings value) {
		this.emailNotifySettings = value;
	}

	/**
	 * Gets the value of the server property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServer() {
		// This returns null when the "server" attribute was not given.
		return server;
	}

	/**
	 * Sets the value of the server property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServer(String value) {
		this.server = value;
	}

}
