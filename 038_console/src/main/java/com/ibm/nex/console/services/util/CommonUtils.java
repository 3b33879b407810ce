package com.ibm.nex.console.services.util;

import com.ibm.nex.manager.common.ManagerUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers of the console's service manager.
 */
public class CommonUtils {

	// whether each proxy answered, until the service tree is built again
	private static final Map<String, Boolean> proxyRunningCache = new ConcurrentHashMap<String, Boolean>();

	/**
	 * Tells whether the proxy at the URL answers, asking it once per build of the service tree.
	 */
	public static boolean isProxyRunning(String proxyURL) {
		// The check and the put are not one step, so two callers may both ask the proxy and the
		// later answer is kept. A null URL throws, as ConcurrentHashMap takes no null keys.
		Boolean running = proxyRunningCache.get(proxyURL);
		if (running == null) {
			running = ManagerUtils.isProxyRunning(proxyURL, false);
			proxyRunningCache.put(proxyURL, running);
		}
		return running;
	}

	/**
	 * Until this is called, the answers are never asked again.
	 */
	public static void clearProxyRunningCache() {
		proxyRunningCache.clear();
	}
}
