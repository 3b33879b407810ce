package com.ibm.nex.rest.client.service.management;

import java.net.URL;
import java.util.List;

/**
 * Whether a service can run on a proxy: the error the proxy reported and the
 * capabilities it lacks.
 */
public class RunnableStatus {

	private URL proxy;
	/**
	 * All fields start null, so a status with no error set has a null message and a null type.
	 */
	private String errorMessage;
	private String errorType;
	/**
	 * Null until set; the class never makes an empty list itself.
	 */
	private List<String> missingCapabilities;

	public URL getProxy() {
		return proxy;
	}

	public void setProxy(URL proxy) {
		this.proxy = proxy;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorType() {
		return errorType;
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public List<String> getMissingCapabilities() {
		return missingCapabilities;
	}

	public void setMissingCapabilities(List<String> missingCapabilities) {
		this.missingCapabilities = missingCapabilities;
	}
}
