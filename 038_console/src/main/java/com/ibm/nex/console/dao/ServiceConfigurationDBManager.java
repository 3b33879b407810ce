/*
 * Declares operations on service configuration records. There are separate deployed and undeployed
 * root nodes, and children are listed by a parent id and added with addChild. A record can be read
 * by id or by name and version, updated through two variants, deleted by id, or removed in bulk
 * through deleteAllNonFolders.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;

import java.util.List;

/**
 * Define actions necessary to perform CRUD operations on service configuration
 * information.
 */
public interface ServiceConfigurationDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	ServiceConfigurationData getDeployedRootNode();

	ServiceConfigurationData getUndeployedRootNode();

	List<ServiceConfigurationData> getChildNodes(int id);

	ServiceConfigurationData getServiceConfig(int id);

	ServiceConfigurationData updateServiceConfig(ServiceConfigurationData data);

	ServiceConfigurationData updateServiceConfig2(ServiceConfigurationData data);

	void addChild(ServiceConfigurationData serviceSetData);

	void delete(int id);

	ServiceConfigurationData getServiceConfig(String serviceName, String version);

	void deleteAllNonFolders();

	List<ServiceConfigurationData> getAllServiceConfigurationInfo();

}
