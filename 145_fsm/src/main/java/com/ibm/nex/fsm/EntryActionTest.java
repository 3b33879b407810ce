/*
 * JUnit 3 tests that drive MockEntryAction through the execute method it inherits from
 * AbstractEntryAction, covering argument and lifecycle checks, the success path and both failure
 * paths. The mock records which hooks ran and what state reached doExecute, so each test reads
 * those records before and after a single execute call.
 */
package com.ibm.nex.fsm;

import junit.framework.TestCase;

public class EntryActionTest extends TestCase {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void testArgumentValidation()
			throws Exception {
		MockEntryAction<String> entryAction = 
			new MockEntryAction<String>();
		entryAction.init();

		try {
			// After init, a null entry state must be refused with IllegalArgumentException.
			entryAction.execute(null);
			fail("AbstractEntryAction failed to reject null entry state");
		} catch (IllegalArgumentException e) {
		}

		entryAction.destroy();
	}

	public void testStateValidation()
			throws Exception {
		MockEntryAction<String> entryAction = 
			new MockEntryAction<String>();
		// No init() -- guarantees the action will not execute
		try {
			// Without init, the action must refuse to run and throw IllegalStateException.
			entryAction.execute("FOO");
			fail("AbstractEntryAction failed to reject execute before being initialized");
		} catch (IllegalStateException e) {
		}
	}
	
	public void testSuccess()
			throws Exception {
		MockEntryAction<String> entryAction = 
			new MockEntryAction<String>();
		entryAction.init();
		

		assertFalse(entryAction.wasPreInvoked());
		assertNull(entryAction.getEntryState());
		assertFalse(entryAction.wasPostInvoked());
		assertFalse(entryAction.wasSuccessful());
		
		entryAction.execute("FOO");

		assertTrue(entryAction.wasPreInvoked());
		assertEquals("FOO", entryAction.getEntryState());
		assertTrue(entryAction.wasPostInvoked());
		assertTrue(entryAction.wasSuccessful());

		entryAction.destroy();

	}

	public void testFailure()
			throws Exception {
		MockEntryAction<String> entryAction = 
			new MockEntryAction<String>();
		entryAction.init();

		assertFalse(entryAction.wasPreInvoked());
		assertNull(entryAction.getEntryState());
		assertFalse(entryAction.wasPostInvoked());
		assertFalse(entryAction.wasSuccessful());
		
		// With a checked failure from doExecute, the post hook must still run but with success
		// false, and no state is recorded because the mock throws before storing it.
		entryAction.setFail(true, false);

		try {
			entryAction.execute("FOO");
			fail("MockEntryAction failed to fail");
		} catch (ActionExecutionException e) {
		}

		assertTrue(entryAction.wasPreInvoked());
		assertNull(entryAction.getEntryState());
		assertTrue(entryAction.wasPostInvoked());
		assertFalse(entryAction.wasSuccessful());
		
		// reset clears the recorded flags but keeps the fail settings, so the next run fails as
		// well.
		entryAction.reset();
		assertFalse(entryAction.wasPreInvoked());
		assertNull(entryAction.getEntryState());
		assertFalse(entryAction.wasPostInvoked());
		assertFalse(entryAction.wasSuccessful());

		entryAction.setFail(true, true);

		try {
			entryAction.execute("FOO");
			fail("MockEntryAction failed to fail");
		} catch (ActionExecutionException e) {
			// A RuntimeException from doExecute must reach the caller wrapped as the cause of an
			// ActionExecutionException.
			assertTrue(e.getCause() instanceof RuntimeException);
		}

		assertTrue(entryAction.wasPreInvoked());
		assertNull(entryAction.getEntryState());
		assertTrue(entryAction.wasPostInvoked());
		assertFalse(entryAction.wasSuccessful());

		entryAction.destroy();
	}

}
