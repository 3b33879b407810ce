package com.ibm.nex.core.lifecycle;

/**
 * An object that must be destroyed after use.
 */
public interface Destroyable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void destroy();
}
