package com.ibm.nex.core.lifecycle;

/**
 * Asked by a {@link Reaper} whether a reapable may be reaped; every hook must agree.
 */
public interface ReapHook<T extends Reapable> {

	/**
	 * A single false keeps the reapable until a later check.
	 */
	public boolean canReap(T reapable);
}
