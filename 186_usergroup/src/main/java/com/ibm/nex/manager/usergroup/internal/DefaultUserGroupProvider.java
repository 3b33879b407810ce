/*
 * Maintains user-to-group links as UserGroup rows through the inherited directory entity service.
 * Adding first checks that every requested group exists, then inserts a link for each group the
 * user lacks. Removing looks up each requested link and deletes them together only if all were
 * found. The read methods turn UserGroup rows into group id strings or into users that carry only
 * a name. Bad input raises IllegalArgumentException; SQL failures are logged and rethrown as
 * ErrorCodeException 5016.
 */
package com.ibm.nex.manager.usergroup.internal;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.servicegroup.entity.Group;
import com.ibm.nex.manager.servicegroup.entity.GroupService;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.manager.servicegroup.entity.UserGroup;
import com.ibm.nex.manager.usergroup.api.IUserGroupProvider;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DefaultUserGroupProvider extends DefaultDirectoryEntityService implements IUserGroupProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Adds groups to a user's entry
	 */
	@Override
	public void addGroupsToUser(OptimUser user) throws ErrorCodeException {

		// throws Exception if user or name is null
		if(user == null || user.getName() == null || (user.getName() == "")) 
			throw new IllegalArgumentException("Parameter 'user.userName' was not specified");
		
		// throws Exception if groups list is null or empty
		if (user.getGroups() == null || user.getGroups().size() == 0)
			throw new IllegalArgumentException("Parameter 'user.groups' is null");
				
		// Check if group ids exist
		for (Group group : user.getGroups()) {
			// All ids are checked before any insert, so one unknown id throws and leaves the
			// user's links unchanged.
			try {
				List<Group> groups = queryEntities(Group.class,
						"findGroupById", new Object[] { group.getId() });
				if (groups.size() < 1) {
					throw new IllegalArgumentException("Group does not exist for Id: "
							+ group.getId());
				}
			} catch (SQLException e) {
				error(e);
				throw new ErrorCodeException("IOQMA", 5016, "mgr_groups");
			}
		}
		
		// Add group Ids for the user
		for (Group group : user.getGroups()) {
			
			// get all the Group IDs for this user
			List<String> gIds = getAllGroupsForUser(user);
			
			// if group does not exist add it else ignore
			if (!gIds.contains(group.getId())) {
			
				// The user's group ids are re-read on each pass, so a group listed twice is
				// inserted once: for [A, A] with nothing stored, the first pass inserts A and the
				// second finds A and skips it.
				UserGroup ug = new UserGroup(user.getName(), group.getId());
				try {
					insertAbstractEntity(ug);
				} catch (SQLException e) {
					error(e);
					throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_GROUP");
				} catch (IOException e) {
					throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_GROUP");
				}
			}
		}
	}

	/**
	 * Remove groups from a user's entry
	 */
	@Override
	public void removeGroupsFromUser(OptimUser user) throws ErrorCodeException {
		
		// throws Exception if user or name is null
		if(user == null || user.getName() == null || (user.getName() == "")) 
			throw new IllegalArgumentException("Parameter 'user.userName' was not specified");
		
		// throws Exception if groups list is null or empty
		if (user.getGroups() == null || user.getGroups().size() == 0)
			throw new IllegalArgumentException("Parameter 'user.groups' is null");
				
		// The IllegalArgumentException thrown inside this block is not caught here and escapes
		// unwrapped; because it comes before the delete, a single missing link aborts the whole
		// removal.
		try {
			List<UserGroup> userGroups = new ArrayList<UserGroup>();
			for (Group group : user.getGroups()) {
				List<UserGroup> groups = queryEntities(
						UserGroup.class,
						"findGroupByUserAndID",
						new Object[] { user.getName(),
								group.getId() });
				for (int i = 0; i < groups.size(); i++)
					userGroups.add(groups.get(i));
				
				if (groups.size() == 0) {
					throw new IllegalArgumentException("Group: " + group.getId() +
							" does not exist for user: " + user.getName());
				}
			}
			// Every matched link goes into one delete call, reached only after each requested
			// group was found for the user.
			if (userGroups.size() > 0)
				deleteAbstractEntities(userGroups);

		} catch (SQLException e) {
			error(e);
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_GROUP");
		}
	}

	/**
	 * Get all groups this user is assigned to
	 */
	@Override
	public List<String> getAllGroupsForUser(OptimUser user) throws ErrorCodeException {

		// throws Exception if user name is null
		if (user.getName() == null || (user.getName() == ""))
			throw new IllegalArgumentException("Parameter 'user.userName' was not specified");

		try {
			List<UserGroup> ug = queryEntities(UserGroup.class, "findGroupIDsByUser", new Object[] { user.getName() });			
			// If the user has no links, an empty list is returned rather than an exception.
			List<String> groupIds = new ArrayList<String>();
			for (int i = 0; i < ug.size(); i++)
				groupIds.add(ug.get(i).getGroupId());
			return groupIds;
		} catch (SQLException e) {
			error(e);
			throw new ErrorCodeException("IOQMA", 5016, "mgr_user_role");
		}
	}

	@Override
	public List<OptimUser> getAllUsersForGroup(String groupId) throws ErrorCodeException {
		
		List<OptimUser> optimUsers = new ArrayList<OptimUser>();
		
		try {
			List<UserGroup> userIdList = queryEntities(UserGroup.class,
					"findAllAuthorizedUsers",
					new Object[] { groupId });
			
			for (UserGroup userGroup : userIdList) {
				// Only the name is set, so every other field of each returned user keeps whatever
				// the no-argument constructor gives it.
				OptimUser authorizedUser = new OptimUser();
				authorizedUser.setName(userGroup.getUserName());
				optimUsers.add(authorizedUser);
			}
			
			return optimUsers;
			
		} catch (SQLException e) {
			// Unlike the other methods, this one logs only the exception's message text.
			error(e.getMessage(), new Object[0]);
			throw new ErrorCodeException("IOQMA", 5016, "optim_user_group");
		}
	}

	@Override
	protected void registerEntities() throws SQLException {
		// Group and UserGroup are the types queried and written by the methods above, and
		// GroupService is registered alongside them.
		registerEntity(Group.class);
		registerEntity(GroupService.class);
		registerEntity(UserGroup.class);
	}
}
