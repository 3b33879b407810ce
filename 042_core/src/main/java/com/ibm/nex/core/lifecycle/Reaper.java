package com.ibm.nex.core.lifecycle;

/**
 * Collects reapables and reaps each once it and every hook agree.
 */
public interface Reaper<T extends Reapable> extends Lifecycle {

	/**
	 * DefaultReaper rejects null and accepts the same reapable more than once.
	 */
	public void add(T reapable);

	public void addReapHook(ReapHook<T> hook);

	public void removeReapHook(ReapHook<T> hook);

	public void addReapListener(ReapListener<T> listener);

	public void removeReapListener(ReapListener<T> listener);
}
