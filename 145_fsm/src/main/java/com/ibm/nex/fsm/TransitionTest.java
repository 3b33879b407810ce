/*
 * Checks Transition, a value holding an exit state, an input, an entry state and an action. Fields
 * can be supplied through the three-argument constructor or through setters after the no-argument
 * constructor. Each field rejects null and can be set only once, whichever way it was set.
 * hashCode and equals depend on the exit state, input and entry state, so two transitions built
 * differently but holding the same values compare and hash alike.
 */
package com.ibm.nex.fsm;

import junit.framework.TestCase;

/**
 * <p>
 * Test for {@link Transition}.
 * </p>
 */
public class TransitionTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2007, 2008, 2009";

    /**
     * Tests validation of constructor arguments.
     * 
     * @see Transition#Transition(Object, Object, Object)
     */
    public void testArgumentValidation() {
        try {
            // The raw-typed constructor takes its arguments as exit state, input, entry state;
            // each block nulls only one of them.
            new Transition(null, "FOO", "SUCCESS");
            fail("Transition failed to reject null exit state");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            new Transition("START", null, "SUCCESS");
            fail("Transition failed to reject null input");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            new Transition("START", "FOO", null);
            fail("Transition failed to reject null entry state");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        // The no-argument constructor leaves every field unset, so these setter calls hit the null
        // check rather than the once-only check.
        Transition<String, String> transition = new Transition<String, String>();

        try {
            transition.setExitState(null);
            fail("Transition failed to reject null exit state");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            transition.setInput(null);
            fail("Transition failed to reject null input");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            transition.setEntryState(null);
            fail("Transition failed to reject null entry state");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }

        try {
            // A null action is rejected even though no action has been set yet.
            transition.setAction(null);
            fail("Transition failed to reject null action");
        }
        catch (IllegalArgumentException e) {
            // this exception is expected
        }
    }

    /**
     * Tests (re)setting of transition state.
     * 
     * @see Transition#setExitState(Object)
     * @see Transition#setInput(Object)
     * @see Transition#setEntryState(Object)
     * @see Transition#setAction(TransitionAction)
     */
    public void testStateValidation() {
        // Values given to the constructor count as set, so each later setter call throws
        // IllegalStateException even with a different value.
        Transition<String, String> transition = new Transition<String, String>("START", "FOO", "SUCCESS");

        try {
            transition.setExitState("STOP");
            fail("Transition failed to reject resetting of exit state");
        }
        catch (IllegalStateException e) {
            // this exception is expected
        }

        try {
            transition.setInput("BAR");
            fail("Transition failed to reject resetting of input");
        }
        catch (IllegalStateException e) {
            // this exception is expected
        }

        try {
            transition.setEntryState("FAILURE");
            fail("Transition failed to reject resetting of entry state");
        }
        catch (IllegalStateException e) {
            // this exception is expected
        }

        // The action is not a constructor argument, so the first setAction succeeds.
        TransitionAction<String, String> action = new MockTransitionAction<String, String>();
        transition.setAction(action);

        try {
            // Passing the same instance again still fails, so the once-only check depends on
            // whether an action is already set, not on whether the value differs.
            transition.setAction(action);
            fail("Transition failed to reject resetting of action");
        }
        catch (IllegalStateException e) {
            // this exception is expected
        }
    }

    /**
     * Tests {@link Transition#hashCode()}.
     * 
     * @see Transition#hashCode()
     */
    public void testHashCode() {
        Transition<String, String> transition1 = new Transition<String, String>();
        // A transition with no fields set is expected to hash to exactly 0.
        int hashCode = 0;
        assertEquals(hashCode, transition1.hashCode());

        transition1.setExitState("START");
        // Each field set in turn must change the hash, so every one of the three fields feeds into
        // it.
        assertFalse(hashCode == transition1.hashCode());

        hashCode = transition1.hashCode();
        transition1.setInput("FOO");
        assertFalse(hashCode == transition1.hashCode());

        hashCode = transition1.hashCode();
        transition1.setEntryState("FAILURE");
        assertFalse(hashCode == transition1.hashCode());

        // A transition built by the constructor with the same three values hashes the same, so the
        // hash depends only on field values, not on how they were set.
        Transition<String, String> transition2 = new Transition<String, String>("START", "FOO", "FAILURE");
        assertEquals(transition1.hashCode(), transition2.hashCode());
    }

    /**
     * Tests {@link Transition#equals(Object)}.
     * 
     * @see Transition#equals(Object)
     */
    public void testEquals() {
        Transition<String, String> transition1 = new Transition<String, String>();

        // null and an object of another type are never equal to a transition; an instance always
        // equals itself.
        assertFalse(transition1.equals(null));
        assertFalse(transition1.equals("FOO"));
        assertTrue(transition1.equals(transition1));

        Transition<String, String> transition2 = new Transition<String, String>();
        // Two empty transitions are equal in both directions, so unset fields compare as equal.
        assertTrue(transition1.equals(transition2));
        assertTrue(transition2.equals(transition1));

        // Setting one field on only one side breaks equality; matching it on the other side
        // restores it. Repeating this for all three fields shows each is compared and that equals
        // stays symmetric.
        transition1.setExitState("START");
        assertFalse(transition1.equals(transition2));
        assertFalse(transition2.equals(transition1));

        transition2.setExitState("START");
        assertTrue(transition1.equals(transition2));
        assertTrue(transition2.equals(transition1));

        transition1.setInput("FOO");
        assertFalse(transition1.equals(transition2));
        assertFalse(transition2.equals(transition1));

        transition2.setInput("FOO");
        assertTrue(transition1.equals(transition2));
        assertTrue(transition2.equals(transition1));

        transition1.setEntryState("SUCCESS");
        assertFalse(transition1.equals(transition2));
        assertFalse(transition2.equals(transition1));

        transition2.setEntryState("SUCCESS");
        assertTrue(transition1.equals(transition2));
        assertTrue(transition2.equals(transition1));
    }
}
