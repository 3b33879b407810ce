/*
 * Builds and publishes the global preferences manager when the OSGi bundle starts, and withdraws
 * it when the bundle stops. start opens service trackers, takes the entity manager factory tracked
 * at that moment and hands it to a new DefaultGlobalPreferencesManager. It then initialises the
 * manager and registers it under the GlobalPreferencesManager interface name, and only after that
 * sets the static instance. stop undoes these steps in reverse order.
 */
package com.ibm.nex.globalpreferences.manager;

import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.globalpreferences.manager.internal.DefaultGlobalPreferencesManager;
import com.ibm.nex.informix.connectivity.ConnectionFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The plug-in activator.
 * 
 */
public class Activator implements BundleActivator {
	
	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012 \ufffd Copyright Sample Software\ufffd Ltd. 2017"; //$NON-NLS-1$

	/**
	 * The plug-in ID.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.globalpreferences.manager"; //$NON-NLS-1$

	/**
	 * Set at the end of start and cleared first in stop, so getDefault returns null unless start
	 * has completed.
	 */
	private static Activator activator;
	
	private ServiceTracker entityManagerFactoryServiceTracker;
	private ServiceTracker connectionFactoryServiceTracker;
	
	private DefaultGlobalPreferencesManager globalPreferencesManager;
	
	private ServiceRegistration globalPreferencesManagerRegistration;

	/**
	 * Gets the singleton instance of the plug-in.
	 * 
	 * @return The singleton instance of the plug-in.
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * The global preferences manager.
	 * 
	 * @return Returns the globalPreferencesManager.
	 */
	public DefaultGlobalPreferencesManager getGlobalPreferencesManager() {
		return globalPreferencesManager;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		
		entityManagerFactoryServiceTracker = new ServiceTracker(
				context, DefaultContentEntityManagerFactory.class.getName(), null);
		
		// The tracker must be open before getService; getService does not wait, and yields null
		// when no matching service is registered at that moment.
		entityManagerFactoryServiceTracker.open();

		// The service is looked up by the DefaultContentEntityManagerFactory class name but used
		// through the EntityManagerFactory interface.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker.getService();
		
		connectionFactoryServiceTracker = new ServiceTracker(
				context, ConnectionFactory.class.getName(), null);
		
		connectionFactoryServiceTracker.open();
		ConnectionFactory connectionFactory = (ConnectionFactory) connectionFactoryServiceTracker.getService();
		
		globalPreferencesManager = new DefaultGlobalPreferencesManager();
		globalPreferencesManager.setEntityManagerFactory(entityManagerFactory);
		// init runs after the factory is set and before registration, so other bundles can only
		// look up an initialised manager.
		globalPreferencesManager.init();
		
		globalPreferencesManagerRegistration = context.registerService(GlobalPreferencesManager.class.getName(), globalPreferencesManager, null);

		activator = this;

	}

	@Override
	public void stop(BundleContext context) throws Exception {
	
		activator = null;
		
		// Unregistering before destroy keeps new lookups from reaching a manager that is being
		// torn down; the trackers are closed last.
		globalPreferencesManagerRegistration.unregister();
		globalPreferencesManager.destroy();

		connectionFactoryServiceTracker.close();
		entityManagerFactoryServiceTracker.close();
		
	}

}
