/*
 * Activator of the migration UI bundle: start publishes the running instance for getDefault and
 * stop clears it, so getDefault returns null before start and after stop. The log methods write
 * status entries under PLUGIN_ID to the platform log, one at info level and two at error level,
 * with or without a throwable.
 */
package com.ibm.nex.migration.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class MigrationUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2007, 2008, 2009";
	public static final String PLUGIN_ID = "com.ibm.nex.migration.ui";
	
	private static MigrationUIPlugin plugin;

	public static MigrationUIPlugin getDefault() {
		
		return plugin;
	}
	public void log(String message) {

		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message,
				null));
	}

	public void log(String message, Throwable exception) {

		getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, IStatus.WARNING, message,
						exception));
	}

	public void logError(String message) {

		getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, message,
						null));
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
}
