package com.ibm.nex.rest.client.rr;

import com.ibm.nex.core.util.Version;

/**
 * <p>
 * This class defines the content of an object in a registry.
 * </p>
 */
public class Content {

	public static final String COPYRIGHT = "" + //$NON-NLS-1$
			"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The content ID;
	 */
	private String id;

	/**
	 * The content name.
	 */
	private String name;

	/**
	 * The content description.
	 */
	private String description;

	/**
	 * The content type.
	 */
	private String contentType;

	/**
	 * The content character set name.
	 */
	private String charsetName;

	/**
	 * The content object version.
	 */
	private Version version;

	/**
	 * Constructor.
	 * 
	 * @param id
	 *            the content ID
	 * @param name
	 *            the content name
	 * @param description
	 *            the content description
	 * @param contentType
	 *            the content MIME type
	 * @param charsetName
	 *            the content character set name
	 * @param version
	 *            the content object version
	 */
	public Content(String id, String name, String description,
			String contentType, String charsetName, String version) {
		// Every argument is stored as given, with no null or format checks.
		this.id = id;
		this.name = name;
		this.description = description;
		this.contentType = contentType;
		this.charsetName = charsetName;
		// The version string is parsed once here, so getVersion returns the parsed Version object
		// rather than the raw string passed to the constructor.
		this.version = new Version(version);
	}

	/**
	 * Returns the content ID.
	 * 
	 * @return the content ID;
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the content name.
	 * 
	 * @return the content name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the content description.
	 * 
	 * @return the content description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the content type.
	 * 
	 * @return the content type
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Returns the content character set name.
	 * 
	 * @return the content character set name
	 */
	public String getCharsetName() {
		return charsetName;
	}

	/**
	 * Returns the content object version.
	 * 
	 * @return the content object version
	 */
	public Version getVersion() {
		return version;
	}
}
