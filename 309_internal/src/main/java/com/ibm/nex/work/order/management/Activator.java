/*
 * Keeps the started Activator in a static field and tracks DefaultDirectoryEntityServiceManager
 * through a ServiceTracker. start opens the tracker and takes whatever service is present, which
 * may be none yet. getEntityServiceManager asks the tracker again while nothing is cached, and
 * throws IllegalStateException if the service is still missing. stop clears the static field and
 * closes the tracker but leaves the cached manager in place.
 */
package com.ibm.nex.work.order.management;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The bundle of the work order manager; it tracks the directory entity service manager through
 * which the manager reaches the other directory services.
 */
public class Activator implements BundleActivator {

	private static Activator activator;

	private ServiceTracker entityServiceManagerTracker;

	private DefaultDirectoryEntityServiceManager entityServiceManager;

	public static Activator getDefault() {
		return activator;
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		if (entityServiceManager == null) {
			// The cast holds because the tracker was opened under the
			// DefaultDirectoryEntityServiceManager class name.
			entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
			if (entityServiceManager == null) {
				throw new IllegalStateException("Unable to get entity service manager");
			}
		}
		return entityServiceManager;
	}

	@Override
	public void start(BundleContext context) {
		entityServiceManagerTracker = new ServiceTracker(context, DefaultDirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		entityServiceManager = (DefaultDirectoryEntityServiceManager) entityServiceManagerTracker.getService();
		// Assigned only after the tracker is open, so getDefault returns null before start
		// completes and again after stop.
		activator = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		activator = null;
		entityServiceManagerTracker.close();
	}
}
