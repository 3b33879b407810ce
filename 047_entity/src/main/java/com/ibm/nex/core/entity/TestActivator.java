package com.ibm.nex.core.entity;

import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Used to access the OSGi services initialized in this bundle.
 */
public class TestActivator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2011 \ufffd Copyright Initech\ufffd Partners 2017"; 

	/**
	 * Static handle set in start and cleared in stop, so it is null whenever the bundle is not
	 * active.
	 */
	private static TestActivator activator;
	private ServiceTracker serviceTracker;

	/**
	 * Gets the default plug-ins activator instance.
	 * 
	 * @return An activator instance, or <code>null</code> if the instance is
	 *         not yet initialized.
	 */
	public static TestActivator getDefault() {
		return activator;
	}

	/**
	 * Gets the entity manager factory instance published by this bundle.
	 * 
	 * @return An entity manager factory instance, or <code>null</code> if none
	 *         have been published yet.
	 */
	public EntityManagerFactory getEntityManagerFactory() {
		// Returns the tracked DefaultContentEntityManagerFactory service cast to
		// EntityManagerFactory; null until one is registered. Calling it before start throws
		// NullPointerException, since the tracker is not yet created.
		return (EntityManagerFactory) serviceTracker.getService();
	}

	@Override
	public void start(BundleContext context) throws Exception {
		// The tracker is opened before activator is published so getDefault never exposes an
		// instance without a tracker.
		serviceTracker = new ServiceTracker(context,
				DefaultContentEntityManagerFactory.class.getName(), null);
		serviceTracker.open();

		activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Clearing the static handle first stops callers from reaching a tracker that is about to
		// be closed.
		activator = null;
		serviceTracker.close();
	}

}
