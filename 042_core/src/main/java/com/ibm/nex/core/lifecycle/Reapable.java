package com.ibm.nex.core.lifecycle;

/**
 * An object a {@link Reaper} collects once it can be reaped.
 */
public interface Reapable {

	public boolean canReap();

	/**
	 * In DefaultReaper, called after the reapable has been removed.
	 */
	public void reaped();
}
