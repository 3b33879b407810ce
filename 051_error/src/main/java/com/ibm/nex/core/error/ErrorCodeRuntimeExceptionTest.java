/*
 * Reuses ExceptionConstructorTestCommon for ErrorCodeRuntimeException, handing the base class a
 * one-element array holding that class from both constructors.
 */
package com.ibm.nex.core.error;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;

/**
 * <code>ErrorCodeRuntimeExceptionTest</code> tests the class <code>ErrorCodeRuntimeException</code>
 * 
 */
public class ErrorCodeRuntimeExceptionTest extends ExceptionConstructorTestCommon {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Constructor for ErrorCodeRuntimeExceptionTest.
	 * @param name
	 */
	public ErrorCodeRuntimeExceptionTest(String name) {
		super(name, new Class[] { ErrorCodeRuntimeException.class });
	}

	/**
	 * The no-argument form serves runners that create the test without a name.
	 */
	public ErrorCodeRuntimeExceptionTest() {		
		super(new Class[] { ErrorCodeRuntimeException.class });
	}
	

}
