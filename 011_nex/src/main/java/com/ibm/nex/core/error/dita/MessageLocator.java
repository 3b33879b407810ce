/*
 * Turns a plugin ID and a path inside that plugin into a location string. It prefers a
 * platform:/plugin URL and otherwise derives the location from where this class was loaded.
 */
package com.ibm.nex.core.error.dita;

import java.net.MalformedURLException;
import java.net.URL;

public class MessageLocator {

	/**
	 * This is the copyright for this class
	 */
	public static final String COPYRIGHT = "© Copyright Acme Software 2013"; //$NON-NLS-1$

	private static final MessageLocator messageLocator;

	static {
		messageLocator = new MessageLocator();
	}

	public static MessageLocator getDefault() {
		return messageLocator;
	}

	public String createLocation(String pluginId, String path) {
		if (pluginId == null)
			throw new IllegalArgumentException("The argument 'pluginId' is null");
		if (path == null)
			throw new IllegalArgumentException("The argument 'path' is null");

		try {
			// This constructor throws MalformedURLException when no handler for the platform
			// protocol is installed, which sends control to the fallback below.
			URL url = new URL(String.format("platform:/plugin/%s/%s", pluginId, path));
			return url.toString();
		} catch (MalformedURLException e) {
			// Fall back to a location relative to this class
		}

		URL url = getClass().getResource("");
		String protocol = url.getProtocol();
		String location = url.toString();

		// From a jar, the part up to the ! separator is kept and path is appended; from a
		// directory, the package and bin segments are replaced with pluginId and path.
		if (protocol.equals("jar")) {
			int index = location.indexOf('!');
			return String.format("%s!/%s", location.substring(0, index), path);
		} else if (protocol.equals("file")) {
			location = location.replace("com.ibm.nex.core.error", pluginId);
			return location.replace("bin/com/ibm/nex/core/error/dita/", path);
		}

		throw new IllegalStateException("Unable to determine deployment model");
	}
}
