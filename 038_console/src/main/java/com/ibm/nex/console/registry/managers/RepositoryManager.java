/*
 * Declares the console's operations on a versioned content repository: finding content by name or
 * by name and version, adding, updating and removing it, and writing it out to a stream.
 */
package com.ibm.nex.console.registry.managers;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rest.client.rr.Content;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Console facing repository manager
 *
 */
public interface RepositoryManager {
	
	List<Content> getContentByName(String name) throws HttpClientException, IOException;
	
	Content getContentByNameAndVersion(String name, String version) throws HttpClientException, IOException;
	
	/**
	 * Adding takes the version as a Version object, while the lookups take it as a String.
	 */
	void addContent(String name, String description, String contentType, String charset, Version version, InputStream inputStream) throws HttpClientException, IOException;
	
	void updateContent(String contentURI, InputStream inputStream) throws HttpClientException, IOException;
	
	void removeContent(String contentURI) throws HttpClientException, IOException;
	
	/**
	 * The content body is written to the caller's output stream, and the Content object is
	 * returned.
	 */
	Content getContent(String contentURI, String version, OutputStream outputStream) throws HttpClientException, IOException;
	
	/**
	 * 
	 * @return repository URI
	 */
	String getRepositoryURI();
}
