/*
 * Test listener that counts calls across all three transition callbacks in one counter and keeps
 * only the last event received. When fail is set, each callback throws RuntimeException before
 * counting, so count and event are left as they were; reset clears both but not fail.
 */
package com.ibm.nex.fsm;

public class MockStateTransitionListener<S, I>
		implements StateTransitionListener<S, I> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private boolean fail = false;

	private int count = 0;

	private StateTransitionEvent<S, I> event;

	public void setFail(boolean fail) {
		this.fail = fail;
	}

	public void reset() {
		count = 0;
		event = null;
	}

	public int getCount() {
		return count;
	}

	public StateTransitionEvent<S, I> getEvent() {
		return event;
	}

	public void exitedState(StateTransitionEvent<S, I> event) {
		if (fail) {
			throw new RuntimeException("Asked to fail");
		}
		count++;
		this.event = event;
	}

	public void enteredState(StateTransitionEvent<S, I> event) {
		if (fail) {
			throw new RuntimeException("Asked to fail");
		}
		count++;
		this.event = event;
	}

	public void revertedToState(StateTransitionEvent<S, I> event) {
		if (fail) {
			throw new RuntimeException("Asked to fail");
		}
		count++;
		this.event = event;
	}

}
