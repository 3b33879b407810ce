/*
 * Declares the user management operations: adding, replacing and removing a user's role and group
 * links from an OptimUser, plus lookups of a group, of a user's groups as strings, and of external
 * and internal users.
 */
package com.ibm.nex.console.usermanagement.managers;

import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.List;

public interface UserManagementManager {
	public void addUserRoles(OptimUser optimUser);
	public void modifyUserRoles(OptimUser optimUser);
	public void removeUserRoles(OptimUser optimUser);
	public void addUserGroups(OptimUser optimUser);
	public void removeUserGroups(OptimUser optimUser);
	public List<String> getUserGroups(String userName);
	public Group getGroup(String groupId);
	public List<ExternalUser> getAllExternalUsers();
	public List<OptimUser> getAllOptimUsers();
}
