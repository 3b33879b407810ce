package com.ibm.nex.ois.executor.ui;

import com.ibm.nex.ois.locator.Location;
import com.ibm.nex.ois.locator.LocatorPlugin;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the executor UI: its preferences (the executor's command by default the one the
 * locator finds) and log.
 */
public class ExecutorUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.ois.executor.ui"; //$NON-NLS-1$

	private static ExecutorUIPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after super.start(), so getDefault() returns null until
		// the bundle has started.
		plugin = this;
		// the run action starts the executor with the command the locator finds (bin/launcher)
		Location location = LocatorPlugin.getDefault().getLocationManager().getLocation("executor"); //$NON-NLS-1$
		// When the locator has no executor location, no default is set for the executable.
		if (location != null) {
			getPreferenceStore().setDefault("executable", location.getFile().getPath()); //$NON-NLS-1$
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop(), so callers stop getting it while the bundle
		// shuts down.
		plugin = null;
		super.stop(context);
	}

	public static ExecutorUIPlugin getDefault() {
		return plugin;
	}
}
