package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.oim.policy.OIMObjectBuilder;
import com.ibm.nex.model.oim.Request;

/**
 * Builds the request of a service from the service's policies: the request is named after the
 * folder of the service (the request's identifier) and the service.
 */
public interface RequestBuilder extends OIMObjectBuilder {

	/**
	 * The folder name serves as the request's identifier, and together with the service name it
	 * gives the request its name.
	 */
	public void setServiceFolderName(String serviceFolderName);

	public void setServiceName(String serviceName);

	/**
	 * @return the request of the last build, or null before the first one
	 */
	public Request getRequest();
}
