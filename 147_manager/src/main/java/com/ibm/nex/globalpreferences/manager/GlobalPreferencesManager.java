package com.ibm.nex.globalpreferences.manager;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.globalpreferences.manager.entity.GlobalPreferences;

/**
 * The interface to the global preferences manager.
 * 
 */
public interface GlobalPreferencesManager {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012"; //$NON-NLS-1$
	
	/**
	 * The global preferences service ID.
	 */
	public static final String GLOBAL_PREFERENCES_SERVICE_ID = "com.ibm.nex.globalpreferences.manager.defaultGlobalPreferencesManager"; //$NON-NLS-1$
	
	/**
	 * Return the global preferences object.
	 * 
	 * @return The global preferences
	 * @throws ErrorCodeException
	 */
	public GlobalPreferences getGlobalPreferences() throws ErrorCodeException;
	
	/**
	 * Update the global preferences.
	 * 
	 * @param globalPreferences The global preferences
	 * @throws ErrorCodeException
	 */
	public void updateGlobalPreferences(GlobalPreferences globalPreferences) throws ErrorCodeException;
	
	/**
	 * Return the registry address.
	 * 
	 * @return
	 * @throws ErrorCodeException
	 */
	public String getRegistryAddress() throws ErrorCodeException;
	
	/**
	 * Return the repository address.
	 * 
	 * @return
	 * @throws ErrorCodeException
	 */
	public String getRepositoryAddress() throws ErrorCodeException;
}
