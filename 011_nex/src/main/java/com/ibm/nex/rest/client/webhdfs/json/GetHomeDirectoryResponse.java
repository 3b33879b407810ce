package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of GETHOMEDIRECTORY.
 */
public class GetHomeDirectoryResponse {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$

	@SerializedName("Path")
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
