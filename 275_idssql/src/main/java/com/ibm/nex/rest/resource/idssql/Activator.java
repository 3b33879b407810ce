/*
 * Starts the bundle by creating one HTTP SQL resource, tracking the InstanceManager service so
 * that any manager the tracker picks up is pushed into that resource, and then registering the
 * resource as an OSGi service. start publishes the shared instance only after registration, and
 * stop clears it first, then unregisters the resource and closes the tracker.
 */
package com.ibm.nex.rest.resource.idssql;

import com.ibm.nex.informix.control.InstanceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	// The shared instance
	private static Activator activator;

	private ServiceTracker serviceTracker;
	private ServiceRegistration serviceRegistration; 

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return activator;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		final HttpInformixSqlResource httpResource = new HttpInformixSqlResource();
		// Each service the tracker adds after open is injected into the resource, so the resource
		// follows a manager that appears later.
		serviceTracker = new ServiceTracker(bundleContext, InstanceManager.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				httpResource.setInstanceManager((InstanceManager) service);
				return service;
			}
		};
		serviceTracker.open();
		
		// getService returns null when no manager is tracked yet, so the resource may be
		// registered without one until addingService supplies it.
		InstanceManager instanceManager = (InstanceManager) serviceTracker.getService();
		httpResource.setInstanceManager(instanceManager);
		serviceRegistration = bundleContext.registerService(HttpInformixSqlResource.class.getName(), httpResource, null);
		
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		activator = null;
		serviceRegistration.unregister();
		serviceTracker.close();
	}
}
