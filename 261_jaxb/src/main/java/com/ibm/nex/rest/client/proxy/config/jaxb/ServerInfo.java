package com.ibm.nex.rest.client.proxy.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The content is a sequence of the required elements proxyUrl, hostName,
 * serverName, dataDirectory and tempDirectory.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "proxyUrl", "hostName", "serverName", "dataDirectory", "tempDirectory" })
@XmlRootElement(name = "serverInfo")
public class ServerInfo {

	// Field access means JAXB binds these fields directly, not through the getters and setters, so
	// logic added to an accessor is skipped during marshalling and unmarshalling.
	@XmlElement(required = true)
	@XmlSchemaType(name = "anyURI")
	protected String proxyUrl;
	// Required only shapes the generated schema and makes marshalling emit the element even when
	// null; the unmarshaller does not reject a document that omits it, so the field can still come
	// back null.
	@XmlElement(required = true)
	protected String hostName;
	@XmlElement(required = true)
	protected String serverName;
	@XmlElement(required = true)
	protected String dataDirectory;
	@XmlElement(required = true)
	protected String tempDirectory;

	/**
	 * Gets the value of the proxyUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProxyUrl() {
		return proxyUrl;
	}

	/**
	 * Sets the value of the proxyUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProxyUrl(String value) {
		// The anyURI schema type is not enforced here, so any string is stored unchecked.
		this.proxyUrl = value;
	}

	/**
	 * Gets the value of the hostName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * Sets the value of the hostName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHostName(String value) {
		this.hostName = value;
	}

	/**
	 * Gets the value of the serverName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * Sets the value of the serverName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServerName(String value) {
		this.serverName = value;
	}

	/**
	 * Gets the value of the dataDirectory property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataDirectory() {
		return dataDirectory;
	}

	/**
	 * Sets the value of the dataDirectory property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataDirectory(String value) {
		this.dataDirectory = value;
	}

	/**
	 * Gets the value of the tempDirectory property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTempDirectory() {
		return tempDirectory;
	}

	/**
	 * Sets the value of the tempDirectory property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTempDirectory(String value) {
		this.tempDirectory = value;
	}

}
