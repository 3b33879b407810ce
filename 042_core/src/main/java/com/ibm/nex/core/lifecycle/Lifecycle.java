package com.ibm.nex.core.lifecycle;

/**
 * An object that is initialized once and destroyed once, and tells its {@link State}.
 */
public interface Lifecycle extends Initializable, Destroyable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public State getState();
}
