package com.ibm.nex.core.lifecycle;

/**
 * An object that must be initialized before use.
 */
public interface Initializable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void init();
}
