package com.ibm.nex.console.preferences.managers;

import com.ibm.nex.console.preferences.beans.GlobalPreferences;

/**
 * This interface provides the methods for global preference data manipulation.
 * 
 *
 */

public interface GlobalPreferencesManager
{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Retrieve global preferences from the data store.
	 * 
	 * @return Global preferences retrieved, or null if no preferences 
	 * defined in the data store.
	 */
	public GlobalPreferences getGlobalPreferences();
	
	/**
	 * Save global preferences to the data store.
	 * 
	 * @param globalPreferences The global preferences to save.
	 */
	public void saveGlobalPreferences(GlobalPreferences globalPreferences);
	
	/**
	 * Update global preferences in the data store.
	 * 
	 * @param globalPreferences The global preferences to update.
	 */
	public void updateGlobalPreferences(GlobalPreferences globalPreferences);
}
