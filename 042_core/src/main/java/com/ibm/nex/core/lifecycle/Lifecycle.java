package com.ibm.nex.core.lifecycle;

/**
 * An object that is initialized once and destroyed once, and tells its {@link State}.
 */
public interface Lifecycle extends Initializable, Destroyable {

	/**
	 * AbstractLifecycle answers from a volatile field, without locking.
	 */
	public State getState();
}
