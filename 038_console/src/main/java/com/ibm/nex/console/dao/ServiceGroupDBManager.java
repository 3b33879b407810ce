/*
 * Declares a tree of service group records under a deployed root, with children listed by id, plus
 * lookup and delete by name and version. Only the lookup declares a checked Exception.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.services.managers.beans.ServiceGroupConfigurationData;

import java.util.List;

public interface ServiceGroupDBManager {

	ServiceGroupConfigurationData getDeployedRootNode();

	List<ServiceGroupConfigurationData> getChildNodes(int id);

	void addChild(ServiceGroupConfigurationData serviceGroupData);

	ServiceGroupConfigurationData getServiceGroupByNameAndVersion(String name,
			String version) throws Exception;

	void deleteServiceGroup(String name, String version);

	void deleteAllServiceSets();

}
