/*
 * A mutable bean of nine string properties with plain getters and setters. OptimConnectionItemList
 * holds a list of these beans, and nothing ties one property to another, so url and overrideURI
 * are kept independently.
 */
package com.ibm.nex.core.rest.ocm.json;

/**
 * The JSON form of a data store connection in the list the data store
 * management resource answers with.
 */
public class OptimConnectionItem {

	private String id;

	private String name;

	private String description;

	private String vendor;

	private String version;

	private String schema;

	/**
	 * Kept as a String and never parsed into a URI, so a malformed value passes through unchanged.
	 */
	private String overrideURI;

	/**
	 * Free text; no set of allowed states is enforced here.
	 */
	private String status;

	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getOverrideURI() {
		return overrideURI;
	}

	public void setOverrideURI(String overrideURI) {
		this.overrideURI = overrideURI;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
