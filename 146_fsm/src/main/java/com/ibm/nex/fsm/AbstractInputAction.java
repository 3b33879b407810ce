package com.ibm.nex.fsm;

import com.ibm.nex.core.lifecycle.State;

/**
 * The <code>AbstractInputAction</code> class is an abstract 
 * base class for input actions.
 * 
 * 
 * @param <S> The type of the state.
 * @param <I> The type of the input.
 * 
 * @see InputAction
 */
public abstract class AbstractInputAction<S, I> extends AbstractAction
		implements InputAction<S, I> {
	
    public static final String COPYRIGHT = 
        "\ufffd Copyright Example Software 2007, 2008, 2009, 2014";
    
	/*
	 * (non-Javadoc)
     *
	 * @see com.ibm.nex.fsm.InputAction#execute(java.lang.Object,
	 *      java.lang.Object)
	 */
	@Override
	public final void execute(S exitState, I input)
			throws ActionExecutionException {
		
		// The action must be initialized before it may run; this check precedes the null checks on
		// both arguments.
		ensureIsInState(State.INITIALIZED);
		
		if (exitState == null) {
			throw new IllegalArgumentException("The argument 'exitState' is null");
		}
		// Both the exit state and the input must be non-null, so an input action is never called
		// for a transition that has no input.
		if (input == null) {
			throw new IllegalArgumentException("The argument 'input' is null");
		}
		
		// Set to true only after doExecute returns, and then handed to postExecute so it can react
		// to failure.
		boolean success = false;
		try {
			preExecute(exitState, input);
			doExecute(exitState, input);
			success = true;
		} catch (ActionExecutionException e) {
			// Checked ActionExecutionExceptions keep their identity; runtime exceptions and errors
			// become an ActionExecutionException carrying the original as its cause.
			throw e;
		} catch (Throwable t) {
			throw new ActionExecutionException("Action execution failed", t);
		} finally {
			// Always runs, whether or not execution succeeded.
			postExecute(exitState, input, success);
		}
		
	}
	
	/**
	 * Pre-executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected void preExecute(S exitState, I input) 
		throws ActionExecutionException 
	{
		// default implementation is a no-op
	}
	
	/**
	 * Executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected abstract void doExecute(S exitState, I input) 
		throws ActionExecutionException;
	
	/**
	 * Post-executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param success <code>true</code> if the action was successfully executed;
	 * <code>false</code> otherwise.
	 *  
	 */
	protected void postExecute(S exitState, I input, boolean success) {
		// default implementation is a no-op
	}
	
}
