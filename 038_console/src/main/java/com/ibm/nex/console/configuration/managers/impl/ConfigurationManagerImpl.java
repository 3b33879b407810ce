package com.ibm.nex.console.configuration.managers.impl;

import com.ibm.nex.console.configuration.beans.ManagerConfiguration;
import com.ibm.nex.console.configuration.managers.ConfigurationManager;
import com.ibm.nex.console.dao.ConfigurationDBManager;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Impl class for Manager Configuration
 *
 *
 */
public class ConfigurationManagerImpl implements ConfigurationManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

	/**
	 * Cached environment ID; a negative value means not yet computed, so the lookup below runs at
	 * most once per instance.
	 */
	private int envID = -1;
	private ConfigurationDBManager configurationDBManager;	
	
	/**
	 * private helper method
	 * determines the environment ID from the eclipse.product system property
	 */
	private int getEnvironmentID(){
		// The system property is read only on first use, so a later change to eclipse.product has
		// no effect on this instance.
		if(envID < 0){
			String embeddedString = System.getProperty("eclipse.product");
			// A null property or any other product name falls back to the stand-alone environment.
			if(embeddedString!=null && embeddedString.equalsIgnoreCase("com.ibm.nex.designer.ui.Designer"))
				envID = ConfigurationDBManager.ENV_ID_EMBEDDED;
			else
				envID = ConfigurationDBManager.ENV_ID_STAND_ALONE;
		}
		return envID;
	}
	
	public ConfigurationDBManager getConfigurationDBManager() {
		return configurationDBManager;
	}
	
	/**
	 * Sets the ConfigurationDBManager to delegate to
	 * @param configurationDBManager
	 */
	public void setConfigurationDBManager(
			ConfigurationDBManager configurationDBManager) {
		this.configurationDBManager = configurationDBManager;
	}
	
	/**
	 * Delegate to the ConfigurationDBManager
	 */
	public ManagerConfiguration getCustomConfiguration()throws ErrorCodeException{
		// All three operations pass the same cached environment ID, so reads and saves always
		// target the same configuration row.
		return getConfigurationDBManager().getCustomConfiguration(getEnvironmentID());
	}
	
	
	/**
	 * Delegate to the ConfigurationDBManager
	 */
	public ManagerConfiguration getDefaultConfiguration()throws ErrorCodeException{
		return getConfigurationDBManager().getDefaultConfiguration(getEnvironmentID());
	}
	

	
	/**
	 * Delegate to the ConfigurationDBManager
	 */
	public void saveCustomConfiguration(ManagerConfiguration config)throws ErrorCodeException{		
		getConfigurationDBManager().saveCustomConfiguration(getEnvironmentID(), config);
	}

}
