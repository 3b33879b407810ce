package com.ibm.nex.core.lifecycle;

import java.util.EventListener;

/**
 * Told by a {@link Reaper} before and after it reaps a reapable.
 */
public interface ReapListener<T extends Reapable> extends EventListener {

	/**
	 * In DefaultReaper, called before the reapable is removed and told it was reaped.
	 */
	public void aboutToReap(ReapEvent<T> event);

	public void reaped(ReapEvent<T> event);
}
