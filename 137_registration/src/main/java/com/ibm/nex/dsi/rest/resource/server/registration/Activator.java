package com.ibm.nex.dsi.rest.resource.server.registration;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator of the server registration resource: it registers the resource as an OSGi service, under its
 * class name, for the servlet that serves it.
 */
public class Activator implements BundleActivator {

	private ServiceRegistration serviceRegistration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		serviceRegistration = context.registerService(HttpServerRegistrationResource.class.getName(), new HttpServerRegistrationResource(), null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		serviceRegistration.unregister();
	}
}
