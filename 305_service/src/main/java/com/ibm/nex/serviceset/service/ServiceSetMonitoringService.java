/*
 * Declares the reads and purges on service set instances. It can read all instances, those of
 * given origins with or without performance data, or one instance by its id, and it purges by a
 * list of ids, returning a list of PurgeResult. Implementations get their database through
 * setDatabaseConnection.
 */
package com.ibm.nex.serviceset.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.rest.client.job.PurgeResult;

import java.util.List;

/**
 * Reads and purges the instances of service sets.
 */
public interface ServiceSetMonitoringService {

	void setDatabaseConnection(DatabaseConnection databaseConnection);

	List<ServiceSetInstance> getServiceSets() throws ServiceSetMonitoringException, ErrorCodeException;

	List<PurgeResult> purgeServiceSets(List<String> serviceSetIds) throws ServiceSetMonitoringException, ErrorCodeException;

	List<ServiceSetInstance> getServiceSetsByOrigin(List<String> origins) throws ServiceSetMonitoringException, ErrorCodeException;

	/**
	 * Looks up one instance by its id.
	 */
	ServiceSetInstance getServiceSetByExecutionId(String serviceSetInstanceId) throws ServiceSetMonitoringException, ErrorCodeException;

	List<ServiceSetInstance> getServiceSetsByOriginWithPerformance(List<String> origins) throws ServiceSetMonitoringException,
			ErrorCodeException;
}
