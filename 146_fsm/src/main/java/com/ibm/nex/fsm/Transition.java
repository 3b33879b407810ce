package com.ibm.nex.fsm;

/**
 * The <code>Transition</code> class defines one of the transitions
 * that a finite state machine makes during its operation.
 * A transition encapsulates the state that the finite state machine is
 * in before the transition occurs called the exit state; the input that
 * causes a change in state to occur called the transition criteria; and
 * the state that is the result of performing the transition called the
 * entry state.
 * 
 * <p>
 * Clients create transitions to define the behavior of a finite state
 * machine. A transition can also include a <code>TransitionAction</code>
 * that performs additional work outside of the operation of the state machine.
 * 
 *
 * @param S the class of the exit and entry states
 * @param I the class of the input that causes the state machine to
 *        change its state
 */
public class Transition<S, I> {

	/**
	 * The copyright statement for this class
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
    
	/**
	 * The entry state
	 */
	private S entryState;
	
	/**
	 * The exit state
	 */
	private S exitState;
	
	/**
	 * The input that triggers the transition
	 */
	private I input;
	
	/**
	 * The action to take on state transition
	 */
	private TransitionAction<S, I> action;
	
	/**
	 * Constructs a new instance of the <code>Transition</code> class. All fields
	 * must be set by explicit method invocations.
	 */
	public Transition() {
	}
	
    /**
	 * Constructs a new instance of the <code>Transition</code> class and sets the
	 * fields to the given values.
	 * 
	 * @param exitState the state the finite state machine is in before the
	 *        transition occurs
	 * @param input the event that triggers a change in the state of the finite
	 *        state machine
	 * @param entryState the state the finite state machine enters as a result of
	 *        the transition
	 */
	public Transition(
			final S exitState, 
			final I input, 
			final S entryState) {
		
		// Each setter rejects null and may run only once per field, so fields set here cannot be
		// changed later by a setter call; a second call throws IllegalStateException.
		setExitState(exitState);
		setInput(input);
		setEntryState(entryState);
	}
	
	/**
	 * Constructs a new instance of the <code>Transition</code> class and sets the
	 * fields to the given values.
	 * 
	 * @param exitState the state the finite state machine is in before the
	 *        transition occurs
	 * @param entryState the state the finite state machine enters as a result of
	 *        the transition
	 */
	public Transition(
			final S exitState, 
			final S entryState) {
		
		// No input is set here, so the input stays null. Such a transition equals only another
		// transition whose input is also null, and it can still take setInput once.
		setExitState(exitState);
		setEntryState(entryState);
	}
	
	/**
	 * Constructs a new instance of the <code>Transition</code> class and sets the
	 * fields to the given values.
	 * 
	 * @param exitState the state the finite state machine is in before the
	 *        transition occurs
	 * @param entryState the state the finite state machine enters as a result of
	 *        the transition
	 * @param action performs an action that performs additional work on the
	 *        side effects of the transition
	 */
	public Transition(
			final S exitState, 
			final S entryState,
			final TransitionAction<S, I> action) {
		
		// The input stays null here too; the action is stored but plays no part in equals or
		// hashCode.
		setExitState(exitState);
		setEntryState(entryState);
		setAction(action);
	}
	
    /**
	 * Constructs a new instance of the <code>Transition</code> class and sets the
	 * fields to the given values.
	 * 
	 * @param exitState the state the finite state machine is in before the
	 *        transition occurs
	 * @param input the event that triggers a change in the state of the finite
	 *        state machine
	 * @param entryState the state the finite state machine enters as a result of
	 *        the transition
	 * @param action performs an action that performs additional work on the
	 *        side effects of the transition
	 */
	public Transition(
			final S exitState, 
			final I input, 
			final S entryState, 
			final TransitionAction<S, I> action) {
		
		setExitState(exitState);
		setInput(input);
		setEntryState(entryState);
		setAction(action);
	}
	
	/**
	 * Returns the state the finite state machine is in before the transition
	 * occurs. 
	 * 
	 * @return the state the finite state machine is in before the transition
	 * occurs
	 */
	public S getExitState() {
		return this.exitState;
	}

	/**
	 * Sets the state the finite state machine is in before the transition
	 * occurs.
	 * 
	 * @param newExitState the state the finite state machine is in before the
	 *        transition occurs
	 * 
	 * @throws IllegalArgumentException if newExitState is null
	 * @throws IllegalStateException if the exit state has already been set
	 */
	public void setExitState(final S newExitState) {
		
		if (newExitState == null) {
			throw new IllegalArgumentException(
					"The argument 'exitState' is null");
		}
		
		// Fields are write-once. Together with the null check, this means a field goes from null
		// to a value at most one time, and can never go back to null.
		if (this.exitState != null) {
			throw new IllegalStateException(
				    "The exit state has already been set");
		}
		
		this.exitState = newExitState;
	}

