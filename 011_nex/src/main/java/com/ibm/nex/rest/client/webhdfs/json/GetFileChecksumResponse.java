/*
 * Wrapper for a JSON object whose "FileChecksum" key holds the checksum; the field remains null
 * when the key is absent.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

public class GetFileChecksumResponse {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$

	@SerializedName("FileChecksum")
	private FileChecksum fileChecksum;

	public FileChecksum getFileChecksum() {
		return fileChecksum;
	}

	public void setFileChecksum(FileChecksum fileChecksum) {
		this.fileChecksum = fileChecksum;
	}
}
