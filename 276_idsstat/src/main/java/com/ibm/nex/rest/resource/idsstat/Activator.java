package com.ibm.nex.rest.resource.idsstat;

import com.ibm.nex.informix.control.InstanceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator for creating the HTTP Informix status resource.
 * 
 * 
 */
public class Activator implements BundleActivator {
	
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private static Activator activator;
	
	private ServiceTracker serviceTracker;
	private ServiceRegistration serviceRegistration;

	/**
	 * Returns the activator.
	 * 
	 * @return the activator.
	 */
	public static Activator getDefault() {
		return activator;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// The resource is given the InstanceManager present at this moment, and is updated
		// whenever an InstanceManager is registered later.
		final HttpInformixStatusResource httpDergResource = new HttpInformixStatusResource();
		serviceTracker = new ServiceTracker(context, InstanceManager.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				httpDergResource.setInstanceManager((InstanceManager) service);
				return service;
			}
		};
		serviceTracker.open();
		
		httpDergResource.setInstanceManager((InstanceManager) serviceTracker.getService());		
		
		// Registered under the concrete class name with no properties, so consumers must look it
		// up by that exact class name.
		serviceRegistration = context.registerService(
				HttpInformixStatusResource.class.getName(), httpDergResource, null);
		
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before unregistering, so getDefault returns null while teardown runs. Stop
		// relies on start having completed and set both fields.
		activator = null;
		serviceRegistration.unregister();
		serviceTracker.close();
	}

}
