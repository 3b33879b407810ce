/*
 * Carries one chunk of log bytes with its encoding name and the handle of its log, stored exactly
 * as set.
 */
package com.ibm.nex.rest.client.job.internal;

import com.ibm.nex.rest.client.job.LogData;
import com.ibm.nex.rest.client.job.LogHandle;

/**
 * The default log data.
 */
public class DefaultLogData implements LogData {

	private byte[] data;
	private String encoding;
	private LogHandle logHandle;

	public byte[] getData() {
		return data;
	}

	/**
	 * Keeps the array reference without copying; later writes to the array change the stored data.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public LogHandle getLogHandle() {
		return logHandle;
	}

	public void setLogHandle(LogHandle logHandle) {
		this.logHandle = logHandle;
	}
}
