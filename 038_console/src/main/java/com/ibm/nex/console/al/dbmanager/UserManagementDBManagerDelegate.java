/*
 * Implements UserManagementDBManager by forwarding each call to an IUserManagementDBManager that
 * DBManagerFactory creates in the constructor and that the setter can replace. Before every
 * forwarded call it copies its own entity manager factory into the target, so the target always
 * uses the helper configured on the delegate at that moment. Methods that change roles or groups
 * are synchronized on the delegate, which keeps the copy and the call from interleaving with other
 * synchronized calls. The read methods are not synchronized and can run alongside them.
 */
package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.dao.UserManagementDBManager;
import com.ibm.nex.console.dao.impl.jpa.AbstractBaseDBManager;
import com.ibm.nex.console.framework.openjpa.OpenJPAHelper;
import com.ibm.nex.console.groupmanagement.beans.Group;
import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.List;

public class UserManagementDBManagerDelegate extends AbstractBaseDBManager
			implements UserManagementDBManager {
	
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
					
		private IUserManagementDBManager userManagementDBManager;
	
		/** Creates a new instance of UserManagementDBManagerDelegate */
		public UserManagementDBManagerDelegate() {
			super();
	
			// The concrete implementation, and so whether calls hit database tables or a
			// directory, is chosen by DBManagerFactory, not by this class.
			userManagementDBManager = DBManagerFactory
					.createUserManagementDBManager();
			
		}
	
		/**
		 * Both branches return the inherited field, so a null factory is passed on unchanged to
		 * the target.
		 */
		public OpenJPAHelper getEntityManagerFactory() {
			if (entityManagerFactory == null) {
				return entityManagerFactory;
			}
	
			return entityManagerFactory;
		}
	
		/**
		 * Because the factory is copied into the target on every call, a value set here takes
		 * effect at the next forwarded call.
		 */
		public void setEntityManagerFactory(OpenJPAHelper entityManagerFactory) {
			this.entityManagerFactory = entityManagerFactory;
		}
		
		public IUserManagementDBManager getUserManagementDBManager() {
			return userManagementDBManager;
		}
	
		public void setUserManagementDBManager(
				IUserManagementDBManager userManagementDBManager) {
			this.userManagementDBManager = userManagementDBManager;
		}
	
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.nex.console.dao.UserManagementDBManager#addUserRoles(java.lang.String,
		 *      int[])
		 */
		@Override
		public synchronized void addUserRoles(String userName, int... roleIds) {
	
			// pass down the configured OpenJPAHelper
			userManagementDBManager
					.setEntityManagerFactory(getEntityManagerFactory());
	
			// Exceptions from the target propagate unchanged; for example, implementations that
			// reject role changes throw IllegalStateException here.
			userManagementDBManager.addUserRoles(userName, roleIds);
		}
	
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.nex.console.dao.UserManagementDBManager#removeUserRoles(java.lang.String)
		 */
		@Override
		public synchronized void removeUserRoles(String userName) {
	
			// pass down the configured OpenJPAHelper
			userManagementDBManager
					.setEntityManagerFactory(getEntityManagerFactory());
	
			userManagementDBManager.removeUserRoles(userName);
		}
	
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.nex.console.dao.UserManagementDBManager#getUserGroups(java.lang.String)
		 */
		@Override
		public java.util.List<String> getUserGroups(String userName) {
	
			// pass down the configured OpenJPAHelper
			userManagementDBManager
					.setEntityManagerFactory(getEntityManagerFactory());
	
			// Not synchronized, so the factory copy and the call can interleave with synchronized
			// methods running on another thread.
			return userManagementDBManager.getUserGroups(userName);
		}
	
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.nex.console.dao.UserManagementDBManager#addUserGroups(java.lang.String,
		 *      java.lang.String[])
		 */
		@Override
		public synchronized void addUserGroups(String userName, String... groupIds) {
	
			// pass down the configured OpenJPAHelper
			userManagementDBManager
					.setEntityManagerFactory(getEntityManagerFactory());
	
			userManagementDBManager.addUserGroups(userName, groupIds);
		}
	
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.nex.console.dao.UserManagementDBManager#removeUserGroups(java.lang.String,
		 *      java.lang.String[])
		 */
		@Override
		public synchronized void removeUserGroups(String userName,
				String... groupIds) {
	
			// pass down the configured OpenJPAHelper
			userManagementDBManager
					.setEntityManagerFactory(getEntityManagerFactory());
	
			userManagementDBManager.removeUserGroups(userName, groupIds);
		}
	
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.nex.console.dao.UserManagementDBManager#getGroup(java.lang.String)
		 */
		@Override
		public Group getGroup(String groupId) {
	
			// pass down the configured OpenJPAHelper
			userManagementDBManager
					.setEntityManagerFactory(getEntityManagerFactory());
	
			return userManagementDBManager.getGroup(groupId);
		}

		@Override
		public List<ExternalUser> getAllExternalUsers() {
			
			// pass down the configured OpenJPAHelper
			userManagementDBManager
			.setEntityManagerFactory(getEntityManagerFactory());
			
			// Each implementation decides the content; both managers in this package return an
			// empty list.
			return userManagementDBManager.getAllExternalUsers();
		}

	@Override
	public List<OptimUser> getAllOptimUsers() {
		
		// pass down the configured OpenJPAHelper
		userManagementDBManager
		.setEntityManagerFactory(getEntityManagerFactory());
		
		// The result comes from the target's own source, such as directory groups or the built-in
		// user tables.
		return userManagementDBManager.getAllOptimUsers();
	}

}
