package com.ibm.nex.console.services.managers.beans;

import com.ibm.nex.rest.client.servicemgmt.beans.ServiceDeploymentStatus;

/**
 * This pairs a deployment status with the URL of the management server it came from. Either field
 * may be null until it is set.
 */
public class DeploymentResult {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private ServiceDeploymentStatus deploymentStatus;
	private String mgmtServerUrl;
	
	public DeploymentResult() {
		super();
	}
	/**
	 * @return the deploymentStatus
	 */
	public ServiceDeploymentStatus getDeploymentStatus() {
		return deploymentStatus;
	}
	/**
	 * @param deploymentStatus the deploymentStatus to set
	 */
	public void setDeploymentStatus(ServiceDeploymentStatus deploymentStatus) {
		this.deploymentStatus = deploymentStatus;
	}
	/**
	 * @return the mgmtServerUrl
	 */
	public String getMgmtServerUrl() {
		return mgmtServerUrl;
	}
	/**
	 * @param mgmtServerUrl the mgmtServerUrl to set
	 */
	public void setMgmtServerUrl(String mgmtServerUrl) {
		this.mgmtServerUrl = mgmtServerUrl;
	}
	
	

}
