package com.ibm.nex.rest.client.job;

/**
 * The content of a log of a job, with its encoding and the handle it is kept under.
 */
public interface LogData {

	/**
	 * The default client sends and reads these bytes as they stand, with getEncoding carried
	 * beside them.
	 */
	byte[] getData();

	String getEncoding();

	LogHandle getLogHandle();
}
