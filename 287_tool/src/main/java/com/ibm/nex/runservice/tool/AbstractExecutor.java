package com.ibm.nex.runservice.tool;

/**
 * This class is the parent class for all tool
 * executors. The executor may use a delegate object
 * to do most of the work.
 * 
 * @param <D> the type of the delegate
 */
public abstract class AbstractExecutor<D> extends AbstractHelper implements
		ExitValues {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	// The object that this executor delegates execution to
	private D delegate;

	/**
	 * May be null until setDelegate is called; doExecute implementations must not assume
	 * otherwise.
	 */
	public D getDelegate() {
		return delegate;
	}

	public void setDelegate(D delegate) {
		this.delegate = delegate;
	}

	/**
	 * This method executes the tool.
	 * <ul>
	 *   <li>Execute the preExecute method to allow sublclasses
	 * an opportunity to inject code into the execution operation</li>
	 *   <li>Do the real work</li>
	 *   <li>Execute the postExecute method to allow sublclasses
	 * an opportunity to inject code into the execution operation</li>
	 * </ul>
	 */
	public void execute() {

		// Order is fixed: setup, work, teardown, each called exactly once per execute call.
		preExecute();

		// Runs between the two hooks; if it throws, postExecute is skipped, so teardown in
		// postExecute is not guaranteed.
		doExecute();

		postExecute();

	}

	/**
	 * This method is called to allow subclasses a chance to set
	 * up any objects or resources needed to execute the tool
	 */
	protected void preExecute() {
		// Do nothing by default
	}

	/**
	 * This method is called to execute the tool
	 */
	protected abstract void doExecute();

	/**
	 * This method is called to allow subclasses a chance to tear
	 * down any objects or resources needed to execute the tool
	 */
	protected void postExecute() {
		// Do nothing by default
	}
}
