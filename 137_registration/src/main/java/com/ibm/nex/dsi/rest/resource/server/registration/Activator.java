package com.ibm.nex.dsi.rest.resource.server.registration;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the server registration resource: it gives the resource the directory entity service manager
 * and its connection manager, whose default connection is the startup connection, and registers the resource as an
 * OSGi service, under its class name, for the servlet that serves it.
 */
public class Activator implements BundleActivator {

	private ServiceRegistration serviceRegistration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		ServiceTracker entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		DefaultDirectoryEntityServiceManager entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
		entityServiceManagerTracker.close();
		HttpServerRegistrationResource resource = new HttpServerRegistrationResource();
		resource.setDirectoryEntityServiceManager(entityServiceManager);
		resource.setDatabaseConnectionManager(entityServiceManager.getDatabaseConnectionManager());
		serviceRegistration = context.registerService(HttpServerRegistrationResource.class.getName(), resource, null);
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
