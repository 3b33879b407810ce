package com.ibm.nex.datastore.component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The changes made to a record while logging: for each item changed, the value it had when
 * logging started. Starting to log forgets the changes logged before.
 */
public class ChangeSummary {

	private AbstractRecord<?, ?> record;

	private boolean logging;

	/**
	 * A linked map, so the changed names come back in the order of their first change.
	 */
	private Map<String, Object> originalItems = new LinkedHashMap<String, Object>();

	public ChangeSummary(AbstractRecord<?, ?> record) {
		this.record = record;
	}

	public void startLogging() {
		// Cleared when logging starts, not when it stops, so the changes stay readable after
		// stopLogging.
		originalItems.clear();
		logging = true;
	}

	public void stopLogging() {
		logging = false;
	}

	public boolean isLogging() {
		return logging;
	}

	/**
	 * Notes an item about to change; only the first change keeps its original value.
	 */
	public void itemChanged(String name, Object originalItem) {
		if (!originalItems.containsKey(name)) {
			// Uses containsKey rather than a get, so an original value of null is kept as well.
			originalItems.put(name, originalItem);
		}
	}

	public boolean hasChanged(String name) {
		return originalItems.containsKey(name);
	}

	public List<String> getChangedItemNames() {
		// A copy, so callers cannot change the summary through it.
		return new ArrayList<String>(originalItems.keySet());
	}

	public Object getOriginalItem(String name) {
		return originalItems.get(name);
	}

	public <T> T getOriginalItem(String name, Class<T> clazz) throws DatastoreException {
		return record.convertItem(originalItems.get(name), clazz);
	}
}
