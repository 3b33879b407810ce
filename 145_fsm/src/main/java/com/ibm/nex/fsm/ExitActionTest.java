/*
 * JUnit 3 tests that run MockExitAction through the execute method of AbstractExitAction. They
 * check that a null state and a call before init are refused, and that the pre and post hooks fire
 * on both success and failure. On failure no exit state is stored, and post sees success false.
 */
package com.ibm.nex.fsm;

import junit.framework.TestCase;

public class ExitActionTest extends TestCase {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void testArgumentValidation()
			throws Exception {
		MockExitAction<String> exitAction = 
			new MockExitAction<String>();
		exitAction.init();

		try {
			// After init, a null exit state must be refused with IllegalArgumentException.
			exitAction.execute(null);
			fail("AbstractExitAction failed to reject null entry state");
		} catch (IllegalArgumentException e) {
		}

		exitAction.destroy();
	}

	public void testStateValidation()
			throws Exception {
		MockExitAction<String> exitAction = 
			new MockExitAction<String>();
		// No init() -- guarantees the action will not execute
		try {
			// No init call was made, so execute must throw IllegalStateException.
			exitAction.execute("FOO");
			fail("AbstractExitAction failed to reject execute before being initialized");
		} catch (IllegalStateException e) {
		}
	}
	
	public void testSuccess()
			throws Exception {
		MockExitAction<String> exitAction = 
			new MockExitAction<String>();
		exitAction.init();
		

		assertFalse(exitAction.wasPreInvoked());
		assertNull(exitAction.getExitState());
		assertFalse(exitAction.wasPostInvoked());
		assertFalse(exitAction.wasSuccessful());
		
		exitAction.execute("FOO");

		assertTrue(exitAction.wasPreInvoked());
		assertEquals("FOO", exitAction.getExitState());
		assertTrue(exitAction.wasPostInvoked());
		assertTrue(exitAction.wasSuccessful());

		exitAction.destroy();

	}

	public void testFailure()
			throws Exception {
		MockExitAction<String> exitAction = 
			new MockExitAction<String>();
		exitAction.init();

		assertFalse(exitAction.wasPreInvoked());
		assertNull(exitAction.getExitState());
		assertFalse(exitAction.wasPostInvoked());
		assertFalse(exitAction.wasSuccessful());
		
		// Checked failure: the pre and post hooks still run, but getExitState stays null and
		// wasSuccessful is false.
		exitAction.setFail(true, false);

		try {
			exitAction.execute("FOO");
			fail("MockExitAction failed to fail");
		} catch (ActionExecutionException e) {
		}

		assertTrue(exitAction.wasPreInvoked());
		assertNull(exitAction.getExitState());
		assertTrue(exitAction.wasPostInvoked());
		assertFalse(exitAction.wasSuccessful());
		
		// Only the recorded values are cleared here; fail and runtime stay true, so the next
		// execute fails too.
		exitAction.reset();
		assertFalse(exitAction.wasPreInvoked());
		assertNull(exitAction.getExitState());
		assertFalse(exitAction.wasPostInvoked());
		assertFalse(exitAction.wasSuccessful());

		exitAction.setFail(true, true);

		try {
			exitAction.execute("FOO");
			fail("MockExitAction failed to fail");
		} catch (ActionExecutionException e) {
			// The runtime failure must surface as an ActionExecutionException whose cause is the
			// RuntimeException.
			assertTrue(e.getCause() instanceof RuntimeException);
		}

		assertTrue(exitAction.wasPreInvoked());
		assertNull(exitAction.getExitState());
		assertTrue(exitAction.wasPostInvoked());
		assertFalse(exitAction.wasSuccessful());

		exitAction.destroy();
	}

}
