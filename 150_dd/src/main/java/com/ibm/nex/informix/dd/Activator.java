package com.ibm.nex.informix.dd;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2011"; //$NON-NLS-1$

	// The shared instance
	private static Activator activator;

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null before start has run and after stop has run, so callers must not assume an instance
		// is always present.
		return activator;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		activator = this;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Clearing the reference on stop lets a stopped bundle's activator be collected and makes
		// getDefault report that the bundle is inactive.
		activator = null;
	}

}
