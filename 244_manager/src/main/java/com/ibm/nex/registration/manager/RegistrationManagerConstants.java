/*
 * Shared constants for server registration: the RSI URL template with ${...} placeholders, the
 * three token names that registerServer fills into it, and a numeric error code.
 */
package com.ibm.nex.registration.manager;

public interface RegistrationManagerConstants {
	
	public static final int ERROR_CODE_REGISTRY_CONTACT_PROBLEM = 3637;
	public static final String RSI_URL_TEMPLATE = "${urlProtocol}://${hostName}:${proxyPort}/"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	public static final String HOST_NAME_TOKEN = "hostName"; //$NON-NLS-1$
	public static final String PROXY_PORT_TOKEN = "proxyPort"; //$NON-NLS-1$
	public static final String URL_PROTOCOL_TOKEN = "urlProtocol"; //$NON-NLS-1$
}
