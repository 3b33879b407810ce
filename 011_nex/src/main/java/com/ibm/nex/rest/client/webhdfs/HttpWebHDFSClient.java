/*
 * Declares a client for the WebHDFS REST operations on paths: reading content and metadata,
 * writing and changing files, and getting, renewing and cancelling delegation tokens. Every method
 * may fail with HttpClientException or IOException, so callers handle both for each request.
 */
package com.ibm.nex.rest.client.webhdfs;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.webhdfs.json.ContentSummary;
import com.ibm.nex.rest.client.webhdfs.json.FileChecksum;
import com.ibm.nex.rest.client.webhdfs.json.FileStatus;
import com.ibm.nex.rest.client.webhdfs.json.FileStatuses;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A client of the WebHDFS REST API of a Hadoop file system.
 */
public interface HttpWebHDFSClient {

	/**
	 * Writes the file's content to the given stream rather than returning it.
	 */
	public void open(String path, OutputStream outputStream) throws HttpClientException, IOException;

	public FileStatus getFileStatus(String path) throws HttpClientException, IOException;

	public FileStatuses listStatus(String path) throws HttpClientException, IOException;

	public ContentSummary getContentSummary(String path) throws HttpClientException, IOException;

	public FileChecksum getFileChecksum(String path) throws HttpClientException, IOException;

	public String getHomeDirectory() throws HttpClientException, IOException;

	/**
	 * Returns the token as a string, not as a Token object.
	 */
	public String getDelegationToken() throws HttpClientException, IOException;

	/**
	 * The content comes from the stream, and length is passed along with it.
	 */
	public void create(String path, boolean overwrite, InputStream inputStream, long length) throws HttpClientException, IOException;

	/**
	 * Returns the boolean that WebHDFS answers with for this operation.
	 */
	public boolean mkdirs(String path, String permission) throws HttpClientException, IOException;

	/**
	 * The destination is a second path, and the boolean answer tells whether the rename was done.
	 */
	public boolean rename(String path, String destination) throws HttpClientException, IOException;

	public boolean setReplication(String path, short replication) throws HttpClientException, IOException;

	public void setOwner(String path, String owner, String group) throws HttpClientException, IOException;

	public void setPermission(String path, String permission) throws HttpClientException, IOException;

	/**
	 * WebHDFS times are milliseconds since the epoch.
	 */
	public void setTimes(String path, long modificationTime, long accessTime) throws HttpClientException, IOException;

	/**
	 * Takes the token's URL string and returns a long, which is the new expiration time in
	 * WebHDFS.
	 */
	public long renewDelegationToken(String urlString) throws HttpClientException, IOException;

	public void cancelDelegationToken(String urlString) throws HttpClientException, IOException;

	public void append(String path, InputStream inputStream) throws HttpClientException, IOException;

	/**
	 * The recursive flag is needed to delete a non-empty directory.
	 */
	public boolean delete(String path, boolean recursive) throws HttpClientException, IOException;

}
