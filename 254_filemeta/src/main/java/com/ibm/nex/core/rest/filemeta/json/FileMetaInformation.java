package com.ibm.nex.core.rest.filemeta.json;

import com.ibm.nex.database.common.ConnectionInformation;

/**
 * The JSON request and answer of the file metadata resource: the connection
 * to the catalog, the query parameters and the metadata XML content.
 */
public class FileMetaInformation {

	private ConnectionInformation connectionInformation;

	private FileParameters queryParameters;

	/**
	 * The array is stored and returned as given, so later changes by the caller show through.
	 */
	private byte[] fileMetaContent;

	public void setConnectionInformation(ConnectionInformation connectionInformation) {
		this.connectionInformation = connectionInformation;
	}

	public void setQueryParameters(FileParameters queryParameters) {
		this.queryParameters = queryParameters;
	}

	public byte[] getFileMetaContent() {
		return fileMetaContent;
	}

	public void setFileMetaContent(byte[] fileMetaContent) {
		this.fileMetaContent = fileMetaContent;
	}
}
