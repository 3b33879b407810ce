package com.ibm.nex.design.dir.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most a given number of entries and, when full, drops the entry least
 * recently used.
 *
 * @param <K> the type of the keys
 * @param <V> the type of the values
 */
public class LRUCache<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	private final int maximumSize;

	public LRUCache(int maximumSize) {
		// The true argument orders entries by access, so a get moves its entry last and the eldest
		// is the least recently used.
		super(16, 0.75f, true);
		this.maximumSize = maximumSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		// The map calls this after each put, so removing the eldest once size passes maximumSize
		// keeps the map at no more than maximumSize entries.
		return size() > maximumSize;
	}

}
