package com.ibm.nex.common.util;

import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.console.web.server.Activator;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.servicegroup.IServiceGroupProvider;
import com.ibm.nex.manager.servicegroup.internal.OptimService;
import com.ibm.nex.manager.usergroup.api.IUserGroupProvider;

import java.util.HashSet;
import java.util.List;

/**
 * Helpers of the console controllers.
 */
public class CommonUtils {

	public static boolean isEmbedded() {
		return ManagerUtils.isEmbedded();
	}

	/**
	 * Finds the services a user may see: those of the service groups the user belongs to.
	 * 
	 * @return the ids of those services, or null when no access list applies to the user (the
	 *         user is in no group) and every service may be shown
	 */
	public static HashSet<String> getACLFilteredServices(String userName) throws ErrorCodeException {
		// The directory connection of the current request. Both providers below are looked up on
		// it.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if (databaseConnection == null || databaseConnection.getConnection() == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		IUserGroupProvider userGroupProvider = (IUserGroupProvider) entityServiceManager.getDirectoryEntityService(
				databaseConnection, IUserGroupProvider.USER_GROUP_SERVICE_ID);
		IServiceGroupProvider serviceGroupProvider = (IServiceGroupProvider) entityServiceManager.getDirectoryEntityService(
				databaseConnection, IServiceGroupProvider.SERVICE_GROUP_SERVICE_ID);

		// Only the name is set on this user object before the group lookup.
		OptimUser user = new OptimUser();
		user.setName(userName);
		List<String> groupIds = userGroupProvider.getAllGroupsForUser(user);
		// A user in no group gets null, not an empty set. Null means no filtering. An empty set,
		// which results when the groups hold no services, hides every service.
		if (groupIds == null || groupIds.isEmpty()) {
			return null;
		}
		// A service that belongs to several of the user's groups is kept once.
		HashSet<String> serviceIds = new HashSet<String>();
		for (String groupId : groupIds) {
			// getAllServicesForGroup must not return null here, or this loop throws
			// NullPointerException.
			for (OptimService service : serviceGroupProvider.getAllServicesForGroup(groupId)) {
				serviceIds.add(service.getServiceId());
			}
		}
		return serviceIds;
	}
}
