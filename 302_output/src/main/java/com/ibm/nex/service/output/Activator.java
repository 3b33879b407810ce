package com.ibm.nex.service.output;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator of the service output bundle: it registers the service that finds the output
 * files of a service execution in its work directory.
 */
public class Activator implements BundleActivator {

	private ServiceRegistration serviceRegistration;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// Registered with no properties, so lookups find it by the interface name alone.
		serviceRegistration = context.registerService(ServiceRequestOutputRetrievalService.class.getName(),
				new DefaultServiceRequestOutputRetrievalService(), null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Withdraws the one registration made in start.
		serviceRegistration.unregister();
	}
}
