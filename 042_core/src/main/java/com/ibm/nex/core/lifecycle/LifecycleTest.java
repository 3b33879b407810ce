package com.ibm.nex.core.lifecycle;

import junit.framework.TestCase;

/**
 * Tests the state rules that AbstractLifecycle enforces, using MockLifecycle to record which hooks
 * ran.
 */
public class LifecycleTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * A basic test of the abstract class functionality.
	 */
	public void testNormalLifecycle() {
		MockLifecycle lifecycle = new MockLifecycle();
		
		// It is an error to call destroy before init.
		try {
			lifecycle.destroy();
			fail("AbstractLifecycle failed to reject destroy before init");
		} catch (IllegalStateException e) {
			// Ignore
		}
		
		assertTrue(lifecycle.getState() == State.NEW);
		lifecycle.init();
		assertTrue(lifecycle.getState() == State.INITIALIZED);
		assertTrue(lifecycle.getDidPreInit());
		assertTrue(lifecycle.getDidPostInit());
		assertTrue(lifecycle.getPostInitResult());
		lifecycle.destroy();
		assertTrue(lifecycle.getState() == State.DESTROYED);
		assertTrue(lifecycle.getDidPreDestroy());
		assertTrue(lifecycle.getDidPostDestroy());
		assertTrue(lifecycle.getPostDestroyResult());
		
		// An object is a "one shot" deal.  It cannot be reinitialized.
		try {
			lifecycle.init();
			fail("AbstractLifecycle failed to reject init after destroy");
		} catch (IllegalStateException e) {
			// Ignore
		}
		
		
	}
	
	/**
	 * Test Lifecycle with an init failure.
	 */
	public void testFailInit() {
		MockLifecycle lifecycle = new MockLifecycle();
		lifecycle.setFailInit(true);
		
		// An exception from doInit must reach the caller. postInit still runs with success false,
		// and the state becomes FAILED.
		try {
			lifecycle.init();
			fail("AbstractLifecycle swallowed init exception");
		} catch (RuntimeException e) {
			// Ignore
		}
		
		assertFalse(lifecycle.getPostInitResult());
		assertTrue(lifecycle.getState() == State.FAILED);
		
		// We are still allowed to destroy a failed object.
		lifecycle.destroy();
	}
	
	/**
	 * Test Lifecycle with a destroy failure.
	 */
	public void testFailDestroy() {
		MockLifecycle lifecycle = new MockLifecycle();
		lifecycle.setFailDestroy(true);
		lifecycle.init();
		
		// An exception from doDestroy must reach the caller, with postDestroy(false) and the state
		// FAILED.
		try {
			lifecycle.destroy();
			fail("AbstractLifecycle swallowed destroy exception");
		} catch (RuntimeException e) {
			// Ignore
		}
		
		assertFalse(lifecycle.getPostDestroyResult());
		assertTrue(lifecycle.getState() == State.FAILED);
	}
	
}
