package com.ibm.nex.serviceset.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;

import java.util.List;
import java.util.Map;

/**
 * Starts and stops service sets: the services of a set run one after another, each on the server
 * its proxy names.
 */
public interface ServiceSetExecutionService {

	void setDatabaseConnection(DatabaseConnection databaseConnection);

	void addServiceSetListeners() throws ErrorCodeException;

	/**
	 * The map gives the proxies that name the server each service of the set runs on. Its services
	 * run one after another.
	 */
	ServiceSetInstance startServiceSet(String name, String executedBy, String origin, Map<String, String> proxyURIMap)
			throws ServiceSetExecutionException;

	void stopServiceSet(String serviceSetId) throws ServiceSetMonitoringException, ServiceSetExecutionException, ErrorCodeException;

	/**
	 * Stops several sets, named by their ids, in one call.
	 */
	void stopServiceSets(List<String> serviceSetIds) throws ServiceSetMonitoringException, ServiceSetExecutionException,
			ErrorCodeException;
}
