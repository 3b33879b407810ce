/*
 * Runs the inherited constructor checks of ExceptionConstructorTestCommon against
 * ErrorCodeException, which each constructor names in a one-element Class array.
 */
package com.ibm.nex.core.error;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;

/**
 * <code>ErrorCodeExceptionTest</code> tests the class <code>ErrorCodeException</code>
 * 
 */
public class ErrorCodeExceptionTest extends ExceptionConstructorTestCommon {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Constructor for ErrorCodeExceptionTest.
	 * @param name
	 */
	public ErrorCodeExceptionTest(String name) {
		// Also forwards the JUnit test name so a runner can build a named test.
		super(name, new Class[] { ErrorCodeException.class });
	}

	public ErrorCodeExceptionTest() {		
		super(new Class[] { ErrorCodeException.class });
	}

}
