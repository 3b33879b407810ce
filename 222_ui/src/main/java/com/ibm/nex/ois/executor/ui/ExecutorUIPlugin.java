package com.ibm.nex.ois.executor.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the executor UI: its preferences and log.
 */
public class ExecutorUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.ois.executor.ui"; //$NON-NLS-1$

	private static ExecutorUIPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static ExecutorUIPlugin getDefault() {
		return plugin;
	}
}
