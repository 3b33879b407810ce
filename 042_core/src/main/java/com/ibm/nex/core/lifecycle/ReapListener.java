package com.ibm.nex.core.lifecycle;

import java.util.EventListener;

/**
 * Told by a {@link Reaper} before and after it reaps a reapable.
 */
public interface ReapListener<T extends Reapable> extends EventListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void aboutToReap(ReapEvent<T> event);

	public void reaped(ReapEvent<T> event);
}
