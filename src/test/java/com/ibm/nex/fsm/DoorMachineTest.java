/*
 * Walks a four-state door machine through one full open-and-close cycle. The machine is configured
 * with an initial state, states, inputs, transitions, entry actions and a listener, and only then
 * initialised. Each input fires one transition. The entry actions for Opening and Closing set the
 * shared motor's direction, and the listener records every exit and entry in order.
 */
package com.ibm.nex.fsm;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DoorMachineTest {

	/** The job: a door machine walks its transitions, its entry actions drive the motor, listeners see each step. */
	@Test
	public void doorWalksItsTransitions() throws Exception {
		FiniteStateMachine<String, String> fsm = new FiniteStateMachine<String, String>();
		// The initial state is set before init. init itself records no step, as the list starts
		// with "-Closed".
		fsm.setState("Closed");
		fsm.setStates(Arrays.asList("Closed", "Opening", "Opened", "Closing"));
		fsm.setInputs(new HashSet<String>(Arrays.asList("open", "close", "opened", "closed")));
		// Each transition is a source state, an input and a target state. The inputs form a single
		// cycle back to Closed.
		fsm.setTransitions(Arrays.asList(
				new Transition<String, String>("Closed", "open", "Opening"),
				new Transition<String, String>("Opening", "opened", "Opened"),
				new Transition<String, String>("Opened", "close", "Closing"),
				new Transition<String, String>("Closing", "closed", "Closed")));
		Motor motor = new Motor();
		Map<String, EntryAction<String>> entryActions = new HashMap<String, EntryAction<String>>();
		// Both entry actions hold the same motor, so the direction shows which state was last
		// entered.
		entryActions.put("Opening", new OpeningEntryAction(motor));
		entryActions.put("Closing", new ClosingEntryAction(motor));
		fsm.setEntryActions(entryActions);
		final List<String> steps = new ArrayList<String>();
		// Exits are recorded with "-" and entries with "+". A revert would be recorded with "!",
		// but none occurs in this walk.
		fsm.addStateTransitionListener(new StateTransitionListener<String, String>() {
			public void exitedState(StateTransitionEvent<String, String> event) {
				steps.add("-" + event.getExitState());
			}

			public void enteredState(StateTransitionEvent<String, String> event) {
				steps.add("+" + event.getEntryState());
			}

			public void revertedToState(StateTransitionEvent<String, String> event) {
				steps.add("!" + event.getExitState());
			}
		});
		// init is called after every setter and after the listener is added.
		fsm.init();

		fsm.input("open");
		// Entering Opening set the direction to 1, and entering Closing later sets it to -1.
		assertEquals(1, motor.getDirection());
		fsm.input("opened");
		fsm.input("close");
		assertEquals(-1, motor.getDirection());
		fsm.input("closed");

		assertEquals("Closed", fsm.getState());
		// Each transition gives an exit before its entry, so four inputs give eight steps.
		assertEquals(Arrays.asList("-Closed", "+Opening", "-Opening", "+Opened", "-Opened", "+Closing", "-Closing",
				"+Closed"), steps);
	}
}
