/*
 * Carries the inputs for running or restarting a service as one mutable bean, the form taken by
 * the ServiceExecutionManager methods executeService(ExecutionContext) and restartService. Each
 * field starts null and is filled through its own setter, with no validation, defaults or required
 * call order, and each getter returns exactly what was last set.
 */
package com.ibm.nex.service.execution.management.api;

import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.List;

/**
 * Object that wraps parameters required to work with execution of service. 
 */
public class ExecutionContext {
	/** The copyright statement */
	public static final String COPYRIGHT =
			"\ufffd Copyright Example Vendor 2012"; //$NON-NLS-1$
	private String serviceId;
	private String controlFilePath;
	private String executedBy;
	/**
	 * Held as a plain String alongside executedBy and domain, and this class never checks or
	 * combines the three.
	 */
	private String password;
	private String domain;
	private ExecutionComponent originatingSystem;
	private String proxyUrl;
	/**
	 * Path to an override file, held independently of the overrides list, and this class does not
	 * relate or merge the two.
	 */
	private String overrideFilePath;
	private String serverName;
	private List<OverrideValue> overrides;
	
	public String getServiceId() {
		return serviceId;
	}
	
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	
	public String getControlFilePath() {
		return controlFilePath;
	}
	
	public void setControlFilePath(String controlFilePath) {
		this.controlFilePath = controlFilePath;
	}
	
	public String getExecutedBy() {
		return executedBy;
	}
	
	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}
	
	public ExecutionComponent getOriginatingSystem() {
		return originatingSystem;
	}
	
	public void setOriginatingSystem(ExecutionComponent originatingSystem) {
		this.originatingSystem = originatingSystem;
	}
	
	public String getProxyUrl() {
		return proxyUrl;
	}
	
	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}
	
	public String getOverrideFilePath() {
		return overrideFilePath;
	}
	
	public void setOverrideFilePath(String overrideFilePath) {
		this.overrideFilePath = overrideFilePath;
	}
	
	public List<OverrideValue> getOverrides() {
		return overrides;
	}
	
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getOverrides, and a null list is stored as is.
	 */
	public void setOverrides(List<OverrideValue> overrides) {
		this.overrides = overrides;
	}
	
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	
	public String getServerName() {
		return serverName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	} 
}
