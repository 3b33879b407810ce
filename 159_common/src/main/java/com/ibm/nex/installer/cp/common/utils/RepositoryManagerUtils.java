package com.ibm.nex.installer.cp.common.utils;

import com.ibm.nex.installer.cp.common.UrlUtils;
import com.ibm.nex.installer.utils.ComponentPropertiesException;

/**
 * Queries the repository manager.
 */
public class RepositoryManagerUtils {

	/**
	 * Whether the repository manager answers on the host and port, asked through its status
	 * service with the informix password.
	 */
	public static boolean isActive(String hostName, String port, String informixPassword) throws ComponentPropertiesException {
		// A new UrlUtils on every call, so nothing from an earlier check carries over.
		UrlUtils urlAddress = new UrlUtils();
		urlAddress.setHostName(hostName);
		urlAddress.setPortNumber(port);
		urlAddress.setInformixPassword(informixPassword);
		urlAddress.setContext("status"); //$NON-NLS-1$
		urlAddress.formatAddress();
		return urlAddress.testConnection();
	}
}
