package com.ibm.nex.manager.usergroup;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.List;

/**
 * This interface defines the interaction between the User-Group Manager and a repository
 */
public interface IUserGroupProvider {
	String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	
	/**
	 * Adds the specified user as a member of its groups
	 * @param user user to be added as a member of the groups
	 */
	public void addGroupsToUser(OptimUser user) throws ErrorCodeException;
	
	/**
	 * Removes the specified user as a member of its groups
	 * @param user user to be removed as a member of the groups
	 */
	public void removeGroupsFromUser(OptimUser user) throws ErrorCodeException;

    /**
     * Returns a list of Integer values, not group objects, for the given user; the parameter is
     * named filter, so callers pass an OptimUser used to select whose groups are returned.
     */
    List<Integer> getAllGroupsForUser(OptimUser filter) throws ErrorCodeException;

    /**
     * Fetches every OptimUser from the repository.
     */
    List<OptimUser> getAllOptimUsers() throws ErrorCodeException;

}
