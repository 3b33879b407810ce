package com.ibm.nex.service.instance.management.api;

import com.ibm.nex.service.instance.management.ServiceInstanceEventListener;
import com.ibm.nex.service.instance.management.api.entity.RestartRetryHistory;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;

import java.util.List;

/**
 * This is the base ServiceInstanceManager interface containing the APIs for
 * dealing with the lifecycle, persistence and retrieval of services. This
 * interface provides services that can be used within the context of a service.
 * 
 */
public interface ServiceInstanceManager {

	/**
	 * Constant string held for the interface; the manager id constants below are what callers use.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012,2013,2014  \ufffd Copyright UNICOM\ufffd Systems, Inc. 2019";

	/**
	 * The id for local instance manager
	 */
	public static final String LOCAL_SERVICE_INSTANCE_MANAGER_ID = "com.ibm.nex.service.instance.management.local.LocalServiceInstanceManager";

	/**
	 * The id of the remote instance manager
	 */
	public static final String REMOTE_SERVICE_INSTANCE_MANAGER_ID = "com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager";

	/**
	 * Register a service by service id name and control file path.
	 * 
	 * @param serviceInstanceId
	 *            the service id of the service to be registered
	 * @param serviceName
	 *            the service name of the service to be registered
	 * @param origin
	 *            originating server from which service was executed
	 * @param controlFilePath
	 *            the path to the control file of the service
	 * @throws ServiceInstanceManagementException
	 */
	public void register(String serviceInstanceId, String serviceName,
			String origin, String controlFilePath)
			throws ServiceInstanceManagementException;

	/**
	 * Get a service instance from persistence
	 * 
	 * @param serviceInstanceId
	 *            the service id to retrieve
	 * @return the service instance from persistence
	 * @throws ServiceInstanceManagementException
	 */
	public ServiceInstance getServiceInstance(String serviceInstanceId)
			throws ServiceInstanceManagementException;

	/**
	 * Get a service instance from persistence without contents
	 * 
	 * @param serviceInstanceId
	 *            the service id to retrieve
	 * @return the service instance from persistence
	 * @throws ServiceInstanceManagementException
	 */
	public ServiceInstance getServiceInstanceWithoutContents(
			String serviceInstanceId)
			throws ServiceInstanceManagementException;

	/**
	 * Get a list of artifact names for the instance
	 * 
	 * @param serviceInstanceId
	 *            the service id from which to retrieve the artifact names
	 * @return a list of artifact names for the service instance
	 * @throws ServiceInstanceManagementException
	 */
	public List<String> getServiceArtifactNames(String serviceInstanceId)
			throws ServiceInstanceManagementException;

	/**
	 * Get an artifact value based on the artifact name for the service instance
	 * 
	 * @param serviceInstanceId
	 *            the service id from which to retrieve the artifact
	 * @param artifactName
	 *            the name of the artifact on which to retrieve the value
	 * @return the artifact value for the service instance
	 * @throws ServiceInstanceManagementException
	 */
	public String getServiceArtifact(String serviceInstanceId,
			String artifactName) throws ServiceInstanceManagementException;

	/**
	 * Remove a ServiceInstance from persistence
	 * 
	 * @param serviceInstanceId
	 *            the service instance id
	 * @throws NoSuchServiceInstanceException
	 * @throws ServiceInstanceManagementException
	 */
	public void removeServiceInstance(String serviceInstanceId)
			throws NoSuchServiceInstanceException,
			ServiceInstanceManagementException;

	/**
	 * Add a ServiceInstance into persistence. This is so additional properties
	 * for a service could be stored to the metadata.
	 * 
	 * @param serviceInstance
	 *            the service instance data to be persisted
	 * @throws ServiceInstanceManagementException
	 */
	public void addServiceInstance(ServiceInstance serviceInstance)
			throws ServiceInstanceManagementException;

	/**
	 * Retrieves a list of all ServiceInstances
	 * 
	 * @return the list of all ServiceInstances
	 * @throws ServiceInstanceManagementException
	 */
	public List<ServiceInstance> getServiceInstances()
			throws ServiceInstanceManagementException;

