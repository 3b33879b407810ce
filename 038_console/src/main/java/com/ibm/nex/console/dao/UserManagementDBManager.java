/*
 * Declares role and group membership operations for a user, plus lookups of a group and of all
 * ExternalUser and OptimUser records. Roles and groups are varargs, so one call can add several.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.List;

public interface UserManagementDBManager {

	void addUserRoles(String userName, int... roles);

	void removeUserRoles(String userName);

	List<String> getUserGroups(String userName);

	void addUserGroups(String userName, String... groups);

	void removeUserGroups(String userName, String... groups);

	Group getGroup(String groupId);

	List<ExternalUser> getAllExternalUsers();

	List<OptimUser> getAllOptimUsers();

}
