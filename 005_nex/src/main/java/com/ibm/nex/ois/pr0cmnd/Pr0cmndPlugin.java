/*
 * Keeps the running bundle instance in a static field, set when the framework starts the bundle
 * and cleared when it stops, and writes error entries to the bundle's log.
 */
package com.ibm.nex.ois.pr0cmnd;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the command-line request helpers; it logs their problems.
 */
public class Pr0cmndPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.ois.pr0cmnd"; //$NON-NLS-1$

	/**
	 * Null before start and after stop, so callers of getDefault must check for null.
	 */
	private static Pr0cmndPlugin plugin;

	public static Pr0cmndPlugin getDefault() {
		return plugin;
	}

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

	public void log(String message, Throwable t) {
		// Always logs at error severity, tagged with PLUGIN_ID.
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, t));
	}
}
