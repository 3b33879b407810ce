package com.ibm.nex.distributed.configuration.service;

import java.io.IOException;

/**
 * Defines the interface for the distributed configuration service
 * 
 */
public interface DistributedConfigurationService {

	/**
	 * Retrieves the configured server name
	 */
	public String getOptimServerName() throws IOException;


	/**
	 * Retrieves the data directory configured for the server
	 */
	public String getServerDataDirectory() throws IOException;

	/**
	 * Retrieves the temp directory configured for the server
	 */
	public String getServerTempDirectory() throws IOException;

	/**
	 * Retrieves the data directory configured for the local server
	 */
	public String getLocalServerDataDirectory() throws IOException;
	
	/**
	 * Retrieves the temp directory configured for the local server
	 */
	public String getLocalServerTempDirectory() throws IOException;
	
	/**
	 * Retrieves the local server default directory 
	 */
	public String getLocalServerDefaultDirectory() throws IOException;
	
	/**
	 * Retrieves default directory on server side 
	 */
	public String getServerDefaultDirectory() throws IOException;
	
	/**
	 * Retrieves archive data directory 
	 */
	public String getLocalArchiveDirectory() throws IOException;
	
	/**
	 * Retrieves archive index directory
	 */
	public String getLocalArchiveIndexDirectory() throws IOException;
}
