/*
 * Holds the integer error codes 4500 and 4501 for cyclic-relationship failures.
 */
package com.ibm.nex.execution.plan;

public interface ErrorCodeConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010, 2011"; //$NON-NLS-1$

	public final int UNSUPPORTED_VENDOR_FOR_CYCLIC_RELATIONSHIP = 4500;
	public final int DISABLE_CONSTRAINT_ERROR_CYCLIC_RELATIONSHIP = 4501;
}
