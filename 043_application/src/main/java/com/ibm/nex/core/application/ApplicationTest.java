/*
 * Runs a MockApplication over a command line giving foo and bar options, then checks the exit
 * status and that the bean it ran received each option's value.
 */
package com.ibm.nex.core.application;

import junit.framework.TestCase;

/**
 * <p>The test driver for the {@link AbstractApplication} class.</p>
 * 
 *
 */
public class ApplicationTest 
	extends TestCase 
{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER    = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.common/com.ibm.nex.core.application/src/test/java/com/ibm/nex/core/application/ApplicationTest.java,v 1.4 2007-11-01 15:10:15 devuser1 Exp $"; //$NON-NLS-1$

	/**
	 * <p>Test normal operation</p>
	 * 
	 */
	public void testNormalOperation()
	{
		String[] args = {
			"--foo",
			"foo",
			"--bar",
			"bar"
		};
		
		MockApplication application = new MockApplication(args);
		
		int status = application.execute();
		
		assertEquals(0, status);
		
		// getRunnable returns only what MockApplication.preRun stored, so null here means preRun
		// was never reached.
		MockBean runnable = application.getRunnable();
		
		assertNotNull(runnable);
		
		// MockApplication.handleCommandLine copies the "foo" option value onto the bean.
		String foo = runnable.getFoo();
		
		assertEquals("foo", foo);
		
		String bar = runnable.getBar();
		
		assertEquals("bar", bar);
	}
	
}
