/*
 * Integer status codes, 0 for success and 1 for failure, plus argument error codes computed as
 * offsets from a base of 0.
 */
package com.ibm.nex.migration.tool;

public interface MigrationErrorCodes {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_FAILURE = 1;
	
	public static final int MIGRATION_ERROR_CODE_BASE = 0;
	public static final int INVALID_ARGUMENT = MIGRATION_ERROR_CODE_BASE + 1;
	public static final int MISSING_REQUIRED_ARGUMENT = MIGRATION_ERROR_CODE_BASE + 2;

}
