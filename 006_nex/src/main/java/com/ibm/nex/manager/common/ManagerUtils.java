package com.ibm.nex.manager.common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.runtime.Platform;

/**
 * Facts about how the manager runs: embedded in the designer or stand-alone, under which
 * application server, and whether a proxy (the URL of a server that runs services) answers.
 */
public class ManagerUtils {

	/** The designer's UI bundle, present only when the manager runs embedded in the designer. */
	private static final String DESIGNER_UI_BUNDLE = "com.ibm.nex.designer.ui";

	/** Set by the community-edition application server the stand-alone manager may run in. */
	private static final String WASCE_PROPERTY = "org.apache.geronimo.home.dir";

	/**
	 * Milliseconds, applied to both connect and read, so one probe can take about 10 s before it
	 * fails.
	 */
	private static final int TIMEOUT = 5000;

	/**
	 * Keeps both true and false answers, with no expiry. Only a call with useCache false probes
	 * again and replaces the entry. Keys are the exact URL strings.
	 */
	private static final Map<String, Boolean> proxyRunningCache = new ConcurrentHashMap<String, Boolean>();

	public static boolean isEmbedded() {
		try {
			return Platform.getBundle(DESIGNER_UI_BUNDLE) != null;
		} catch (RuntimeException e) {
			// no OSGi framework runs this manager
			return false;
		}
	}

	public static boolean isWasce() {
		return System.getProperty(WASCE_PROPERTY) != null;
	}

	public static boolean isProxyRunning(String proxyURL) {
		return isProxyRunning(proxyURL, true);
	}

	/**
	 * Tells whether the proxy at the URL answers HTTP at all.
	 * @param useCache whether an earlier answer for the URL may be reused
	 */
	public static boolean isProxyRunning(String proxyURL, boolean useCache) {
		// Null, empty or blank URLs are never probed or cached.
		if (proxyURL == null || proxyURL.trim().isEmpty()) {
			return false;
		}
		if (useCache) {
			Boolean running = proxyRunningCache.get(proxyURL);
			if (running != null) {
				return running;
			}
		}
		boolean running;
		try {
			// A malformed URL throws MalformedURLException, an IOException, and so counts as not
			// running.
			HttpURLConnection connection = (HttpURLConnection) new URL(proxyURL).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			try {
				// Any response, including an HTTP error status, counts as running; only a failure
				// to get one does not.
				connection.getResponseCode();
				running = true;
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			running = false;
		} catch (ClassCastException e) {
			running = false;
		}
		proxyRunningCache.put(proxyURL, running);
		return running;
	}
}
