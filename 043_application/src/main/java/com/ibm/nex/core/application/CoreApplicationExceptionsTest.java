package com.ibm.nex.core.application;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;

/**
 * <p>The test driver for validating subclasses of {@link ApplicationException}.</p> 
 * 
 *
 */
public class CoreApplicationExceptionsTest 
	extends ExceptionConstructorTestCommon 
{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER    = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/CoreApplicationExceptionsTest.java,v 1.5 2008-07-28 17:29:15 devuser3 Exp $";

	/**
	 * <p>Construct an instance of {@link CoreApplicationExceptionsTest}</p>
	 * 
	 */
	public CoreApplicationExceptionsTest()
	{
	    // Only the listed exception classes have their constructors exercised; a new
	    // ApplicationException subclass needs adding to this array to be covered.
	    super (new Class[] {ApplicationException.class});
	}

}
