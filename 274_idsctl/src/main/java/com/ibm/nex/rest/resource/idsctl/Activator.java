package com.ibm.nex.rest.resource.idsctl;

import com.ibm.nex.informix.control.InstanceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * <p>
 * The Activator class controls the plug-in life cycle.
 * </p>
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2011";
	
	private static Activator activator;

	private ServiceTracker serviceTracker;
	private ServiceRegistration serviceRegistration;
	
	/**
	 * Returns the shared instance.
	 * 
	 * @return the bundle activator.
	 */
	public static Activator getDefault() {
		return activator;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		// The tracker must be open before getService is called; otherwise it returns null even
		// when an InstanceManager is registered.
		final HttpInformixControlResource resource = new HttpInformixControlResource();
		this.serviceTracker = new ServiceTracker(context,
				InstanceManager.class.getName(), null) {
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				resource.setInstanceManager((InstanceManager) service);
				return service;
			}
		};
		this.serviceTracker.open();
		
		// The manager is read at start, and set again by the tracker when one is registered later.
		resource.setInstanceManager((InstanceManager) this.serviceTracker.getService());
		this.serviceRegistration = context.registerService(
				HttpInformixControlResource.class.getName(), resource, null);
		Activator.activator = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before unregistering, so getDefault returns null once stopping begins.
		Activator.activator = null;
		this.serviceRegistration.unregister();
		this.serviceTracker.close();
	}

}
