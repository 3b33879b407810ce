package com.ibm.nex.console.dao;

import com.ibm.nex.console.proxy.beans.ProxyInfo;

import java.util.List;

/**
 * Define actions necessary to perform CRUD operations on proxy information
 * information.
 */
public interface ProxyDBManager {

	/**
	 * Non-ASCII character is kept as an escape sequence.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Retrieve all proxies currently in the configuration
	 * repository.
	 * 
	 * @return List<ProxyInfo>
	 */
	public List<ProxyInfo> getAllConfiguredProxies();

	/**
	 * Delete Proxy information
	 * 
	 * @param proxyId
	 *            Proxy Id
	 */
	public void deleteProxy(int proxyId);

	/**
	 * Save Proxy information
	 * 
	 * @param proxy
	 *            Proxy information
	 * @return the id of the proxy
	 */
	public int saveProxy(ProxyInfo proxy);

	/**
	 * Update Proxy information
	 * 
	 * @param proxy
	 *            Proxy information
	 */
	public void updateProxy(ProxyInfo proxy);


	/**
	 * Delete all Proxy information
	 */
	public void deleteAllConfiguredProxies();

}
