package com.ibm.nex.core.rest.resource;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;
import org.springframework.context.ApplicationContext;

/**
 * Eclipse plug-in activator class that tracks the ApplicationContext service.
 */
@Deprecated
public class HttpResourcePlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.server"; //$NON-NLS-1$
	
	private static HttpResourcePlugin plugin;
	private ServiceTracker serviceTracker;

	/**
	 * Default constructor
	 */
	public HttpResourcePlugin() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		serviceTracker = new ServiceTracker(context, ApplicationContext.class
				.getName(), null);
		serviceTracker.open();

		// Set only after the tracker is open, so a non-null getDefault() always has a working
		// tracker.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the bundle stops, so getDefault() returns null during and after shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Return the registered ApplicationContext.
	 * @return The registered ApplicationContext or null.
	 */
	public ApplicationContext getApplicationContext() {
		// Needs start() to have run first. Returns null while no ApplicationContext service is
		// registered.
		return (ApplicationContext) serviceTracker.getService();
	}

	/**
	 * Returns the plug-in instance.
	 * @return The plugin instance.
	 */
	public static HttpResourcePlugin getDefault() {
		return plugin;
	}
}
