/*
 * Numeric error codes for operation plan building, numbered 4760 to 4775 in sequence; each names a
 * failed check such as a missing datastore, multiple source or target stores, or a missing or
 * repeated policy.
 */
package com.ibm.nex.execution.plan;

public interface OperationPlanErrorCodes {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010, 2011";

	/**
	 * These codes are separate from 4507, which the join builder uses for wrapped unexpected
	 * exceptions.
	 */
	final static int ERROR_CODE_NO_DATASTORE = 4760;
	final static int ERROR_CODE_MULTIPLE_TARGET_STORE = 4761;
	final static int ERROR_CODE_SESSION_FAILURE = 4762;
	final static int ERROR_CODE_MULTIPLE_SOURCE_STORE = 4763;
	final static int ERROR_CODE_PROPERTY_CONVERSION_FAILURE = 4764;
	final static int ERROR_CODE_WRONG_PROPERTY_BINDING_JAVA_TYPE = 4765;
	final static int ERROR_CODE_NO_VENDOR_FOUND = 4766;
	final static int ERROR_CODE_UNSUPPORTED_VENDOR = 4767;
	final static int ERROR_CODE_MULTIPLE_SELECTION_POLICY = 4768;
	final static int ERROR_CODE_NO_SELECTION_POLICY = 4769;
	final static int ERROR_CODE_NO_UPDATE_POLICY = 4770;
	final static int ERROR_CODE_NO_OPERATION = 4771;
	final static int ERROR_CODE_EMPTY_LOGICAL_MODEL = 4772;
	final static int ERROR_CODE_NO_SOURCE_POLICY_BINDING = 4773;
	final static int ERROR_CODE_WRONG_DISABLE_CONSTRAINTS_ID = 4774;
	final static int ERROR_CODE_BAD_TARGET_TYPE = 4775;
}
