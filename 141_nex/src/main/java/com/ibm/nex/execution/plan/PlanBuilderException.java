/*
 * Error-coded exception used by the plan builders. Both constructors pass the code, message
 * arguments and text to ErrorCodeException with null as its second argument, and only one of them
 * also keeps the cause.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * 
 * This class is thrown when the plan builders generate exceptions.
 *
 */
public class PlanBuilderException extends ErrorCodeException {

	private static final long serialVersionUID = 3236703381870921184L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	
	public PlanBuilderException(int errorCode, String[] arguments, String message, Throwable cause) {
		super(errorCode, null, arguments, message, cause);
	}

	
	public PlanBuilderException(int errorCode, String[] arguments, String message) {
		super(errorCode, null, arguments, message);
	}
	
}
