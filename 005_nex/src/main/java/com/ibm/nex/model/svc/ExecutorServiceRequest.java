/*
 * A service request naming a service and version, with an execution plan, required licenses, a
 * notification setting and a map of required artifacts.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * The model object ExecutorServiceRequest of the svc model.
 */
public interface ExecutorServiceRequest extends ServiceRequest {

	String getServiceName();

	void setServiceName(String value);

	String getServiceVersion();

	void setServiceVersion(String value);

	ExecutionPlan getExecutionPlan();

	void setExecutionPlan(ExecutionPlan value);

	EList<String> getRequiredLicenses();

	ServiceNotification getNotification();

	void setNotification(ServiceNotification value);

	/**
	 * There is no setter; entries are put on the returned map.
	 */
	EMap<String, String> getRequiredArtifacts();

}
