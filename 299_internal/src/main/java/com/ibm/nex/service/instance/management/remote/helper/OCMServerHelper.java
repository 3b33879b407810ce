package com.ibm.nex.service.instance.management.remote.helper;

import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.userpreferences.UserPreferencesDBManager;
import com.ibm.nex.manager.userpreferences.entity.ManagerOCMs;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.instance.management.remote.Activator;

import java.util.List;

/**
 * Reads the servers registered with the default connection manager (OCM) of the user
 * preferences.
 */
public class OCMServerHelper extends AbstractLoggable {

	/**
	 * @return the registered servers, or null when the default connection manager is not known or
	 *         cannot be reached
	 */
	public List<ServerRegistration> getServerRegistrationList(HttpClientFactory httpClientFactory) {
		// Every failure ends in null rather than an exception; callers must handle null as well as
		// an empty list.
		if (httpClientFactory == null) {
			return null;
		}
		try {
			// If the bundle is stopped or has no entity service manager, this throws, and the
			// catch below returns null.
			UserPreferencesDBManager userPreferencesDBManager = (UserPreferencesDBManager) Activator.getDefault().getEntityServiceManager()
					.getDirectoryEntityService(ManagerRequestContext.getInstance().getManagerStartupConnection(),
							"com.ibm.nex.manager.userpreferences.UserPreferencesManager"); //$NON-NLS-1$
			if (userPreferencesDBManager == null) {
				return null;
			}
			ManagerOCMs defaultOCM = userPreferencesDBManager.getDefaultOCM();
			if (defaultOCM == null) {
				return null;
			}
			String ocmUrl = "https://" + defaultOCM.getHostName() + ":" + defaultOCM.getPort() + "/optim/rest"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			HttpServerRegistrationClient serverRegistrationClient = httpClientFactory.createServerRegistrationClient(ocmUrl + "/server"); //$NON-NLS-1$
			return serverRegistrationClient.getServerRegistrations();
		} catch (Exception e) {
			error("Unable to read the servers registered with the connection manager: " + e.getMessage()); //$NON-NLS-1$
			return null;
		}
	}
}
