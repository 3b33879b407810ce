/*
 * An OSGi bundle activator that keeps its running instance in a static field from start to stop,
 * for getDefault; each status it logs or creates carries PLUGIN_ID.
 */
package com.ibm.nex.core.models.logical;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the logical model and SQL catalog utilities; it logs their problems.
 */
public class LogicalModelPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.core.models.logical"; //-NLS-1$

	private static LogicalModelPlugin plugin;

	public static LogicalModelPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns; before start and after stop, getDefault gives null.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public void logMessage(String message) {
		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, message));
	}

	public void logErrorMessage(Throwable t) {
		// String.valueOf writes "null" when the throwable has no message.
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(t.getMessage()), t));
	}

	public static IStatus createErrorStatus(String message) {
		return new Status(IStatus.ERROR, PLUGIN_ID, message);
	}
}
