/*
 * Reads users and their roles over plain JDBC from a data source, using two SQL statements that
 * DBManagerFactory supplies, while group membership still goes through the inherited JPA methods.
 * getAllOptimUsers runs the users statement, and for each non-blank name it runs the roles
 * statement by the user's numeric id to set the role flags. Role changes are refused with
 * IllegalStateException. Both JDBC methods open and close their own connection, print any failure
 * and return what was gathered so far.
 */
package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

/**
 * Reads users and their roles from a DB2 data source using configured
 * select statements; roles cannot be changed through this manager.
 */
public class DB2UserManagementDBManager extends AbstractUserManagementDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	private DataSource db2DataSource; 
	/**
	 * Must return the user id in column 1 and the user name in column 2.
	 */
	private String db2UsersSelect;
	/**
	 * Takes one int parameter, the user id, and returns role ids in column 1.
	 */
	private String db2RolesSelect;

	/**
	 * Gets the value of db2DataSource 
	 *
	 * @return the db2DataSource
	 */
	public DataSource getDb2DataSource() {
		return db2DataSource;
	}

	/**
	 * Sets the value of db2DataSource 
	 *
	 * @param dataSource the db2DataSource to set
	 */
	public void setDb2DataSource(DataSource dataSource) {
		this.db2DataSource = dataSource;
	}

	/**
	 * Gets the value of db2UsersSelect 
	 *
	 * @return the db2UsersSelect
	 */
	public String getDb2UsersSelect() {
		return db2UsersSelect;
	}

	/**
	 * Sets the value of db2UsersSelect 
	 *
	 * @param db2UsersSelect the db2UsersSelect to set
	 */
	public void setDb2UsersSelect(String db2UsersSelect) {
		this.db2UsersSelect = db2UsersSelect;
	}

	/**
	 * Gets the value of db2RolesSelect 
	 *
	 * @return the db2RolesSelect
	 */
	public String getDb2RolesSelect() {
		return db2RolesSelect;
	}

	/**
	 * Sets the value of db2RolesSelect 
	 *
	 * @param db2RolesSelect the db2RolesSelect to set
	 */
	public void setDb2RolesSelect(String db2RolesSelect) {
		this.db2RolesSelect = db2RolesSelect;
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#addUserRoles(java.lang.String, int...)
	 */
	@Override
	public synchronized void addUserRoles(String userName, int... roleIds) {
		throw new IllegalStateException("The method addUserRoles() is not valid for the DB2UserManagementDBManager");
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#removeUserRoles(java.lang.String)
	 */
	@Override
	public synchronized void removeUserRoles(String userName) {
		throw new IllegalStateException("The method removeUserRoles() is not valid for the DB2UserManagementDBManager");
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getUserRoles(java.lang.String)
	 */
	@Override
	public List<Integer> getUserRoles(String userName) {
		// Roles are only looked up by numeric id here, so the name form always yields an empty
		// list.
		return new ArrayList<Integer>();
	}

    public List<Integer> getUserRoles(int userId) {
    	List<Integer> roles = new ArrayList<Integer>();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Connection conn = null;
		
		try {
			conn = this.db2DataSource.getConnection();
			statement = conn.prepareStatement(getDb2RolesSelect());
			statement.setInt(1, userId);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				// Ids outside 0 to 4 are kept in the list but set no flag in getAllOptimUsers.
				roles.add(resultSet.getInt(1));
			}
		} catch (Exception e) {
			// On failure the roles read before the error are returned, which may be none.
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
        return roles;
    }

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getAllExternalUsers()
	 */
	@Override
	public List<ExternalUser> getAllExternalUsers() {
		return new ArrayList<ExternalUser>();
	}

	/**
	 * @see com.ibm.nex.console.al.dbmanager.IUserManagementDBManager#getAllOptimUsers()
	 */
	@Override
	public List<OptimUser> getAllOptimUsers() {
		
		List<OptimUser> optimUsers = new ArrayList<OptimUser>();
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Connection conn = null;
		
		try {
			// This connection stays open while getUserRoles takes another one for each user, so
			// one listing holds two connections at once.
			conn = this.db2DataSource.getConnection();
			statement = conn.prepareStatement(getDb2UsersSelect());
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				int userId = resultSet.getInt(1);
				String userName = resultSet.getString(2);
				// Names are trimmed and blank ones are skipped; a null name throws inside the try,
				// which ends the listing with the users built so far.
				userName = userName.trim();
				if (!userName.isEmpty()) {
					OptimUser optimUser = new OptimUser();
					optimUser.setName(userName);
					List<Integer> roles = getUserRoles(userId);
					// For roles [0, 3] the user gets admin and designer set, and the other flags
					// keep their defaults.
					for (int role : roles) {
			            if (role == AbstractUserManagementDBManager.ADMIN)    optimUser.setAdmin(true);
			            if (role == AbstractUserManagementDBManager.DBA)      optimUser.setDba(true);
			            if (role == AbstractUserManagementDBManager.LOB)      optimUser.setLob(true);
			            if (role == AbstractUserManagementDBManager.DESIGNER) optimUser.setDesigner(true);
			            if (role == AbstractUserManagementDBManager.OPERATOR) optimUser.setOperator(true);
					}
					optimUsers.add(optimUser);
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
        return optimUsers;
    }
}
