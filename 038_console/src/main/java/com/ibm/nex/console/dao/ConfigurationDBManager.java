package com.ibm.nex.console.dao;

import com.ibm.nex.console.configuration.beans.ManagerConfiguration;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * CRUD operations for manager configuration
 *
 *
 */
public interface ConfigurationDBManager {
	
	/**
	 * Environment IDs select which configuration row is used; embedded and stand-alone each keep
	 * their own default and custom settings.
	 */
	public int ENV_ID_STAND_ALONE = 1;
	public int ENV_ID_EMBEDDED = 2;
	
	/**
	 * Retrieve the default manager configuratin
	 * @param envID represents the environment where Console is running
	 * @return ManagerConfiguration bean representing the default configuration
	 */
	public ManagerConfiguration getDefaultConfiguration(int envID)throws ErrorCodeException;
	
	/**
	 * Retrieve the custom manager configuration
	 * @param envID represents the environment ID where Console is running
	 * @return ManagerConfiguration bean representing the customized configuration
	 */
	public ManagerConfiguration getCustomConfiguration(int envID)throws ErrorCodeException;
	
	/**
	 * Save the customized manager configuration
	 * @param envID represents the environment ID where Console is running
	 * @param config ManagerConfiguration bean representing the configuration xml
	 */
	public void saveCustomConfiguration(int envID, ManagerConfiguration config)throws ErrorCodeException;

}
