/*
 * JUnit 3 tests that run MockInputAction through the two-argument execute method of
 * AbstractInputAction. Each test builds a fresh mock and calls init, except the lifecycle test.
 * Each test then calls execute and checks which hooks ran, and that the exit state and input
 * reached doExecute only on success. Failure is tested twice: once with a checked exception and
 * once with a runtime exception.
 */
package com.ibm.nex.fsm;

import junit.framework.TestCase;

public class InputActionTest extends TestCase {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void testArgumentValidation()
			throws Exception {
		MockInputAction<String, String> inputAction = 
			new MockInputAction<String, String>();
		inputAction.init();

		try {
			// Either argument being null must be refused; this checks the exit state, and the next
			// block checks the input.
			inputAction.execute(null, "BAR");
			fail("AbstractInputAction failed to reject null exit state");
		} catch (IllegalArgumentException e) {
		}
		
		try {
			// A null input with a valid exit state must also throw IllegalArgumentException.
			inputAction.execute("FOO", null);
			fail("AbstractInputAction failed to reject null input");
		} catch (IllegalArgumentException e) {
		}

		inputAction.destroy();
	}

	public void testStateValidation()
			throws Exception {
		MockInputAction<String, String> inputAction = 
			new MockInputAction<String, String>();
		// No init() -- guarantees the action will not execute
		try {
			// init was skipped, so execute must throw IllegalStateException even though both
			// arguments are valid.
			inputAction.execute("FOO", "BAR");
			fail("AbstractInputAction failed to reject execute before being initialized");
		} catch (IllegalStateException e) {
		}
	}
	
	public void testSuccess()
			throws Exception {
		MockInputAction<String, String> inputAction = 
			new MockInputAction<String, String>();
		inputAction.init();
		

		assertFalse(inputAction.wasPreInvoked());
		assertNull(inputAction.getExitState());
		assertNull(inputAction.getInput());
		assertFalse(inputAction.wasPostInvoked());
		assertFalse(inputAction.wasSuccessful());
		
		// On success both values reach doExecute and postExecute receives success true.
		inputAction.execute("FOO", "BAR");

		assertTrue(inputAction.wasPreInvoked());
		assertEquals("FOO", inputAction.getExitState());
		assertEquals("BAR", inputAction.getInput());
		assertTrue(inputAction.wasPostInvoked());
		assertTrue(inputAction.wasSuccessful());

		inputAction.destroy();

	}

	public void testFailure()
			throws Exception {
		MockInputAction<String, String> inputAction = 
			new MockInputAction<String, String>();
		inputAction.init();

		assertFalse(inputAction.wasPreInvoked());
		assertNull(inputAction.getExitState());
		assertNull(inputAction.getInput());
		assertFalse(inputAction.wasPostInvoked());
		assertFalse(inputAction.wasSuccessful());
		
		// Checked failure: both hooks still fire, but neither the exit state nor the input is
		// stored, and success is false.
		inputAction.setFail(true, false);

		try {
			inputAction.execute("FOO", "BAR");
			fail("MockInputAction failed to fail");
		} catch (ActionExecutionException e) {
		}

		assertTrue(inputAction.wasPreInvoked());
		assertNull(inputAction.getExitState());
		assertNull(inputAction.getInput());
		assertTrue(inputAction.wasPostInvoked());
		assertFalse(inputAction.wasSuccessful());
		
		// reset clears the four records and the input, but not the fail settings set above.
		inputAction.reset();
		assertFalse(inputAction.wasPreInvoked());
		assertNull(inputAction.getExitState());
		assertNull(inputAction.getInput());
		assertFalse(inputAction.wasPostInvoked());
		assertFalse(inputAction.wasSuccessful());

		inputAction.setFail(true, true);

		try {
			inputAction.execute("FOO", "BAR");
			fail("MockInputAction failed to fail");
		} catch (ActionExecutionException e) {
			// The RuntimeException thrown by doExecute must come back as the cause of an
			// ActionExecutionException.
			assertTrue(e.getCause() instanceof RuntimeException);
		}

		assertTrue(inputAction.wasPreInvoked());
		assertNull(inputAction.getExitState());
		assertNull(inputAction.getInput());
		assertTrue(inputAction.wasPostInvoked());
		assertFalse(inputAction.wasSuccessful());

		inputAction.destroy();
	}

}
