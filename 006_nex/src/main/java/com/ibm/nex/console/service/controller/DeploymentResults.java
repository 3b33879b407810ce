package com.ibm.nex.console.service.controller;

import com.ibm.nex.console.services.managers.beans.DeploymentResult;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * JavaBean holds the results list for deployment definition status
 * 
 */
@XmlRootElement(name = "deployResultsList")
public class DeploymentResults {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Null until setDeploymentResults is called; unlike FilePathValidationResults, this class
	 * starts with no list.
	 */
	private List<DeploymentResult> deploymentResults;

	/**
	 * 
	 * @return the deploymentResults
	 */
	public List<DeploymentResult> getDeploymentResults() {
		return deploymentResults;
	}

	/**
	 * 
	 * @param deploymentResults
	 *            the deploymentResults to set
	 */
	public void setDeploymentResults(List<DeploymentResult> deploymentResults) {
		this.deploymentResults = deploymentResults;
	}

}
