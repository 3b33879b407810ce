package com.ibm.nex.ois.resources.ui.util;

/**
 * Contains the maximum number of digits for common numeric fields of the OIS request models.
 */

public interface OISNumericLimits {
	
	/**
	 * Maximum number of digits of the row limit on distributed model.
	 */
	public static final int MAXIMUM_ROW_LIMIT_DIGITS_DISTRIBUTED = 9;
	/**
	 * Maximum number of digits of the row limit on zOS model.
	 */
	public static final int MAXIMUM_ROW_LIMIT_DIGITS_ZOS = 9;
	
	/** 
	 * Maximum number of digits of the commit frequency on distributed model.
	 */
	public static final int MAXIMUM_COMMIT_FREQUENCY_DIGITS_DISTRIBUTED = 6;
	/** 
	 * Maximum number of digits of the commit frequency on ZOS model.
	 */
	public static final int MAXIMUM_COMMIT_FREQUENCY_DIGITS_ZOS = 6;
	
	/**
	 * Maximum number of digits of the discard row limit on distributed model.
	 */
	public static final int MAXIMUM_DISCARD_ROW_LIMIT_DIGITS_DISTRIBUTED = 8;
	/**
	 * Maximum number of digits of the discard row limit on zOS model.
	 */
	public static final int MAXIMUM_DISCARD_ROW_LIMIT_DIGITS_ZOS = 6;
			
	/** 
	 * Maximum number of digits of the warning save limit.
	 */
	public static final int MAXIMUM_WARNING_SAVE_LIMIT_DIGITS = 8;
	
	/** 
	 * Maximum number of digits of the discard limit.
	 */
	public static final int MAXIMUM_DISCARD_LIMIT_DIGITS = 8;
	
	/** 
	 * Maximum number of digits of the commit frequency.
	 */
	public static final int MAXIMUM_COMMIT_FREQUENCY_DIGITS = 8;
	
	/** 
	 * Maximum number of digits of the restore row limit on distributed model.
	 */
	public static final int MAXIMUM_RESTORE_ROW_LIMIT_DIGITS_DISTRIBUTED = 8;
	
	/** 
	 * Maximum number of digits of the restore row limit on z/OS model.
	 */
	public static final int MAXIMUM_RESTORE_ROW_LIMIT_DIGITS_ZOS = 9;
	
	/** 
	 * Maximum number of digits of the group rows limit.
	 */
	public static final int MAXIMUM_GROUP_ROWS_LIMIT_DIGITS = 9;
	
	/** 
	 * Maximum number of digits of the DB2 z/OS port.
	 */
	public static final int MAXIMUM_PORT_LIMIT_DIGITS_DB2ZOS = 5;
}
