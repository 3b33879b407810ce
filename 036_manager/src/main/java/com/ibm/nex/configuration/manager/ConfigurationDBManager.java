/*
 * Declares how manager configurations are read, saved and inserted per environment id: a default
 * and a custom configuration per id, a save of the custom one, and an insert of a table row with
 * default and custom content bytes. Every method can throw ErrorCodeException.
 */
package com.ibm.nex.configuration.manager;

import com.ibm.nex.configuration.manager.entity.ManagerConfiguration;
import com.ibm.nex.configuration.manager.entity.ManagerConfigurationTable;
import com.ibm.nex.core.error.ErrorCodeException;

public interface ConfigurationDBManager {

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";




	public static final String CONFIGURATION_DB_MANAGER_ID = "com.ibm.nex.configuration.manager.ConfigurationDbManager";
	
	/**
	 * Same value the stand-alone named query in ManagerConfigurationTable filters on (ENVIRONMENT
	 * = 1).
	 */
	public static final int ENV_ID_STAND_ALONE = 1;
	
	public static final int ENV_ID_EMBEDDED = 2;
	
	public ManagerConfiguration getDefaultConfiguration(int envID)  throws ErrorCodeException;
	
	public ManagerConfiguration getCustomConfiguration(int envID)   throws ErrorCodeException;

	public void saveCustomConfiguration(int envID, ManagerConfiguration configuration) throws ErrorCodeException;
	
	public void insertConfiguration(ManagerConfigurationTable configuration, byte[] defaultContent, byte[] customContent) throws ErrorCodeException;

}
