package com.ibm.nex.console.dao;

import com.ibm.nex.console.preferences.beans.GlobalPreferences;

/**
 * Define actions necessary to retrieve or save global console preferences
 * information.
 */
public interface GlobalPreferencesDBManager {

	/**
	 * Non-ASCII character is kept as an escape sequence.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Save global preferences
	 * 
	 * @param globalPreferences
	 *            Global preferences
	 */
	public void saveGlobalPreferences(GlobalPreferences globalPreferences);

	/**
	 * Retrieve the global preferences currently in the configuration
	 * repository.
	 * 
	 * @return GlobalPreferences
	 */
	public GlobalPreferences getGlobalPreferences();
	
	/**
	 * Copies fields onto the stored record with the same preferences id.
	 */
	public void updateGlobalPreferences(GlobalPreferences globalPreferences);

}
