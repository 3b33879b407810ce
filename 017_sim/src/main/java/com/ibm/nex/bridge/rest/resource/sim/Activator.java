package com.ibm.nex.bridge.rest.resource.sim;

import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The <code>Activator</code> for the
 * <code>HttpServiceInstanceManagementResource</code>.
 * 
 * 
 */
public class Activator implements BundleActivator {

	/**
	 * Holds the copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static Activator activator;
	private static ServiceTracker simServiceTracker;
	
	private ServiceRegistration serviceRegistration;

	/**
	 * Retrieves the default <code>Activator</code> if the
	 * <code>HttpServiceInstanceManagementResource</code> is active.
	 * 
	 * @return the default <code>Activator</code>, and <code>null</code> if the
	 *         <code>HttpServiceInstanceManagementResource</code> is not active.
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Called upon activation of this bundle.
	 * 
	 * @param context
	 *            the context of this bundle.
	 * @throws Exception
	 */
	public void start(BundleContext context) throws Exception {
		System.out.println("-----> com.ibm.nex.bridge.rest.resource.sim.Activator.start(): Entry"); //$NON-NLS-1$

		// The tracker is opened before the resource is built so that getService can return a
		// ServiceInstanceManager that is already registered; if none is registered yet, the
		// resource starts with a null manager, and no later arrival is passed to it here.
		simServiceTracker = new ServiceTracker(context,
				com.ibm.nex.service.instance.management.api.ServiceInstanceManager.class.getName(),
				null);

		simServiceTracker.open();

		HttpServiceInstanceManagementResource resource = new HttpServiceInstanceManagementResource();
		resource.setSimService((ServiceInstanceManager) simServiceTracker
				.getService());
		
		this.serviceRegistration = context.registerService(
				HttpServiceInstanceManagementResource.class.getName(), resource,
				null);
		// Set only after registration succeeds, so getDefault returns null if start fails partway
		// through.
		activator = this;

		System.out.println("<----- com.ibm.nex.bridge.rest.resource.sim.Activator.start(): Exit"); //$NON-NLS-1$
	}
	
	/**
	 * Called when this bundle is deactivated.
	 * 
	 * @param context
	 *            the context of this bundle.
	 * @throws Exception
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first so getDefault stops returning this instance while unregistering and
		// closing are still under way.
		activator = null;
		serviceRegistration.unregister();
		simServiceTracker.close();
	}
}
