package com.ibm.nex.fsm;

import com.ibm.nex.core.lifecycle.State;

/**
 * The <code>AbstractExitAction</code> class is an abstract base class 
 * for exit actions.
 * 
 * 
 * @param <S> The type of the state.
 * 
 * @see ExitAction
 */
public abstract class AbstractExitAction<S> extends AbstractAction 
	implements ExitAction<S> 
{

	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Software 2007, 2008, 2009, 2014";

	/*
	 * (non-Javadoc)
     *
	 * @see com.ibm.nex.fsm.ExitAction#execute(java.lang.Object)
	 */
	@Override
	public final void execute(S exitState) throws ActionExecutionException {
		
		// Same contract as the entry action: the lifecycle check comes first, then the null check,
		// then the pre, do and post hooks.
		ensureIsInState(State.INITIALIZED);
		
		if (exitState == null) {
			throw new IllegalArgumentException(
					"The argument 'exitState' is null");
		}
		
		// Stays false unless both preExecute and doExecute return normally, so postExecute can
		// tell failure from success.
		boolean success = false;
		try {
			preExecute(exitState);
			doExecute(exitState);
			success = true;
		} catch (ActionExecutionException e) {
			// Existing ActionExecutionExceptions are rethrown as they are; every other throwable
			// is wrapped once, so the machine never sees a double wrap.
			throw e;
		} catch (Throwable t) {
			throw new ActionExecutionException("Action execution failed", t);
		} finally {
			// Runs even when execution fails; an exception thrown here masks the original failure.
			postExecute(exitState, success);
		}
		
	}
	
	/**
	 * Pre-executes the action.
	 * 
	 * @param exitState The exit state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected void preExecute(S exitState) throws ActionExecutionException 
	{
		// default implementation is a no-op
	}

	/**
	 * Executes the action.
	 * 
	 * @param exitState The exit state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected abstract void doExecute(S exitState)
		throws ActionExecutionException;

	/**
	 * Post-executes the action.
	 * 
	 * @param exitState The exit state.
	 * @param success <code>true</code> if the action was successfully executed;
	 * <code>false</code> otherwise.
	 *  
	 */
	protected void postExecute(S exitState, boolean success) {
		// default implementation is a no-op
	}

}
