/*
 * OSGi bundle activator that builds the directory entity service manager and publishes it together
 * with its connection manager. start opens a tracker for the content entity manager factory and
 * passes the factory found at that moment to the manager before init(). It then registers the
 * manager under two interface names and registers the manager's connection manager as a separate
 * service. stop unregisters these services, destroys the manager and closes the tracker. The
 * static plugin and context fields make the instance and bundle available to the logging helpers
 * between start and stop.
 */
package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Bundle activator that creates and registers the directory entity service manager.
 */
public class EntityServiceManagerPlugin implements BundleActivator {

	/**
	 * Copyright Statement
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010 \ufffd Copyright Sample\ufffd Holdings, Ltd. 2017";
	
	/**
	 * The plugin id
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.core.entity.service.manager";
	/**
	 * Set at the start of start() and cleared in stop(); getLog needs it to be non-null.
	 */
	private static BundleContext context;
	
	/**
	 * Assigned only as the last step of start() and cleared first in stop(), so getDefault()
	 * returns null outside that span, including during the manager's init.
	 */
	private static EntityServiceManagerPlugin plugin;
	
	/**
	 * Registrations for OSGi services hosted by this plugin
	 */
	private List<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();
	
	private DefaultDirectoryEntityServiceManager directoryEntityServiceManager;
	
	/**
	 * The tracker stays open while the bundle runs and is closed last in stop.
	 */
	private ServiceTracker entityManagerFactoryServiceTracker;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		EntityServiceManagerPlugin.context = bundleContext;
		
		entityManagerFactoryServiceTracker = new ServiceTracker(context, DefaultContentEntityManagerFactory.class.getName(), null);
		entityManagerFactoryServiceTracker.open();
		
		// getService returns whatever factory is tracked right now, or null if none is registered,
		// and the manager keeps that value. A factory registered later does not reach it.
		EntityManagerFactory entityManagerFactory = (EntityManagerFactory) entityManagerFactoryServiceTracker.getService();
		
		directoryEntityServiceManager = new DefaultDirectoryEntityServiceManager();
		
		directoryEntityServiceManager.setEntityManagerFactory(entityManagerFactory);
		// The factory must be set before init so that it is available to services created after
		// the manager starts listening.
		directoryEntityServiceManager.init();

		// A single object is published under both the concrete class name and the interface name.
		serviceRegistrations.add(context.registerService(new String[] {
				DefaultDirectoryEntityServiceManager.class.getName(), DirectoryEntityServiceManager.class.getName() }, directoryEntityServiceManager, null));
		// the manager's connections, which the design directory plug-ins track
		serviceRegistrations.add(context.registerService(
				DatabaseConnectionManager.class.getName(), directoryEntityServiceManager.getDatabaseConnectionManager(), null));

		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		EntityServiceManagerPlugin.context = null;
		plugin = null;
		
		// Unregistering first stops other bundles from getting the manager before it is destroyed.
		for (ServiceRegistration serviceRegistration : serviceRegistrations) {
			serviceRegistration.unregister();
		}
		
		serviceRegistrations.clear();
		
		directoryEntityServiceManager.destroy();
		directoryEntityServiceManager = null;
		
		// The tracker is closed after the manager's destroy, so it stays open while services shut
		// down.
		entityManagerFactoryServiceTracker.close();		
		entityManagerFactoryServiceTracker = null;
	}

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static EntityServiceManagerPlugin getDefault() {
		return plugin;
	}	

	/**
	 * Returns the log for this plug-in
	 *
	 * @return the log
	 */
	public ILog getLog() {
		// The log comes from the Eclipse internal platform for this bundle, so it only works while
		// context is set.
		InternalPlatform internalPlatform = InternalPlatform.getDefault();
		
		return internalPlatform.getLog(context.getBundle());
	}
    
    /**
     * Returns the plugin
     *
     * @return the plugin
     */
    public static EntityServiceManagerPlugin getPlugin() {
		return plugin;
	}
    
	/**
	 * @return the directoryEntityServiceManager
	 */
	public DefaultDirectoryEntityServiceManager getDirectoryEntityServiceManager() {
		return directoryEntityServiceManager;
	}


	public void logException(Throwable t) {
    	log(PLUGIN_ID, "An exception occurred", t);
    }

    public void log(String pluginId, String message, Throwable exception) {
        ILog log = getLog();
        // Every entry is logged with ERROR severity and the status code IStatus.OK, with the
        // caller's plugin id as its source.
        Status status = new Status(IStatus.ERROR, pluginId, IStatus.OK, message, exception);
        log.log(status);
    }
    
    public void logException(String message, Throwable t) {
    	log(PLUGIN_ID, message, t);
    }

}
