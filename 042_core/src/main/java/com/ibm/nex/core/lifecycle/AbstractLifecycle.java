package com.ibm.nex.core.lifecycle;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * Base of the objects with a one-shot lifecycle: NEW, then INITIALIZED by {@link #init()}, then
 * DESTROYED by {@link #destroy()}. An exception from {@link #doInit()} or {@link #doDestroy()}
 * leaves the object FAILED and reaches the caller; a FAILED object may still be destroyed. It logs
 * through the class's own log.
 */
public abstract class AbstractLifecycle extends AbstractLoggable implements Lifecycle {

	private volatile State state = State.NEW;

	public State getState() {
		return state;
	}

	public final void init() {
		synchronized (this) {
			if (state != State.NEW) {
				throw new IllegalStateException("Cannot init in state " + state);
			}
		}
		preInit();
		boolean success = false;
		try {
			doInit();
			success = true;
		} finally {
			// Set in finally, so a throwing doInit leaves FAILED before its exception reaches the
			// caller, and postInit still runs.
			state = success ? State.INITIALIZED : State.FAILED;
			postInit(success);
		}
	}

	public final void destroy() {
		synchronized (this) {
			// FAILED is accepted so that an object whose init threw can still release what it
			// acquired.
			if (state != State.INITIALIZED && state != State.FAILED) {
				throw new IllegalStateException("Cannot destroy in state " + state);
			}
		}
		preDestroy();
		boolean success = false;
		try {
			doDestroy();
			success = true;
		} finally {
			// A throwing doDestroy leaves the object FAILED, so destroy may be called again.
			state = success ? State.DESTROYED : State.FAILED;
			postDestroy(success);
		}
	}

	public boolean isInState(State state) {
		return this.state == state;
	}

	protected void ensureIsInState(State state) {
		if (this.state != state) {
			throw new IllegalStateException("Expected state " + state + " but was " + this.state);
		}
	}

	protected void ensureIsInitialized() {
		ensureIsInState(State.INITIALIZED);
	}

	protected void preInit() {
	}

	protected void doInit() {
	}

	protected void postInit(boolean success) {
	}

	protected void preDestroy() {
	}

	protected void doDestroy() {
	}

	protected void postDestroy(boolean success) {
	}
}
