/*
 * Stand-in for org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin
 * (the connectivity UI plug-in with its strings), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.internal.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ConnectivityUIPlugin extends AbstractUIPlugin {

	private static ConnectivityUIPlugin plugin;

	private final Map<String, String> strings = new HashMap<String, String>();

	public ConnectivityUIPlugin() {
		strings.put("ConnectionProfileDetailsPage.Button.TestConnection", "Test Connection");
		strings.put("actions.ping.failure", "The connection could not be made.");
		strings.put("actions.delete.title", "Delete");
		strings.put("actions.delete.confirm", "Delete the connection profile {0}?");
		strings.put("dialog.title.error", "Error");
	}

	/**
	 * Creates an instance on first call, unlike the real plug-in, whose instance the framework
	 * starts.
	 */
	public static synchronized ConnectivityUIPlugin getDefault() {
		if (plugin == null) {
			plugin = new ConnectivityUIPlugin();
		}
		return plugin;
	}

	/**
	 * Returns the string of the key, or the key itself when there is none.
	 */
	public String getResourceString(String key) {
		String value = strings.get(key);
		return value != null ? value : key;
	}

	/**
	 * Returns the string of the key with the arguments put in its {0}, {1}... places.
	 */
	public String getResourceString(String key, Object[] arguments) {
		return java.text.MessageFormat.format(getResourceString(key), arguments);
	}
}
