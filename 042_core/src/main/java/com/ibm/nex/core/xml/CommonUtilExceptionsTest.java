package com.ibm.nex.core.xml;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;
import com.ibm.nex.core.util.OptionException;
import com.ibm.nex.core.util.ToolException;

/**
 * Basic test cases for exception types.
 */

public class CommonUtilExceptionsTest extends ExceptionConstructorTestCommon {

	/**
	 * Adding an exception type to the array below puts it under the same constructor checks.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$ 

	/**
	 * The CVS header of this class.
	 */
	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/CommonUtilExceptionsTest.java,v 1.5 2008-07-28 17:29:15 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * Each class listed here is run through the shared constructor checks of the common base test.
	 */
	public CommonUtilExceptionsTest() {
		super(

		/*
		 * The array of exception types to test.
		 */

		new Class[] {

		// Essential top-level exceptions
				OptionException.class, ToolException.class });
	}

}
