/*
 * Integer codes for failures while setting up action plans, numbered one after another from 4780
 * to 4789, with one constant for each kind of failure.
 */
package com.ibm.nex.execution.plan;

public interface ActionPlanErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010, 2011"; //$NON-NLS-1$
	
	/**
	 * Codes are unique within this interface, so a new code must not reuse any value from 4780 to
	 * 4789.
	 */
	public static final int ERROR_CODE_NO_POLICYINFO_OBJECT = 4780;
	public static final int ERROR_CODE_EMPTY_POLICY_ACTION = 4781;
	public static final int ERROR_CODE_EMPTY_POLICY_ACTION_DESCRIPTOR = 4782;
	public static final int ERROR_CODE_NO_ACTION_FROM_DESCRIPTOR = 4783;
	public static final int ERROR_CODE_NO_ACTION_TYPE = 4784;
	public static final int ERROR_CODE_PARAMETER_SWITCH_FAILURE = 4785;
	public static final int ERROR_CODE_CONFIG_DATASTORE_PARAM_FAILURE = 4786;
	public static final int ERROR_CODE_GENERIC_SETUP_ACTION_FAILURE = 4787;
	public static final int ERROR_CODE_DATA_STORE_CREATOR_NULL = 4788;
	public static final int ERROR_CODE_NO_STATEMENTS_IN_PLAN = 4789;
		
}
