package com.ibm.nex.executor.operations;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The key of one row of the start entity of a data graph: the values of its key items by
 * qualified item name.
 */
public class CandidateKey {

	/**
	 * The linked map keeps key items in the order they were set, and toString shows them in that
	 * order.
	 */
	private Map<String, Object> keyItems = new LinkedHashMap<String, Object>();

	public void setKeyItem(String name, Object value) {
		keyItems.put(name, value);
	}

	/**
	 * Null comes back both for a name never set and for a key item set to null.
	 */
	public Object getKeyItem(String name) {
		return keyItems.get(name);
	}

	@Override
	public String toString() {
		return keyItems.toString();
	}
}
