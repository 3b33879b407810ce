/*
 * On start it opens trackers for the HTTP client factory and the directory entity service manager,
 * then publishes itself as the static default; stop clears the default before closing them.
 * getDefault returns null before start and after stop. getHttpClientFactory returns whatever its
 * tracker holds, which can be null while no factory is registered. getEntityServiceManager throws
 * IllegalStateException in that case.
 */
package com.ibm.nex.service.instance.management.remote;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The bundle of the remote service instance manager: it tracks the HTTP client factory the
 * manager reaches the servers with and the directory entity service manager.
 */
public class Activator implements BundleActivator {

	public static final String PLUGIN_ID = "com.ibm.nex.service.instance.management.remote"; //$NON-NLS-1$

	private static Activator activator;

	private BundleContext context;

	private ServiceTracker httpClientFactoryTracker;

	private ServiceTracker entityServiceManagerTracker;

	public static Activator getDefault() {
		return activator;
	}

	public HttpClientFactory getHttpClientFactory() {
		return (HttpClientFactory) httpClientFactoryTracker.getService();
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		DirectoryEntityServiceManager entityServiceManager = (DirectoryEntityServiceManager) entityServiceManagerTracker.getService();
		if (entityServiceManager == null) {
			throw new IllegalStateException("Unable to get entity service manager");
		}
		return entityServiceManager;
	}

	/**
	 * Writes the exception to the platform log of this bundle.
	 */
	public void logException(Throwable throwable) {
		Platform.getLog(context.getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, throwable.getMessage(), throwable));
	}

	public void start(BundleContext context) throws Exception {
		this.context = context;
		httpClientFactoryTracker = new ServiceTracker(context, HttpClientFactory.class.getName(), null);
		httpClientFactoryTracker.open();
		// Tracks services registered under the DefaultDirectoryEntityServiceManager class name;
		// getEntityServiceManager casts what it finds to the DirectoryEntityServiceManager
		// interface.
		entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		// Set last, so getDefault returns an activator only once both trackers are open.
		activator = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared first, so new callers stop finding this activator before its trackers close.
		activator = null;
		entityServiceManagerTracker.close();
		httpClientFactoryTracker.close();
	}
}
