package com.ibm.nex.rest.client.webhcat;

/**
 * This enumeration contains a list of WebHCAT areas
 * 
 * 
 *
 */
public enum Area {
	
	/**
	 * The lower-cased constant name becomes the path segment after "templeton/v1/", so renaming a
	 * constant changes the URL it calls.
	 */
	STATUS,
	VERSION,
	DDL,
	MAPREDUCE,
	PIG,
	HIVE,
	QUEUE
	
}
