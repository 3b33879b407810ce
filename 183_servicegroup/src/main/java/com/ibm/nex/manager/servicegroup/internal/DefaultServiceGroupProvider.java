/*
 * Implements the service-group operations on the entity store inherited from
 * DefaultDirectoryEntityService, using the named queries on Group, GroupService and UserGroup plus
 * Service lookups that supply name, platform, type and folder path. Read methods load the group
 * rows first, then fill each group's authorized users from OPTIM_USER_GROUP and its services from
 * OPTIM_GROUP_SERVICE. Each service id is resolved through a per-instance cache, which
 * getAllServicesForGroup clears before it fills a group. Write methods insert, update or delete
 * one row at a time. SQL and I/O failures become ErrorCodeException with component IOQMA, mostly
 * code 5016 naming a table, while two specific SQL error codes map to codes that carry the group
 * name instead.
 */
package com.ibm.nex.manager.servicegroup.internal;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;
import com.ibm.nex.manager.servicegroup.IServiceGroupProvider;
import com.ibm.nex.manager.servicegroup.entity.Group;
import com.ibm.nex.manager.servicegroup.entity.GroupService;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.manager.servicegroup.entity.UserGroup;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>DefaultServiceGroupProvider</code> class provides an implementation
 * of the methods to manipulate service groups
 */
