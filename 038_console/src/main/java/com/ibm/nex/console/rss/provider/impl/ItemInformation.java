package com.ibm.nex.console.rss.provider.impl;

import com.sun.syndication.feed.rss.Guid;

import java.util.UUID;

/**
 * The Class ItemInformation.
 */
public class ItemInformation {
	
	/** copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	
	/**
	 * Severity
	 *
	 */
	public enum SEVERITY {
		
		/** The WARNING */
		Warning, 
		
		/** The ERROR  */
		Error, 
		
		/** The INFO */
		Info;
	}
	
	/** The severity */
	private SEVERITY severity;
	
	/** The title key */
	private String titleKey;
	
	/** the title arguments */
	private String[] titleArgs;
	
	/** The publication date (milliseconds) */
	private long pubDate;
	
	/** The description key */
	private String descriptionKey;
	
	/** the description arguments */
	private String[] descriptionArgs;
	
	/** The guid */
	private Guid guid;

	/**
	 * Gets the severity.
	 *
	 * @return the severity
	 */
	public SEVERITY getSeverity() {
		return severity;
	}

	/**
	 * Sets the severity.
	 *
	 * @param severity the new severity
	 */
	public void setSeverity(SEVERITY severity) {
		this.severity = severity;
	}
	
	/**
	 * Gets the guid.
	 *
	 * @return the guid
	 */
	public Guid getGuid() {
		// Lazily assigned once per instance; no setter exists, so the GUID stays stable for the
		// item's lifetime.
		if (guid == null) {
			guid = new Guid();
			guid.setValue(UUID.randomUUID().toString());
		}
		return guid;
	}

	/**
	 * Gets the title key.
	 *
	 * @return the title key
	 */
	public String getTitleKey() {
		return titleKey;
	}

	/**
	 * Sets the title key.
	 *
	 * @param title the new title key
	 */
	public void setTitleKey(String title) {
		this.titleKey = title;
	}

	/**
	 * Gets the publication date (milliseconds)
	 *
	 * @return the publication date (milliseconds)
	 */
	public long getPubDate() {
		// Milliseconds since the epoch; 0 when never set.
		return pubDate;
	}

	/**
	 * Sets the publication date (milliseconds)
	 *
	 * @param pubDate the new publication date (milliseconds)
	 */
	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
	}

	/**
	 * Gets the description key.
	 *
	 * @return the description key
	 */
	public String getDescriptionKey() {
		return descriptionKey;
	}

	/**
	 * Sets the description key.
	 *
	 * @param descriptionKey the new description key
	 */
	public void setDescriptionKey(String descriptionKey) {
		this.descriptionKey = descriptionKey;
	}

	/**
	 * Gets the description args.
	 *
	 * @return the description args
	 */
	public String[] getDescriptionArgs() {
		// Returned as the same array that was set, so changes by the caller show up in later feed
		// builds.
		return descriptionArgs;
	}

	/**
	 * Sets the description args.
	 *
	 * @param descriptionArgs the new description args
	 */
	public void setDescriptionArgs(String[] descriptionArgs) {
		this.descriptionArgs = descriptionArgs;
	}

	/**
	 * Gets the title args.
	 *
	 * @return the title args
	 */
	public String[] getTitleArgs() {
		// Same sharing as the description args: the stored array itself is returned.
		return titleArgs;
	}

	/**
	 * Sets the title args.
	 *
	 * @param titleArgs the new title args
	 */
	public void setTitleArgs(String[] titleArgs) {
		this.titleArgs = titleArgs;
	}
	
}
