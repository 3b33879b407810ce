package com.ibm.nex.rest.client.webhcat.json;

/**
 * The response of the WebHCat status resource: the server status and API version.
 */
public class StatusResponse {

	/**
	 * Both fields are null until set, for example from a parsed response.
	 */
	private String status;

	private String version;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
