/*
 * Declares the repository administration operations. Every operation takes the repository base
 * URI, rrURI, as its first argument. Every operation can fail with an HTTP client, I/O or
 * error-code exception, so callers must handle all three.
 */
package com.ibm.nex.console.repositoryadministration.base.managers;

import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseBackupImageInfo;
import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseInfo;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.idsback.BackupInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * This interface contains operations for -
 * 
 * 1. Starting and stopping the Repository server 2. Return the status
 * of the Repository server 3. List and export databases 4.
 * Backup and Restore databases
 * 
 * 
 */
public interface RepositoryAdministrationBaseManager {

	public Boolean startRepository(String rrURI) throws HttpClientException,
			IOException, ErrorCodeException;

	public Boolean stopRepository(String rrURI) throws HttpClientException,
			IOException, ErrorCodeException;

	/**
	 * Status comes back as a name-to-value map of strings rather than a typed bean.
	 */
	public HashMap<String, String> getRepositoryStatus(String rrURI)
			throws HttpClientException, IOException, ErrorCodeException;

	public List<DatabaseInfo> getDatabaseList(String rrURI)
			throws HttpClientException, IOException, ErrorCodeException;

	/**
	 * The exported database comes back as raw bytes.
	 */
	public byte[] exportDatabase(String rrURI, String databaseName)
			throws HttpClientException, IOException, ErrorCodeException;

	public BackupInfo backupDatabase(String rrURI, String folderName,
			String backupLevel) throws HttpClientException,
			IOException, ErrorCodeException;

	/**
	 * One DatabaseBackupImageInfo is returned per backup image, with its size and timestamp
	 * already turned into strings.
	 */
	public List<DatabaseBackupImageInfo> getBackupImagesList(String rrURI)
			throws HttpClientException, IOException, ErrorCodeException;

	public void restoreDatabase(String rrURI, String backupImageToRestore)
			throws HttpClientException, IOException, ErrorCodeException;

}
