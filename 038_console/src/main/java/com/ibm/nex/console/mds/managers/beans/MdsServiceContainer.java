/*
 * A plain holder for one container of a metadata server instance. It is linked to its instance by
 * mdsInstancePath and to its assigned service by name and version. Each getter returns what its
 * setter stored, or null if it was never set.
 */
package com.ibm.nex.console.mds.managers.beans;

/**
 * A service container of a metadata server instance, and the service assigned to it.
 */
public class MdsServiceContainer {

	private String containerName;

	private String mdsInstancePath;

	private String serviceName;

	private String serviceVersion;

	private String charSet;

	/**
	 * This is a Boolean rather than a boolean, so it reads null when unset. What true or false
	 * selects is not decided in this class.
	 */
	private Boolean dataStoreType;

	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public String getMdsInstancePath() {
		return mdsInstancePath;
	}

	public void setMdsInstancePath(String mdsInstancePath) {
		this.mdsInstancePath = mdsInstancePath;
	}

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

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public Boolean getDataStoreType() {
		return dataStoreType;
	}

	public void setDataStoreType(Boolean dataStoreType) {
		this.dataStoreType = dataStoreType;
	}
}
