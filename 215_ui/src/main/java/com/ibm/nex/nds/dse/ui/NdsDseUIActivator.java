package com.ibm.nex.nds.dse.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class NdsDseUIActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.nds.dse.ui"; //$NON-NLS-1$

	private static NdsDseUIActivator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds; getDefault returns null before start and after
		// stop.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop runs.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static NdsDseUIActivator getDefault() {
		return plugin;
	}
}
