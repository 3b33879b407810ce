/*
 * Defines integer error codes, namely 4507 and 4740 to 4748, that plan builders and the plan
 * service put into their exceptions. DefaultExecutionPlanService implements this interface so it
 * can use the codes unqualified.
 */
package com.ibm.nex.execution.plan;

public interface ExecutionErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010, 2011"; //$NON-NLS-1$

	public final int ERROR_CODE_UNEXPECTED_EXCEPTION = 4507;
	public final int ERROR_CODE_NO_EXECUTION_PLAN = 4740;
	public final int ERROR_CODE_NO_POLICY_BINDING = 4741;
	public final int ERROR_CODE_NO_EXECUTION_PLAN_BUILDER = 4742;
	public final int ERROR_CODE_SESSIONPOOL_UNREGISTER = 4743;
	public final int ERROR_CODE_NO_OPERATION_PLAN_BUILDER = 4744;
	public final int ERROR_CODE_NO_EXECUTION_PLAN_MODEL = 4745;
	public final int ERROR_CODE_NO_REQUEST_CONTEXT = 4746;
	public final int ERROR_CODE_NO_RESPONSE_CONTEXT = 4747;
	public final int ERROR_CODE_GENERIC_EXECUTION_PLAN_FAILURE = 4748;
}
