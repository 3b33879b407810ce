/*
 * Lists external users with a plain SQL query over the EBS data source and stores each user's
 * roles as UserRole entities through JPA. The external listing therefore needs the data source
 * that DBManagerFactory sets, while the role methods and getAllOptimUsers need the inherited
 * entity manager factory. getAllOptimUsers takes every distinct user name that has a role row and
 * calls getUserRoles for each one to set the role flags. Role writes are synchronized on the
 * instance, and each commits in its own transaction.
 */
package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.console.usermanagement.beans.UserRole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.sql.DataSource;

/**
 * Reads external users from an EBS data source and keeps their roles
 * through JPA.
 */
public class EBSUserManagementDBManager extends AbstractUserManagementDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
	/**
	 * The first two are JPQL over the UserRole entity; GET_EXTERNAL_USERS is SQL run over JDBC on
	 * the EBS data source.
	 */
	private static final String GET_ROLES_BY_USERNAME = "select ur.roleId from UserRole ur where ur.userName = :userName";
	private static final String GET_OPTIM_USERS = "select DISTINCT ur.userName from UserRole ur";
	private static final String GET_EXTERNAL_USERS = "SELECT USER_NAME FROM FND_USER";

    private DataSource ebsDataSource;

	/**
	 * Gets the value of ebsDataSource 
	 *
	 * @return the ebsDataSource
	 */
	public DataSource getEbsDataSource() {
		return this.ebsDataSource;
	}

	/**
	 * Sets the value of ebsDataSource 
	 *
	 * @param dataSource the ebsDataSource to set
	 */
	public void setEBSDataSource(DataSource dataSource) {
		this.ebsDataSource = dataSource;
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#addUserRoles(java.lang.String, int...)
	 */
	@Override
	public synchronized void addUserRoles(String userName, int... roleIds) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		if ((roleIds == null) || (roleIds.length == 0)) {
			throw new IllegalArgumentException("The argument 'roleIds' is null");
		}
		// Every id is range-checked before anything is written, so for roleIds {2, 7} the call
		// throws on 7 and role 2 is not stored.
		for (int ii = 0; ii < roleIds.length; ii++) {
			if (roleIds[ii] < AbstractUserManagementDBManager.ADMIN || roleIds[ii] > AbstractUserManagementDBManager.OPERATOR) {
				throw new IllegalArgumentException("The argument 'roleIds' contains an invalid role: " + roleIds[ii]);
			}
		}
	   
		EntityManager em = getEntityManagerFactory().createEntityManager();
		for (int ii = 0; ii < roleIds.length; ii++) {
			// The roles are re-read on each pass, so roles committed earlier count: {2, 2} stores
			// role 2 once.
			List<Integer> roles = getUserRoles(userName);
			if (!roles.contains(roleIds[ii])) {
				UserRole ur = new UserRole(userName, roleIds[ii]);
				EntityTransaction transaction = em.getTransaction();
				transaction.begin();
				em.persist(ur);
				transaction.commit();
			}
		}
		em.clear();
		em.close();
		return;
	}	

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#removeUserRoles(java.lang.String)
	 */
	@Override
	public synchronized void removeUserRoles(String userName) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		// The roles are listed first through a separate entity manager; each one is then found by
		// its composite key and removed in its own transaction.
		List<Integer> roles = getUserRoles(userName);
		for (int role : roles) {
			UserRole.UserRoleId id = new UserRole.UserRoleId(userName,  role);
			UserRole ur = em.find(UserRole.class, id);
			EntityTransaction transaction = em.getTransaction();
			transaction.begin();
			em.remove(ur);
			transaction.commit();
		}
		em.clear();
		em.close();
	}
	
	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getUserRoles(java.lang.String)
	 */
	@Override
	public List<Integer> getUserRoles(String userName) {
		if (userName == null) {
			throw new IllegalArgumentException("The argument 'userName' is null");
		}
		
		// A separate entity manager is used per call; a user with no UserRole rows gets an empty
		// list.
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query = em.createQuery(GET_ROLES_BY_USERNAME);
		query.setParameter("userName", userName);
		List<Integer> roles = query.getResultList();

		em.clear();
		em.close();

		return roles;
	}
	
    /**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getUserRoles(int)
	 */
	@Override
	public List<Integer> getUserRoles(int userId) {
        // Roles are keyed by user name here, so the numeric id form always yields an empty list.
        return new ArrayList<Integer>();
    }

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getAllExternalUsers()
	 */
	@Override
	public List<ExternalUser> getAllExternalUsers() {
		List<ExternalUser> users = new ArrayList<ExternalUser>();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Connection conn = null;
		
		try {
			// A new connection is opened per call and is closed in finally along with the
			// statement and result set.
			conn = this.ebsDataSource.getConnection();
			statement = conn.prepareStatement(GET_EXTERNAL_USERS);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				String userName = resultSet.getString(1);
				// Names are trimmed and blank ones are skipped; any failure, including a null
				// name, ends the loop and returns the users read so far.
				userName = userName.trim();
				if (!userName.isEmpty()) {
					ExternalUser user = new ExternalUser();
					user.setName(userName);
					users.add(user);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (resultSet != null) {
					resultSet.close();
				}
				if (statement != null) {
					statement.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (Exception ex) {
			}
		}	
        return users;
	}
	
	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getAllOptimUsers()
	 */
	@Override
	public List<OptimUser> getAllOptimUsers() {
		
		EntityManager em = getEntityManagerFactory().createEntityManager();
		Query query = em.createQuery(GET_OPTIM_USERS);
		// Only names with at least one UserRole row appear, since the list comes from UserRole
		// itself.
		List<String> userNames = query.getResultList();
		em.clear();
		em.close();
        
        List<OptimUser> optimUsers = new ArrayList<OptimUser>();
        for (String userName : userNames) {
        	OptimUser optimUser = new OptimUser();
        	optimUser.setName(userName);
    		// This runs one more query per user, each with its own entity manager; for roles [1,
    		// 4] the user gets dba and operator set.
    		List<Integer> roles = getUserRoles(userName);
    		for (int role : roles) {
                
                if (role == AbstractUserManagementDBManager.ADMIN)    optimUser.setAdmin(true);
                if (role == AbstractUserManagementDBManager.DBA)      optimUser.setDba(true);
                if (role == AbstractUserManagementDBManager.LOB)      optimUser.setLob(true);
                if (role == AbstractUserManagementDBManager.DESIGNER) optimUser.setDesigner(true);
                if (role == AbstractUserManagementDBManager.OPERATOR) optimUser.setOperator(true);
    		}
    		optimUsers.add(optimUser);
        }
        return optimUsers;
    }
}
