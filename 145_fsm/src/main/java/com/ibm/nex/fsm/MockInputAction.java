/*
 * Test double for AbstractInputAction that records hook calls, the exit state and input doExecute
 * received, and the success value given to postExecute, and can be made to fail. reset clears the
 * records between runs but keeps the fail settings.
 */
package com.ibm.nex.fsm;

public class MockInputAction<S, I>
		extends AbstractInputAction<S, I> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private boolean fail = false;
	
	private boolean runtime = false;
	
	private boolean preInvoked = false;
	
	private S exitState;
	
	private I input;
	
	private boolean postInvoked = false;
	
	private boolean success = false;

	/**
	 * With fail true, runtime picks whether doExecute throws a RuntimeException or an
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

	public S getExitState() {
		return exitState;
	}

	public I getInput() {
		return input;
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
		input = null;
		postInvoked = false;
		success = false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractInputAction#preExecute(Object, Object)
	 */
	@Override
	protected void preExecute(S exitState, I input)
			throws ActionExecutionException {
		// The super call comes first, so preInvoked is true only if it returned normally.
		super.preExecute(exitState, input);
		
		preInvoked = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.fsm.AbstractInputAction#doExecute(S, I)
	 */
	protected void doExecute(S exitState, I input)
			throws ActionExecutionException {
		if (fail) {
			if (runtime) {
				throw new RuntimeException("Asked to fail");
			}
			// Both throws come before the two assignments, so a failed run stores neither the exit
			// state nor the input.
			throw new ActionExecutionException("Asked to fail");
		}
		this.exitState = exitState;
		this.input = input;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.AbstractInputAction#postExecute(Object, Object, boolean)
	 */
	@Override
	protected void postExecute(S exitState, I input, boolean success) {
		super.postExecute(exitState, input, success);
		
		postInvoked = true;
		
		// success holds whatever the base class passes in, so it reads false until a run reports
		// success.
		this.success = success;
	}

	protected void doDestroy() {
		/* No-Op */
	}

	protected void doInit() {
		/* No-Op */
	}

}
