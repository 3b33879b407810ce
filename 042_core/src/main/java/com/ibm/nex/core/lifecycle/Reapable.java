package com.ibm.nex.core.lifecycle;

/**
 * An object a {@link Reaper} collects once it can be reaped.
 */
public interface Reapable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public boolean canReap();

	public void reaped();
}
