package com.ibm.nex.fsm;

/**
 * The <code>ExitAction</code> interface is implemented by
 * exit actions.
 * 
 * 
 * @param <S> The type of the state.
 * 
 * @see FiniteStateMachine
 */
public interface ExitAction<S> extends Action {

	/**
	 * Executes the action.
	 * 
	 * @param exitState The exit state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	void execute(S exitState) throws ActionExecutionException;

}
