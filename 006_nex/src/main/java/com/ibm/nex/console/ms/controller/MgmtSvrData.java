package com.ibm.nex.console.ms.controller;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A Data class for representing a Management Server as 
 * an XML object. 
 * 
 *
 */
public class MgmtSvrData {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * All five properties are written as XML attributes. The annotation sits on the setter for
	 * serviceCount and running and on the getter for the rest, which JAXB treats alike.
	 */
	private int msId;
	private String canonicalName;
	private String msUri; 
	private int serviceCount;
	
	/**
	 * @return the serviceCount
	 */
	public int getServiceCount() {
		return serviceCount;
	}

	/**
	 * @param serviceCount the serviceCount to set
	 */
	@XmlAttribute
	public void setServiceCount(int serviceCount) {
		this.serviceCount = serviceCount;
	}

	/**
	 * Defaults to false, so an entry built without a ping, such as an unconfigured registration,
	 * reports the server as down.
	 */
	private boolean running = false;
	
	/**
	 * get the running status of the management server instance.
	 * @return the running
	 */
	public boolean getRunning() {
		return running;
	}

	/**
	 * set the running status of the management server instance.
	 * A false value indicates a down MS that should be attended.
	 * @param running the running to set
	 */
	@XmlAttribute
	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * @return the msId
	 */
	@XmlAttribute
	public int getMsId() {
		return msId;
	}

	/**
	 * @param msId the msId to set
	 */
	public void setMsId(int msId) {
		this.msId = msId;
	}

	/**
	 * @return the canonicalName
	 */
	@XmlAttribute
	public String getCanonicalName() {
		return canonicalName;
	}

	/**
	 * @param canonicalName the canonicalName to set
	 */
	public void setCanonicalName(String canonicalName) {
		this.canonicalName = canonicalName;
	}

	/**
	 * @return the msUri
	 */
	@XmlAttribute
	public String getMsUri() {
		return msUri;
	}

	/**
	 * @param msUri the msUri to set
	 */
	public void setMsUri(String msUri) {
		this.msUri = msUri;
	}
	
}
