package com.ibm.nex.rest.client.idsstat;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.util.List;

/**
 * 
 * Retrieves informix information such as console/message logs, informix
 * memory segments, and informix initialization status.
 * 
 */
public interface HttpInformixStatusClient {

	/**
	 * Gets the informix initialization status.
	 * 
	 * @return the initialization status of Informix. Will be null if
	 * 		not found.
	 */
	InstanceInitializationStatus getInitializationStatus() throws HttpClientException;

	/**
	 * Get the Informix Console Log
	 * 
	 * @return
	 * 		The Informix Console Log as a String.
	 * @throws HttpClientException
	 */
	String getConsoleLog() throws HttpClientException;
	
	/**
	 * Deletes the Informix Console Log
	 * 
	 * @return
	 * 		true if the log was successfully deleted, otherwise false 
	 * @throws HttpClientException
	 */
	boolean deleteConsoleLog() throws HttpClientException;

	/**
	 * Get the Informix Message Log
	 * 
	 * @return
	 * 		The Informix Message Log as a String.
	 * @throws HttpClientException
	 */
	String getMessageLog() throws HttpClientException;
	
	/**
	 * Deletes the Informix Message Log
	 * 
	 * @return
	 * 		true if the log was successfully deleted, otherwise false 
	 * @throws HttpClientException
	 */
	boolean deleteMessageLog() throws HttpClientException;
	
	/**
	 * Get the Informix Memory Segment Report.
	 * 
	 * @return
	 * 		A List of MemorySegments
	 * @throws HttpClientException
	 */
	List<MemorySegment> getMemorySegments() throws HttpClientException;

	/**
	 * Get the URL to the REST service for this client.
	 * 
	 * @return The URL to this REST resource.
	 */
	public String getUrl();
	
}
