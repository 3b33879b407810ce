/*
 * Test double for AbstractExitAction that notes whether preExecute and postExecute ran, keeps the
 * state doExecute received and the success value given to postExecute. setFail can make doExecute
 * throw instead.
 */
package com.ibm.nex.fsm;

public class MockExitAction<S>
		extends AbstractExitAction<S> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private boolean fail = false;
	
	private boolean runtime = false;
	
	private boolean preInvoked = false;
	
	private S exitState;
	
	private boolean postInvoked = false;
	
	private boolean success = false;

	/**
	 * runtime only matters while fail is true; the one-argument overload sets it false.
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

	public S getExitState() {
		return exitState;
	}

	public boolean wasPostInvoked() {
		return postInvoked;
	}

	public boolean wasSuccessful() {
		return success;
	}

	public void reset() {
		preInvoked = false;
		exitState = null;
		postInvoked = false;
		success = false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractExitAction#preExecute(Object)
	 */
	@Override
	protected void preExecute(S exitState)
			throws ActionExecutionException {
		// preInvoked is set only after the super call returns normally.
		super.preExecute(exitState);
		
		preInvoked = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.fsm.AbstractExitAction#doExecute(S)
	 */
	protected void doExecute(S exitState)
			throws ActionExecutionException {
		if (fail) {
			if (runtime) {
				throw new RuntimeException("Asked to fail");
			}
			// Either throw happens before the exit state is stored, so a failed run leaves it
			// null.
			throw new ActionExecutionException("Asked to fail");
		}
		this.exitState = exitState;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractExitAction#postExecute(Object, boolean)
	 */
	@Override
	protected void postExecute(S exitState, boolean success) {
		super.postExecute(exitState, success);
		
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
