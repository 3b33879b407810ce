package com.ibm.nex.common.component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the contexts: properties by name.
 */
public abstract class AbstractContext {

	/**
	 * The linked map keeps properties in the order they were first set. All access locks on this
	 * map.
	 */
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	/**
	 * @return the property value, or <code>null</code> if not set
	 */
	public Object getProperty(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		synchronized (properties) {
			return properties.get(name);
		}
	}

	public void setProperty(String name, Object value) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		synchronized (properties) {
			// A null value is stored, so getProperty then returns null, the same as for an unset
			// name.
			properties.put(name, value);
		}
	}

	/**
	 * @return the names of the properties set, a copy
	 */
	public Iterator<String> getPropertyKeys() {
		synchronized (properties) {
			// Copies the keys under the lock so the caller can iterate while others set
			// properties.
			return new ArrayList<String>(properties.keySet()).iterator();
		}
	}
}
