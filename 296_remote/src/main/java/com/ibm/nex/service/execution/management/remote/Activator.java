/*
 * Starts and stops this bundle by publishing a static singleton and opening OSGi service trackers
 * for the HTTP client factory and the directory entity service manager. Other classes reach both
 * services through getDefault(), which returns null before start and after stop. The entity
 * service manager is looked up once at start. If it was not registered yet, it is looked up again
 * on first use.
 */
package com.ibm.nex.service.execution.management.remote;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator, OptimSystemPropertyConstants {
	
	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Set only by start and cleared by stop, so it is non-null only while the bundle is active.
	 */
	private static Activator activator;
	
	private ServiceTracker httpClientFactoryTracker;
	private ServiceTracker entityServiceManagerTracker;
	private DefaultDirectoryEntityServiceManager entityServiceManager;

	public static Activator getDefault() {
		return activator;
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		if (entityServiceManager == null) {
			// Retries the tracker when no service was available at start. It throws instead of
			// returning null, so callers can use the result without a check.
			entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
			if (entityServiceManager == null) {
				throw new IllegalStateException("Unable to get entity service manager");
			}
		}
		return entityServiceManager;
	}
	/**
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) {
		System.out.println("-----> com.ibm.nex.service.execution.management.Activator.start(): Entry");
		httpClientFactoryTracker = new ServiceTracker(context, HttpClientFactory.class.getName(), null);
		httpClientFactoryTracker.open();
		
		entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();

		// Assigned after both trackers are open, so anyone reaching the bundle through getDefault
		// finds trackers that are already open.
		activator = this;
		
		System.out.println("<----- com.ibm.nex.service.execution.management.Activator.start(): Exit");
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {		
		// Cleared before the trackers close, so new lookups through getDefault fail fast instead
		// of using a closing tracker.
		activator = null;
		
		entityServiceManagerTracker.close();
		httpClientFactoryTracker.close();
	}
	
	public ServiceTracker getHttpClientFactoryTracker() {
		return httpClientFactoryTracker;
	}
}
