/*
 * Declares operations to query, create, update and delete file metadata and registered files. Each
 * method takes the connection information first and reports failures as HttpClientException.
 * Lookups return FileMeta or OptimRegisteredFile objects.
 */
package com.ibm.nex.rest.client.filemeta;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.database.common.ConnectionInformation;

import java.io.File;
import java.util.List;

/**
 * The client of the file metadata resource.
 */
public interface HttpFileMetadataClient {

	/**
	 * Filters registered files by server, path, service name and description, file name, and a
	 * from/to range passed as long values.
	 */
	List<OptimRegisteredFile> getRegisteredOptimFiles(ConnectionInformation connectionInfo, String server, String serverFilePath, String serviceName, String serviceDescription, String fileName, long fromDate, long toDate) throws HttpClientException;

	FileMeta getFileMetadataById(ConnectionInformation connectionInfo, String file_guid) throws HttpClientException;

	FileMeta getFileMetadataByIdandTableName(ConnectionInformation connectionInfo, String file_guid, String tableName) throws HttpClientException;

	OptimRegisteredFile getOptimFile(ConnectionInformation connectionInfo, String server, String serverFilePath, String fileName) throws HttpClientException;

	void createFileMetadata(ConnectionInformation connectionInfo, String serviceId, File metadata_file) throws HttpClientException;

	/**
	 * Unlike the three-argument form, which gives only the service id and metadata file, this
	 * overload also gives the file's id, creation date, name, type and server.
	 */
	void createFileMetadata(ConnectionInformation connectionInfo, String file_guid, String fileCreationDate, String fileName, String fileType, String server, String serviceId, File metadata_file) throws HttpClientException;

	void updateFileMetadata(ConnectionInformation connectionInfo, File metadata_file) throws HttpClientException;

	/**
	 * Unlike the two-argument form, this overload names the file by id and creation date.
	 */
	void updateFileMetadata(ConnectionInformation connectionInfo, String file_guid, String fileCreationDate, File metadata_file) throws HttpClientException;

	void deleteFileMetadata(ConnectionInformation connectionInfo, String file_guid) throws HttpClientException;
}
