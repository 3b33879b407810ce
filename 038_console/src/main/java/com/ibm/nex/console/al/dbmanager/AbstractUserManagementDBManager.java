/*
 * Stores which groups each user belongs to as UserGroup entities through JPA, while role storage
 * and user listing are left to subclasses. Every group method opens its own entity manager from
 * the helper held in entityManagerFactory, so that helper must be set before any of them runs. The
 * mutating methods are synchronized on the manager instance, and each write commits in its own
 * transaction, so a failure part way leaves earlier writes in place. removeUser ties the two
 * halves together by removing roles through the subclass and then groups.
 */
package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.framework.openjpa.OpenJPAHelper;
import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.console.usermanagement.beans.UserGroup;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

/**
 * Base class for user management managers; keeps user group assignments
 * through JPA and leaves role handling to subclasses.
 */
public abstract class AbstractUserManagementDBManager implements IUserManagementDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";


    /**
     * Role ids 0 to 4; EBSUserManagementDBManager accepts only ids in the range ADMIN..OPERATOR,
     * and the user listings turn each id into one flag on OptimUser.
     */
    public static final int ADMIN  = 0;
    public static final int DBA    = 1;
    public static final int LOB    = 2;
    public static final int DESIGNER   = 3;
    public static final int OPERATOR   = 4;
    
    private static final String GET_USER_GROUPS = "select ug.groupId from UserGroup ug where ug.userName = :userName";

	/**
	 * Only set through setEntityManagerFactory; while it is null, each JPA method fails with a
	 * NullPointerException at createEntityManager.
	 */
	private OpenJPAHelper entityManagerFactory;

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getEntityManagerFactory()
	 */
	@Override
	public OpenJPAHelper getEntityManagerFactory() {
		return entityManagerFactory;
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#setEntityManagerFactory(OpenJPAHelper)
	 */
	@Override
	public void setEntityManagerFactory(OpenJPAHelper entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#addUserRoles(java.lang.String, int...)
	 */
	@Override
	public abstract void addUserRoles(String userName, int... roleIds);

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#removeUserRoles(java.lang.String)
	 */
	@Override
	public abstract void removeUserRoles(String userName);

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getUserGroups(java.lang.String)
	 */
	@Override
	public List<String> getUserGroups(String userName) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		
		// A fresh entity manager is used per call and is cleared and closed before returning; with
		// no rows for the name the result list is empty.
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query = em.createQuery(GET_USER_GROUPS);
		query.setParameter("userName", userName);
		List<String> groupIds = query.getResultList();

		em.clear();
		em.close();

		return groupIds;
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#addUserGroups(java.lang.String, java.lang.String...)
	 */
	@Override
	public synchronized void addUserGroups(String userName, String... groupIds) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		if ((groupIds == null) || (groupIds.length == 0)) {
			throw new IllegalArgumentException("The argument 'groupIds' is null");
		}

		EntityManager em = getEntityManagerFactory().createEntityManager();
		
		// All ids are checked before any row is written, so for groupIds {"g1", "nope"} the call
		// throws on "nope" and g1 is not added.
		for (int ii = 0; ii < groupIds.length; ii++) {
			Group group = em.find(Group.class, groupIds[ii]);
			if (group == null) {
	            em.clear();
	            em.close();
				throw new IllegalArgumentException("Group does not exist for Id: " + groupIds[ii]);
			}			
		}
		for (int ii = 0; ii < groupIds.length; ii++) {
			// The user's groups are re-read on each pass, so rows committed in earlier passes
			// count: for {"g1", "g1"} only one UserGroup is persisted.
			List<String> gIds = getUserGroups(userName);
			if (!gIds.contains(groupIds[ii])) {
				UserGroup ug = new UserGroup(userName, groupIds[ii]);
				EntityTransaction transaction = em.getTransaction();
				transaction.begin();
				em.persist(ug);
				transaction.commit();
			}
		}

		em.clear();
		em.close();
		return;
	}

	@Override
	public synchronized void removeUserGroups(String userName, String... groupIds) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		if ((groupIds == null) || (groupIds.length == 0)) {
			throw new IllegalArgumentException("The argument 'groupIds' is null");
		}

		EntityManager em = getEntityManagerFactory().createEntityManager();
		
		for (int ii = 0; ii < groupIds.length; ii++) {
			Group group = em.find(Group.class, groupIds[ii]);
			if (group == null) {
	            em.clear();
	            em.close();
				throw new IllegalArgumentException("Group does not exist for Id: " + groupIds[ii]);
			}			
		}
		// If the user is not in a group, find returns null and that group is skipped.
		for (int ii = 0; ii < groupIds.length; ii++) {
			// The UserGroup row is looked up by its composite key of user name and group id, and
			// each removal commits on its own.
			UserGroup.UserGroupId id = new UserGroup.UserGroupId(userName,  groupIds[ii]);
			UserGroup ug = em.find(UserGroup.class, id);
			if (ug == null) {
				continue;
			}
			EntityTransaction transaction = em.getTransaction();
			transaction.begin();
			em.remove(ug);
			transaction.commit();
		}

		em.clear();
		em.close();
		return;
	}
	

	
	public synchronized void removeGroups(String userName) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		// Lists the groups through a separate entity manager, then removes each membership by its
		// key in its own transaction.
		List<String> groupIds = getUserGroups(userName);
		for (String groupId : groupIds) {
			UserGroup.UserGroupId id = new UserGroup.UserGroupId(userName,  groupId);
			UserGroup ug = em.find(UserGroup.class, id);
			EntityTransaction transaction = em.getTransaction();
			transaction.begin();
			em.remove(ug);
			transaction.commit();
		}
		em.clear();
		em.close();
	}
	
	@Override
	public Group getGroup(String groupId) {
		if (groupId == null) {
			throw new IllegalArgumentException("The argument 'groupId' is null");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		// Returns null when no Group has this id; the entity returned is detached once the manager
		// is cleared.
		Group group = em.find(Group.class, groupId);
		em.clear();
		em.close();
		return group;		
	}

	
	public synchronized void removeUser(String userName) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		// Roles go first; in DB2UserManagementDBManager removeUserRoles throws
		// IllegalStateException, so the groups are then left untouched.
		removeUserRoles(userName);
		removeGroups(userName);
	}
	
    /**
     * Subclasses answer one of the two lookups: DB2UserManagementDBManager by numeric id and
     * EBSUserManagementDBManager by name, each returning an empty list for the other form.
     */
    public abstract List<Integer> getUserRoles(String userName);

    public abstract List<Integer> getUserRoles(int userId);

    /**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getAllExternalUsers()
	 */
    public abstract List<ExternalUser> getAllExternalUsers();

    public abstract List<OptimUser> getAllOptimUsers();
}
