/*
 * Unwraps a single FileStatus from the JSON object that encloses it in the response.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of GETFILESTATUS.
 */
public class GetFileStatusResponse {

	/**
	 * The JSON key is capitalized, so Gson needs this name.
	 */
	@SerializedName("FileStatus")
	private FileStatus fileStatus;

	public FileStatus getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

}
