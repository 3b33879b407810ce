/*
 * Stand-in for the installer runtime's shared part of the installer proxies: the variables and the services (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the installer variables and services that all proxies hand to custom code. The
 * installer stand-in creates one and passes it to each proxy, so that a variable set by one
 * piece of custom code is seen by the next.
 */
public class InstallerResources implements VariableAccess, ServiceAccess {

	private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_]+)\\$");

	private final Map<String, Object> variables;
	private final Map<Class<?>, Object> services;

	public InstallerResources() {
		this(new LinkedHashMap<String, Object>(), new LinkedHashMap<Class<?>, Object>());
	}

	protected InstallerResources(InstallerResources shared) {
		this(shared.variables, shared.services);
	}

	private InstallerResources(Map<String, Object> variables, Map<Class<?>, Object> services) {
		this.variables = variables;
		this.services = services;
	}

	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	/** An unknown variable is replaced by the empty string, as the installer does. */
	public String substitute(String text) {
		if (text == null) {
			return null;
		}
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			Object value = variables.get(matcher.group(1));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value.toString()));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	public Object getService(Class<?> serviceType) {
		return services.get(serviceType);
	}

	/** Registers a service of the installer. */
	public <T> void putService(Class<T> serviceType, T service) {
		services.put(serviceType, service);
	}
}
