/*
 * Unwraps the home directory path from the response object.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of GETHOMEDIRECTORY.
 */
public class GetHomeDirectoryResponse {

	/**
	 * Maps the capitalized JSON key Path.
	 */
	@SerializedName("Path")
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
