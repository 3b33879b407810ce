package com.ibm.nex.core.lifecycle;

/**
 * An object that must be initialized before use.
 */
public interface Initializable {

	/**
	 * AbstractLifecycle accepts this call only once, in state NEW.
	 */
	public void init();
}
