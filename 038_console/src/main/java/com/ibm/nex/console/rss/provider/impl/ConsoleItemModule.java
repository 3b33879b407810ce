package com.ibm.nex.console.rss.provider.impl;

import com.sun.syndication.feed.module.Module;

/**
 * The Class ConsoleItemModule.
 */
public class ConsoleItemModule implements Module {

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	
	/** The severity */
	private ItemInformation.SEVERITY severity;
	
	/** The timestamp - set as a string */
	private String pubTimestamp;
	
	/**
	 * Instantiates a new Console item module.
	 */
	public ConsoleItemModule() {
		
	}
	
	/**
	 * Gets the severity.
	 * 
	 * @return the severity
	 */
	public ItemInformation.SEVERITY getSeverity() {
		return severity;
	}

	/**
	 * Sets the severity.
	 * 
	 * @param severity the new severity
	 */
	public void setSeverity(ItemInformation.SEVERITY severity) {
		this.severity = severity;
	}

	/**
	 * Gets the pub timestamp.
	 * 
	 * @return the pub timestamp
	 */
	public String getPubTimestamp() {
		// Holds the publication time in milliseconds as decimal text, for example "1230768000000".
		return pubTimestamp;
	}

	/**
	 * Sets the pub timestamp.
	 * 
	 * @param pubTimestamp the new pub timestamp
	 */
	public void setPubTimestamp(String pubTimestamp) {
		this.pubTimestamp = pubTimestamp;
	}

	/* (non-Javadoc)
	 * @see com.sun.syndication.feed.module.Module#getUri()
	 */
	public String getUri() {
		// Fixed URI identifies this module type; all instances report the same value.
		return "/console/test.uri";
	}

	/* (non-Javadoc)
	 * @see com.sun.syndication.feed.CopyFrom#copyFrom(java.lang.Object)
	 */
	public void copyFrom(Object obj) {
		return;
	}

	/* (non-Javadoc)
	 * @see com.sun.syndication.feed.CopyFrom#getInterface()
	 */
	public Class getInterface() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sun.syndication.feed.module.Module#clone()
	 */
	@Override
	public Object clone() {
		// Every item gets its own module instance, so returning this shares nothing across items;
		// a caller that mutates the "clone" also changes the original.
		return this;
	}

}
