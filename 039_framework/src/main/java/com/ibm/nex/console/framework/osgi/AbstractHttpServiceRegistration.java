package com.ibm.nex.console.framework.osgi;

import org.osgi.service.http.HttpService;

/**
 * Empty base implementation of the HTTP service registration.
 * 
 * 
 */
public abstract class AbstractHttpServiceRegistration implements
		HttpServiceRegistration {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$

	/**
	 * No-op defaults, so subclasses override only the phases they need.
	 */
	public void registerResources(HttpService httpService) throws Exception {
	}

	public void registerServlets(HttpService httpService) throws Exception {
	}

	public void unregister(HttpService httpService) {
	}

}
