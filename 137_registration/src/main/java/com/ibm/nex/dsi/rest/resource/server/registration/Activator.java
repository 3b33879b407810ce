package com.ibm.nex.dsi.rest.resource.server.registration;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the server registration resource: it gives the resource the directory entity service manager
 * and its connection manager, whose default connection is the startup connection, and registers the resource as an
 * OSGi service, under its class name, for the servlet that serves it.
 */
public class Activator implements BundleActivator {

	private ServiceRegistration serviceRegistration;

	private ServiceTracker entityServiceManagerTracker;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		final BundleContext bundleContext = context;
		entityServiceManagerTracker = new ServiceTracker(bundleContext, DefaultDirectoryEntityServiceManager.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				// Locks the activator so that registering here cannot interleave with stop()
				// unregistering.
				synchronized (Activator.this) {
					if (service != null && serviceRegistration == null) {
						DefaultDirectoryEntityServiceManager entityServiceManager = (DefaultDirectoryEntityServiceManager) service;
						HttpServerRegistrationResource resource = new HttpServerRegistrationResource();
						resource.setDirectoryEntityServiceManager(entityServiceManager);
						// getStartupConnection needs this connection manager; without it every
						// call throws IllegalStateException.
						resource.setDatabaseConnectionManager(entityServiceManager.getDatabaseConnectionManager());
						serviceRegistration = bundleContext.registerService(HttpServerRegistrationResource.class.getName(), resource, null);
					}
				}
				// The service is returned so that the tracker keeps tracking it.
				return service;
			}
		};
		entityServiceManagerTracker.open();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Closing the tracker first stops further callbacks, so no new registration can appear
		// after the unregister below.
		entityServiceManagerTracker.close();
		synchronized (this) {
			if (serviceRegistration != null) {
				serviceRegistration.unregister();
				serviceRegistration = null;
			}
		}
	}
}
