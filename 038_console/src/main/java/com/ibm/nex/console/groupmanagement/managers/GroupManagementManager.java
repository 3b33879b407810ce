package com.ibm.nex.console.groupmanagement.managers;

import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;

import java.util.List;

/**
 * 
 * Interface for group management CRUD operations 
 *
 */
public interface GroupManagementManager {
  
	/**
	 * Create a group
	 */
	public Group createGroup(Group g);
	
	/**
	 * Update a group
	 * @param g
	 */
	public Group modifyGroup(Group g);
	
	/**
	 * Delete the group identified by group id
	 * @param groupId
	 */
	public void deleteGroup(String groupId);
	
	/**
	 * Add a service to a  group
	 * @param groupId
	 * @param serviceId
	 */
	public Group addService(String groupId, int serviceId);

	/**
	 * Remove a service from a  group
	 * @param groupId
	 * @param serviceId
	 */
	public Group removeService(String groupId, int serviceId);

	/**
	 * Get a group by the group id
	 * @param groupId
	 * @return
	 */
	public Group getGroup(String groupId);
	
	/**
	 * Get all groups
	 * @return
	 */
	public List<Group> getAllGroups();

	/**
	 * Get all groups to which the service belongs
	 * @param serviceId
	 * @return
	 */
	public List<Group> getGroups(int serviceId);

	/**
	 * Get all services
	 * @return
	 */
	public List<ServiceConfigurationData> getAllServices();
	
}
