/*
 * OSGi activator for the core test bundle: start stores the context and publishes this instance in
 * a static field, and stop clears both. getDefault and getInstance return the same instance, which
 * is null before start and after stop.
 */
package com.ibm.nex.core;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator of the core test bundle; gives its tests the bundle context.
 */
public class TestActivator implements BundleActivator {

	private static TestActivator instance;

	private BundleContext bundleContext;

	public static TestActivator getDefault() {
		return instance;
	}

	public static TestActivator getInstance() {
		return instance;
	}

	public BundleContext getBundleContext() {
		return bundleContext;
	}

	public void start(BundleContext context) throws Exception {
		bundleContext = context;
		instance = this;
	}

	public void stop(BundleContext context) throws Exception {
		instance = null;
		bundleContext = null;
	}
}
