/*
 * Describes one directory as a plain bean: identity and schema strings, two flags, and an error
 * type and detail; setters store values unchanged, and nothing here links the flags to the error
 * fields.
 */
package com.ibm.nex.core.rest.ocm.json;

/**
 * The JSON form of an Optim directory found in a database: its ID, name,
 * description and schema, and whether it can be registered.
 */
public class OptimDirectoryDetail {

	private String id;

	private String name;

	private String description;

	private String schema;

	/**
	 * Both flags are primitive booleans and read false until set.
	 */
	private boolean classic;

	private boolean registerable;

	private String error_type;

	private String error_detail;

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

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public boolean isClassic() {
		return classic;
	}

	public void setClassic(boolean classic) {
		this.classic = classic;
	}

	public boolean isRegisterable() {
		return registerable;
	}

	public void setRegisterable(boolean registerable) {
		this.registerable = registerable;
	}

	/**
	 * The accessors keep the field's underscore in their names, getError_type and getError_detail.
	 */
	public String getError_type() {
		return error_type;
	}

	public void setError_type(String error_type) {
		this.error_type = error_type;
	}

	public String getError_detail() {
		return error_detail;
	}

	public void setError_detail(String error_detail) {
		this.error_detail = error_detail;
	}
}
