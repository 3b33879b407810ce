/*
 * Identifies a log by id and records its size; both are stored as set, with size 0 and id null
 * until set.
 */
package com.ibm.nex.rest.client.job.internal;

import com.ibm.nex.rest.client.job.LogHandle;

/**
 * The default log handle.
 */
public class DefaultLogHandle implements LogHandle {

	private String id;
	private long size;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
