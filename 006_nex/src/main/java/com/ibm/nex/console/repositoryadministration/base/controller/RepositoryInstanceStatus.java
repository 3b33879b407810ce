/*
 * JAXB root element repositoryStatus holding five string properties of a repository instance. The
 * controller copies them from the manager's status map under the keys INSTANCE_NAME,
 * INSTANCE_PRODUCT_NAME, INSTANCE_SHARED_MEMORY, INSTANCE_STATE and INSTANCE_UPTIME.
 */
package com.ibm.nex.console.repositoryadministration.base.controller;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="repositoryStatus")
public class RepositoryInstanceStatus {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Each property starts as an empty string, but the setters accept null. A map key that is
	 * absent therefore replaces the default with null.
	 */
	private String repoInstanceName = "";
	private String repoInstanceProductName = "";
	private String repoInstanceSharedMemory = "";
	private String repoInstanceState = "";
	private String repoInstanceTimeUp = "";
	
	public String getRepoInstanceName() {
		return repoInstanceName;
	}
	public void setRepoInstanceName(String repoInstanceName) {
		this.repoInstanceName = repoInstanceName;
	}
	public String getRepoInstanceProductName() {
		return repoInstanceProductName;
	}
	public void setRepoInstanceProductName(String repoInstanceProductName) {
		this.repoInstanceProductName = repoInstanceProductName;
	}
	public String getRepoInstanceSharedMemory() {
		return repoInstanceSharedMemory;
	}
	public void setRepoInstanceSharedMemory(String repoInstanceSharedMemory) {
		this.repoInstanceSharedMemory = repoInstanceSharedMemory;
	}
	public String getRepoInstanceState() {
		return repoInstanceState;
	}
	public void setRepoInstanceState(String repoInstanceState) {
		this.repoInstanceState = repoInstanceState;
	}
	/**
	 * Filled from the map key INSTANCE_UPTIME, not from a key named after this property.
	 */
	public String getRepoInstanceTimeUp() {
		return repoInstanceTimeUp;
	}
	public void setRepoInstanceTimeUp(String repoInstanceTimeUp) {
		this.repoInstanceTimeUp = repoInstanceTimeUp;
	}
}
