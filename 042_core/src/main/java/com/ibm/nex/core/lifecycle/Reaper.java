package com.ibm.nex.core.lifecycle;

/**
 * Collects reapables and reaps each once it and every hook agree.
 */
public interface Reaper<T extends Reapable> extends Lifecycle {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void add(T reapable);

	public void addReapHook(ReapHook<T> hook);

	public void removeReapHook(ReapHook<T> hook);

	public void addReapListener(ReapListener<T> listener);

	public void removeReapListener(ReapListener<T> listener);
}
