package com.ibm.nex.datatools.project.ui.jcl.extensions;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class JCLUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.datatools.project.ui.jcl.extensions"; //$NON-NLS-1$

	// The shared instance
	private static JCLUIPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is set only after super.start returns, so getDefault stays null if starting
		// fails.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so getDefault returns null as soon as
		// shutdown begins.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static JCLUIPlugin getDefault() {
		return plugin;
	}
}
