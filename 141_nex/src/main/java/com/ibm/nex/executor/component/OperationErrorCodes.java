package com.ibm.nex.executor.component;

/**
 * Identifies the error codes and their ranges for the Data Management actual executor component. The error
 * codes must be unique across all components.
 *
 */
public interface OperationErrorCodes {

    /**
     * Codes must stay unique across all components. Codes 4700 to 4706 cover data access and
     * credential setup; 4911 to 4917 cover sessions and operations.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2010, 2011"; //$NON-NLS-1$
	/**
	 * This error occurs as a general catch.
	 */
	public static final int ERROR_CODE_UNEXPECTED_EXCEPTION = 4507;
	/**
	 * This error indicates Required Data Access Plan is missing.
	 */
	public static final int ERROR_CODE_DATA_ACCESSPLAN_REQUIRED = 4700;
	/**
	 * This error indicates Required Db Connection URL is missing.
	 */
	public static final int ERROR_CODE_NULL_DB_CONNECTION_URL = 4701;
	/**
	 * This error indicates Required Data store Provider is missing.
	 */
	public static final int ERROR_CODE_NULL_DATASTORE_PROVIDER = 4702;
	/**
	 * This error indicates Failure in creation of session pool.
	 */
	public static final int ERROR_CODE_FAILURE_TO_CREATION_SESSIONPOOL = 4703;
	/**
	 * This error indicates No Credential was found in the given datastore.
	 */
	public static final int ERROR_CODE_NO_CREDENTIAL_IN_DATASTORE = 4704;
	/**
	 * This error indicates No Credential was found for the given user.
	 */
	public static final int ERROR_CODE_NO_CREDENTIAL_FOR_USER = 4705;
	/**
	 * This error indicates Failure in decrypting the credential.
	 */
	public static final int ERROR_CODE_FAILURE_TO_DECRYPT_CREDENTIAL = 4706;
	/**
	 * This error indicates a failure in closing the native session.
	 */
	public static final int ERROR_CODE_NATIVE_SESSION_CLOSE = 4911;
	/**
	 * This error indicates an attempt to find and Operation by name
	 * failed.
	 */
	public static final int ERROR_CODE_OPERATION_NAME_LOOKUP = 4912;
	/**
	 * This error indicates no operation was found for the type and id.
	 */
	public static final int ERROR_CODE_OPERATION_NOT_FOUND = 4913;
	/**
	 * This error indicates no operation factory was found for the type
	 */
	public static final int ERROR_CODE_OPERATION_FACTORY_NOT_FOUND = 4914;
	/**
	 * This error indicates an operation was not found
	 */
	public static final int ERROR_CODE_OPERATION_UNFOUND = 4915;
	/**
	 * This error indicates the operation threw an exception
	 */
	public static final int ERROR_CODE_OPERATION_FAILED = 4916;
	/**
	 * This error indicates the execution of an operation failed
	 */
	public static final int ERROR_CODE_OPERATION_EXECUTION_FAILED = 4917;
}
