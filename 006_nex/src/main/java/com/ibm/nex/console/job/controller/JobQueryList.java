/*
 * Groups four lists under the XML element jobQueryList. JAXB writes each list as a repeated child
 * element named after its property, one element per entry.
 */
package com.ibm.nex.console.job.controller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The saved filters of the jobs page with the choices its filter form offers: servers, users
 * and origins of the runs.
 */
@XmlRootElement(name = "jobQueryList")
public class JobQueryList {

	/**
	 * Each list starts empty rather than null, so a fresh instance serializes with no entries.
	 * Getters return the field itself, so callers can add to the result directly. A setter
	 * replaces the list and can put null back.
	 */
	private List<JobQueryInstance> jobQueryInstance = new ArrayList<JobQueryInstance>();

	private List<String> serverList = new ArrayList<String>();

	private List<String> runByUsersList = new ArrayList<String>();

	private List<String> runFromComponentsList = new ArrayList<String>();

	public List<JobQueryInstance> getJobQueryInstance() {
		return jobQueryInstance;
	}

	public void setJobQueryInstance(List<JobQueryInstance> jobQueryInstance) {
		this.jobQueryInstance = jobQueryInstance;
	}

	public List<String> getServerList() {
		return serverList;
	}

	public void setServerList(List<String> serverList) {
		this.serverList = serverList;
	}

	public List<String> getRunByUsersList() {
		return runByUsersList;
	}

	public void setRunByUsersList(List<String> runByUsersList) {
		this.runByUsersList = runByUsersList;
	}

	public List<String> getRunFromComponentsList() {
		return runFromComponentsList;
	}

	public void setRunFromComponentsList(List<String> runFromComponentsList) {
		this.runFromComponentsList = runFromComponentsList;
	}
}
