package com.ibm.nex.fsm;

/**
 * The <code>InputAction</code> interface is implemented
 * by input actions.
 * 
 * 
 * @param <S> The type of the state.
 * @param <I> The type of the input.
 * 
 * @see FiniteStateMachine
 */
public interface InputAction<S, I> extends Action {

	/**
	 * Executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	void execute(S exitState, I input) throws ActionExecutionException;

}
