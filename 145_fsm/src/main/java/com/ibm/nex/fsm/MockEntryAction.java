/*
 * Test double for AbstractEntryAction that records which hooks ran, the state doExecute received
 * and the success flag passed to postExecute, and that can be told to fail. Tests call init, then
 * execute, read the records and call reset between runs.
 */
package com.ibm.nex.fsm;

public class MockEntryAction<S>
		extends AbstractEntryAction<S> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.common/com.ibm.nex.fsm/src/test/java/com/ibm/nex/fsm/MockEntryAction.java,v 1.4 2008-07-01 22:19:05 asmith Exp $";

	private boolean fail = false;
	
	private boolean runtime = false;
	
	private boolean preInvoked = false;
	
	private S entryState;
	
	private boolean postInvoked = false;
	
	private boolean success = false;

	/**
	 * fail makes doExecute throw, and runtime chooses a RuntimeException over
	 * ActionExecutionException; reset leaves both settings unchanged.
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

	public S getEntryState() {
		return entryState;
	}

	public boolean wasPostInvoked() {
		return postInvoked;
	}

	public boolean wasSuccessful() {
		return success;
	}

	public void reset() {
		preInvoked = false;
		entryState = null;
		postInvoked = false;
		success = false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractEntryAction#preExecute(Object)
	 */
	@Override
	protected void preExecute(S entryState)
			throws ActionExecutionException {
		// The super call runs first, so if it throws, preInvoked stays false.
		super.preExecute(entryState);
		
		preInvoked = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.fsm.AbstractEntryAction#doExecute(S)
	 */
	protected void doExecute(S entryState)
			throws ActionExecutionException {
		if (fail) {
			if (runtime) {
				throw new RuntimeException("Asked to fail");
			}
			// Throwing here skips the assignment below, so entryState stays null after a failed
			// run.
			throw new ActionExecutionException("Asked to fail");
		}
		this.entryState = entryState;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractEntryAction#postExecute(Object, boolean)
	 */
	@Override
	protected void postExecute(S entryState, boolean success) {
		super.postExecute(entryState, success);
		
		postInvoked = true;
		
		// Records the success value the base class reports for this run.
		this.success = success;
	}

	protected void doDestroy() {
		/* No-Op */
	}

	protected void doInit() {
		/* No-Op */
	}

}
