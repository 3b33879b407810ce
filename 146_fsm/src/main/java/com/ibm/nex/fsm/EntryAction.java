package com.ibm.nex.fsm;

/**
 * The <code>EntryAction</code> interface is implemented by 
 * entry actions.
 * 
 * <p>An entry action is as an operation that is performed after 
 * the finite state machine has entered a state and 
 * has been configured with an entry action for that state.
 * 
 * 
 * @param <S> The type of the state.
 * 
 * @see FiniteStateMachine
 */
public interface EntryAction<S> extends Action {

	/**
	 * Executes the action.
	 * 
	 * @param entryState The entry state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	void execute(S entryState) throws ActionExecutionException;

}
