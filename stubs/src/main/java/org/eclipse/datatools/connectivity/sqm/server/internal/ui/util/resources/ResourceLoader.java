/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader
 * (the images of the SQL model explorer), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ResourceLoader {

	public static final ResourceLoader INSTANCE = new ResourceLoader();

	private static final String PLUGIN_ID = "org.eclipse.datatools.connectivity.sqm.server.ui";

	private ImageRegistry registry;

	private ResourceLoader() {
	}

	/**
	 * Returns the image of the icons folder of the plug-in, kept in a registry; the missing
	 * image when the plug-in is not installed.
	 */
	public synchronized Image queryImageFromRegistry(String file) {
		if (registry == null) {
			registry = new ImageRegistry(Display.getDefault());
		}
		Image image = registry.get(file);
		if (image == null) {
			ImageDescriptor descriptor = Platform.isRunning()
					? AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + file) : null;
			registry.put(file, descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor());
			image = registry.get(file);
		}
		return image;
	}
}
