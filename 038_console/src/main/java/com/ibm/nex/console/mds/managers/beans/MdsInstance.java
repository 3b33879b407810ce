package com.ibm.nex.console.mds.managers.beans;

import java.util.List;

/**
 * A metadata server instance on a proxy: its name, location, directory path and the service
 * containers it holds.
 */
public class MdsInstance {

	private String name;

	private String location;

	private String proxyPath;

	/**
	 * The list is null until set; there is no empty default.
	 */
	private List<MdsServiceContainer> containerList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getProxyPath() {
		return proxyPath;
	}

	public void setProxyPath(String proxyPath) {
		this.proxyPath = proxyPath;
	}

	public List<MdsServiceContainer> getContainerList() {
		return containerList;
	}

	public void setContainerList(List<MdsServiceContainer> containerList) {
		this.containerList = containerList;
	}
}
