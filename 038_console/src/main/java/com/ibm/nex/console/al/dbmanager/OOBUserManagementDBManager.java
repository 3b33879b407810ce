/*
 * Serves console users from built-in user tables through JPA. getAllOptimUsers loads every
 * OOBUser, then runs one role query per user and turns each role id into a flag. Every query uses
 * its own EntityManager from the inherited factory and closes it once the results are read, so the
 * factory must be set before any call. Role changes and lookups by user name throw, and the
 * external-user listing is empty.
 */
package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OOBUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * <p>
 * Implements the User Management DB Manager based on built-in user tables.
 * 
 * </p>
 * 
 * 
 */
public class OOBUserManagementDBManager extends
		AbstractUserManagementDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	/**
	 * Binds the :userId named parameter; the query returns one roleId per matching user-role row.
	 */
	private static final String GET_ROLES_BY_USERID = "select ur.roleId from OOBUserRole ur where ur.userId = :userId";
	private static final String GET_OOB_USERS = "select u from OOBUser u";

	@Override
	public synchronized void addUserRoles(String userName, int... roleIds) {

		throw new IllegalStateException(
				"The method addUserRoles() is not valid for the OOBUserManagementDBManager");
	}
	
	@Override
	public List<Integer> getUserRoles(String userName) {

		throw new IllegalStateException(
				"The method getUserRoles() is not valid for the OOBUserManagementDBManager");
	}

	@Override
	public synchronized void removeUserRoles(String userName) {
		
		throw new IllegalStateException(
		"The method removeUserRoles() is not valid for the OOBUserManagementDBManager");
	}	

	@Override
	public List<Integer> getUserRoles(int userId) {
		// The result list is taken before the EntityManager is cleared and closed.
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query; 
		query = em.createQuery(GET_ROLES_BY_USERID);
		query.setParameter("userId",
				Integer.valueOf(userId));
		List<Integer> roles =  query.getResultList();
		em.clear();
		em.close();
		return roles;
	}

	@Override
	public List<ExternalUser> getAllExternalUsers() {
		// Not valid for this class
		return new ArrayList<ExternalUser>();
	}

	@Override
	public List<OptimUser> getAllOptimUsers() {
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query; 
		query = em.createQuery(GET_OOB_USERS);
		List<OOBUser> oobUsers =  query.getResultList();
		em.clear();
		em.close();
		
		// Convert to the optim user list
		List<OptimUser> optimUsers = new ArrayList<OptimUser>();
		for ( OOBUser oobUser : oobUsers){
			OptimUser optimUser = new OptimUser();
			optimUser.setName(oobUser.getUserName());
			// Get the roles: 0 admin, 1 dba, 2 lob, 3 designer, 4 operator
			List<Integer> roles = getUserRoles(oobUser.getUserId());
			for ( int roleId : roles){
				if ( roleId == AbstractUserManagementDBManager.ADMIN)
					optimUser.setAdmin(true);
				if ( roleId == AbstractUserManagementDBManager.DBA)
					optimUser.setDba(true);
				if ( roleId == AbstractUserManagementDBManager.LOB)
					optimUser.setLob(true);
				if ( roleId == AbstractUserManagementDBManager.DESIGNER)
					optimUser.setDesigner(true);	
				if ( roleId == AbstractUserManagementDBManager.OPERATOR)
					optimUser.setOperator(true);	
			}
			optimUsers.add(optimUser);
		}
		return optimUsers;
	}

}
