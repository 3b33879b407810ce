/*
 * Unwraps the FileStatuses listing of a directory from its enclosing JSON object.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of LISTSTATUS.
 */
public class ListStatusResponse {

	/**
	 * The capitalized key is matched only through this name.
	 */
	@SerializedName("FileStatuses")
	private FileStatuses fileStatuses;

	public FileStatuses getFileStatuses() {
		return fileStatuses;
	}

	public void setFileStatuses(FileStatuses fileStatuses) {
		this.fileStatuses = fileStatuses;
	}

}
