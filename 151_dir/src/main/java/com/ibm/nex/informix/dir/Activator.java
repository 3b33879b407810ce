/*
 * Keeps a static handle to the running OSGi bundle activator: start publishes this instance and
 * stop clears it.
 */
package com.ibm.nex.informix.dir;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	private static Activator activator;
	
	/**
	 * Returns null before start and after stop.
	 */
	public static Activator getDefault() {
		return activator;
	}

	public void start(BundleContext context) throws Exception {
		activator = this;
	}

	public void stop(BundleContext context) throws Exception {
		activator = null;
	}
}
