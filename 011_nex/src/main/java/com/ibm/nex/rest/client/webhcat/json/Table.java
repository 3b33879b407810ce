/*
 * Carries the options of a WebHCat DDL table creation as a plain bean, with no checks in any
 * setter.
 */
package com.ibm.nex.rest.client.webhcat.json;

/**
 * The definition of a table to create through WebHCat DDL.
 */
public class Table {

	private String comment;

	private ClusteredBy clusteredBy;

	private Format format;

	private String location;

	/**
	 * Defaults to false, so the table is not external unless this is set.
	 */
	private boolean external;

	/**
	 * Defaults to false, so the if-not-exists condition is off unless this is set.
	 */
	private boolean ifNotExists;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public ClusteredBy getClusteredBy() {
		return clusteredBy;
	}

	public void setClusteredBy(ClusteredBy clusteredBy) {
		this.clusteredBy = clusteredBy;
	}

	public Format getFormat() {
		return format;
	}

	public void setFormat(Format format) {
		this.format = format;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	public boolean isIfNotExists() {
		return ifNotExists;
	}

	public void setIfNotExists(boolean ifNotExists) {
		this.ifNotExists = ifNotExists;
	}

}
