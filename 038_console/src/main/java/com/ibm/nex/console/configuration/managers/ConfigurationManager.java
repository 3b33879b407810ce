package com.ibm.nex.console.configuration.managers;

import com.ibm.nex.console.configuration.beans.ManagerConfiguration;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Interface for Manager Configuration
 *
 *
 */
public interface ConfigurationManager {
	
	/**
	 * Get the default configuration settings
	 * @return ManagerConfiguration bean that represents the configuration xml
	 * @throws ErrorCodeException
	 */
	public ManagerConfiguration getDefaultConfiguration()throws ErrorCodeException;
	
	/**
	 * Get the customized configuration settings
	 * @return ManagerConfiguration bean that represents the configuration xml
	 * @throws ErrorCodeException
	 */
	public ManagerConfiguration getCustomConfiguration()throws ErrorCodeException;	
	
	/**
	 * Save the customized configuration into the meta-data database
	 * @param config - ManagerConfiguration bean to persist into the DB
	 * @throws ErrorCodeException
	 */
	public void saveCustomConfiguration(ManagerConfiguration config)throws ErrorCodeException;

}
