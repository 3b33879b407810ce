/*
 * Declares group operations keyed by group name: create, modify and delete; add or remove a
 * service by integer id; look groups up singly, all at once or by integer resource type; and list
 * every service configuration.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;

import java.util.List;

public interface GroupManagementDBManager {

	Group createGroup(Group group);

	Group modifyGroup(Group group);

	void deleteGroup(String groupName);

	Group addService(String groupName, int serviceId);

	Group removeService(String groupName, int serviceId);

	Group getGroup(String groupName);

	List<Group> getAllGroups();

	List<Group> getGroups(int resourceType);

	List<ServiceConfigurationData> getAllServices();

}
