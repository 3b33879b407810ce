package com.ibm.nex.registration.manager;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the registration manager plug-in: it keeps the shared
 * instance whose log the registration manager writes to.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.registration.manager"; //$NON-NLS-1$

	private static Activator plugin;

	public static Activator getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault answers null while and after the plug-in stops,
		// and callers must allow for that.
		plugin = null;
		super.stop(context);
	}
}
