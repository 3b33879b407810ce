package com.ibm.nex.dsi.rest.resource.datastore.management;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the data store management resource: it gives the resource the directory entity service manager,
 * initializes its OCM connection (the startup connection) and registers the resource as an OSGi service, under its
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
		ServiceTracker entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		HttpDataStoreManagementResource resource = new HttpDataStoreManagementResource();
		resource.setDirectoryEntityServiceManager((DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService());
		entityServiceManagerTracker.close();
		resource.initializeOCMdataSource();
		serviceRegistration = context.registerService(HttpDataStoreManagementResource.class.getName(), resource, null);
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
