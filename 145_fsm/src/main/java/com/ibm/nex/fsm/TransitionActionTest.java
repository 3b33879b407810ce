/*
 * Checks the contract that AbstractTransitionAction's execute keeps, using MockTransitionAction to
 * record what happens during each call. Each test creates its own mock and calls init before
 * execute, except the test that checks execute is refused before init. Execute takes its arguments
 * in the order exit state, input, entry state. The mock's getters and flags show whether the pre
 * and post steps ran, which values were stored and whether the action succeeded. setFail and reset
 * let one instance run two failure scenarios in turn.
 */
package com.ibm.nex.fsm;

import junit.framework.TestCase;

/**
 * <p>
 * Test for {@link AbstractTransitionAction}.
 * </p>
 */
public class TransitionActionTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2007, 2008, 2009";

    /**
     * Tests validation of execute arguments.
     * 
     * @throws Exception
     * @see AbstractTransitionAction#execute(Object, Object, Object)
     */
    public void testArgumentValidation() throws Exception {
        // A new mock is used per test, so recorded values and flags from one test cannot leak into
        // another.
        MockTransitionAction<String, String> transitionAction = new MockTransitionAction<String, String>();
        // init must come first, because execute before init throws IllegalStateException (see
        // testStateValidation); without it these calls would fail for the wrong reason.
        transitionAction.init();

        try {
            // Each block nulls exactly one of the three arguments, so each null check is proven on
            // its own.
            transitionAction.execute(null, "BAR", "BAZ");
            fail("AbstractTransitionAction failed to reject null exit state");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            transitionAction.execute("FOO", null, "BAZ");
            fail("AbstractTransitionAction failed to reject null input");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            transitionAction.execute("FOO", "BAR", null);
            fail("AbstractTransitionAction failed to reject null entry state");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        // destroy pairs with the init above and closes the mock's life cycle.
        transitionAction.destroy();
    }

    /**
     * Tests validation of action usage.
     * 
     * @throws Exception
     * @see AbstractTransitionAction#execute(Object, Object, Object)
     */
    public void testStateValidation() throws Exception {
        MockTransitionAction<String, String> transitionAction = new MockTransitionAction<String, String>();

        try {
            // No init call precedes this, so the IllegalStateException comes from the missing
            // init, not from the arguments, which are all non-null.
            transitionAction.execute("FOO", "BAR", "BAZ");
            fail("AbstractTransitionAction failed to reject execute before being initialized");
        }
        catch (IllegalStateException e) {
            // this exception is expected
        }
    }

    /**
     * Tests success of an action.
     * 
     * @throws Exception
     * @see TransitionAction#execute(Object, Object, Object)
     */
    public void testSuccess() throws Exception {
        MockTransitionAction<String, String> transitionAction = new MockTransitionAction<String, String>();
        transitionAction.init();

        // Before execute, every flag is false and every recorded value is null, so the assertions
        // after execute prove that execute itself set them.
        assertFalse(transitionAction.wasPreInvoked());
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());
        assertFalse(transitionAction.wasPostInvoked());
        assertFalse(transitionAction.wasSuccessful());

        // A successful run is expected to invoke both the pre and post steps and to store the
        // three arguments unchanged and in order.
        transitionAction.execute("FOO", "BAR", "BAZ");
        assertTrue(transitionAction.wasPreInvoked());
        assertEquals("FOO", transitionAction.getExitState());
        assertEquals("BAR", transitionAction.getInput());
        assertEquals("BAZ", transitionAction.getEntryState());
        assertTrue(transitionAction.wasPostInvoked());
        assertTrue(transitionAction.wasSuccessful());

        transitionAction.destroy();
    }

    /**
     * Tests failure of an action.
     * 
     * @throws Exception
     * @see MockTransitionAction#setFail(boolean, boolean)
     * @see TransitionAction#execute(Object, Object, Object)
     */
    public void testFailure() throws Exception {
        MockTransitionAction<String, String> transitionAction = new MockTransitionAction<String, String>();
        transitionAction.init();

        assertFalse(transitionAction.wasPreInvoked());
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());
        assertFalse(transitionAction.wasPostInvoked());
        assertFalse(transitionAction.wasSuccessful());

        // The first flag makes the mock fail; with the second flag false, the test only checks
        // that ActionExecutionException is thrown.
        transitionAction.setFail(true, false);

        try {
            transitionAction.execute("FOO", "BAR", "BAZ");
            fail("MockTransitionAction failed to fail");
        }
        catch (ActionExecutionException e) {
            // this exception is expected
        }

        // After a failure, the pre and post steps have still run, but no arguments were stored and
        // success stays false, so the post step runs even when the action fails.
        assertTrue(transitionAction.wasPreInvoked());
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());
        assertTrue(transitionAction.wasPostInvoked());
        assertFalse(transitionAction.wasSuccessful());

        // reset puts the mock back to its state right after creation, so the second failure
        // scenario starts from the same baseline, as the assertions below confirm.
        transitionAction.reset();

        assertFalse(transitionAction.wasPreInvoked());
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());
        assertFalse(transitionAction.wasPostInvoked());
        assertFalse(transitionAction.wasSuccessful());

        // With the second flag true, the failure is expected to arrive as an
        // ActionExecutionException wrapping a RuntimeException.
        transitionAction.setFail(true, true);

        try {
            transitionAction.execute("FOO", "BAR", "BAZ");
            fail("MockTransitionAction failed to fail");
        }
        catch (ActionExecutionException e) {
            // Checks that the runtime failure is kept as the cause, not replaced.
            assertTrue(e.getCause() instanceof RuntimeException);
        }

        assertTrue(transitionAction.wasPreInvoked());
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());
        assertTrue(transitionAction.wasPostInvoked());
        assertFalse(transitionAction.wasSuccessful());

        transitionAction.destroy();
    }
}
