package com.ibm.nex.rest.resource.idsback;

import com.ibm.nex.informix.control.InstanceManager;

import java.util.Dictionary;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
    private static Activator activator;
	private ServiceTracker serviceTracker;
	private ServiceRegistration serviceRegistration;
	
	/**
	 * Returns the active instance of this bundle's activator.
	 * 
	 * @return the active instance of this bundle's activator.
	 */
	public static Activator getDefault() {
		return activator;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The tracker is opened so that getService can return an InstanceManager already
		// registered at start; without open it would always return null.
		final HttpInformixBackupResource resource = new HttpInformixBackupResource();
		serviceTracker = new ServiceTracker(
				context, 
				InstanceManager.class.getName(), 
				null) {
			@Override
			public Object addingService(ServiceReference reference) {
				Object service = super.addingService(reference);
				resource.setInstanceManager((InstanceManager)service);
				return service;
			}
		};
		
		serviceTracker.open();
		
		// The manager is read here and set again by the tracker when one is registered later.
		resource.setInstanceManager(
				(InstanceManager)serviceTracker.getService());
		
		Dictionary<String, Object> properties = null;
		
		serviceRegistration = context.registerService(
				HttpInformixBackupResource.class.getName(),
				resource,
				properties);
		
		// Set last, so getDefault returns null until start has finished registering the resource.
		activator = this;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Unregister before closing the tracker so the resource stops taking requests before its
		// manager reference is released.
		serviceRegistration.unregister();
		serviceTracker.close();
	}

}
