package com.ibm.nex.fsm;

import com.ibm.nex.core.lifecycle.State;

/**
 * The <code>AbstractTransitionAction</code> class is an abstract base 
 * class for transition actions.
 * 
 * 
 * @param <S> The type of the state.
 * @param <I> The type of the input.
 * 
 * @see TransitionAction
 */
public abstract class AbstractTransitionAction<S, I> 
	extends AbstractAction implements TransitionAction<S, I> 
{
	
    public static final String COPYRIGHT = 
        "\ufffd Copyright Example Software 2007, 2008, 2009, 2014";
    
	/*
	 * (non-Javadoc)
     *
	 * @see com.ibm.nex.fsm.TransitionAction#execute(java.lang.Object,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public final void execute(S exitState, I input, S entryState)
			throws ActionExecutionException {
		
		// Lifecycle check first, then all three arguments must be non-null; note that the machine
		// passes the transition's own input, so a transition defined without an input makes this
		// check throw.
		ensureIsInState(State.INITIALIZED);
		
		if (exitState == null) {
			throw new IllegalArgumentException("The argument 'exitState' is null");
		}
		if (input == null) {
			throw new IllegalArgumentException("The argument 'input' is null");
		}
		if (entryState == null) {
			throw new IllegalArgumentException("The argument 'entryState' is null");
		}
		
		// Records whether preExecute and doExecute both completed, for postExecute.
		boolean success = false;
		try {
			preExecute(exitState, input, entryState);
			doExecute(exitState, input, entryState);
			success = true;
		} catch (ActionExecutionException e) {
			// Only exceptions that are not already ActionExecutionExceptions get wrapped, and the
			// cause is kept.
			throw e;
		} catch (Throwable t) {
			throw new ActionExecutionException("Action execution failed", t);
		} finally {
			// Unlike the other action bases, postExecute here may throw ActionExecutionException,
			// which then replaces any failure in flight.
			postExecute(exitState, input, entryState, success);
		}
		
	}
	
	/**
	 * Pre-executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param entryState The entry state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected void preExecute(S exitState, I input, S entryState) 
		throws ActionExecutionException 
	{
		// default implementation is a no-op
	}
	
	/**
	 * Executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param entryState The entry state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected abstract void doExecute(S exitState, I input, S entryState) 
		throws ActionExecutionException;
	
	/**
	 * Post-executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param entryState The entry state.
	 * @param success <code>true</code> if the action was successfully executed;
	 * <code>false</code> otherwise.
	 *  
	 */
	protected void postExecute(S exitState, I input, S entryState, boolean success) 
		throws ActionExecutionException {
		// default implementation is a no-op
	}
	
}
