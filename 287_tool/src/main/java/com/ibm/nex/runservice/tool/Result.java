/*
 * Carries the outcome of one step: an optional service descriptor, a URL, an int code and an
 * optional cause, plus a stop flag that stays mutable after construction.
 */
package com.ibm.nex.runservice.tool;

import java.net.URL;

public class Result {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009"; //$NON-NLS-1$

	private ServiceDescriptor descriptor;
	private URL url;
	private int code;
	private Throwable cause;
	/**
	 * Starts false; only setStop changes it, and shouldStop reports it.
	 */
	private boolean stop = false;

	public Result(ServiceDescriptor descriptor, URL url, int code, Throwable cause) {
		this.descriptor = descriptor;
		this.url = url;
		this.code = code;
		this.cause = cause;
	}

	/**
	 * Same as the four-argument constructor with a null descriptor.
	 */
	public Result(URL url, int code, Throwable cause) {
		this(null, url, code, cause);
	}

	public ServiceDescriptor getDescriptor() {
		return descriptor;
	}

	public URL getUrl() {
		return url;
	}

	public int getCode() {
		return code;
	}

	public Throwable getCause() {
		return cause;
	}

	public boolean shouldStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

}
