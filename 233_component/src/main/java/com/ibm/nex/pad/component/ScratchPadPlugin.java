/*
 * Bundle activator that tracks the Spring ApplicationContext published for this bundle and exposes
 * itself through a static getDefault.
 */
package com.ibm.nex.pad.component;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;
import org.springframework.context.ApplicationContext;

public class ScratchPadPlugin extends Plugin {
	public static final String PLUGIN_ID = "com.ibm.nex.pad.component";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private static ScratchPadPlugin plugin;

	private ServiceTracker serviceTracker;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// Create the service tracker to obtain the application context
		serviceTracker = new ServiceTracker(context, context.createFilter("(&(objectClass="
				+ ApplicationContext.class.getName() + ")(org.springframework.context.service.name="
				+ context.getBundle().getSymbolicName() + "))"), null);
		// The filter matches only an ApplicationContext whose service name equals this bundle's
		// symbolic name; until one is registered, getApplicationContext returns null.
		serviceTracker.open();

		// This is set after the tracker is open, so whenever getDefault returns non-null, the
		// tracker is already open.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public ApplicationContext getApplicationContext() {
		return (ApplicationContext) serviceTracker.getService();
	}

	public static ScratchPadPlugin getDefault() {
		return plugin;
	}
}
