/*
 * Starts the bundles this plug-in depends on, gets an entity manager factory and a design
 * directory folder service through service trackers, hands both to a new
 * DefaultServiceGroupProvider, initializes it and registers it as an IServiceGroupProvider
 * service. stop() reverses this: it unregisters and destroys the provider, then closes both
 * trackers. getDefault() returns the running instance only between the end of start() and the
 * beginning of stop().
 */
package com.ibm.nex.manager.servicegroup;

import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;
import com.ibm.nex.manager.servicegroup.internal.DefaultServiceGroupProvider;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2012";

	/**  
	 * The plug-in ID for the Activator.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.manager.servicegroup";

	// The shared instance
	private static Activator activator;

	private ServiceTracker entityManagerFactoryServiceTracker;
	private ServiceTracker designDirectoryFolderServiceTracker;

	/**
	 * The service registration for the service group provider
	 */
	private ServiceRegistration serviceGroupProviderRegistration;

	/**
	 * @return the default plug-in instance
	 */
	public static Activator getDefault() {
		// Null before start() has finished and once stop() has begun.
		return activator;
	}

	/**
	 * Returns the service group provider instance
	 * 
	 * @return the service group provider
	 */
	public DefaultServiceGroupProvider getServiceGroupProvider() {
		return serviceGroupProvider;
	}

	/**
	 * @return the design directory folder service
	 */
	public DesignDirectoryFolderService getDesignDirectoryFolderService() {

		// Asks the tracker on each call, so the result can differ from the service handed to the
		// provider during start().
		return (DesignDirectoryFolderService) designDirectoryFolderServiceTracker
				.getService();
	}

	/**
	 * The service group provider instance
	 */
	private DefaultServiceGroupProvider serviceGroupProvider;

	/*
	 * (non-Javadoc)
	 * @see
	 * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		
		// Starting these bundles first gives their services a chance to be registered before the
		// trackers below are queried.
		checkDependentService("com.ibm.nex.core.entity");
		checkDependentService("com.ibm.nex.design.dir.model");
		checkDependentService("com.ibm.nex.service.request.management");
		
		entityManagerFactoryServiceTracker = new ServiceTracker(context,
				EntityManagerFactory.class.getName(), null);
		entityManagerFactoryServiceTracker.open();
		// getService() is read once here; if no factory is registered at this moment, the provider
		// receives null and is not updated later.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker
				.getService();

		designDirectoryFolderServiceTracker = new ServiceTracker(context,
				DesignDirectoryFolderService.class.getName(), null);
		designDirectoryFolderServiceTracker.open();
		DesignDirectoryFolderService designDirectoryFolderService = (DesignDirectoryFolderService) designDirectoryFolderServiceTracker
				.getService();
		
		serviceGroupProvider = new DefaultServiceGroupProvider();
		serviceGroupProvider.setEntityManagerFactory(entityManagerFactory);
		serviceGroupProvider
				.setDesignDirectoryFolderService(designDirectoryFolderService);
		// Called only after both setters, so init() sees both dependencies.
		serviceGroupProvider.init();

		serviceGroupProviderRegistration = context.registerService(
				IServiceGroupProvider.class.getName(), serviceGroupProvider,
				null);

		// Assigned last, so getDefault() never exposes an instance whose provider is not yet
		// registered.
		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		activator = null;

		// Unregistering before destroy() stops new consumers from obtaining a provider that is
		// being torn down.
		serviceGroupProviderRegistration.unregister();
		serviceGroupProvider.destroy();


		entityManagerFactoryServiceTracker.close();
		designDirectoryFolderServiceTracker.close();
	}
	
	/**
	 * A bundle that is missing or fails to start is only reported, so start() goes on either way.
	 */
	private void checkDependentService(String bundleName) {
			Bundle bundle = Platform.getBundle(bundleName);
			if (bundle != null) {
				if (bundle.getState() != Bundle.ACTIVE) {
					try {
						bundle.start();
					} catch (BundleException ex ) {
						ex.printStackTrace();
					}
				}
			} else {
				System.out.println(
						"-----> " + Activator.class.getName() 
						+ ".checkDependentService(): Bundle not found: " 
						+ bundleName);
			}
	}

}
