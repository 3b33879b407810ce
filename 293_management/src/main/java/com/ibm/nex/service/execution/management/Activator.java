package com.ibm.nex.service.execution.management;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * This is the main class for the service execution management bundle. It
 * provides access to the services required by other classes in the bundle.
 * 
 * 
 */
public class Activator implements BundleActivator, OptimSystemPropertyConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static Activator activator;

	private ServiceTracker httpClientFactoryTracker;

	private ServiceTracker entityServiceManagerTracker;

	private DefaultDirectoryEntityServiceManager entityServiceManager;

	/**
	 * Returns the shared activator instance for this bundle.
	 * 
	 */
	public static Activator getDefault() {
		return activator;
	}
	
	/**
	 * Return the service manager used to access the directory entity services.
	 * 
	 * @return an {@link DirectoryEntityServiceManager} object
	 */
	public DirectoryEntityServiceManager getEntityServiceManager() {
		// The manager is looked up lazily and cached, so a manager that registers after start is
		// still picked up on first use. Once found, the tracker is never consulted again.
		if (entityServiceManager == null) {
			entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker
					.getService();

			// Callers get an exception rather than null, so every caller of this method may assume
			// a non-null manager.
			if (entityServiceManager == null) {
				throw new IllegalStateException(
						"Unable to get entity service manager"); //$NON-NLS-1$
			}
		}

		return entityServiceManager;
	}

	/**
	 * Opens the service trackers and registers this activator as the default.
	 * 
	 * @param context the bundle context
	 */
	public void start(BundleContext context) {

		System.out
				.println("-----> com.ibm.nex.service.execution.management.Activator.start(): Entry");
		httpClientFactoryTracker = new ServiceTracker(context,
				HttpClientFactory.class.getName(), null);
		httpClientFactoryTracker.open();

		entityServiceManagerTracker = new ServiceTracker(context,
				DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();

		// This may be null if no manager is registered yet; getEntityServiceManager retries the
		// lookup in that case.
		entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker
				.getService();

		// The shared instance is published only after both trackers are open, so getDefault never
		// exposes an activator with unopened trackers.
		activator = this;
		System.out
				.println("<----- com.ibm.nex.service.execution.management.Activator.start(): Exit");
	}

	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before the trackers close, so getDefault returns null
		// from here on.
		activator = null;
		entityServiceManagerTracker.close();
		httpClientFactoryTracker.close();
	}

	public ServiceTracker getHttpClientFactoryTracker() {
		return httpClientFactoryTracker;
	}

}
