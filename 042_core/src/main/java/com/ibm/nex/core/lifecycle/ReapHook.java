package com.ibm.nex.core.lifecycle;

/**
 * Asked by a {@link Reaper} whether a reapable may be reaped; every hook must agree.
 */
public interface ReapHook<T extends Reapable> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public boolean canReap(T reapable);
}
