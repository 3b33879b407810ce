/*
 * Declares the service-group operations: creating, changing, deleting and reading groups, linking
 * and unlinking service ids, and listing services either for one group or across the whole
 * directory.
 */
package com.ibm.nex.manager.servicegroup;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.servicegroup.entity.Group;
import com.ibm.nex.manager.servicegroup.internal.OptimService;

import java.util.List;

public interface IServiceGroupProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	/**
	 * Holds the interface's fully qualified name as a plain string constant.
	 */
	public static final String SERVICE_GROUP_SERVICE_ID = "com.ibm.nex.manager.servicegroup.IServiceGroupProvider";

	public Group createGroup(Group group) throws ErrorCodeException;

	public Group modifyGroup(Group group) throws ErrorCodeException;

	public void deleteGroup(String groupId) throws ErrorCodeException;

	public Group getGroup(String groupId) throws ErrorCodeException;

	public List<Group> getAllGroups() throws ErrorCodeException;

	public Group addServiceToGroup(String groupId, String serviceId) throws ErrorCodeException;

	public Group removeServiceFromGroup(String groupId, String serviceId) throws ErrorCodeException;

	/**
	 * Works from the service id alone, removing the service's links from every group it belongs
	 * to.
	 */
	public void removeServiceFromAllGroups(String serviceId) throws ErrorCodeException;

	public List<OptimService> getAllServicesForGroup(String groupId) throws ErrorCodeException;

	public List<Group> getAllGroupsContainingService(String serviceId) throws ErrorCodeException;

	public List<OptimService> getAllServices() throws ErrorCodeException;

}
