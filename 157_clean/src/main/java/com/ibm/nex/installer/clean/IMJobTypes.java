package com.ibm.nex.installer.clean;

/**
 * Different job types.  These job types are used by
 * the IBM Installation Manager.
 */
public enum IMJobTypes {

	/**
	 * Any job type.
	 */
	any, 
	
	/**
	 * No job type.
	 */
	none,
	
	/**
	 * The installation job type.
	 */
	install,
	
	/**
	 * The rollback job type.
	 */
	rollback,
	
	/**
	 * A reinstallation job type.
	 */
	reinstall,
	
	/**
	 * A uninstall job type.
	 */
	uninstall,
	
	/**
	 * An update job type.
	 */
	update
	
}
