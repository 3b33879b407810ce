package com.ibm.nex.console.web.server;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the console's web server bundle: it finds the directory entity services and,
 * through the manager factory, the managers of the console's Spring context.
 */
public class Activator implements BundleActivator {

	// The shared instance
	private static Activator activator;

	/**
	 * The manager can be registered and unregistered at any time, so the tracker is asked on every
	 * call rather than once.
	 */
	private ServiceTracker entityServiceManagerTracker;

	private ManagerFactory managerFactory;

	public static Activator getDefault() {
		return activator;
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		DirectoryEntityServiceManager entityServiceManager = (DirectoryEntityServiceManager) entityServiceManagerTracker.getService();
		// Fails at once when no manager is registered, instead of handing callers a null.
		if (entityServiceManager == null) {
			throw new IllegalStateException("Unable to get entity service manager"); //$NON-NLS-1$
		}
		return entityServiceManager;
	}

	public ManagerFactory getManagerFactory() {
		return managerFactory;
	}

	public void start(BundleContext context) throws Exception {
		// The entity service manager's plug-in registers the manager under its class name.
		entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		managerFactory = new ManagerFactory(context);
		// Set last, so getDefault gives an instance only once its tracker and factory are open.
		activator = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault gives null while the trackers close.
		activator = null;
		managerFactory.close();
		entityServiceManagerTracker.close();
	}
}
