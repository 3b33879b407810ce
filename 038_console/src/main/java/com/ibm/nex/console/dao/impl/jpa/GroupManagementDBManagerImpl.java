/*
 * Creates, updates, deletes and reads user groups and their service links through JPA. Each public
 * method opens its own entity manager from getEntityManagerFactory, does one find, query or
 * transaction, then clears and closes it before returning. Groups that are handed back get their
 * authorized users filled in by getAuthorizedUsers, which opens further entity managers of its
 * own. Through one instance, createGroup, modifyGroup, deleteGroup and addService are
 * synchronized; removeService and the reads are not.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.GroupManagementDBManager;
import com.ibm.nex.console.framework.openjpa.OpenJPAHelper;
import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

/**
 * This class defines implementation of GroupManagementDBManager interface.
 * 
 */
public class GroupManagementDBManagerImpl extends AbstractBaseDBManager
		implements GroupManagementDBManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private static final String GET_ALL_GROUPS = "select g from Group g";

	/**
	 * Selects groups whose id appears in a GroupService row for the bound serviceId; getGroups
	 * binds it.
	 */
	private static final String GET_ALL_GROUPS_CONTAINING_SERVICE = "select g from Group g where g.id in (select gs.groupId from GroupService gs where gs.serviceId = :serviceId)";

	/**
	 * Yields only user names; getAuthorizedUsers turns each one into an OptimUser.
	 */
	private static final String GET_ALL_AUTHORIZED_USERS = "select ug.userName from UserGroup ug where ug.groupId = :groupId";

	/**
	 * Yields the integer role ids of one user; getUserRoles binds it.
	 */
	private static final String GET_ROLES = "select ur.roleId from UserRole ur where ur.userName = :userName";


	/**
	 * Set only through setEntityManagerFactory; while it is null, the getter falls back to the
	 * inherited field of the same name.
	 */
	private OpenJPAHelper entityManagerFactory;

	public GroupManagementDBManagerImpl() {
	}

	/**
	 * Every method of this class gets its entity managers here, so a helper set through the setter
	 * takes precedence over the inherited one.
	 */
	public OpenJPAHelper getEntityManagerFactory() {
		if (this.entityManagerFactory == null) {
			return super.entityManagerFactory;
		}
		return this.entityManagerFactory;
	}

	public void setEntityManagerFactory(OpenJPAHelper entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	/**
	 * Rejects a null group or a null or empty id. The existence check runs before any transaction
	 * begins, and an existing id raises IllegalStateException. The fields are copied into a new
	 * Group, and that copy is persisted and returned, not the argument.
	 */
	@Override
	public synchronized Group createGroup(Group g) {
		if ((g == null) || (g.getId() == null) || (g.getId().length() == 0))
			throw new IllegalArgumentException(
					"The argument 'id' is null or zero-length");
		EntityManager em = getEntityManagerFactory().createEntityManager();
		
		// check if the group already exists
		Group existingGroup = em.find(Group.class, g.getId());
		if(existingGroup != null) {
			throw new IllegalStateException("Group already exists: " + g);
		}
		Group group = new Group();
		group.setDescription(g.getDescription());
		group.setId(g.getId());
		group.setName(g.getName());
		group.setServiceConfigData(g.getServices());
		group.setAuthorizedUsers(g.getAuthorizedUsers());
		EntityTransaction transaction = em.getTransaction();
		transaction.begin();
		em.persist(group);
		transaction.commit();
        // Clearing detaches the persisted copy, so the returned group is no longer tracked once
        // the entity manager closes.
        em.clear();
        em.close();
		return group;
	}

	/**
	 * Only description, id and name are written; the stored services and users are left as they
	 * are. An unknown id still commits the empty transaction, and the exception is raised only
	 * after the entity manager is closed. The result is a getUnenhanced copy with freshly queried
	 * authorized users.
	 */
	@Override
	public synchronized Group modifyGroup(Group g) {
		if ((g == null) || (g.getId() == null) || (g.getId().length() == 0))
			throw new IllegalArgumentException(
					"The argument 'id' is null or zero-length");
		EntityManager em = getEntityManagerFactory().createEntityManager();
		EntityTransaction transaction = em.getTransaction();
		transaction.begin();
		Group group = em.find(Group.class, g.getId());
		if (group != null) {
			group.setDescription(g.getDescription());
			group.setId(g.getId());
			group.setName(g.getName());
		}
		transaction.commit();
        em.clear();
        em.close();
        if(group == null) {
        	throw new IllegalStateException("Group does not exist: " + g);
        }
        
        return getUnenhanced(group);
	}

	/**
	 * Removes the group inside one transaction. An unknown id commits an empty transaction, closes
	 * the entity manager and then throws IllegalStateException.
	 */
	@Override
	public synchronized void deleteGroup(String groupId) {
		if ((groupId == null) || (groupId.length() == 0))
			throw new IllegalArgumentException(
					"The argument 'groupId' is null or zero-length");
		EntityManager em = getEntityManagerFactory().createEntityManager();
		EntityTransaction transaction = em.getTransaction();
		transaction.begin();
		Group group = em.find(Group.class, groupId);
		if (group != null) {
			em.remove(group);
		}
		transaction.commit();
        em.clear();
        em.close();
        if(group == null) {
        	throw new IllegalStateException("Group does not exist: " + groupId);
        }
	}

	/**
	 * A serviceId of 0 is rejected before any lookup. The group and the service are both looked up
	 * inside the transaction, and the set changes only when both exist. Because services is a Set,
	 * adding a service the group already holds leaves it unchanged. A missing group is reported
	 * before a missing service.
	 */
	@Override
	public synchronized Group addService(String groupId, int serviceId) {
		if ((groupId == null) || (groupId.length() == 0))
			throw new IllegalArgumentException(
					"The argument 'groupId' is null or zero-length");
		if(serviceId == 0) {
			throw new IllegalArgumentException(
					"The argument 'serviceId' is zero");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		EntityTransaction transaction = em.getTransaction();
		transaction.begin();
		Group group = em.find(Group.class, groupId);
		ServiceConfigurationData service = em.find(ServiceConfigurationData.class, serviceId);
		if (group != null && service != null) {
			Set<ServiceConfigurationData> services = group.getServices();
			services.add(service);
			group.setServiceConfigData(services);
		}
		transaction.commit();
        em.clear();
        em.close();
        if(group == null) {
        	throw new IllegalStateException("Group does not exist: " + groupId);
        }
        if(service == null) {
        	throw new IllegalStateException("Service does not exist: " + serviceId);
        }
        // attach the authorized users of the group
        if(group != null) {
        	// getAuthorizedUsers opens its own entity managers, so it can run after this method's
        	// entity manager is closed.
        	group.setAuthorizedUsers(getAuthorizedUsers(group.getId()));
        }
        return group;
	}

	/**
	 * Follows the same steps as addService but removes the service from the set. Removing a
	 * service the group does not hold leaves the set unchanged.
	 */
	@Override
	public Group removeService(String groupId, int serviceId) {
		if ((groupId == null) || (groupId.length() == 0))
			throw new IllegalArgumentException(
					"The argument 'groupId' is null or zero-length");
		if(serviceId == 0) {
			throw new IllegalArgumentException(
					"The argument 'serviceId' is zero");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		EntityTransaction transaction = em.getTransaction();
		transaction.begin();
		Group group = em.find(Group.class, groupId);
		ServiceConfigurationData service = em.find(ServiceConfigurationData.class, serviceId);
		if (group != null && service != null) {
			Set<ServiceConfigurationData> services = group.getServices();
			services.remove(service);
			group.setServiceConfigData(services);
		}
		transaction.commit();
        em.clear();
        em.close();
        if(group == null) {
        	throw new IllegalStateException("Group does not exist: " + groupId);
        }
        if(service == null) {
        	throw new IllegalStateException("Service does not exist: " + serviceId);
        }
        // attach the authorized users of the group
        if(group != null) {
        	group.setAuthorizedUsers(getAuthorizedUsers(group.getId()));
        }
        return group;
	}

	/**
	 * Returns null for an unknown id. Otherwise it returns a getUnenhanced copy, which queries the
	 * group's authorized users again.
	 */
	@Override
	public Group getGroup(String groupId) {
		if((groupId == null) || (groupId.length() == 0)) {
			throw new IllegalArgumentException(
					"The argument 'groupId' is null or zero-length");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Group group = em.find(Group.class, groupId);
        em.clear();
        em.close();
        if(group != null) {
        	 return getUnenhanced(group);
        }
		return group;
	}

	/**
	 * Runs one query for the groups, then for each group one user-name query plus one role query
	 * per user. For example, 3 groups with 2 users each cost 1 + 3 × (1 + 2) = 10 queries.
	 */
	@Override
	public List<Group> getAllGroups() {
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query = em.createQuery(GET_ALL_GROUPS);
		List<Group> groups = query.getResultList();
		// attach the authorized users of each group
		for(Group group : groups) {
			group.setAuthorizedUsers(getAuthorizedUsers(group.getId()));
		}
		em.clear();
        em.close();
		return groups;
	}
	
	/**
	 * Follows the same steps as getAllGroups, limited to groups linked to serviceId; if no group
	 * holds the service, the list is empty.
	 */
	@Override
	public List<Group> getGroups(int serviceId) {
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query = em.createQuery(GET_ALL_GROUPS_CONTAINING_SERVICE);
		query.setParameter("serviceId", serviceId);
		List<Group> groups = query.getResultList();
		// attach the authorized users of each group
		for(Group group : groups) {
			group.setAuthorizedUsers(getAuthorizedUsers(group.getId()));
		}
		em.clear();
        em.close();
		return groups;
	}

	@Override
	public List<ServiceConfigurationData> getAllServices() {
		EntityManager em = getEntityManagerFactory().createEntityManager();
        // The entity manager opened here is closed once the results are read.
        Query q = em.createNamedQuery("findAllConfigedServices");
        List<ServiceConfigurationData> allConfigs = q.getResultList();
        em.clear();
        em.close();
        return allConfigs;
	}


	/**
	 * Closes its entity manager once the names are read, because each getUserRoles call opens its
	 * own. Role ids map to flags: 0 to setAdmin, 1 to setDba, 2 to setLob, 3 to setDesigner and 4
	 * to setOperator; other ids are ignored. A user with roles [0, 3] therefore gets the admin and
	 * designer flags. A group with no users yields an empty list.
	 */
	private List<OptimUser> getAuthorizedUsers(String groupId) {
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query = em.createQuery(GET_ALL_AUTHORIZED_USERS);
		query.setParameter("groupId", groupId);
		List<OptimUser> optimUsers = new ArrayList<OptimUser>();
		List<String> userNames = query.getResultList();
		em.clear();
        em.close();
		for(String userName : userNames) {
			OptimUser authorizedUser = new OptimUser();
			authorizedUser.setName(userName);
			List<Integer> roles = getUserRoles(userName);
			for(int role : roles) {
				if(role == 0) {
					authorizedUser.setAdmin(true);
				}
				if(role == 1) {
					authorizedUser.setDba(true);
				}
				if(role == 2) {
					authorizedUser.setLob(true);
				}
				if(role == 3) {
					authorizedUser.setDesigner(true);
				}
				if(role == 4) {
					authorizedUser.setOperator(true);
				}
			}
			optimUsers.add(authorizedUser);
		}
		return optimUsers;
	}

	/**
	 * Only null is rejected, so an empty name is still queried. A user with no roles gives an
	 * empty list.
	 */
	private List<Integer> getUserRoles(String userName) {
		if ((userName == null))
			throw new IllegalArgumentException(
					"The argument 'userName' is null");

		EntityManager em = getEntityManagerFactory().createEntityManager();

		Query query = em.createQuery(GET_ROLES);
		query.setParameter("userName", userName);
		List<Integer> roles = query.getResultList();
		em.clear();
        em.close();
        return roles;
	}


	/**
	 * Builds a new Group from g's id, name, description and services, and queries the authorized
	 * users again by id. A null argument returns null.
	 */
	private Group getUnenhanced(Group g) {
		Group groupUnenhanced = new Group();
		if(g != null) {
			groupUnenhanced.setAuthorizedUsers(getAuthorizedUsers(g.getId()));
			groupUnenhanced.setDescription(g.getDescription());
			groupUnenhanced.setId(g.getId());
			groupUnenhanced.setName(g.getName());
			groupUnenhanced.setServiceConfigData(g.getServices());
			return groupUnenhanced;
		}
		return g;
	}
}
