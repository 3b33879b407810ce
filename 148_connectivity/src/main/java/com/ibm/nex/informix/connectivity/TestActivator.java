package com.ibm.nex.informix.connectivity;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Simple test activator.
 * 
 *
 */
public class TestActivator implements BundleActivator {
	
	// The plug-in copyright
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
	
	/**
	 * This static field is set in start and cleared in stop, so getDefault() returns null whenever
	 * the bundle is not started.
	 */
	private static TestActivator activator;
	
	/**
	 * Gets the test activator.
	 * 
	 * @return the test activator.
	 */
	public static TestActivator getDefault() {
		return activator;
	}

	private ServiceTracker serviceTracker;

	/**
	 * Gets the connection factory service.
	 * 
	 * @return the connection factory service.
	 */
	public ConnectionFactory getConnectionFactory() {
		// getService() returns null when no ConnectionFactory service is being tracked, and this
		// fails with a null pointer if start has not run.
		return (ConnectionFactory) serviceTracker.getService();
	}

	/**
	 * {@inheritDoc}
	 */
	public void start(BundleContext context) throws Exception {
		// The static instance is published before the tracker is opened, so getDefault() works as
		// soon as start has begun.
		activator = this;
		// The tracker follows services by the ConnectionFactory interface name; the null argument
		// means no customizer is used.
		serviceTracker = new ServiceTracker(context, ConnectionFactory.class.getName(), null);
		serviceTracker.open();
	}

	/**
	 * {@inheritDoc}
	 */
	public void stop(BundleContext context) throws Exception {
		// The tracker is closed before the static reference is cleared, and stop assumes start has
		// already run.
		serviceTracker.close();
		activator = null;
	}
}
