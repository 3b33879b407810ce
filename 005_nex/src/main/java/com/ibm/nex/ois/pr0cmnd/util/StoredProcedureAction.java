package com.ibm.nex.ois.pr0cmnd.util;

/**
 * Defines constants for stored procedure options.
 * 
 * 
 */
public enum StoredProcedureAction {

	/**
	 * The order of the constants sets ordinal() and compareTo(), so reordering changes both.
	 */
	CREATE_NEW,
	USE_EXISTING,
	DROP;
}
