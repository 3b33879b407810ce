package com.ibm.nex.rest.resource.launch;

import com.ibm.nex.launch.component.LaunchProvider;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the launch resource: it registers the resource as an OSGi service, under its
 * class name, for the servlet that serves it, with the executor's launch provider.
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
		final HttpLaunchResource resource = new HttpLaunchResource();
		// Only launch providers whose type property is "executor" are tracked. The filter names
		// the interface by its class name.
		serviceTracker = new ServiceTracker(context, context.createFilter(String.format("(&(objectClass=%s)(type=%s))", //$NON-NLS-1$
				LaunchProvider.class.getName(), "executor")), null) { //$NON-NLS-1$
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				// A provider that appears later is handed to the resource as well, replacing the
				// one it had.
				resource.setLaunchProvider((LaunchProvider) service);
				return service;
			}
		};
		serviceTracker.open();
		// open() has already offered the providers present now. This sets the one getService
		// picks, or null when there is none yet.
		resource.setLaunchProvider((LaunchProvider) serviceTracker.getService());
		serviceRegistration = context.registerService(HttpLaunchResource.class.getName(), resource, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// The resource stops being offered before the tracker lets go of its provider.
		serviceRegistration.unregister();
		serviceTracker.close();
	}
}
