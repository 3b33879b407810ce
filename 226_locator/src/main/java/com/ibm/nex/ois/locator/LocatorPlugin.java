/*
 * Eclipse plugin activator that owns the bundle's single LocationManager, reached through
 * getDefault().getLocationManager().
 */
package com.ibm.nex.ois.locator;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class LocatorPlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

	/* plugin members */
	public static final String PLUGIN_ID = "com.ibm.nex.ois.locator"; //$NON-NLS-1$

	private static LocatorPlugin plugin;

	private LocationManager manager;

	/**
	 * Retrieves the default instance of the locator plugin
	 */
	public static LocatorPlugin getDefault() {
		return plugin;
	}

	public LocationManager getLocationManager() {
		return manager;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The manager is built before plugin is set, so getDefault stays null if loading the
		// definitions throws.
		manager = new LocationManager();
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// After stop both getDefault and getLocationManager return null.
		plugin = null;
		manager = null;
		super.stop(context);
	}

}
