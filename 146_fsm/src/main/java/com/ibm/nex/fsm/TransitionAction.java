package com.ibm.nex.fsm;

/**
 * The <code>TransitionAction</code> interface declares a contract for classes that
 * perform additional work in response to a change in state in the finite state machine.
 *
 * @param S the type of the state
 * @param I the type of the input that causes the state machine to 
 *        change its state
 */
public interface TransitionAction<S, I> extends Action {

    /**
     * Executes an action
     * 
     * @param exitState the state that the finite state machine is leaving
     * @param input the input that caused the change in state
     * @param entryState the state that the finite state machine is entering
     * 
     * @throws ActionExecutionException if the action fails
     */
    void execute(S exitState, I input, S entryState) throws ActionExecutionException;
    
}
