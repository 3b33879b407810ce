package com.ibm.nex.core.lifecycle;

/**
 * The states of a {@link Lifecycle}: NEW until init, then INITIALIZED, then DESTROYED; FAILED when
 * init or destroy threw.
 */
public enum State {

	NEW,
	INITIALIZED,
	DESTROYED,
	/**
	 * A FAILED object may still be destroyed; it stays FAILED if destroy throws again.
	 */
	FAILED;

}
