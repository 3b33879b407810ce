/*
 * Stand-in for com.ibm.datatools.transform.ui.TransformUIPlugin
 * (the model transformation UI plug-in), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class TransformUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.ui";

	private static TransformUIPlugin plugin;

	public static synchronized TransformUIPlugin getDefault() {
		if (plugin == null) {
			plugin = new TransformUIPlugin();
		}
		return plugin;
	}

	/**
	 * Returns the descriptor of an image of this plug-in, or the missing-image descriptor when
	 * the plug-in is not installed.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		ImageDescriptor descriptor = Platform.isRunning() ? imageDescriptorFromPlugin(PLUGIN_ID, path) : null;
		return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
	}
}
