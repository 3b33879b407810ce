package com.ibm.nex.rest.client.nds;

import com.ibm.nex.core.rest.client.HttpClientException;

/**
 * Thrown when the NDS resource answers a request with a status other than
 * "success"; carries the resource asked and the failure the resource reported.
 */
public class HttpNdsClientException extends HttpClientException {

	private static final long serialVersionUID = 1L;

	private String resource;

	private String status;

	private String failReason;

	private String failDiagnostic;

	private String failMessage;

	/**
	 * Only the prefix and code are set here. Resource, status and the fail fields stay null until
	 * their setters are called.
	 */
	public HttpNdsClientException(String prefix, int code) {
		super(prefix, code);
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public String getFailDiagnostic() {
		return failDiagnostic;
	}

	public void setFailDiagnostic(String failDiagnostic) {
		this.failDiagnostic = failDiagnostic;
	}

	public String getFailMessage() {
		return failMessage;
	}

	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}
}