public class DefaultServiceGroupProvider extends DefaultDirectoryEntityService implements IServiceGroupProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	/**
	 * Per-provider cache of service details keyed by service id, filled on lookup and cleared at
	 * the start of each group's service listing, so renames, moves and deletions are seen.
	 */
	private Map<String, OptimService> optimServiceHash = new HashMap<String, OptimService>();

	/**
	 * The design directory's folder service, which the bundle's activator hands on.
	 */
	private DesignDirectoryFolderService designDirectoryFolderService;

	public void setDesignDirectoryFolderService(DesignDirectoryFolderService designDirectoryFolderService) {
		this.designDirectoryFolderService = designDirectoryFolderService;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#createGroup(com.ibm.nex.manager.servicegroup.entity.Group)
	 */
	public Group createGroup(Group group) throws ErrorCodeException {
		// A null argument raises an unchecked IllegalArgumentException rather than an
		// ErrorCodeException; every public method with parameters does the same.
		if (group == null) {
			throw new IllegalArgumentException("Parameter 'group' is null");
		}
		try {
			// Returns the caller's own object, not a reloaded copy, so its users and services stay
			// as the caller set them.
			insertDirectoryEntity(group);			
			return group;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			// SQL error code -239 is reported as 5025 with the group name, which lets callers tell
			// that case apart; any other SQL code becomes 5016.
			if (sqlEx.getErrorCode() == -239)
				throw new ErrorCodeException("IOQMA", 5025, group.getName());
			else
				throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		} catch (IOException e) {
				// I/O failures are converted to 5016 without being logged.
				throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#getGroup(java.lang.String)
	 */
	public Group getGroup(String groupId) throws ErrorCodeException {
		if (groupId == null) {
			throw new IllegalArgumentException("Parameter 'groupId' is null");
		}
		Group group = new Group();
		try {
			// A null result means no group matched: the caller gets null, and the link tables are
			// not read.
			group = queryEntity(Group.class, "findGroupById", new Object[] { groupId });
			if (group == null) {
				return null;
			}
			// Fills users first, then services; the services call also clears the shared service
			// cache.
			group.setAuthorizedUsers(getAuthorizedUsers(groupId));
			group.setOptimServices(getAllServicesForGroup(groupId));
			return group;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#modifyGroup(com.ibm.nex.manager.servicegroup.entity.Group)
	 */
	public Group modifyGroup(Group group) throws ErrorCodeException {
		if (group == null) {
			throw new IllegalArgumentException("Parameter 'group' is null");
		}
		Group groupToUpdate = new Group();
		try {
			// Looks up the stored row by the caller's id and copies only the name and description
			// onto it. The caller's lists are ignored, and the returned group's lists are reloaded
			// from the link tables after the update.
			groupToUpdate = queryEntity(Group.class, "findGroupById", new Object[] { group.getId() });
			if (groupToUpdate == null) {
				// This unchecked exception is not caught by the catch blocks below, so callers
				// receive it as is.
				throw new IllegalStateException("Group does not exists");
			}
			groupToUpdate.setDescription(group.getDescription());
			groupToUpdate.setId(group.getId());
			groupToUpdate.setName(group.getName());

			updateAbstractEntity(groupToUpdate);
			groupToUpdate.setAuthorizedUsers(getAuthorizedUsers(groupToUpdate.getId()));
			groupToUpdate.setOptimServices(getAllServicesForGroup(groupToUpdate.getId()));
			return groupToUpdate;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			// SQL error code -346 is reported as 5026 with the new name; any other SQL code
			// becomes 5016.
			if (sqlEx.getErrorCode() == -346)
				throw new ErrorCodeException("IOQMA", 5026, group.getName());
			else
				throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		} catch (IOException e) {
				throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#deleteGroup(java.lang.String)
	 */
	public void deleteGroup(String groupId) throws ErrorCodeException {
		if (groupId == null) {
			throw new IllegalArgumentException("Parameter 'groupId' is null");
		}
		try {
			Group groupToDelete = queryEntity(Group.class, "findGroupById", new Object[] { groupId });
			if (groupToDelete == null) {
				throw new IllegalStateException("Group does not exist: " + groupId);
			}

			// Deletes only the group row; this method issues no deletes against
			// OPTIM_GROUP_SERVICE or OPTIM_USER_GROUP.
			deleteAbstractEntity(groupToDelete);
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#addServiceToGroup(java.lang.String, java.lang.String)
	 */
	public Group addServiceToGroup(String groupId, String serviceId) throws ErrorCodeException {

		if (groupId == null) {
			throw new IllegalArgumentException("Parameter 'groupId' is null");
		}
		if (serviceId == null) {
			throw new IllegalArgumentException("Parameter 'serviceId' is null");
		}
		try {
			// The group must exist, but the service id is not looked up in the Service table. The
			// method also does not search for an existing link, so each call inserts a new row.
			Group groupToUpdate = queryEntity(Group.class, "findGroupById", new Object[] { groupId });
			if (groupToUpdate == null) {
				throw new IllegalStateException("Group does not exists");
			}

			GroupService grpService = new GroupService(groupId, serviceId);
			insertAbstractEntity(grpService);

			// Returns the group as loaded before the insert, with its user and service lists not
			// filled.
			return groupToUpdate;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		} catch (IOException e) {
		  	error(e.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#removeServiceFromGroup(java.lang.String, java.lang.String)
	 */
	public Group removeServiceFromGroup(String groupId, String serviceId) throws ErrorCodeException {
		if (groupId == null) {
			throw new IllegalArgumentException("Parameter 'groupId' is null");
		}
		if (serviceId == null) {
			throw new IllegalArgumentException("Parameter 'serviceId' is null");
		}
		try {
			Group groupToUpdate = queryEntity(Group.class, "findGroupById", new Object[] { groupId });
			if (groupToUpdate == null) {
				// Here a missing group raises the checked code 5019 with the group id, unlike the
				// IllegalStateException thrown in modifyGroup and addServiceToGroup.
				throw new ErrorCodeException("IOQMA", 5019, groupId);
			}
			// Removes at most the one row this query returns; a pair with no link deletes nothing
			// and still returns the group.
			GroupService groupService = queryEntity(GroupService.class, "findRowByGroupService", new Object[] { groupId, serviceId });
			if (groupService != null) {
				deleteAbstractEntity(groupService);
			}

			return groupToUpdate;
		} catch (SQLException sqlEx) {			  
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#removeServiceFromAllGroups(java.lang.String)
	 */
	public void removeServiceFromAllGroups(String serviceId) throws ErrorCodeException {
		if (serviceId == null) {
			throw new IllegalArgumentException("Parameter 'serviceId' is null");
		}
		try {

			// Deletes each link row naming the service, one call per row, and leaves the group
			// rows in place; an empty result deletes nothing.
			List<GroupService> GroupServices = queryEntities(GroupService.class, "findServicesByServiceId", new Object[] { serviceId });
			if (GroupServices.size() > 0) {
				for (int i = 0; i < GroupServices.size(); i++) {
					GroupService grpService = GroupServices.get(i);
					deleteAbstractEntity(grpService);
				}
			}
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_group_service");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#getAllServicesForGroup(java.lang.String)
	 */
	public List<OptimService> getAllServicesForGroup(String groupId) throws ErrorCodeException {

		if (groupId == null) {
			throw new IllegalArgumentException("Parameter 'groupId' is null");
		}

		List<OptimService> servicesForGroup = new ArrayList<OptimService>();
		// Because the cache is emptied on each call, it only saves lookups for repeated ids within
		// one group. For example, links to services A, A and B cost two Service queries, and a
		// later call for the same group queries both services again.
		optimServiceHash.clear();
		try {
			List<GroupService> groupServices = queryEntities(GroupService.class, "findServicesByGroup", new Object[] { groupId });
			for (GroupService groupService : groupServices) {
				OptimService optimService = getOptimService(groupService.getServiceId());
				// Links whose service lookup returns null are dropped, so the list can be shorter
				// than the number of link rows.
				if (optimService != null) {
					servicesForGroup.add(optimService);
				}
			}
			return servicesForGroup;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_group_service");
		}
	}

	/**
	 * Builds an OptimService from the Service row found by getById and caches it. A missing
	 * service returns null and is not cached, so every link that names it triggers a fresh query.
	 */
	private OptimService getOptimService(String serviceId) throws ErrorCodeException {
		if (optimServiceHash.containsKey(serviceId)) {
			return optimServiceHash.get(serviceId);
		}
		try {
			Service service = queryEntity(Service.class, "getById", new Object[] { serviceId });
			if (service == null) {
				return null;
			}
			OptimService optimService = new OptimService();
			optimService.setServiceId(serviceId);
			optimService.setServiceName(service.getName());
			optimService.setServicePlatform(service.getProductPlatform());
			optimService.setServiceType(service.getServiceType());
			optimService.setServicePath(service.getFolderPath());			
			optimServiceHash.put(serviceId, optimService);
			return optimService;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);	
			throw new ErrorCodeException("IOQMA", 5016, "optim_services");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#getAllGroups()
	 */
	public List<Group> getAllGroups() throws ErrorCodeException {

		try {

			List<Group> groups = queryEntities(Group.class, "findAllGroups", new Object[] {});

			// Each group costs one user query, one link query, and one Service query per distinct
			// service id in that group.
			for (int i = 0; i < groups.size(); i++) {

				groups.get(i).setAuthorizedUsers(getAuthorizedUsers(groups.get(i).getId()));
				groups.get(i).setOptimServices(getAllServicesForGroup(groups.get(i).getId()));

			}
			return groups;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#getAllGroupsContainingService(java.lang.String)
	 */
	public List<Group> getAllGroupsContainingService(String serviceId) throws ErrorCodeException {
		if (serviceId == null) {
			throw new IllegalArgumentException("Parameter 'serviceId' is null");
		}
		try {

			// Binds the service id to the query's positional placeholder. Each group found is then
			// filled like in getAllGroups, including all its other services.
			List<Group> groups = queryEntities(Group.class, "findAllGroupsContaingService", new Object[] {
					serviceId });
			for (int i = 0; i < groups.size(); i++) {
				groups.get(i).setAuthorizedUsers(getAuthorizedUsers(groups.get(i).getId()));
				groups.get(i).setOptimServices(getAllServicesForGroup(groups.get(i).getId()));
			}

			return groups;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_groups");
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.manager.servicegroup.IServiceGroupProvider#getAllServices()
	 */
	public List<OptimService> getAllServices() throws ErrorCodeException {
		List<OptimService> optimServicesList = new ArrayList<OptimService>();
		try {
			// Builds a fresh OptimService for every non-null row; it neither reads nor fills
			// optimServiceHash.
			List<Service> serviceList = queryEntities(Service.class, "getAllServices", new Object[] { "f" });
			if (serviceList != null) {
				
				for (Service service : serviceList) {
					if (service != null) {
						OptimService optimService = new OptimService();
						optimService.setServiceId(service.getId());
						optimService.setServiceName(service.getName());
						optimService.setServicePlatform(service.getProductPlatform());
						optimService.setServiceType(service.getServiceType());
						String servicePath = service.getFolderPath();
						// A null or empty folder path leaves the service path unset, whereas
						// getOptimService copies the path as it is.
						if (servicePath != null && servicePath.isEmpty() == false) {
							optimService.setServicePath(servicePath);						
						}						
						optimServicesList.add(optimService);
					}
				}
			}
		} catch (SQLException sqlEx) {
			// This catch converts the error without logging it first.
			throw new ErrorCodeException("IOQMA", 5016, "optim_services");
		}
		return optimServicesList;
	}

	/**
	 * For each USER_NAME row of the group, builds an OptimUser that carries only the name; no
	 * other user details are loaded.
	 */
	private List<OptimUser> getAuthorizedUsers(String groupId) throws ErrorCodeException {
		List<OptimUser> optimUsers = new ArrayList<OptimUser>();

		try {
			List<UserGroup> userIdList = queryEntities(UserGroup.class, "findAllAuthorizedUsers", new Object[] { groupId });
			for (UserGroup userGroup : userIdList) {
				OptimUser authorizedUser = new OptimUser();
				authorizedUser.setName(userGroup.getUserName());
				optimUsers.add(authorizedUser);
			}

			return optimUsers;
		} catch (SQLException sqlEx) {
		  	error(sqlEx.getMessage(), new Object[0]);			  
			throw new ErrorCodeException("IOQMA", 5016, "optim_user_group");
		}
	}

	/**
	 * Registers each entity class whose named queries this provider runs, including Service for
	 * getById and getAllServices, together with the other design-directory entity classes.
	 */
	@Override
	protected void registerEntities() throws SQLException {

		registerEntity(Group.class);
		registerEntity(GroupService.class);
		registerEntity(UserGroup.class);
		registerEntity(Folder.class);
		registerEntity(OptimEntity.class);
		registerEntity(PointAndShootList.class);
		registerEntity(OptimAccessDefinition.class);
		registerEntity(TableMap.class);
		registerEntity(Service.class);
	}

}
