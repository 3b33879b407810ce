/*
 * Checks the constructors of the package's three exception types by passing their classes to a
 * shared base test class, which does the checking for each class in the array.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;

/**
 * Tests the constructors of the exceptions declared in this package.
 */
public class CoreLaunchExceptionsTest extends ExceptionConstructorTestCommon {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/CoreLaunchExceptionsTest.java,v 1.5 2008-07-28 17:29:15 devuser Exp $";

	/**
	 * Ctor.
	 */
	public CoreLaunchExceptionsTest() {
		// A new exception type in this package is covered only once its class is added to this
		// array.
		super(new Class<?>[] { LauncherException.class, LaunchFailedException.class, UnknownProcessDescriptorException.class });
	}

}
