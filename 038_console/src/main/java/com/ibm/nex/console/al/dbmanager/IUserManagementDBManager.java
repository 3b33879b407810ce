package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.dao.UserManagementDBManager;
import com.ibm.nex.console.framework.openjpa.OpenJPAHelper;

/**
 * User management manager backed by an OpenJPA entity manager factory.
 */
public interface IUserManagementDBManager extends UserManagementDBManager {

	/**
	 * @param entityManagerFactory
	 *            the entityManagerFactory to set
	 * @see OpenJPAHelper
	 */
	public abstract void setEntityManagerFactory(
			OpenJPAHelper entityManagerFactory);
	

	/**
	 * Returns the factory given to the setter, or null if none was set.
	 */
	public abstract OpenJPAHelper getEntityManagerFactory();
	
}
