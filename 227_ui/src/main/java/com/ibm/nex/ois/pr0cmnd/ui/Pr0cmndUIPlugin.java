/*
 * Keeps the running plug-in instance in a static field for getDefault, serves image descriptors
 * from its bundle and writes error entries to its log.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the command processor UI: its preferences, images and log.
 */
public class Pr0cmndUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.ois.pr0cmnd.ui"; //$NON-NLS-1$

	private static Pr0cmndUIPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after super.start and cleared before super.stop, so
		// getDefault returns null outside that span.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Pr0cmndUIPlugin getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public void log(String message, Throwable exception) {
		// The entry has ERROR severity but status code OK.
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, exception));
	}
}
