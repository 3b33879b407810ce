package com.ibm.nex.console.framework.osgi;

import org.osgi.service.http.HttpService;

/**
 * Registers and unregisters resources and servlets with the HTTP service.
 * 
 * 
 */
public interface HttpServiceRegistration  {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$

	/**
	 * HttpServiceTracker calls this before registerServlets when the HTTP service appears.
	 */
	void registerResources(HttpService httpService) throws Exception;

	void registerServlets(HttpService httpService) throws Exception;

	/**
	 * Called when the tracked service is removed; it cannot throw checked exceptions.
	 */
	void unregister(HttpService httpService);

}