	/**
	 * Retrieves a list of ServiceInstances by name
	 * 
	 * @param serviceName
	 *            the service name
	 * @return the list of ServiceInstances for a given service name
	 * @throws ServiceInstanceManagementException
	 */
	public List<ServiceInstance> getServiceInstancesByServiceName(
			String serviceName) throws ServiceInstanceManagementException;

	/**
	 * Retrieves a list of ServiceInstances by name and end date
	 * 
	 * @param serviceName
	 *            the name of the service
	 * @param startTimeInMillis
	 *            the start date in millis
	 * @param endTimeInMillis
	 *            the end date in millis
	 * @return the list of ServiceInstances for a given service name and date
	 *         range
	 * @throws ServiceInstanceManagementException
	 */
	public List<ServiceInstance> getServiceInstancesByServiceNameAndEndDate(
			String serviceName, long startTimeInMillis, long endTimeInMillis)
			throws ServiceInstanceManagementException;

	/**
	 * Retrieves a list of ServiceInstances by dates
	 * 
	 * @param startTimeInMillis
	 *            the start time
	 * @param endTimeInMillis
	 *            the end time
	 * @return the list of ServiceInstances for a given date range
	 * @throws ServiceInstanceManagementException
	 */
	public List<ServiceInstance> getServiceInstancesByEndDate(
			long startTimeInMillis, long endTimeInMillis)
			throws ServiceInstanceManagementException;

	/**
	 * Add a ServiceSetListener to the ServiceInstanceManager list.
	 * 
	 * @param serviceSetListener
	 *            the listener that will be notified on any of the events
	 */
	public void addServiceSetListener(
			ServiceInstanceEventListener serviceSetListener);

	/**
	 * Remove a ServiceSetListener from the ServiceInstanceManager list.
	 * 
	 * @param serviceSetListener
	 *            the listener to be removed from the list of listeners
	 */
	public void removeServiceSetListener(
			ServiceInstanceEventListener serviceSetListener);

	/**
	 * Retrieves a list of service instances using their origin server
	 * 
	 * @param origins
	 *            the origin servers to be used to execute the service
	 *            instances.
	 * @return the list of service instances filtered by origin servers
	 * @throws ServiceInstanceManagementException
	 */
	public List<ServiceInstance> getServiceInstancesByOrigin(List<String> origins)
			throws ServiceInstanceManagementException;

	/**
	 * Determines if a service instance is still active in the ServiceInstance
	 * manager or not
	 * 
	 * @param serviceInstanceId
	 *            the service instance id to test
	 * @return true if the ServiceInstanceManager contains the service execution
	 *         id; otherwise false.
	 * @throws ServiceInstanceManagementException
	 */
	public boolean isServiceInstanceInServiceSet(String serviceInstanceId)
			throws ServiceInstanceManagementException;

	/**
	 * Retrieves a list of service instance listeners currently attached to this
	 * ServiceInstanceManager instance
	 * 
	 * @return a list of ServiceInstanceListener
	 */
	public List<ServiceInstanceEventListener> getListeners();

	/**
	 * Stores the auto-restart job information.
	 * 
	 * @param restartRetryHistory
	 *            the auto-restart job information for the auto restart job
	 * @throws ServiceInstanceManagementException
	 */
	public void saveRestartRetryHistory(RestartRetryHistory restartRetryHistory)
			throws ServiceInstanceManagementException;

	/**
	 * Gets the auto-restart job.
	 * 
	 * @param serviceExecutionId
	 *            the auto-restart job id
	 * @return the auto-restart job for the job id
	 * @throws ServiceInstanceManagementException
	 */
	public RestartRetryHistory getRestartRetryHistory(String serviceExecutionId)
			throws ServiceInstanceManagementException;

	/**
	 * Gets the auto-restart jobs for the parent execution id.
	 * 
	 * @param parentExecutionId
	 *            the parent execution id
	 * @return the list of auto-restart jobs for the parent execution id
	 * @throws ServiceInstanceManagementException
	 */
	public List<RestartRetryHistory> getRestartRetryHistoryByParentId(
			String parentExecutionId) throws ServiceInstanceManagementException;

}
