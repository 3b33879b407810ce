/*
 * Keeps the running UI bundle instance in a static field between start and stop. While it is
 * stopped, getDefault returns null, so callers must not rely on it then.
 */
package com.ibm.nex.ois.jcl.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the JCL UI: its preferences and log.
 */
public class JCLUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.ois.jcl.ui"; //$NON-NLS-1$

	private static JCLUIPlugin plugin;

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

	public static JCLUIPlugin getDefault() {
		return plugin;
	}
}
