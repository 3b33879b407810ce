/*
 * Carries a deployment result as a JAXB root element named deploymentData: per-service deployment
 * statuses, the URLs of active proxies and an optional error message. Each is set and read through
 * plain accessors with no checks or links between them.
 */
package com.ibm.nex.console.service.controller;

import com.ibm.nex.rest.client.servicemgmt.beans.ServiceDeploymentStatus;

import java.net.URL;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "deploymentData")
public class DeploymentData {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009";

	private List<ServiceDeploymentStatus> deploymentInformationList;
	private List<URL> activeProxyList;
	private String errorMessage;

	
	public List<URL> getActiveProxyList() {
		return activeProxyList;
	}
	
	/**
	 * Stores the given list reference itself, so later changes to that list show through the
	 * getter; null is accepted.
	 */
	public void setActiveProxyList(List<URL> activeProxyList) {
		this.activeProxyList = activeProxyList;
	}
	

	public List<ServiceDeploymentStatus> getDeploymentInformationList() {
		return deploymentInformationList;
	}
	
	public void setDeploymentInformationList(List<ServiceDeploymentStatus> deploymentInformationList) {
		this.deploymentInformationList = deploymentInformationList;
	}
	
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

}
