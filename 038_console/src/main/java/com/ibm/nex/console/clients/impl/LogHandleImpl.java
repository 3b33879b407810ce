package com.ibm.nex.console.clients.impl;

import com.ibm.nex.rest.client.job.LogHandle;

/**
 * A log handle the stub job client hands out: a named log whose size is not known (0).
 */
public class LogHandleImpl implements LogHandle {

	private String id;

	public LogHandleImpl(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public long getSize() {
		// The size is always 0, since the stub keeps no log content.
		return 0;
	}
}
