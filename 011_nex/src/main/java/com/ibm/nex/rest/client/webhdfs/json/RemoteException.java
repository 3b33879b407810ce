/*
 * Holds the three fields of a WebHDFS error body: the exception's name, its Java class name and
 * the message. It is a plain bean and not a Throwable, so it cannot be thrown as is.
 */
package com.ibm.nex.rest.client.webhdfs.json;

/**
 * An exception thrown by the server (WebHDFS RemoteException JSON object).
 */
public class RemoteException {

	private String exception;

	private String javaClassName;

	private String message;

	public String getException() {
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String javaClassName) {
		this.javaClassName = javaClassName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
