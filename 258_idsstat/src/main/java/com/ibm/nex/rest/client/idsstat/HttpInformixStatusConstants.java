/*
 * Holds the XML prefix and namespace handed to the base REST client, plus the relative resource
 * paths the status client appends for the init status, segments, and console and message logs.
 */
package com.ibm.nex.rest.client.idsstat;

/**
 * 
 * This interface encapsulates all resource paths, plus the default
 * namespace metadata.
 * 
 */
public interface HttpInformixStatusConstants {
	
	public static final String PREFIX = "status";
	public static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/idsstat/9.1.0";
	
	public static final String IDS_STATUS_RESOURCE = "status";
	public static final String MESSAGE_LOG_PATH = "messages";
	public static final String CONSOLE_LOG_PATH = "console";
	public static final String INIT_STATUS_PATH = "init";
	public static final String MEMORY_SEGMENTS_PATH = "segments";
	
}
