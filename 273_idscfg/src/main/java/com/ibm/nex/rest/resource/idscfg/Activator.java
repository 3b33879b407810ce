package com.ibm.nex.rest.resource.idscfg;

import com.ibm.nex.informix.control.InstanceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * This class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	// The copyright statement
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	// The shared instance for this bundle.
	private static Activator activator;
	
	private ServiceTracker serviceTracker;
	private ServiceRegistration serviceRegistration;

	/**
	 * Gets the default activator instance.
	 * 
	 * @return The default activator instance.
	 */
	public static Activator getDefault() {
		return activator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		final HttpInformixConfigurationResource resource = new HttpInformixConfigurationResource();
		serviceTracker = new ServiceTracker(context, InstanceManager.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				resource.setInstanceManager((InstanceManager) service);
				return service;
			}
		};
		serviceTracker.open();
		// The resource receives whatever InstanceManager is present at start, and any that is
		// registered later through the tracker.
		resource.setInstanceManager((InstanceManager) serviceTracker.getService());
		// Registered after the instance manager is set, so the resource is never published without
		// it when one was available.
		serviceRegistration = context.registerService(HttpInformixConfigurationResource.class.getName(), resource, null);
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first so getDefault returns null while the bundle is shutting down.
		activator = null;
		// The resource is withdrawn before the tracker closes, so it is not offered while its
		// source is closing.
		serviceRegistration.unregister();
		serviceTracker.close();
	}

}
