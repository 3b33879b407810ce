/*
 * Deprecated read-only view of one instance's initialization state: the initialized flag, product
 * name, status, uptime and shared memory size, each returned as text except the flag.
 */
package com.ibm.nex.rest.client.idsstat;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;

/**
 * 
 * Access the initialization status of an instance of IDS.
 * 
 */
@Deprecated
public interface HttpIdsInitializationStatus {
		
	@Deprecated
	boolean isInitialized() throws HttpClientException, IOException;
	
	@Deprecated
	String getProductName() throws HttpClientException, IOException;
	
	@Deprecated
	String getStatus() throws HttpClientException, IOException;
	
	@Deprecated
	String getUpTime() throws HttpClientException, IOException;
	
	@Deprecated
	String getSharedMemorySize() throws HttpClientException, IOException;
}
