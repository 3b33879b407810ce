/*
 * Offers group management operations by passing each call straight to the injected
 * GroupManagementDBManager and returning its result unchanged. The class adds no checks, caching
 * or transactions of its own. How missing groups or duplicate services are handled is therefore up
 * to the database manager. setGroupManagementDBManager must be called before any operation.
 */
package com.ibm.nex.console.groupmanagement.managers.impl;

import com.ibm.nex.console.dao.GroupManagementDBManager;
import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.groupmanagement.managers.GroupManagementManager;
import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;

import java.util.List;

/**
 * 
 * Implements CRUD operations as defined in the GroupManagementManager interface 
 *
 */
public class GroupManagementManagerImpl implements GroupManagementManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";  

	/**
	 * This stays null until the setter runs; every operation dereferences it, so a call before
	 * injection throws NullPointerException.
	 */
	private GroupManagementDBManager groupManagementDBManager;

	public GroupManagementDBManager getGroupManagementDBManager() {
		return groupManagementDBManager;
	}

	public void setGroupManagementDBManager(
			GroupManagementDBManager groupManagementDBManager) {
		this.groupManagementDBManager = groupManagementDBManager;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#createGroup(com.ibm.nex.console.groupmanagement.beans.Group)
	 */
	@Override
	public Group createGroup(Group g) {
		// Returns the Group the database manager gives back, which need not be the object passed
		// in.
		return groupManagementDBManager.createGroup(g);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#modifyGroup(com.ibm.nex.console.groupmanagement.beans.Group)
	 */
	@Override
	public Group modifyGroup(Group g) {
		return groupManagementDBManager.modifyGroup(g);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#deleteGroup(java.lang.String)
	 */
	@Override
	public void deleteGroup(String groupId) {
		// Nothing is returned, so a failure shows only as an exception thrown by the database
		// manager.
		groupManagementDBManager.deleteGroup(groupId);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#addService(java.lang.String, int)
	 */
	@Override
	public Group addService(String groupId, int serviceId) {
		// Returns the group after the service is added, as the database manager produces it.
		return groupManagementDBManager.addService(groupId, serviceId);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#removeService(java.lang.String, int)
	 */
	@Override
	public Group removeService(String groupId, int serviceId) {
		return groupManagementDBManager.removeService(groupId, serviceId);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#getGroup(java.lang.String)
	 */
	@Override
	public Group getGroup(String groupId) {
		return groupManagementDBManager.getGroup(groupId);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.groupmanagement.managers.GroupManagementManager#getAllGroups()
	 */
	@Override
	public List<Group> getAllGroups() {
		return groupManagementDBManager.getAllGroups();
	}

	/**
	 * Get all groups the service belongs to
	 * @param serviceId
	 * @return
	 */
	@Override
	public List<Group> getGroups(int serviceId) {
		// Looks up groups by the service's int id; the list comes straight from the database
		// manager.
		return groupManagementDBManager.getGroups(serviceId);
	}
	
	/**
	 * Get all services
	 * @return
	 */
	@Override
	public List<ServiceConfigurationData> getAllServices() {
		// Lists services rather than groups, and is forwarded in the same way as the other calls.
		return groupManagementDBManager.getAllServices();
	}


}
