/*
 * Implements user management by turning OptimUser beans into calls on a UserManagementDBManager,
 * which does all the storage. Each true role flag becomes one call with a UserRole id. Group
 * membership is handled group by group, and lookups are passed straight through. The DB manager
 * must be set through its setter before any method runs.
 */
package com.ibm.nex.console.usermanagement.managers.impl;

import com.ibm.nex.console.dao.UserManagementDBManager;
import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.console.usermanagement.beans.UserRole;
import com.ibm.nex.console.usermanagement.managers.UserManagementManager;

import java.util.List;

public class UserManagementManagerImpl implements UserManagementManager {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2011";

	/**
	 * Set by injection through the setter; any method called while it is null throws
	 * NullPointerException.
	 */
	private UserManagementDBManager userManagementDBManager;

	public void setUserManagementDBManager(UserManagementDBManager userManagementDBManager) {
		this.userManagementDBManager = userManagementDBManager;
	}
	
	public UserManagementDBManager getUserManagementDBManager() {
		return userManagementDBManager;
	}

	/**
	 * Issues one call per true flag. For example, a user with admin and operator set adds role ids
	 * 0 and 4, and a user with no flags set adds nothing.
	 */
	public void addUserRoles(OptimUser optimUser) {
        String userName = optimUser.getName();
        
        if (optimUser.getAdmin() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.ADMIN);
        }
        if (optimUser.getDba() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.DBA);
        }
        if (optimUser.getLob() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.LOB);
        }
        if (optimUser.getDesigner() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.DESIGNER);
        }
        if (optimUser.getOperator() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.OPERATOR);
        }
	}

	public void modifyUserRoles(OptimUser optimUser) {
        String userName = optimUser.getName();
        
        // Removal runs first, keyed only by user name, and then each true flag is added again.
        // With every flag false, the call only removes.
        removeUserRoles(optimUser);

        if (optimUser.getAdmin() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.ADMIN);
        }
        if (optimUser.getDba() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.DBA);
        }
        if (optimUser.getLob() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.LOB);
        }
        if (optimUser.getDesigner() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.DESIGNER);
        }
        if (optimUser.getOperator() == true) {
        	userManagementDBManager.addUserRoles(userName, UserRole.OPERATOR);
        }	
	}

	public void removeUserRoles(OptimUser optimUser) {	
        userManagementDBManager.removeUserRoles(optimUser.getName());
	}
	
	public List<String> getUserGroups(String userName) {
		return userManagementDBManager.getUserGroups(userName);
	}
	
	/**
	 * Adds one link per group in the bean, using each group's id. An empty list adds nothing, and
	 * a null list throws NullPointerException in the loop.
	 */
	public void addUserGroups(OptimUser optimUser) {
        String userName = optimUser.getName();
        List<Group> groups = optimUser.getGroups();
        for (Group group : groups) {
        	userManagementDBManager.addUserGroups(userName, group.getId());
        }
	}

	/**
	 * Unlike role removal, this removes only the groups listed in the bean, with one call per
	 * group id.
	 */
	public void removeUserGroups(OptimUser optimUser) {
        String userName = optimUser.getName();
        List<Group> groups = optimUser.getGroups();
        for (Group group : groups) {
        	userManagementDBManager.removeUserGroups(userName, group.getId());
        }
	}

	public Group getGroup(String groupId) {
		return userManagementDBManager.getGroup(groupId);
	}

	public List<ExternalUser> getAllExternalUsers() {
		return userManagementDBManager.getAllExternalUsers();
	}
	
	public List<OptimUser> getAllOptimUsers() {
		return userManagementDBManager.getAllOptimUsers();
	}

}
