package com.ibm.nex.rest.client.proxy.config;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.configuration.jaxb.FMFProperty;
import com.ibm.nex.core.rest.configuration.jaxb.FileInfo;

import java.util.List;

/**
 * Operations of the proxy configuration service of a remote server: its file system, as seen by
 * that server, and the FMF command run there.
 */
public interface HttpProxyConfigurationClient {
	List<String> getRootDirectory() throws HttpClientException;
	/**
	 * The path is one on the server, not on this computer.
	 */
	FileInfo getFileInfo(String filePath) throws HttpClientException;
	/**
	 * The infos come back in the order of the paths asked for.
	 */
	List<FileInfo> getMultipleFilesInfo(List<String> filePaths) throws HttpClientException;
	/**
	 * The server checks the file on its own file system.
	 */
	boolean isFileValid(String filePath) throws HttpClientException;
	/**
	 * Runs the FMF command on the server; returns the HTTP status of the call.
	 */
	int generateFileMetaData(FMFProperty fmfProperty) throws HttpClientException;
}
