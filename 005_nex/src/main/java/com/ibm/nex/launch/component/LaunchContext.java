package com.ibm.nex.launch.component;

import java.util.HashMap;
import java.util.Map;

/**
 * The named values a launch provider works from: the request, the working directory, the
 * command lines and whatever else the caller and the provider pass each other.
 */
public class LaunchContext {

	/**
	 * This is a HashMap, so null names and values are accepted. hasProperty tells a property set
	 * to null from one never set.
	 */
	private Map<String, Object> properties = new HashMap<String, Object>();

	private Object token;

	public LaunchContext() {
		super();
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	/**
	 * @return what the launcher hands to the process instance it starts, to tell who asked for it
	 */
	public Object getToken() {
		return token;
	}

	public void setToken(Object token) {
		this.token = token;
	}
}
