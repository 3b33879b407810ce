/*
 * Checks a generic finite state machine, typed by state and input, by building a fresh machine in
 * each test and driving it through a fixed lifecycle. A machine is set up through single-use
 * setters for the start state, the states, the inputs, the transitions and the optional exit,
 * input and entry action maps. Then init() validates the setup, input() moves it from state to
 * state, and getState()/isInState() report where it is. Mock actions and listeners record the
 * arguments the machine hands them and can be switched to fail. The tests use them to check when
 * each hook fires and what a failure does to the current state and to the caller.
 */
package com.ibm.nex.fsm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

/**
 * Extends the JUnit 3 TestCase, so each public void method whose name starts with test runs on its
 * own instance. No fixture is shared, so every test configures and initializes its own machine
 * from nothing.
 */
public class FiniteStateMachineTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * Pins down an unconfigured machine: the current state is null, and the collection getters
     * give empty sets rather than null. Callers can therefore iterate them before any setter has
     * run.
     */
    public void testDefaults() {
        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();
        // No state exists until setState is called; the constructor does not pick one.
        assertNull(fsm.getState());

        Set<String> states = fsm.getStates();
        assertNotNull(states);
        assertTrue(states.isEmpty());

        Set<String> inputs = fsm.getInputs();
        assertNotNull(inputs);
        assertTrue(inputs.isEmpty());
    }

    /**
     * Each setter must store its own copy. The getter's result is expected to be equal to the
     * argument but a different instance. Every getter is first checked for a non-null empty value,
     * so the copy logic is exercised both before and after a value is set.
     */
    public void testImmutability() {
        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();

        assertNotNull(fsm.getStates());
        assertTrue(fsm.getStates().isEmpty());
        Set<String> states = new HashSet<String>();
        states.add("START");
        states.add("SUCCESS");
        states.add("FAILURE");
        fsm.setStates(states);
        // assertNotSame shows the machine kept a different Set than the caller's; assertEquals
        // shows the three state names carried over intact.
        assertNotSame(states, fsm.getStates());
        assertEquals(states, fsm.getStates());

        assertNotNull(fsm.getInputs());
        assertTrue(fsm.getInputs().isEmpty());
        Set<String> inputs = new HashSet<String>();
        inputs.add("FOO");
        inputs.add("BAR");
        inputs.add("BAZ");
        fsm.setInputs(inputs);
        assertNotSame(inputs, fsm.getInputs());
        assertEquals(inputs, fsm.getInputs());

        assertNotNull(fsm.getTransitions());
        assertTrue(fsm.getTransitions().isEmpty());
        Set<Transition<String, String>> transitions =
            new HashSet<Transition<String, String>>();
        transitions.add(new Transition<String, String>("START", "FOO",
            "SUCCESS"));
        // For the transition set the test checks only that the stored set is a separate instance.
        fsm.setTransitions(transitions);
        assertNotSame(transitions, fsm.getTransitions());

        assertNotNull(fsm.getExitActions());
        assertTrue(fsm.getExitActions().isEmpty());
        Map<String, ExitAction<String>> exitActions =
            new HashMap<String, ExitAction<String>>();
        // Exit actions are keyed by the state being left, here START.
        exitActions.put("START", new MockExitAction<String>());
        fsm.setExitActions(exitActions);
        assertNotSame(exitActions, fsm.getExitActions());
        assertEquals(exitActions, fsm.getExitActions());

        assertNotNull(fsm.getInputActions());
        assertTrue(fsm.getInputActions().isEmpty());
        // Input actions use a two-level map: the outer key is a state, the inner key is an input.
        // This one fires for input FOO while in START.
        Map<String, Map<String, InputAction<String, String>>> inputActions =
            new HashMap<String, Map<String, InputAction<String, String>>>();
        Map<String, InputAction<String, String>> map =
            new HashMap<String, InputAction<String, String>>();
        map.put("FOO", new MockInputAction<String, String>());
        inputActions.put("START", map);
        fsm.setInputActions(inputActions);
        assertNotSame(inputActions, fsm.getInputActions());
        assertEquals(inputActions, fsm.getInputActions());

        assertNotNull(fsm.getEntryActions());
        assertTrue(fsm.getEntryActions().isEmpty());
        Map<String, EntryAction<String>> entryActions =
            new HashMap<String, EntryAction<String>>();
        // Entry actions are keyed by the state being entered, here SUCCESS.
        entryActions.put("SUCCESS", new MockEntryAction<String>());
        fsm.setEntryActions(entryActions);
        assertNotSame(entryActions, fsm.getEntryActions());
        assertEquals(entryActions, fsm.getEntryActions());
    }

    /**
     * Each argument check uses the same pattern: make the call, fail() if it returns normally, and
     * treat IllegalArgumentException as a pass. After each rejected null or empty value the test
     * passes a valid one, so the next check reaches the next setter. A rejected call must leave
     * its property unset. Otherwise the valid setStates and setInputs calls that follow would hit
     * the once-only IllegalStateException that testStateValidation expects.
     */
    @SuppressWarnings("unchecked")
    public void testArgumentValidation() throws Exception {
        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();

        try {
            // isInState(null) throws IllegalArgumentException even though init has not run.
            // testStateValidation expects IllegalStateException for a non-null argument at that
            // point, so the null check comes first.
            fsm.isInState(null);
            fail("FiniteStateMachine failed to reject null start state");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        try {
            fsm.setState(null);
            fail("FiniteStateMachine failed to reject null start state");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // A valid start state is needed for the init call further down to succeed.
        fsm.setState("START");

        Set<String> states = null;
        try {
            fsm.setStates(states);
            fail("FiniteStateMachine failed to reject null states");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        states = new HashSet<String>();
        try {
            fsm.setStates(states);
            fail("FiniteStateMachine failed to reject empty states");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        states.add("START");
        states.add("SUCCESS");
        states.add("FAILURE");
        // This succeeds only because the null and empty attempts above did not count as setting
        // the states.
        fsm.setStates(states);

        Set<String> inputs = null;
        try {
            fsm.setInputs(inputs);
            fail("FiniteStateMachine failed to reject null inputs");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        inputs = new HashSet<String>();
        try {
            fsm.setInputs(inputs);
            fail("FiniteStateMachine failed to reject empty inputs");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        inputs.add("FOO");
        inputs.add("BAR");
        inputs.add("BAZ");
        fsm.setInputs(inputs);

        Set<Transition<String, String>> transitions = null;
        try {
            fsm.setTransitions(transitions);
            fail("FiniteStateMachine failed to reject null transitions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        transitions = new HashSet<Transition<String, String>>();

        try {
            fsm.setTransitions(transitions);
            fail("FiniteStateMachine failed to reject empty transitions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // START --FOO--> SUCCESS uses only declared states and inputs, so it passes init's
        // consistency checks below.
        transitions.add(new Transition<String, String>("START", "FOO",
            "SUCCESS"));
        fsm.setTransitions(transitions);

        // The exit, entry and input action maps never get a valid value in this test. init still
        // succeeds because, as testInitialization shows, the action maps are optional.
        Map<String, ExitAction<String>> exitActions = null;
        try {
            fsm.setExitActions(exitActions);
            fail("FiniteStateMachine failed to reject null exit actions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        exitActions = new HashMap<String, ExitAction<String>>();
        try {
            fsm.setExitActions(exitActions);
            fail("FiniteStateMachine failed to reject empty exit actions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        Map<String, EntryAction<String>> entryActions = null;
        try {
            fsm.setEntryActions(entryActions);
            fail("FiniteStateMachine failed to reject null entry actions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        entryActions = new HashMap<String, EntryAction<String>>();
        try {
            fsm.setEntryActions(entryActions);
            fail("FiniteStateMachine failed to reject empty entry actions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        Map<String, Map<String, InputAction<String, String>>> inputActions =
            null;
        try {
            fsm.setInputActions(inputActions);
            fail("FiniteStateMachine failed to reject null input actions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        inputActions =
            new HashMap<String, Map<String, InputAction<String, String>>>();
        try {
            fsm.setInputActions(inputActions);
            fail("FiniteStateMachine failed to reject empty input actions");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // The outer map is non-empty here, but its one value is a null inner map, and that alone
        // is enough for rejection.
        Map<String, InputAction<String, String>> map = null;
        inputActions.put("FOO", map);
        try {
            fsm.setInputActions(inputActions);
            fail("FiniteStateMachine failed to reject input actions with null map");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // An empty inner map is rejected too, so each state listed in the input actions needs at
        // least one input mapped.
        map = new HashMap<String, InputAction<String, String>>();
        inputActions.put("FOO", map);
        try {
            fsm.setInputActions(inputActions);
            fail("FiniteStateMachine failed to reject input actions with empty map");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // init runs with start state START, states, inputs and one transition set, and with every
        // action map left unset.
        fsm.init();

        try {
            // After init, input() rejects null with IllegalArgumentException.
            fsm.input(null);
            fail("FiniteStateMachine failed to reject null input");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        try {
            // DING is not among FOO, BAR and BAZ. An undeclared input gives
            // IllegalArgumentException, unlike a declared input with no matching transition, which
            // testNoViableTransition expects to give NoViableTransitionException.
            fsm.input("DING");
            fail("FiniteStateMachine failed to reject invalid input");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }
    }

    /**
     * Covers the lifecycle rules. Queries and input before init give IllegalStateException, and so
     * does init with required parts missing. Every setter may succeed only once. A complete but
     * inconsistent setup makes init throw IllegalArgumentException. init cannot run twice, nor
     * after destroy. The states, inputs and transitions built first are reused across several
     * fresh machines, which works because setters copy their arguments.
     */
    @SuppressWarnings("unchecked")
    public void testStateValidation() throws Exception {
        // Test FiniteStateMachine behavior wrt different incomplete
        // initialization configurations
        Set<String> states = new HashSet<String>();
        states.add("START");
        states.add("SUCCESS");
        states.add("FAILURE");

        Set<String> inputs = new HashSet<String>();
        inputs.add("FOO");
        inputs.add("BAR");
        inputs.add("BAZ");

        Set<Transition<String, String>> transitions =
            new HashSet<Transition<String, String>>();
        transitions.add(new Transition<String, String>("START", "FOO",
            "SUCCESS"));

        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();

        try {
            // With no init, even a well-formed state name gives IllegalStateException.
            fsm.isInState("START");
            fail("FiniteStateMachine failed to reject isInState before it's initialized");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        try {
            // input() is likewise refused before init.
            fsm.input("FOO");
            fail("FiniteStateMachine failed to reject input before it's initialized");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        try {
            // With nothing set, init reports missing configuration as IllegalStateException rather
            // than as a bad argument.
            fsm.init();
            fail("FiniteStateMachine failed to reject init with incomplete information supplied");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        fsm = new FiniteStateMachine<String, String>();

        fsm.setState("START");

        try {
            // A second setState is refused even with the same value, so the start state cannot be
            // changed once given.
            fsm.setState("START");
            fail("FiniteStateMachine failed to reject resetting of start state");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        try {
            // A start state alone is not enough for init.
            fsm.init();
            fail("FiniteStateMachine failed to reject init with incomplete information supplied");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        fsm = new FiniteStateMachine<String, String>();

        fsm.setState("START");
        fsm.setStates(states);

        // The state set is copied here too, as in testImmutability.
        assertNotSame(states, fsm.getStates());

        try {
            fsm.setStates(states);
            fail("FiniteStateMachine failed to reject resetting of states");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        try {
            // Start state plus states, without inputs, still fails init.
            fsm.init();
            fail("FiniteStateMachine failed to reject init with incomplete information supplied");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        fsm = new FiniteStateMachine<String, String>();

        fsm.setState("START");
        fsm.setStates(states);
        fsm.setInputs(inputs);

        // The inputs are copied as well.
        assertNotSame(inputs, fsm.getInputs());

        try {
            fsm.setInputs(inputs);
            fail("FiniteStateMachine failed to reject resetting of inputs");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        try {
            // Transitions are still missing, so init fails again. Start state, states, inputs and
            // transitions are the four required parts.
            fsm.init();
            fail("FiniteStateMachine failed to reject init with incomplete information supplied");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        fsm = new FiniteStateMachine<String, String>();

        // BEGIN is not in the state set, yet setState accepts it. Membership is checked only by
        // init, once states are known.
        fsm.setState("BEGIN");
        fsm.setStates(states);
        fsm.setInputs(inputs);
        // setTransitions is also once-only, as the next call shows.
        fsm.setTransitions(transitions);

        try {
            fsm.setTransitions(transitions);
            fail("FiniteStateMachine failed to reject resetting of transitions");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        Map<String, ExitAction<String>> exitActions =
            new HashMap<String, ExitAction<String>>();
        exitActions.put("START", new MockExitAction<String>());
        // The exit action map may be set once, like the required parts.
        fsm.setExitActions(exitActions);

        try {
            fsm.setExitActions(exitActions);
            fail("FiniteStateMachine failed to reject resetting of exit actions");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        Map<String, Map<String, InputAction<String, String>>> inputActions =
            new HashMap<String, Map<String, InputAction<String, String>>>();
        Map<String, InputAction<String, String>> map =
            new HashMap<String, InputAction<String, String>>();
        map.put("FOO", new MockInputAction<String, String>());
        inputActions.put("START", map);
        // The input action map is also set-once.
        fsm.setInputActions(inputActions);

        try {
            fsm.setInputActions(inputActions);
            fail("FiniteStateMachine failed to reject resetting of input actions");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        Map<String, EntryAction<String>> entryActions =
            new HashMap<String, EntryAction<String>>();
        entryActions.put("SUCCESS", new MockEntryAction<String>());
        // The entry action map is also set-once.
        fsm.setEntryActions(entryActions);

        try {
            fsm.setEntryActions(entryActions);
            fail("FiniteStateMachine failed to reject resetting of entry actions");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        try {
            // Every required part is present, so init now reports the start state BEGIN, which is
            // not among the states, as IllegalArgumentException rather than IllegalStateException.
            fsm.init();
            fail("FiniteStateMachine failed to reject invalid state");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // successful initialization (re-using the states, inputs and
        // transitions from above)
        fsm = new FiniteStateMachine<String, String>();

        // A fresh machine with only the four required parts, all consistent, initializes cleanly.
        fsm.setState("START");
        fsm.setStates(states);
        fsm.setInputs(inputs);
        fsm.setTransitions(transitions);
        fsm.init();

        // test re-init after initialization
        try {
            // Once initialized, a machine refuses a second init.
            fsm.init();
            fail("FiniteStateMachine failed to reject re-init");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        // test re-init after destruction
        fsm.destroy();

        // destroy does not return the machine to a state where init is allowed; init still gives
        // IllegalStateException.
        try {
            fsm.init();
            fail("FiniteStateMachine failed to reject re-init");
        } catch (IllegalStateException illegalStateException) {
            // expected
        }

        // test invalid exit state
        fsm = new FiniteStateMachine<String, String>();

        fsm.setState("START");
        fsm.setStates(states);
        fsm.setInputs(inputs);

        transitions = new HashSet<Transition<String, String>>();
        // exit state is not contained in states
        transitions.add(new Transition<String, String>("BEGIN", "FOO",
            "SUCCESS"));
        // setTransitions accepts a transition whose source state is undeclared. The check is left
        // to init, which rejects it with IllegalArgumentException.
        fsm.setTransitions(transitions);

        try {
            fsm.init();
            fail("FiniteStateMachine failed to reject init with invalid exit state");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // test invalid input
        fsm = new FiniteStateMachine<String, String>();

        fsm.setState("START");
        fsm.setStates(states);
        fsm.setInputs(inputs);

        // A new set is built so that the earlier valid transition does not mask the bad one.
        transitions = new HashSet<Transition<String, String>>();
        // input is not contained in inputs
        transitions.add(new Transition<String, String>("START", "DING",
            "SUCCESS"));
        // As with the bad source state, the undeclared input DING is caught only at init.
        fsm.setTransitions(transitions);

        try {
            fsm.init();
            fail("FiniteStateMachine failed to reject init with invalid input");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

        // test invalid entry state
        fsm = new FiniteStateMachine<String, String>();

        fsm.setState("START");
        fsm.setStates(states);
        fsm.setInputs(inputs);

        transitions = new HashSet<Transition<String, String>>();
        // entry state is not contained in states
        transitions.add(new Transition<String, String>("START", "FOO", "ERROR"));
        // The undeclared target state ERROR is likewise caught only at init.
        fsm.setTransitions(transitions);

        try {
            fsm.init();
            fail("FiniteStateMachine failed to reject init with entry state");
        } catch (IllegalArgumentException illegalArgumentException) {
            // expected
        }

    }

    /**
     * Shows the minimal valid setup: start state, states, inputs and transitions, with no action
     * maps. setState may come before setStates.
     */
    public void testInitialization() {
        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();
        assertNull(fsm.getState());

        // set state after instantiation and before setting states
        fsm.setState("START");

        Set<String> states = new HashSet<String>();
        states.add("START");
        states.add("SUCCESS");
        states.add("FAILURE");
        fsm.setStates(states);

        // set inputs after setting states, but before setting transitions
        Set<String> inputs = new HashSet<String>();
        inputs.add("FOO");
        inputs.add("BAR");
        inputs.add("BAZ");
        fsm.setInputs(inputs);

        // set transitions after setting state, states and inputs, but don't
        // bother with setting any optional actions
        Set<Transition<String, String>> transitions =
            new HashSet<Transition<String, String>>();
        transitions.add(new Transition<String, String>("START", "FOO",
            "SUCCESS"));
        fsm.setTransitions(transitions);

        fsm.init();

        // After init, getState returns the start state and isInState agrees with it.
        assertEquals("START", fsm.getState());
        assertTrue(fsm.isInState("START"));
    }

    /**
     * Each of the four (state, input) pairs has exactly one transition, so every declared input
     * has a path from every state.
     */
    public void testSimpleAcceptState() throws Exception {
        // Parity machine: input 0 toggles between EVEN and ODD, input 1
        // keeps the current state
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        fsm.setInputs(inputs);

        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD"));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        fsm.init();

        // Trace: EVEN, then 1 keeps EVEN, then 0 gives ODD, then 0 gives EVEN again, matching each
        // assertion.
        assertTrue(fsm.isInState("EVEN"));
        fsm.input(1);
        assertTrue(fsm.isInState("EVEN"));
        fsm.input(0);
        assertTrue(fsm.isInState("ODD"));
        fsm.input(0);
        assertTrue(fsm.isInState("EVEN"));
    }

    public void testComplexAcceptState() throws Exception {
        // This is a simplistic test of the idea of accept state. What this
        // is testing is accepting the character sequence "nice".
        // Start is, obviously, the start state. n_found indicates that the
        // character 'n' was found. i_found indicates that the character 'i'
        // was found, immediately following the 'n'. c_found indicates the
        // character 'c' was found immediately following the 'i'.
        // Success indicates 'e' was found immediately following 'c' and this
        // state is successful for the purposes of this test

        Set<String> states = new HashSet<String>();
        states.add("Start");
        states.add("n_found");
        states.add("i_found");
        states.add("c_found");
        states.add("Success");
        states.add("Error");

        // All lowercase letters are valid inputs
        Set<Character> inputs = new HashSet<Character>();
        // The loop adds the 26 characters from a to z inclusive, each autoboxed to Character.
        for (char c = 'a'; c <= 'z'; c++)
            inputs.add(c);

        Set<Transition<String, Character>> transitions =
            new HashSet<Transition<String, Character>>();
        transitions.add(new Transition<String, Character>("Start", 'n',
            "n_found"));
        // The two-argument form names only a source and a target. The x run below shows such a
        // transition being taken from i_found when no transition for that specific input matches.
        transitions.add(new Transition<String, Character>("Start", "Error"));
        transitions.add(new Transition<String, Character>("n_found", 'i',
            "i_found"));
        transitions.add(new Transition<String, Character>("n_found", "Error"));
        transitions.add(new Transition<String, Character>("i_found", 'c',
            "c_found"));
        transitions.add(new Transition<String, Character>("i_found", "Error"));
        transitions.add(new Transition<String, Character>("c_found", 'e',
            "Success"));
        transitions.add(new Transition<String, Character>("c_found", "Error"));

        FiniteStateMachine<String, Character> fsm =
            new FiniteStateMachine<String, Character>();
        // States are set before the start state here, so setter order does not matter as long as
        // everything comes before init.
        fsm.setStates(states);
        fsm.setState("Start");
        fsm.setInputs(inputs);
        fsm.setTransitions(transitions);

        fsm.init();

        // Trace: n gives n_found, i gives i_found, c gives c_found, e gives Success.
        fsm.input('n');
        fsm.input('i');
        fsm.input('c');
        fsm.input('e');

        assertTrue(fsm.isInState("Success"));

        // Re-initialize
        fsm = new FiniteStateMachine<String, Character>();
        // A new machine is needed because init cannot run twice. The same sets can be reused since
        // the setters copy them.
        fsm.setStates(states);
        fsm.setState("Start");
        fsm.setInputs(inputs);
        fsm.setTransitions(transitions);

        fsm.init();

        fsm.input('n');
        fsm.input('i');
        // From i_found only c has its own transition, so x takes the input-free transition to
        // Error.
        fsm.input('x');

        assertTrue(fsm.isInState("Error"));
    }

    /**
     * Listeners get a StateTransitionEvent for each transition, carrying the exit state, the
     * input, the entry state and the machine. The test also covers duplicate registration,
     * removal, a listener that fails and a transition action that fails.
     */
    public void testListenerNotifications() throws Exception {
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        fsm.setInputs(inputs);

        MockTransitionAction<String, Integer> transitionAction =
            new MockTransitionAction<String, Integer>();
        transitionAction.init();

        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        // The mock transition action is attached only to EVEN --0--> ODD, so only inputs of 0
        // while in EVEN reach it.
        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD",
            transitionAction));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        fsm.init();

        // Ensure that null listener handling works
        fsm.addStateTransitionListener(null);
        // Adding and removing a null listener must not throw.
        fsm.removeStateTransitionListener(null);

        // The listener will also count notifications
        MockStateTransitionListener<String, Integer> listener =
            new MockStateTransitionListener<String, Integer>();
        assertNull(listener.getEvent());

        fsm.addStateTransitionListener(listener);
        // Duplicate add shouldn't be a problem (in this case)
        fsm.addStateTransitionListener(listener);
        // The listener is now registered twice, and this single input moves EVEN to ODD.
        fsm.input(0);
        // A count of 2 from one input means each registration is notified separately, so
        // duplicates are kept.
        assertEquals(2, listener.getCount());
        StateTransitionEvent<String, Integer> event = listener.getEvent();
        assertNotNull(event);
        // The event describes the transition just taken: left EVEN, input 0, entered ODD.
        assertEquals("EVEN", event.getExitState());
        assertEquals(new Integer(0), event.getInput());
        assertEquals("ODD", event.getEntryState());

        listener.reset();
        // reset clears the recorded event, so the next assertion sees only the next transition.
        assertNull(listener.getEvent());

        // Obvious toggle update shouldn't cause any problems either
        fsm.input(0);
        // The second input 0 moves ODD to EVEN. The event also carries the machine that fired it,
        // checked by identity.
        event = listener.getEvent();
        assertNotNull(event);
        assertSame(event.getFiniteStateMachine(), fsm);
        assertEquals("ODD", event.getExitState());
        assertEquals(new Integer(0), event.getInput());
        assertEquals("EVEN", event.getEntryState());

        // One remove call is made although the listener was added twice.
        fsm.removeStateTransitionListener(listener);

        listener.reset();
        fsm.input(0);
        assertTrue(fsm.isInState("ODD"));
        // After the single remove, an input gives no notification at all, so removal dropped both
        // registrations. The machine still moved EVEN to ODD.
        assertEquals(0, listener.getCount());
        assertNull(listener.getEvent());

        // A failing listener doesn't stop the transition
        fsm.addStateTransitionListener(listener);
        // The listener now fails when notified. input() below is outside any try block, so the
        // failure must not reach the caller.
        listener.setFail(true);
        fsm.input(0);
        assertEquals(0, listener.getCount());
        assertNull(listener.getEvent());
        // ODD --0--> EVEN went through despite the failing listener, which recorded neither a
        // count nor an event.
        assertTrue(fsm.isInState("EVEN"));

        listener.setFail(false);

        // The listener was added once after the removal and is now added again.
        fsm.addStateTransitionListener(listener);
        // The next input 0 from EVEN takes the transition that carries this action, which will now
        // fail.
        transitionAction.setFail(true);

        try {
            // A failing transition action is reported to the caller as ActionExecutionException.
            fsm.input(0);
            fail("Planned action failure not reported");
        } catch (ActionExecutionException actionExecutionException) {
            // expected
        }

        // The event was null after the failing-listener step and has not been reset since. A
        // non-null event here means the listener was notified during the input whose action
        // failed.
        event = listener.getEvent();
        assertNotNull(event);
    }

    /**
     * An exit action registered for EVEN runs whenever the machine leaves EVEN, including on a
     * transition back into EVEN. A failing exit action leaves the machine in EVEN.
     */
    public void testExitActions() throws Exception {
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        fsm.setInputs(inputs);

        // Here's the transitions
        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD"));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        // Here's the exit actions
        Map<String, ExitAction<String>> exitActions =
            new HashMap<String, ExitAction<String>>();
        // Test on any exit from even
        MockExitAction<String> exitAction = new MockExitAction<String>();
        exitAction.init();
        assertNull(exitAction.getExitState());
        exitActions.put("EVEN", exitAction);
        // Only EVEN has an exit action; ODD has none.
        fsm.setExitActions(exitActions);

        fsm.init();

        fsm.input(0);
        // EVEN --0--> ODD runs the EVEN exit action, which records EVEN.
        assertEquals("EVEN", exitAction.getExitState());

        exitAction.reset();
        fsm.input(0); // exits ODD
        // Leaving ODD records nothing because no exit action is registered for ODD.
        assertNull(exitAction.getExitState());

        fsm.input(0); // exits EVEN
        assertEquals("EVEN", exitAction.getExitState());
 
        // After this call the machine is back in EVEN, ready for the self-transition check.
        fsm.input(0); // exits ODD
        assertTrue(fsm.isInState("EVEN"));

        exitAction.reset();

        // Staying in EVEN still exits EVEN
        fsm.input(1);
        // EVEN --1--> EVEN still counts as leaving EVEN, so the exit action runs.
        assertEquals("EVEN", exitAction.getExitState());

        fsm.input(1);
        assertTrue(fsm.isInState("EVEN"));

        exitAction.reset();

        // The next input 0 from EVEN runs the exit action, which now fails.
        exitAction.setFail(true);
        try {
            fsm.input(0);
            fail("FiniteStateMachine failed to report action failure");
        } catch (ActionExecutionException actionExecutionException) {
            // expected
        }
        // A failed action records no exit state
        assertNull(exitAction.getExitState());

        // The machine is still in EVEN, so a failing exit action stops the transition from taking
        // effect.
        assertTrue(fsm.isInState("EVEN"));
    }

    /**
     * A transition action belongs to one transition and receives its exit state, input and entry
     * state. A failing one leaves the machine where it was.
     */
    public void testTransitionActions() throws Exception {
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        fsm.setInputs(inputs);

        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        MockTransitionAction<String, Integer> transitionAction =
            new MockTransitionAction<String, Integer>();
        transitionAction.init();
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());

        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD",
            transitionAction));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        fsm.init();

        assertTrue(fsm.isInState("EVEN"));
        // EVEN --0--> ODD carries the action, which records EVEN, 0 and ODD.
        fsm.input(0);
        assertEquals("EVEN", transitionAction.getExitState());
        assertEquals(new Integer(0), transitionAction.getInput());
        assertEquals("ODD", transitionAction.getEntryState());

        transitionAction.reset();

        // ODD --0--> EVEN has no action, so the values cleared by reset stay null.
        fsm.input(0);
        assertNull(transitionAction.getExitState());
        assertNull(transitionAction.getInput());
        assertNull(transitionAction.getEntryState());

        // Back in EVEN, so the next input 0 takes the action's transition and the action fails.
        transitionAction.setFail(true);

        try {
            fsm.input(0);
            fail("FiniteStateMachine failed to report action failure");
        } catch (ActionExecutionException actionExecutionException) {
            // expected
        }

        // The failed transition action leaves the machine in EVEN rather than ODD.
        assertTrue(fsm.isInState("EVEN"));
    }

    /**
     * An input action is looked up by the pair of current state and input, and runs only for that
     * pair. It does not depend on the transition, none of which carries an action here. It
     * receives the state being left and the input.
     */
    public void testInputActions() throws Exception {
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        fsm.setInputs(inputs);

        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        // Note: no actions added here
        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD"));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        Map<String, Map<Integer, InputAction<String, Integer>>> inputActions =
            new HashMap<String, Map<Integer, InputAction<String, Integer>>>();
        MockInputAction<String, Integer> inputAction =
            new MockInputAction<String, Integer>();
        inputAction.init();
        assertNull(inputAction.getExitState());
        assertNull(inputAction.getInput());

        Map<Integer, InputAction<String, Integer>> evenInputActions =
            new HashMap<Integer, InputAction<String, Integer>>();

        // Only the pair (EVEN, 0) has an action; (EVEN, 1) and both ODD pairs have none.
        evenInputActions.put(0, inputAction);
        inputActions.put("EVEN", evenInputActions);
        fsm.setInputActions(inputActions);

        fsm.init();

        // The pair (EVEN, 1) has no action, so nothing is recorded.
        fsm.input(1);
        assertNull(inputAction.getExitState());
        assertNull(inputAction.getInput());

        fsm.input(0);
        // The pair (EVEN, 0) matches, so the action records EVEN and 0 as the machine moves to
        // ODD.
        assertEquals("EVEN", inputAction.getExitState());
        assertEquals(new Integer(0), inputAction.getInput());

        inputAction.reset();

        assertTrue(fsm.isInState("ODD"));
        // The pair (ODD, 0) has no action, so nothing is recorded while moving to EVEN.
        fsm.input(0);
        assertNull(inputAction.getExitState());
        assertNull(inputAction.getInput());

        fsm.input(0);
        // In EVEN again, input 0 fires the action a second time.
        assertEquals("EVEN", inputAction.getExitState());
        assertEquals(new Integer(0), inputAction.getInput());

        assertTrue(fsm.isInState("ODD"));
        inputAction.reset();

        // ODD to EVEN with no action; this puts the machine back in EVEN before the failure check.
        fsm.input(0);
        assertNull(inputAction.getExitState());
        assertNull(inputAction.getInput());

        inputAction.setFail(true);
        try {
            // The pair (EVEN, 0) now triggers the failing action.
            fsm.input(0);
            fail("FiniteStateMachine failed to report action failure");
        } catch (ActionExecutionException actionExecutionException) {
            // expected
        }

        // The failed input action leaves the machine in EVEN.
        assertTrue(fsm.isInState("EVEN"));
    }

    /**
     * An entry action for EVEN runs on each entry into EVEN, including EVEN --1--> EVEN. A failing
     * one keeps the machine in the state it was leaving.
     */
    public void testEntryActions() throws Exception {
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        fsm.setInputs(inputs);

        // Transitions 
        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD"));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        // Entry actions
        Map<String, EntryAction<String>> entryActions =
            new HashMap<String, EntryAction<String>>();
        // Test on any entry to even
        MockEntryAction<String> entryAction = new MockEntryAction<String>();
        entryAction.init();
        assertNull(entryAction.getEntryState());
        entryActions.put("EVEN", entryAction);
        // Only EVEN has an entry action.
        fsm.setEntryActions(entryActions);

        // Done with setup
        fsm.init();

        // Staying in EVEN enters EVEN again
        fsm.input(1);
        // The self-transition on input 1 counts as entering EVEN.
        assertEquals("EVEN", entryAction.getEntryState());

        entryAction.reset();

        fsm.input(0); // ODD
        // Entering ODD records nothing because ODD has no entry action.
        assertNull(entryAction.getEntryState());

        fsm.input(0); // EVEN
        // Re-entering EVEN records it again after the reset.
        assertEquals("EVEN", entryAction.getEntryState());
 
        fsm.input(0); // ODD
        assertTrue(fsm.isInState("ODD"));

        entryAction.reset();

        // From ODD, the next input 0 would enter EVEN and run the entry action, which now fails.
        entryAction.setFail(true);
        try {
            fsm.input(0);
            fail("FiniteStateMachine failed to report action failure");
        } catch (ActionExecutionException actionExecutionException) {
            // expected
        }
        // A failed action records no entry state
        assertNull(entryAction.getEntryState());

        // The machine is still in ODD, so a failed entry action leaves the state unchanged.
        assertTrue(fsm.isInState("ODD"));
    }

    public void testMooreMachine() throws Exception {
        // This is a "Moore" machine and relies on state entry
        // notifications to actually do something (i.e. drive a motor).
        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();
        // Start in Closed.
        fsm.setState("Closed");

        // Set the states
        Set<String> states = new HashSet<String>();
        states.add("Opening");
        states.add("Opened");
        states.add("Closing");
        // Opening and Closing are in motion; Opened and Closed are at rest.
        states.add("Closed");
        fsm.setStates(states);

        // Some inputs
        Set<String> inputs = new HashSet<String>();
        // Commands are door commands sent from sources such as user buttons,
        // remote control, etc.
        inputs.add("command_open");
        inputs.add("command_close");
        // Sensors indicate the state of the motors, switches, etc.
        inputs.add("sensor_opened");
        inputs.add("sensor_closed");
        fsm.setInputs(inputs);

        // Wire up the transitions
        Set<Transition<String, String>> transitions =
            new HashSet<Transition<String, String>>();
        // From Closed
        transitions.add(new Transition<String, String>("Closed", "command_open", "Opening"));
        // From Opening
        transitions.add(new Transition<String, String>("Opening", "command_close", "Closing"));
        // From Closing
        transitions.add(new Transition<String, String>("Closing", "command_open", "Opening"));
        // From Opened
        transitions.add(new Transition<String, String>("Opened", "command_close", "Closing"));
        // From Opening
        transitions.add(new Transition<String, String>("Opening", "sensor_opened", "Opened"));
        // From Closing
        transitions.add(new Transition<String, String>("Closing", "sensor_closed", "Closed"));
        // The two command transitions that reverse Opening and Closing let a command interrupt a
        // movement midway.
        fsm.setTransitions(transitions);

        // Create a motor and wire up the actions
        Motor motor = new Motor();
        // The motor starts at direction 0.
        assertEquals(0, motor.getDirection());

        Map<String, EntryAction<String>> entryActions =
            new HashMap<String, EntryAction<String>>();
        OpeningEntryAction openingEntryAction = new OpeningEntryAction(motor);
        entryActions.put("Opening", openingEntryAction);
        ClosingEntryAction closingEntryAction = new ClosingEntryAction(motor);
        entryActions.put("Closing", closingEntryAction);
        // Only Opening and Closing get entry actions; per the assertions below they set the motor
        // direction to 1 and -1.
        fsm.setEntryActions(entryActions);

        fsm.init();

        // Run through a couple cycles
        fsm.input("command_open");
        // Closed --command_open--> Opening runs the Opening entry action, so direction is 1.
        assertEquals(1, motor.getDirection());
        assertTrue(fsm.isInState("Opening"));

        // Release the motor when the sensor gets activated
        motor.setDirection(0);

        // Opening --sensor_opened--> Opened; Opened has no entry action.
        fsm.input("sensor_opened");
        assertTrue(fsm.isInState("Opened"));

        fsm.input("command_close");
        // Opened --command_close--> Closing runs the Closing entry action, giving -1.
        assertEquals(-1, motor.getDirection());
        assertTrue(fsm.isInState("Closing"));

        //Release the motor
        motor.setDirection(0);

        fsm.input("sensor_closed");
        // Closing --sensor_closed--> Closed completes the first cycle.
        assertTrue(fsm.isInState("Closed"));

        // Twice in a row
        fsm.input("command_open");
        // A second entry into Opening runs its entry action again, so entry actions fire on every
        // entry and not just the first.
        assertEquals(1, motor.getDirection());
        assertTrue(fsm.isInState("Opening"));

        // Exclude sensor activity to make sure things are in place

        fsm.input("command_close");
        // Opening --command_close--> Closing changes the direction from 1 to -1 with no manual
        // reset in between.
        assertEquals(-1, motor.getDirection());
        assertTrue(fsm.isInState("Closing"));

        //Release the motor
        motor.setDirection(0);

        fsm.input("sensor_closed");
        // Closing --sensor_closed--> Closed ends the second cycle.
        assertTrue(fsm.isInState("Closed"));
    }

    /**
     * The outputs hang on (state, input) pairs instead of on states. Commands loop back to the
     * current state and only run an input action; sensor inputs do the actual state changes.
     */
    public void testMealyMachine() throws Exception {
        // This is a "Mealy" machine which relies on input actions
        // to drive it
        FiniteStateMachine<String, String> fsm =
            new FiniteStateMachine<String, String>();
        fsm.setState("Closed");

        // Set the states
        Set<String> states = new HashSet<String>();
        states.add("Opened");
        states.add("Closed");
        fsm.setStates(states);

        // Some inputs
        Set<String> inputs = new HashSet<String>();
        // Commands are door commands sent from sources such as user buttons,
        // remote control, etc.
        inputs.add("command_open");
        inputs.add("command_close");
        // Sensors indicate the state of the motors, switches, etc.
        inputs.add("sensor_opened");
        inputs.add("sensor_closed");
        fsm.setInputs(inputs);

        // Wire up the transitions
        Set<Transition<String, String>> transitions =
            new HashSet<Transition<String, String>>();
        // From Closed
        transitions.add(new Transition<String, String>("Closed", "command_open", "Closed"));
        // The commands keep the machine where it is, and the sensor inputs switch Closed and
        // Opened.
        transitions.add(new Transition<String, String>("Closed", "sensor_opened", "Opened"));
        // From Opened
        transitions.add(new Transition<String, String>("Opened", "command_close", "Opened"));
        transitions.add(new Transition<String, String>("Opened", "sensor_closed", "Closed"));

        fsm.setTransitions(transitions);

        // Create a motor and wire up the actions
        Motor motor = new Motor();
        assertEquals(0, motor.getDirection());

        Map<String, Map<String, InputAction<String, String>>> inputActions =
            new HashMap<String, Map<String, InputAction<String, String>>>();
        // From Closed
        Map<String, InputAction<String, String>> closedInputActions =
            new HashMap<String, InputAction<String, String>>();
        // Bound to the pair (Closed, command_open); the assertions show it sets the motor
        // direction to 1.
        OpenInputAction openInputAction = new OpenInputAction(motor);
        closedInputActions.put("command_open", openInputAction);
        inputActions.put("Closed", closedInputActions);
        // From Opened
        Map<String, InputAction<String, String>> openedInputActions =
            new HashMap<String, InputAction<String, String>>();
        // Bound to the pair (Opened, command_close); the assertions show it sets the direction to
        // -1.
        CloseInputAction closeInputAction = new CloseInputAction(motor);
        openedInputActions.put("command_close", closeInputAction);
        inputActions.put("Opened", openedInputActions);

        fsm.setInputActions(inputActions);

        fsm.init();

        // Run through a cycle
        fsm.input("command_open");
        // Still in Closed; the input action drives the motor
        assertTrue(fsm.isInState("Closed"));
        // The self-transition keeps Closed, and the input action alone changed the motor.
        assertEquals(1, motor.getDirection());

        // Release the motor when the sensor gets activated
        motor.setDirection(0);

        fsm.input("sensor_opened");
        // Closed --sensor_opened--> Opened has no input action.
        assertTrue(fsm.isInState("Opened"));

        fsm.input("command_close");
        // Still in Opened; the input action drives the motor
        assertTrue(fsm.isInState("Opened"));
        // Opened --command_close--> Opened runs the close action, giving -1.
        assertEquals(-1, motor.getDirection());

        //Release the motor
        motor.setDirection(0);

        fsm.input("sensor_closed");
        // Opened --sensor_closed--> Closed returns the machine to its start state.
        assertTrue(fsm.isInState("Closed"));
    }

    /**
     * A declared input that has neither a specific nor an input-free transition from the current
     * state gives NoViableTransitionException at input() time.
     */
    @SuppressWarnings("unchecked")
    public void testNoViableTransition() throws Exception {
        FiniteStateMachine<String, Integer> fsm =
            new FiniteStateMachine<String, Integer>();

        fsm.setState("EVEN");

        Set<String> states = new HashSet<String>();
        states.add("EVEN");
        states.add("ODD");
        fsm.setStates(states);

        Set<Integer> inputs = new HashSet<Integer>();
        inputs.add(0);
        inputs.add(1);
        // Input 2 is declared but used by no transition.
        inputs.add(2);
        fsm.setInputs(inputs);

        Set<Transition<String, Integer>> transitions =
            new HashSet<Transition<String, Integer>>();
        transitions.add(new Transition<String, Integer>("EVEN", 0, "ODD"));
        transitions.add(new Transition<String, Integer>("EVEN", 1, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 0, "EVEN"));
        transitions.add(new Transition<String, Integer>("ODD", 1, "ODD"));
        fsm.setTransitions(transitions);

        // init accepts the setup, so it does not require every declared input to have a
        // transition.
        fsm.init();

        try {
            // From EVEN, input 2 passes the declared-input check but matches no transition.
            fsm.input(2);
            fail("FiniteStateMachine failed to report no viable transition for otherwise valid input");
        } catch (NoViableTransitionException noViableTransitionException) {
            // expected
        }
    }
}
