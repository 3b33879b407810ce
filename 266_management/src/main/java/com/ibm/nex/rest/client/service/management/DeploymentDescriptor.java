package com.ibm.nex.rest.client.service.management;

import java.net.URL;
import java.util.List;

/**
 * Describes the deployment of a service: its name and version and the proxies
 * to deploy it to, or whether a proxy is chosen automatically.
 */
public class DeploymentDescriptor {

	private String serviceName;
	private String serviceVersion;
	/**
	 * This class keeps autoProxy and proxies independent: setting one never checks or clears the
	 * other.
	 */
	private boolean autoProxy;
	private List<URL> proxies;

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

	public boolean isAutoProxy() {
		return autoProxy;
	}

	public void setAutoProxy(boolean autoProxy) {
		this.autoProxy = autoProxy;
	}

	public List<URL> getProxies() {
		return proxies;
	}

	/**
	 * The list is stored as given, with no copy, so later changes to it show through getProxies.
	 */
	public void setProxies(List<URL> proxies) {
		this.proxies = proxies;
	}
}
