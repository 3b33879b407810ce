package com.ibm.nex.console.update;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The console update server's plug-in: it runs the socket server that tells the connected
 * clients of console updates while the plug-in is active.
 */
public class UpdateServerUIPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.console.update.server"; //$NON-NLS-1$

	// The shared instance
	private static UpdateServerUIPlugin plugin;

	public static UpdateServerUIPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the server thread starts, so code run by that thread can reach the shared
		// instance.
		plugin = this;
		SocketUpdateServerThread.getInstance().start();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The server thread is stopped before the shared instance is cleared, the reverse of
		// start.
		SocketUpdateServerThread.getInstance().stopThread();
		plugin = null;
		super.stop(context);
	}
}