	/**
	 * Returns the event that triggers a change in the state of the finite state
	 * machine.
	 * 
	 * @return the event that triggers a change in the state of the finite 
	 * state machine
	 */
	public I getInput() {
		return this.input;
	}

	/**
	 * Sets the event that triggers a change in the state of the finite state
	 * machine.
	 * 
	 * @param newInput the event that triggers a change in the state of the
	 *        finite state machine
	 * 
	 * @throws IllegalArgumentException if newInput is null
	 * @throws IllegalStateException if the input has already been set
	 */
	public void setInput(final I newInput) {
		
		if (newInput == null) {
			throw new IllegalArgumentException(
			    "The argument 'input' is null");
		}
		
		if (this.input != null) {
			throw new IllegalStateException("The input has already been set");
		}
		
		this.input = newInput;
	}

	/**
	 * Returns the state the finite state machine enters as a result of the
	 * transition.
	 * 
	 * @return the state the finite state machine enters as a result of the
	 * transition
	 */
	public S getEntryState() {
		return this.entryState;
	}

	/**
	 * Sets the state the finite state machine enters as a result of the
	 * transition.
	 * 
	 * @param newEntryState the state the finite state machine enters as a
	 *        result of the transition
	 * 
	 * @throws IllegalArgumentException if newEntryState is null
	 * @throws IllegalStateException if the entry state has already been set
	 */
	public void setEntryState(final S newEntryState) {
		
		if (newEntryState == null) {
			throw new IllegalArgumentException(
			    "The argument 'entryState' is null");
		}
		
		if (this.entryState != null) {
			throw new IllegalStateException(
			    "The entry state has already been set");
		}
		
		this.entryState = newEntryState;
	}

	/**
	 * Returns the action that performs additional work on the side effects of 
	 * the transition.
	 * 
	 * @return the action that performs additional work on the side effects of 
	 * the transition
	 */
	public TransitionAction<S, I> getAction() {
		return this.action;
	}

	/**
	 * Sets the action that performs additional work on the side effects of 
	 * the transition.
	 * 
	 * @param newAction the action that performs additional work on the side 
	 *        effects of the transition
	 * 
	 * @throws IllegalArgumentException if newAction is null
	 * @throws IllegalStateException if the action has already been set
	 */
	public void setAction(final TransitionAction<S, I> newAction) {
		
		if (newAction == null) {
			throw new IllegalArgumentException(
			    "The argument 'action' is null");
		}
		
		if (this.action != null) {
			throw new IllegalStateException(
			    "The action has already been set");
		}
		
		this.action = newAction;
	}
	
	/**
	 * Overrides java.lang.Object#hashCode()
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		
		// Only the exit state, input and entry state feed the hash; the action is left out to
		// match equals. Because a field can move from null to set after construction, the hash
		// changes then. All three should be set before the transition is put into a hashed
		// collection.
		int result = 0;
		
		if (this.exitState != null) {
			result = this.exitState.hashCode();
		}
		
		if (this.input != null) {
			// A null field is skipped rather than multiplied in. For example, with exit, input and
			// entry hashes of 1, 2 and 3 the result is (1*31+2)*31+3 = 1026. With a null input it
			// is 1*31+3 = 34. This stays consistent with equals, since equal transitions have the
			// same fields null.
			result = 31 * result + this.input.hashCode();
		}
		
		if (this.entryState != null) {
			result = 31 * result + this.entryState.hashCode();
		}
		
		return result;
	}
	
	/**
	 * Overrides java.lang.Object#equals(java.lang.Object)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		
		if (this == obj) {
			return true;
		}
		
		// The type arguments are erased at runtime, so any Transition passes this check. Equality
		// then rests only on the equals methods of the field values.
		if (!(obj instanceof Transition<?, ?>)) {
			return false;
		}
		
		Transition<?, ?> target = 
			(Transition<?, ?>) obj;
		
		// Each field pair matches when both are null or when this side's equals accepts the other
		// value. The action is never compared, so two transitions that differ only in their action
		// are equal.
		if (this.exitState != null) {
			if (!this.exitState.equals(target.exitState)) {
				return false;
			}
		}

		else if (target.exitState != null) {
			return false;
		}
		
		if (this.input != null) {
			if (!this.input.equals(target.input)) {
				return false;
			}
		}

		else if (target.input != null) {
			return false;
		}
		
		// The entry state is checked last; it follows the same null-matching rule as the exit
		// state and input.
		if (this.entryState != null) {
			if (!this.entryState.equals(target.entryState)) {
				return false;
			}
		}

		else if (target.entryState != null) {
			return false;
		}
		
		return true;
	}
}
