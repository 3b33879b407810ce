package com.ibm.nex.core.lifecycle;

/**
 * An object that must be destroyed after use.
 */
public interface Destroyable {

	/**
	 * AbstractLifecycle refuses this call unless the object is INITIALIZED or FAILED.
	 */
	public void destroy();
}
