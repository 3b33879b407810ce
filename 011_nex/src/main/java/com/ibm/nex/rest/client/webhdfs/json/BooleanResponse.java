package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of MKDIRS, RENAME, SETREPLICATION and DELETE.
 */
public class BooleanResponse {

	/**
	 * "boolean" is a Java keyword, so this JSON key is read into a field named value.
	 */
	@SerializedName("boolean")
	private boolean value;

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

}
