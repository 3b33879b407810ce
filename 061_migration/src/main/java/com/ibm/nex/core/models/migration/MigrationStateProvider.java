package com.ibm.nex.core.models.migration;

/**
 * Provides the migration state for an application-specific migration plugin.
 * 
 *
 */
public interface MigrationStateProvider {
	
	/**
	 * Returns whether migration is already done or not
	 * 
	 * @return true, if migration is complete, false otherwise.  
	 */
	public boolean isMigrationDone();

}
