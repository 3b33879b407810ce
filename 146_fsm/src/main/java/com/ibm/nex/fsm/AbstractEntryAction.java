package com.ibm.nex.fsm;

import com.ibm.nex.core.lifecycle.State;

/**
 * The <code>AbstractEntryAction</code> class is an abstract base class
 * for entry actions.
 * 
 * 
 * @param <S> The type of the state.
 * 
 * @see EntryAction
 */
public abstract class AbstractEntryAction<S> extends AbstractAction 
	implements EntryAction<S> 
{
	
	public static final String COPYRIGHT = 
	    "\ufffd Copyright Example Software 2007, 2008, 2009, 2014";
	
	/*
	 * (non-Javadoc)
     *
	 * @see com.ibm.nex.fsm.EntryAction#execute(java.lang.Object)
	 */
	@Override
	public final void execute(S entryState) throws ActionExecutionException {
		
		// An action runs only after its own lifecycle has been initialized; this check comes
		// before argument validation, so an uninitialized action fails with the lifecycle error
		// even for a null argument.
		ensureIsInState(State.INITIALIZED);
		
		if (entryState == null) {
			throw new IllegalArgumentException(
					"The argument 'entryState' is null");
		}
		
		// The success flag tells postExecute whether doExecute completed; it stays false if
		// preExecute or doExecute throws.
		boolean success = false;
		try {
			preExecute(entryState);
			doExecute(entryState);
			success = true;
		} catch (ActionExecutionException e) {
			// An ActionExecutionException passes through unwrapped, so callers see the original;
			// any other throwable, errors included, is wrapped with it as the cause.
			throw e;
		} catch (Throwable t) {
			throw new ActionExecutionException("Action execution failed", t);
		} finally {
			// postExecute runs on success and on failure alike, so cleanup placed there always
			// happens; an exception it throws replaces the one in flight.
			postExecute(entryState, success);
		}
		
	}
	
	/**
	 * Pre-executes the action.
	 * 
	 * @param entryState The entry state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected void preExecute(S entryState) throws ActionExecutionException 
	{
		// default implementation is a no-op
	}
	
	/**
	 * Executes the action.
	 * 
	 * @param entryState The entry state.
	 * 
	 * @throws ActionExecutionException if the action cannot be executed.
	 */
	protected abstract void doExecute(S entryState) 
		throws ActionExecutionException;
	
	/**
	 * Post-executes the action.
	 * 
	 * @param entryState The entry state.
	 * @param success <code>true</code> if the action was successfully executed;
	 * <code>false</code> otherwise.
	 *  
	 */
	protected void postExecute(S entryState, boolean success) {
		// default implementation is a no-op
	}
	
}
