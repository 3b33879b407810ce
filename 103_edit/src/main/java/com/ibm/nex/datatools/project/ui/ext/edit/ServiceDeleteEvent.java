/*
 * Mutable holder pairing a service path with a list of model names; the no-argument constructor
 * leaves both null until the setters fill them.
 */
package com.ibm.nex.datatools.project.ui.ext.edit;

import java.util.List;

public class ServiceDeleteEvent {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private String servicePath;
	private List<String> referenedModels;

	public ServiceDeleteEvent() {
	}

	public ServiceDeleteEvent(String servicePath,
			List<String> referenedModels) {
		this.servicePath = servicePath;
		// The list is stored by reference, so later changes by the caller show through
		// getReferenedModels.
		this.referenedModels = referenedModels;
	}

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}

	public List<String> getReferenedModels() {
		return referenedModels;
	}

	public void setReferenedModels(List<String> referenedModels) {
		this.referenedModels = referenedModels;
	}

}
