package com.ibm.nex.rest.client.scheduler;

/**
 * A scheduler task that runs a service (or service group) through a proxy.
 */
public class ServiceSchedulerTask extends SchedulerTask {

	/**
	 * Together with serviceVersion, this names what the proxy runs.
	 */
	private String serviceName;
	private String serviceVersion;
	/**
	 * Stored as a plain string; it is never parsed or checked as a URL here.
	 */
	private String proxyURL;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceVersion() {
		return serviceVersion;
	}

	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public String getProxyURL() {
		return proxyURL;
	}

	public void setProxyURL(String proxyURL) {
		this.proxyURL = proxyURL;
	}

}
