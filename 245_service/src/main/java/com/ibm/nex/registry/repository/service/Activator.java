/*
 * Starts and stops the bundle. start opens a tracker for the HTTP client factory service, creates
 * and initialises the default registry repository service, and registers it under the
 * RegistryRepositoryService interface name. It then publishes itself as the static default
 * instance. stop undoes these steps in reverse order. The default service reaches the factory
 * through getDefault() and getHttpClientFactoryTracker(), so the tracker must be open before that
 * service makes its first registry call.
 */
package com.ibm.nex.registry.repository.service;

import com.ibm.nex.registry.repository.service.api.RegistryRepositoryService;
import com.ibm.nex.registry.repository.service.internal.DefaultRegistryRepositoryService;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private static Activator activator;
	
	private DefaultRegistryRepositoryService registryRepositoryService;
	private ServiceRegistration registryRepositoryServiceRegistration;
	private ServiceTracker httpClientFactoryTracker;

	/**
	 * @return the running activator, or null when the bundle is not started
	 */
	public static Activator getDefault() {
		return activator;
	}
	
	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		System.out.println("-----> com.ibm.nex.registry.repository.service.start(): Entry");
		// The tracker follows services registered under the factory's interface name; a null
		// customizer keeps the tracker's default behaviour.
		httpClientFactoryTracker = new ServiceTracker(context, HttpClientFactory.class.getName(), null);
		httpClientFactoryTracker.open();
		registryRepositoryService = new DefaultRegistryRepositoryService();
		// Initialised before registration, so other bundles only see a service that has run
		// init().
		registryRepositoryService.init();
		registryRepositoryServiceRegistration = context.registerService(RegistryRepositoryService.class.getName(), registryRepositoryService, null);
		// Set last, so getDefault() stays null until the service is registered.
		activator = this;
		System.out.println("-----> com.ibm.nex.registry.repository.service.start(): Exit");
		
	}
	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so lookups through getDefault() stop before the service and the tracker
		// go away.
		activator = null;
		registryRepositoryServiceRegistration.unregister();
		registryRepositoryService.destroy();
		httpClientFactoryTracker.close();
	}
	/**
	 * Returns the httpClientFactoryTracker.
	 *
	 * @return - the httpClientFactoryTracker
	 */
	public ServiceTracker getHttpClientFactoryTracker() {
		return httpClientFactoryTracker;
	}

}
