package com.ibm.nex.runservice.tool;

/**
 * This class defines available exit values
 * 
 * 
 */
public interface ExitValues {

	/**
	 * These values are process exit codes; existing numbers must not change or be reused, and new
	 * ones go after 19.
	 */
	public static final int
	EXIT_VALUE_OK = 0, // OK
	EXIT_VALUE_NO_ARGUMENTS = 1, // No arguments given
	EXIT_VALUE_INVALID_ARGUMENT = 2, // Argument invalid
	EXIT_VALUE_UNKNOWN_ARGUMENT = 3, // Argument unknown
	EXIT_VALUE_MISSING_ARGUMENT_VALUE = 4, // Argument value missing
	EXIT_VALUE_HELP_REQUESTED = 5, // Help requested
	EXIT_VALUE_NO_ACTION_SPECIFIED = 6, // No action specified
	EXIT_VALUE_MULTIPLE_ACTIONS_SPECIFIED = 7, // Multiple actions specified
	EXIT_VALUE_MALFORMED_VALUE = 8, // Malformed value
	EXIT_VALUE_SERVICE_START_FAILED = 9, // Service failed to start
	EXIT_VALUE_TIMEOUT = 10, // Time out waiting for something
	EXIT_VALUE_NO_UPDATE_POLICY = 11, // No update policy
	EXIT_VALUE_FILE_NOT_FOUND = 12, // A required file was not found
	EXIT_VALUE_RESPONSE_HAS_FAILURES = 13, // Response has failures
	EXIT_VALUE_ENCRYPTION_FAILED = 14, // Encryption failed
	EXIT_VALUE_REQUIRED_ARGUMENT_MISSING = 15, // Required argument missing
	EXIT_VALUE_NO_OVERRIDE_GROUPS_FOUND = 16, // No override groups found
	EXIT_VALUE_IO_ERROR = 17, // IOException occurred
	EXIT_DISPLAY_SERVICE_REQUEST_FAILED = 18, // The displayServiceRequest operation failed
        EXIT_VALUE_NO_AD = 19
	;

}
