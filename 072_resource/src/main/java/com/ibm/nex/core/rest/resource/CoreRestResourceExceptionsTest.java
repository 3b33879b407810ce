/*
 * Runs the shared constructor checks of ExceptionConstructorTestCommon against
 * HttpResourceException.
 */
package com.ibm.nex.core.rest.resource;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;

public class CoreRestResourceExceptionsTest extends
		ExceptionConstructorTestCommon {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/CoreRestResourceExceptionsTest.java,v 1.5 2008-07-28 17:29:15 devuser Exp $";

	public CoreRestResourceExceptionsTest() {
		// More exception classes can be put under the same checks by adding them to this array.
		super(new Class[] {HttpResourceException.class});
	}
}
