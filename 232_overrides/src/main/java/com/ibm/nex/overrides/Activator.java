/*
 * Bundle activator that stores itself as a static singleton and opens two OSGi service trackers in
 * start, one for the HTTP client factory and one for the directory entity service manager, which
 * the override delegates then reach through getDefault. The getters need start to have run first,
 * because the trackers are created there.
 */
package com.ibm.nex.overrides;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	private ServiceTracker httpClientFactoryTracker;

	private ServiceTracker entityServiceManagerTracker;

	private DefaultDirectoryEntityServiceManager entityServiceManager;

	private static Activator activator;

	public HttpClientFactory getHttpClientFactory() {
		return (HttpClientFactory) httpClientFactoryTracker.getService();
	}

	public static Activator getDefault(){
		return activator;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		activator = this;
		httpClientFactoryTracker = new ServiceTracker(context, HttpClientFactory.class.getName(), null);
		httpClientFactoryTracker.open();

		entityServiceManagerTracker = new ServiceTracker(context,DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();

		// Snapshot taken at start; it is null if no manager service is registered yet, and
		// getEntityServiceManager retries later.
		entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		httpClientFactoryTracker.close();
		entityServiceManagerTracker.close();
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		// Asks the tracker again on each call until a manager is found, then keeps returning that
		// cached instance.
		if ( entityServiceManager == null ) {
			entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
			if ( entityServiceManager == null ) {
				throw new IllegalStateException("Unable to get entity service manager");
			}
		}
		return entityServiceManager;
	}

}
