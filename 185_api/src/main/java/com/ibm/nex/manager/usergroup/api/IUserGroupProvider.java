/*
 * Declares a contract, with a string service identifier, that links OptimUser objects to lists of
 * group-name strings and the reverse; every operation reports failure by throwing
 * ErrorCodeException.
 */
package com.ibm.nex.manager.usergroup.api;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.List;

/**
 *This interface is the API for UserGroup.
 *
 */
public interface IUserGroupProvider {
	
	public static final String USER_GROUP_SERVICE_ID = "com.ibm.nex.manager.usergroup.IUserGroupProvider";

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";	
	
	
	public void addGroupsToUser(OptimUser userId) throws ErrorCodeException;


	public void removeGroupsFromUser(OptimUser user) throws ErrorCodeException;

	/**
	 * The userId parameter is a whole OptimUser object, not an identifier string; the result holds
	 * group names as strings.
	 */
	public List<String> getAllGroupsForUser(OptimUser userId)	throws ErrorCodeException;

	
	/**
	 * Takes a group name as a plain string and answers with OptimUser objects.
	 */
	public List<OptimUser> getAllUsersForGroup(String group)throws ErrorCodeException;


}
