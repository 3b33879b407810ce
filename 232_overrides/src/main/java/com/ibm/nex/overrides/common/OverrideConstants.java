package com.ibm.nex.overrides.common;

/**
 * This class contains all the constants used by the override objects.
 */
public class OverrideConstants {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	public final static String SOURCE_FILE_TYPE = "source";
	/**
	 * Annotation key on a service request whose value is the proxy URL, or LOCAL_SERVER.
	 */
	public static final String PROXY = "PROXY";
	/**
	 * Proxy value meaning the file is checked on this machine's file system.
	 */
	public static final String LOCAL_SERVER = "LOCAL";
	
}
