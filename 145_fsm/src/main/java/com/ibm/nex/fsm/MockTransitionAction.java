/*
 * Test double for AbstractTransitionAction that records hook calls and the exit state, input and
 * entry state doExecute received, plus the success value given to postExecute. setFail makes
 * doExecute throw a checked or a runtime exception, and reset clears the records but not those
 * settings.
 */
package com.ibm.nex.fsm;

public class MockTransitionAction<S, I>
		extends AbstractTransitionAction<S, I> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private boolean fail = false;
	
	private boolean runtime = false;
	
	private boolean preInvoked = false;
	
	private boolean postInvoked = false;
	
	private boolean success = false;
	
	private S exitState;
	
	private I input;
	
	private S entryState;

	/**
	 * fail turns on failure in doExecute; runtime then decides between RuntimeException and
	 * ActionExecutionException.
	 */
	public void setFail(boolean fail, boolean runtime) {
		this.fail = fail;
		this.runtime = runtime;
	}

	public void setFail(boolean fail) {
		setFail(fail, false);
	}

	public boolean wasPreInvoked() {
		return preInvoked;
	}

	public boolean wasPostInvoked() {
		return postInvoked;
	}

	public boolean wasSuccessful() {
		return success;
	}

	public S getExitState() {
		return exitState;
	}

	public I getInput() {
		return input;
	}

	public S getEntryState() {
		return entryState;
	}

	/**
	 * All three recorded values and the three flags go back to their initial values; fail and
	 * runtime are kept.
	 */
	public void reset() {
		preInvoked = false;
		exitState = null;
		input = null;
		entryState = null;
		postInvoked = false;
		success = false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractTransitionAction#preExecute(Object, Object, Object)
	 */
	@Override
	protected void preExecute(S exitState, I input, S entryState)
			throws ActionExecutionException {
		// preInvoked is set only after the super call returns, so it stays false if the base hook
		// throws.
		super.preExecute(exitState, input, entryState);
		
		preInvoked = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.fsm.AbstractTransitionAction#doExecute(S, I, S)
	 */
	protected void doExecute(S exitState, I input, S entryState)
			throws ActionExecutionException {
		if (fail) {
			if (runtime) {
				throw new RuntimeException("Asked to fail");
			}
			// Throwing here leaves exitState, input and entryState unset for this run.
			throw new ActionExecutionException("Asked to fail");
		}
		this.exitState = exitState;
		this.input = input;
		this.entryState = entryState;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractTransitionAction#postExecute(Object, Object, Object, boolean)
	 */
	@Override
	protected void postExecute(S exitState, I input, S entryState, boolean success) 
			throws ActionExecutionException {
		// Unlike the other mocks, this postExecute may throw ActionExecutionException, which would
		// skip setting postInvoked and success.
		super.postExecute(exitState, input, entryState, success);
		
		postInvoked = true;
		
		this.success = success;
	}

	protected void doDestroy() {
		/* No-Op */
	}

	protected void doInit() {
		/* No-Op */
	}

}
