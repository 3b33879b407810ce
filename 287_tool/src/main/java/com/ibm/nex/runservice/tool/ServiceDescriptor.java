package com.ibm.nex.runservice.tool;

/**
 * The name and version of a service to be started.
 */
public class ServiceDescriptor {

	private String name;

	private String version;

	/**
	 * Both values are kept exactly as given; neither is checked.
	 */
	public ServiceDescriptor(String name, String version) {
		this.name = name;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
