package com.ibm.nex.designer.console.mgr;

import java.util.EventObject;

/**
 * Tells a {@link ServiceManagementListener} what happened to a project or to a service in it, or
 * which service action the console asked for.
 */
public class ServiceManagementEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The types start at 1, so 0 matches none of them.
	 */
	public static final int PROJECT_AVAILABLE = 1;

	public static final int PROJECT_UNAVAILABLE = 2;

	public static final int SERVICE_AVAILABLE = 3;

	public static final int SERVICE_UNAVAILABLE = 4;

	public static final int SERVICE_CHANGED = 5;

	/**
	 * No constructor takes the URL; an event of this type gets it through setServiceActionURL.
	 */
	public static final int SERVICE_ACTION = 6;

	private int type;

	private String projectName;

	private String serviceName;

	private String serviceActionURL;

	public ServiceManagementEvent(Object source, int type, String projectName) {
		// An event of a project has no service, so the service name is null.
		this(source, type, projectName, null);
	}

	public ServiceManagementEvent(Object source, int type, String projectName, String serviceName) {
		super(source);
		this.type = type;
		this.projectName = projectName;
		this.serviceName = serviceName;
	}

	public int getType() {
		return type;
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the name of the service, or <code>null</code> for an event of a project
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @return the URL of the service action the console's browser asked for, on an event of a
	 *         service action
	 */
	public String getServiceActionURL() {
		// Null until setServiceActionURL is called.
		return serviceActionURL;
	}

	public void setServiceActionURL(String serviceActionURL) {
		this.serviceActionURL = serviceActionURL;
	}
}
