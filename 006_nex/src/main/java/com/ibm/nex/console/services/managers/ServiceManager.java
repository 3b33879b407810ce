package com.ibm.nex.console.services.managers;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.rest.client.service.management.DeploymentStatus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;

/**
 * The console's view of the services: where they are deployed, and their archives as files.
 */
public interface ServiceManager {

	/**
	 * @return the deployment statuses of the services the management server at the URL runs, or
	 *         null when it runs none or cannot be asked
	 */
	List<DeploymentStatus> getAllDeploymentStatuses(String managementServerURL);

	/**
	 * Writes the service the ID names, at the given version, to a file and returns it; failures
	 * come as the checked exceptions listed.
	 */
	File publishServiceAsFile(IServiceID serviceID, String version, String batchURL)
			throws IOException, ErrorCodeException, ParserConfigurationException, CoreException;

	File promoteServiceAsFile(String serviceName, String serviceVersion, String registryURL) throws Exception;

	/**
	 * As promoteServiceAsFile, for a service group given by name and version.
	 */
	File promoteServiceGroupAsFile(String serviceGroupName, String serviceGroupVersion, String registryURL) throws Exception;
}
