/*
 * Reuses the shared exception-constructor test base for this package's exceptions; the constructor
 * passes the classes to check, so a new exception type is covered only once it is added to that
 * array.
 */
package com.ibm.nex.fsm;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;

/**
 * Tests the constructors of the exceptions in this package.
 * 
 */
public class FsmExceptionsTest
		extends ExceptionConstructorTestCommon {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/FsmExceptionsTest.java,v 1.5 2008-07-28 17:29:15 jdoe Exp $";

	public FsmExceptionsTest() {
		super(new Class[] { ActionExecutionException.class,
				NoViableTransitionException.class });
	}

}
