package com.ibm.nex.console.clients.impl;

import com.ibm.nex.rest.client.job.LogData;
import com.ibm.nex.rest.client.job.LogHandle;

import java.nio.charset.StandardCharsets;

/**
 * Log data the stub job client hands out: a text held as UTF-8 bytes, under no handle.
 */
public class LogDataImpl implements LogData {

	private String data;

	public LogDataImpl(String data) {
		this.data = data;
	}

	public byte[] getData() {
		// The text is encoded anew on every call, so each caller gets its own array in the
		// encoding getEncoding names. Null data throws here.
		return data.getBytes(StandardCharsets.UTF_8);
	}

	public String getEncoding() {
		return "UTF-8";
	}

	public LogHandle getLogHandle() {
		return null;
	}
}
