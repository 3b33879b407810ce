/*
 * Keeps named values for a script in the order they were first set; setting a name again keeps its
 * position and replaces the value.
 */
package com.ibm.nex.script.component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The named objects a script sees as globals when it is evaluated.
 */
public class ScriptContext {

	private Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	public void setAttribute(String name, Object value) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/**
	 * Returns a new list, so changing it does not change the context.
	 */
	public List<String> getAttributeNames() {
		return new ArrayList<String>(attributes.keySet());
	}
}
