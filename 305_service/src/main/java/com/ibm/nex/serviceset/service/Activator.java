/*
 * Keeps one OSGi service tracker for each of four services that a service set run needs, and makes
 * the started instance reachable through a static field. start opens the trackers and only then
 * publishes the instance, so getDefault returns null before start and after stop. Each getter
 * reads the tracker's current service on every call. The entity service manager getter throws
 * IllegalStateException when none is tracked, while the other three getters return null then.
 */
package com.ibm.nex.serviceset.service;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.output.ServiceRequestOutputRetrievalService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The bundle of the service set services; it tracks the services a service set run uses.
 */
public class Activator implements BundleActivator {

	/**
	 * Set by start and cleared by stop; the service set services read it through getDefault.
	 */
	private static Activator activator;

	private ServiceTracker entityServiceManagerTracker;

	private ServiceTracker requestDispatcherServiceTracker;

	private ServiceTracker outputRetrievalServiceTracker;

	private ServiceTracker httpClientFactoryTracker;

	public static Activator getDefault() {
		return activator;
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		DirectoryEntityServiceManager entityServiceManager = (DirectoryEntityServiceManager) entityServiceManagerTracker.getService();
		if (entityServiceManager == null) {
			throw new IllegalStateException("Unable to get entity service manager");
		}
		return entityServiceManager;
	}

	public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
		return (ServiceRequestDispatcherService) requestDispatcherServiceTracker.getService();
	}

	public ServiceRequestOutputRetrievalService getServiceOutputRetrievalService() {
		return (ServiceRequestOutputRetrievalService) outputRetrievalServiceTracker.getService();
	}

	public HttpClientFactory getHttpClientFactory() {
		return (HttpClientFactory) httpClientFactoryTracker.getService();
	}

	public void start(BundleContext context) throws Exception {
		// Tracks services registered under the implementation class name, which the getter then
		// uses through the DirectoryEntityServiceManager interface.
		entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		requestDispatcherServiceTracker = new ServiceTracker(context, ServiceRequestDispatcherService.class.getName(), null);
		requestDispatcherServiceTracker.open();
		outputRetrievalServiceTracker = new ServiceTracker(context, ServiceRequestOutputRetrievalService.class.getName(), null);
		outputRetrievalServiceTracker.open();
		httpClientFactoryTracker = new ServiceTracker(context, HttpClientFactory.class.getName(), null);
		httpClientFactoryTracker.open();
		activator = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before the trackers close, and the trackers close in the reverse order of their
		// opening.
		activator = null;
		httpClientFactoryTracker.close();
		outputRetrievalServiceTracker.close();
		requestDispatcherServiceTracker.close();
		entityServiceManagerTracker.close();
	}
}
