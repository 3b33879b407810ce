/*
 * Checks that a MockRunnable is inactive before init, active right after init and still active
 * half a second later, and inactive once destroy returns.
 */
package com.ibm.nex.core.lifecycle;

import junit.framework.TestCase;

/**
 * TestCase for AbstractRunnable
 */
public class RunnableTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void testNormalOperation() {
		MockRunnable runnable = new MockRunnable();
		assertFalse(runnable.isActive());
		runnable.init();
		assertTrue(runnable.isActive());
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// Ignore
		}
		assertTrue(runnable.isActive());
		runnable.destroy();
		assertFalse(runnable.isActive());
	}

}
