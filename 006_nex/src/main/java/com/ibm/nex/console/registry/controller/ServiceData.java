/*
 * Holds one service's id, name, version and type, each a String with a plain getter and setter.
 * All of them start null, and none is checked.
 */
package com.ibm.nex.console.registry.controller;

/**
 * A service registered in the registry or held in the repository.
 */
public class ServiceData {

	private String id;

	private String serviceName;

	private String version;

	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
