/*
 * Loads and stores global preferences by forwarding each call unchanged to the injected
 * GlobalPreferencesDBManager, which must be set through setDbManager first.
 */
package com.ibm.nex.console.preferences.managers.impl;

import com.ibm.nex.console.dao.GlobalPreferencesDBManager;
import com.ibm.nex.console.preferences.beans.GlobalPreferences;
import com.ibm.nex.console.preferences.managers.GlobalPreferencesManager;

/**
 * This class persists the global preferences through the database manager.
 * 
 *
 */
public class GlobalPreferencesManagerImpl implements GlobalPreferencesManager
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Stays null until setDbManager runs; each interface method dereferences it.
	 */
	private GlobalPreferencesDBManager dbManager;

	public GlobalPreferencesDBManager getDbManager() {
		return this.dbManager;
	}

	public void setDbManager(GlobalPreferencesDBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	@Override
	public GlobalPreferences getGlobalPreferences() 
	{
		// The interface documents null when no preferences are stored; this method passes the
		// database manager's result through as is.
		return dbManager.getGlobalPreferences();
	}

	@Override
	public void saveGlobalPreferences(GlobalPreferences gp) 
	{
		dbManager.saveGlobalPreferences(gp);
	}

	@Override
	public void updateGlobalPreferences(GlobalPreferences gp) 
	{
		dbManager.updateGlobalPreferences(gp);
	}

}
