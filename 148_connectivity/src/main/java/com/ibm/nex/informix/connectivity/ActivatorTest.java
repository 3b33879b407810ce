package com.ibm.nex.informix.connectivity;

import junit.framework.TestCase;

/**
 * Unit tests for the {@link Activator} class.
 *
 */
public class ActivatorTest extends TestCase {

	// The plug-in copyright
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	/**
	 * Tests the {@link Activator} default property.
	 */
	public void testDefault() {
		// Activator.getDefault() is expected to be non-null here, so the test must run with the
		// plug-in's bundle already started.
		assertNotNull(Activator.getDefault());

	}

	/**
	 * Tests the setting of the {@link ConnectionFactory} property.
	 */
	public void testConnectionFactory() {
		// The factory is read from the service tracker, so a ConnectionFactory service must be
		// registered before this runs, or the cast result is null.
		assertNotNull(TestActivator.getDefault().getConnectionFactory());
	}
}
