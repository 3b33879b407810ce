/*
 * OSGi bundle activator that creates the bundle's folder service and publishes it in the service
 * registry for the bundle's lifetime. start builds the service, registers it under the
 * DesignDirectoryFolderService interface name, then records itself as the shared instance; stop
 * reverses both.
 */
package com.ibm.nex.service.request.management;

import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;
import com.ibm.nex.service.request.management.internal.DefaultServiceRequestManagementService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Set only at the end of start and cleared in stop, so getDefault returns null outside that
	 * window.
	 */
	private static Activator activator;

	/**
	 * Returns the shared instance of this bundle activator.
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return activator;
	}

	private DefaultServiceRequestManagementService srmService;
	private ServiceRegistration srmServiceRegistration;

	@Override
	public void start(BundleContext context) throws Exception {

		System.out
				.println("-----> com.ibm.nex.service.request.management.Activator.start(): Entry");

		srmService = new DefaultServiceRequestManagementService();
		// Properties are null, so the service is registered with no extra properties for
		// filtering.
		srmServiceRegistration = context.registerService(
				DesignDirectoryFolderService.class.getName(), srmService, null);
		// Assigned after registration, so if registerService throws, getDefault keeps returning
		// null.
		activator = this;

		System.out
				.println("<----- com.ibm.nex.service.request.management.Activator.start(): Exit");

	}

	@Override
	public void stop(BundleContext context) throws Exception {
		activator = null;
		// Withdraws the folder service from the registry; start must have completed for this
		// reference to be set.
		srmServiceRegistration.unregister();
	}

}
