/*
 * Starts and stops the bundle that publishes the HTTP service-execution resource as an OSGi
 * service. start opens a ServiceExecutionManager tracker, hands its current service to a new
 * resource, opens a tracker for DefaultDirectoryEntityServiceManager and registers the resource.
 * The singleton behind getDefault is set last in start and cleared first in stop.
 */
package com.ibm.nex.bridge.rest.resource.sem;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Activator for the services execution manager
 * 
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	private static Activator semActivator;

	private static ServiceTracker semServiceTracker;

	private ServiceRegistration serviceRegistration;

	private ServiceTracker entityServiceManagerTracker;
	
	private DefaultDirectoryEntityServiceManager entityServiceManager;

	public static Activator getDefault() {
		return semActivator;
	}
	
	/**
	 * Resolves the manager lazily on first call and caches it in the field, so later calls return
	 * that instance without asking the tracker again. Throws IllegalStateException while nothing
	 * is tracked. It must run after start, because start creates the tracker.
	 */
	public DirectoryEntityServiceManager getEntityServiceManager() {
		if (entityServiceManager == null) {
			entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker
					.getService();
			if (entityServiceManager == null) {
				throw new IllegalStateException("Unable to get entity service manager");
			}
		}
		return entityServiceManager;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		System.out.println("-----> com.ibm.nex.bridge.rest.resource.sem.Activator.start(): Entry");
		
		semServiceTracker = new ServiceTracker(context, ServiceExecutionManager.class.getName(), null);
		semServiceTracker.open();		

		HttpServiceExecutionManagementResource resource = new  HttpServiceExecutionManagementResource();
		// getService returns whatever is tracked at this moment, so the resource receives null if
		// no ServiceExecutionManager is registered yet.
		resource.setSemService((ServiceExecutionManager) semServiceTracker.getService());
		
		entityServiceManagerTracker = new ServiceTracker(context,
				DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		
		serviceRegistration = context.registerService(HttpServiceExecutionManagementResource.class.getName(), resource, null);		

		semActivator = this;
		
		System.out.println("<----- com.ibm.nex.bridge.rest.resource.sem.Activator.start(): Exit");
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		semActivator = null;
		
		serviceRegistration.unregister();
		semServiceTracker.close();
	}

}
