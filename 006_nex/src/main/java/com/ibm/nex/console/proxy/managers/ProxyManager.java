package com.ibm.nex.console.proxy.managers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The proxies (the servers that run services) the console knows and the server names it shows
 * for them.
 */
public interface ProxyManager {

	/**
	 * @return the server name of each proxy, keyed by the proxy's URL
	 */
	HashMap<String, String> getProxyServerAssociationMap();

	/**
	 * @return the proxy URLs each server name stands for, as last saved
	 */
	Map<String, List<String>> getProxyServerToURLEntries();

	/**
	 * Replaces the whole map that getProxyServerToURLEntries then returns.
	 */
	void saveProxyServerToURLEntries(Map<String, List<String>> proxyServerToURLEntries);
}
