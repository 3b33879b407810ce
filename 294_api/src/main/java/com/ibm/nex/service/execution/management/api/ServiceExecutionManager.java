package com.ibm.nex.service.execution.management.api;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.List;

/**
 * An interface for a service that runs services and tracks their status
 * 
 */
public interface ServiceExecutionManager {

	/**
	 * Runs an Service and tracks its status
	 * 
	 * @param serviceId
	 *            the identifier for the service to run
	 * @param user
	 *            the user ID who initiated the job
	 * @return the ID that the management service maintains to track the status
	 *         of the request
	 * @throws ServiceExecutionManagerException
	 *             if an error occurs
	 */
	@Deprecated
	public String executeService(String serviceId, String user)
			throws ServiceExecutionManagerException;

	/**
	 * Runs an Service and tracks its status
	 * 
	 * @param serviceId
	 *            the identifier for the service to run
	 * @param user
	 *            the user ID who initiated the job
	 * @param overrides
	 *            a list of job option overrides
	 * @return the ID that the management service maintains to track the status
	 *         of the request
	 * @throws ServiceExecutionManagerException
	 *             if an error occurs
	 */
	@Deprecated
	public String executeService(String serviceId, String user,
			List<OverrideValue> overrides) throws ServiceExecutionManagerException;

	/**
	 * Runs an Service and tracks its status
	 * 
	 * @param context
	 *            all information that the execution service needs to execute a
	 *            job
	 * @return the ID that the management service maintains to track the status
	 *         of the request
	 * @throws ServiceExecutionManagerException
	 *             if an error occurs
	 */
	public String executeService(ExecutionContext context)
			throws ServiceExecutionManagerException;

	/**
	 * Runs a particular ServiceRequest and tracks status
	 * 
	 * @param jobRequest
	 *            the ServiceRequest object describing the job to execute
	 * @param user
	 *            the user who intiated the operation
	 * @param overrides
	 *            a list of job option overrides
	 * @return the service request id
	 * @throws ServiceExecutionManagerException
	 */
	public String executeServiceRequest(ServiceRequest jobRequest,
			String user, List<OverrideValue> overrides)
			throws ServiceExecutionManagerException;

	/**
	 * Restart an already preset serviceRequest and track status
	 * 
	 * @param jobRequest
	 *            the ServiceRequest object describing the job to execute
	 * @param user
	 *            the user who intiated the operation
	 * @param overrides
	 *            a list of job option overrides
	 * @return the service request id
	 * @throws ServiceExecutionManagerException
	 */
	public String restartServiceRequest(ServiceRequest jobRequest,
			String user, List<OverrideValue> overrides) 
			throws ServiceExecutionManagerException;
	
	
	/**
	 * Restart an already preset serviceRequest and track status
	 * 
	 * @param context
	 *            contains all information that execution service needs to execute a
	 *            job. 
	 * @return the service request id
	 * @throws ServiceExecutionManagerException
	 */
	public String restartService(ExecutionContext context) 
			throws ServiceExecutionManagerException;
	
	
	/**
	 * Class dependency injector for DatabaseConnection object
	 * 
	 * @param databaseConnection the DatabaseConnection object
	 */
	public void setDatabaseConnection(DatabaseConnection databaseConnection);
}
