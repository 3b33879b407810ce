package com.ibm.nex.core.lifecycle;

import java.util.EventObject;

/**
 * The reaping of one reapable by a {@link Reaper}.
 */
public class ReapEvent<T extends Reapable> extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so a deserialized event has a null reapable.
	 */
	private transient T reapable;

	public ReapEvent(Reaper<T> source, T reapable) {
		super(source);
		this.reapable = reapable;
	}

	public T getReapable() {
		return reapable;
	}
}
