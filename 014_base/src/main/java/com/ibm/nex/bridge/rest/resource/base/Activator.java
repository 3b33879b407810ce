/*
 * Bundle activator that opens service trackers for the HttpClientFactory and the directory entity
 * service manager, and publishes itself as the static default. Resources reach the factory through
 * getDefault() on each call, so they depend on start having run and on stop not yet having cleared
 * it. At start it also copies the manager into AbstractHttpOSIResource's static field, which
 * directory lookups use.
 */
package com.ibm.nex.bridge.rest.resource.base;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	/**
	 * Set in start and cleared in stop; getDefault returns it as is.
	 */
	private static Activator activator;

	private ServiceTracker httpClientFactoryTracker;

	private ServiceTracker entityServiceManagerTracker;

	private DefaultDirectoryEntityServiceManager entityServiceManager;

	/**
	 * <p>Getter for the field <code>activator</code>.</p>
	 *
	 * @return a {@link com.ibm.nex.bridge.rest.resource.base.Activator} object.
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * <p>Returns the tracked <code>HttpClientFactory</code> service.</p>
	 *
	 * @return a {@link com.ibm.nex.rest.client.utils.HttpClientFactory} object.
	 */
	public HttpClientFactory getHttpClientFactory() {
		// Not cached: each call returns the currently tracked service, or null when none is
		// registered.
		return (HttpClientFactory) this.httpClientFactoryTracker.getService();
	}

	/**
	 * <p>Getter for the field <code>entityServiceManager</code>.</p>
	 *
	 * @return a {@link com.ibm.nex.database.common.DirectoryEntityServiceManager} object.
	 */
	public DirectoryEntityServiceManager getEntityServiceManager() {
		// Cached after the first non-null lookup. If the service is still absent, an
		// IllegalStateException is thrown.
		if (entityServiceManager == null) {
			entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();

			if (entityServiceManager == null) {
				throw new IllegalStateException("Unable to get entity service manager");
			}
		}

		return entityServiceManager;
	}

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		this.httpClientFactoryTracker = new ServiceTracker(context, HttpClientFactory.class.getName(), null);
		this.httpClientFactoryTracker.open();

		activator = this;
		
		this.entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		this.entityServiceManagerTracker.open();

		// Taken once here and may be null if the service is not registered yet. Later lookups
		// through getEntityServiceManager do not update the resource class's field.
		entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();

		AbstractHttpOSIResource.entityServiceManager = entityServiceManager;

	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault returns null before the trackers are closed.
		activator = null;

		this.entityServiceManagerTracker.close();

		this.httpClientFactoryTracker.close();
	}
	
	private void checkDependentService(String bundleName) {
		Bundle bundle = Platform.getBundle(bundleName);;
		if (bundle != null) { 
			if (bundle.getState() != org.osgi.framework.Bundle.ACTIVE) {
				try {
					bundle.start();
				} catch (BundleException e) {
					e.printStackTrace();
				}
			}
		} else {
			System.out.println("-----> com.ibm.nex.console.clients.EmbeddedActivator.checkDependentService(): Bundle not found: " + bundleName);
		}
	}

}
