package com.ibm.nex.rest.client.job;

/**
 * The handle of a log of a job: its ID and size in bytes.
 */
public interface LogHandle {

	/**
	 * Forms the last segment of the log paths, so it must be a single path segment.
	 */
	String getId();

	long getSize();
}
