package com.ibm.nex.fsm;

import java.util.EventObject;

/**
 * The <code>StateTransitionEvent</code> class is used to 
 * notify all state transition listeners that a state transition 
 * occurred. A transition is a state change that occurs for a 
 * particular input, and is of the form <code>S x I</code> to <code>S</code>, 
 * transitioning from one state to another state as prompted by 
 * an input.
 * 
 * 
 * @param <S> The type of the state.
 * @param <I> The type of the input.
 * 
 * @see StateTransitionListener
 * @see FiniteStateMachine
 */
public class StateTransitionEvent<S, I> extends EventObject {

    public static final String COPYRIGHT = 
        "\ufffd Copyright Example Software 2007, 2008, 2009";

	private static final long serialVersionUID = -7529817612273672446L;
	
	private S exitState;
	private I input;
	private S entryState;

	/**
	 * Creates a state transition event.
	 * 
	 * @param fsm The finite state machine.
	 * @param exitState The exit state associated with the event.
	 * @param input The input associated with the event.
	 * @param entryState The entry state associated with the event.
	 * 
	 * @throws IllegalArgumentException if the finite state machine
	 * reference is null.
	 */
	public StateTransitionEvent(FiniteStateMachine<S, I> fsm, 
			S exitState, I input, S entryState) 
    {
       
		// EventObject rejects a null source with IllegalArgumentException, which is what the
		// documented exception refers to.
		super(fsm);
		
		// No null checks are made; the input may be null when the transition was a fallback one,
		// though the machine always passes the actual input.
		this.exitState = exitState;
		this.input = input;
		this.entryState = entryState;
		
    }
	
	/**
	 * Gets the finite state machine associated with the event.
	 * 
	 * @return The finite state machine associated with the event.
	 */
	public FiniteStateMachine<S, I> getFiniteStateMachine() {
		// This unchecked cast holds because the only constructor takes a FiniteStateMachine as the
		// source.
		return (FiniteStateMachine<S, I>) getSource();
	}
	
	/**
	 * Gets the exit state.
	 * 
	 * @return The exit state.
	 */
    public S getExitState() {
        return exitState;
    }
    
    /**
     * Gets the input.
     * 
     * @return The input.
     */
    public I getInput() {
        return input;
    }
    
    /**
     * Gets the entry state.
     * 
     * @return The entry state. 
     */
    public S getEntryState() {
        return entryState;
    }

}
