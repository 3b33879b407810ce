package com.ibm.nex.rest.client.utils;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator of the REST client utilities: it registers the client factory as an OSGi service,
 * under the name of its interface, for the plug-ins that track it.
 */
public class Activator implements BundleActivator {

	private ServiceRegistration serviceRegistration;

	public void start(BundleContext context) throws Exception {
		// Registered under the interface name so that lookups by HttpClientFactory find it. The
		// factory made here has no credentials, cookies or preferences manager set.
		serviceRegistration = context.registerService(HttpClientFactory.class.getName(), new DefaultHttpClientFactory(), null);
	}

	public void stop(BundleContext context) throws Exception {
		serviceRegistration.unregister();
	}
}
