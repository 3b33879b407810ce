package com.ibm.nex.bridge.rest.resource.rr;

import com.ibm.nex.registry.repository.service.api.RegistryRepositoryService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the proxy registry resource: it registers the resource as an OSGi service, under its
 * class name, for the servlet that serves it, with the registry repository service.
 */
public class Activator implements BundleActivator {

	private ServiceTracker serviceTracker;

	private ServiceRegistration serviceRegistration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		final HttpRegistryResource resource = new HttpRegistryResource();
		// The tracker keeps the resource's service field in step as registry repository services
		// come and go.
		serviceTracker = new ServiceTracker(context, RegistryRepositoryService.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				resource.setRrService((RegistryRepositoryService) service);
				return service;
			}

			public void removedService(ServiceReference reference, Object service) {
				resource.setRrService(null);
				super.removedService(reference, service);
			}
		};
		serviceTracker.open();
		// Set again after open(), which may already have called addingService. getService() gives
		// null if no such service is registered yet.
		resource.setRrService((RegistryRepositoryService) serviceTracker.getService());
		// Registered last, so the servlet never sees the resource before its service has been
		// looked up.
		serviceRegistration = context.registerService(HttpRegistryResource.class.getName(), resource, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Unregistered before the tracker closes, so no request reaches the resource after its
		// service is cleared.
		serviceRegistration.unregister();
		serviceTracker.close();
	}
}
