package com.ibm.nex.core.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reaper that checks its reapables every interval milliseconds on its own thread. A reapable is
 * reaped when its canReap and that of every hook say yes: listeners hear aboutToReap, the
 * reapable is dropped and told reaped, then listeners hear reaped.
 */
public class DefaultReaper<T extends Reapable> extends AbstractRunnable implements Reaper<T> {

	/**
	 * The default check interval is 60000 ms, one minute.
	 */
	private long interval = 60000L;

	private final List<T> reapables = new ArrayList<T>();

	private final List<ReapHook<T>> hooks = new CopyOnWriteArrayList<ReapHook<T>>();

	private final List<ReapListener<T>> listeners = new CopyOnWriteArrayList<ReapListener<T>>();

	public DefaultReaper() {
		super();
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		if (interval <= 0) {
			throw new IllegalArgumentException("The argument 'interval' must be positive");
		}
		this.interval = interval;
	}

	public void add(T reapable) {
		if (reapable == null) {
			throw new IllegalArgumentException("The argument 'reapable' is null");
		}
		synchronized (reapables) {
			reapables.add(reapable);
		}
	}

	public void addReapHook(ReapHook<T> hook) {
		// Null and duplicate hooks are ignored; the copy-on-write list lets hooks change while a
		// check iterates.
		if (hook != null && !hooks.contains(hook)) {
			hooks.add(hook);
		}
	}

	public void removeReapHook(ReapHook<T> hook) {
		hooks.remove(hook);
	}

	public void addReapListener(ReapListener<T> listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeReapListener(ReapListener<T> listener) {
		listeners.remove(listener);
	}

	@Override
	protected void doRun() {
		while (isActive()) {
			// Sleeps before the first check, so nothing is reaped sooner than one interval after
			// init; destroy's interrupt cuts the sleep short.
			sleep(interval);
			if (!isActive()) {
				break;
			}
			doReap();
		}
	}

	/**
	 * Reaps, on the calling thread, every reapable that can be reaped now.
	 */
	protected void doReap() {
		List<T> candidates;
		synchronized (reapables) {
			// Works on a copy, so add can run while reapables are checked and listeners are called
			// outside the lock.
			candidates = new ArrayList<T>(reapables);
		}
		for (T reapable : candidates) {
			if (!canReap(reapable)) {
				continue;
			}
			ReapEvent<T> event = new ReapEvent<T>(this, reapable);
			for (ReapListener<T> listener : listeners) {
				listener.aboutToReap(event);
			}
			synchronized (reapables) {
				// Removed before reaped is called, so listeners hearing reaped see the reapable
				// already gone.
				reapables.remove(reapable);
			}
			reapable.reaped();
			for (ReapListener<T> listener : listeners) {
				listener.reaped(event);
			}
		}
	}

	private boolean canReap(T reapable) {
		if (!reapable.canReap()) {
			return false;
		}
		for (ReapHook<T> hook : hooks) {
			if (!hook.canReap(reapable)) {
				return false;
			}
		}
		return true;
	}
}
