package com.ibm.nex.datatools.policy.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;

/**
 * The plug-in class of the policy UI: images, log and the policy UI information
 * read from the extension registry.
 */
public class DataAccessPlanUIPlugin extends AbstractUIPlugin {

	/**
	 * The ID of the plugin
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.policy.ui"; //$NON-NLS-1$

	/**
	 * Set only between start and stop. Outside that time getDefault returns null, so getImage
	 * throws a NullPointerException.
	 */
	private static DataAccessPlanUIPlugin plugin;

	/**
	 * The policy UI information, built on first use.
	 */
	private PolicyUIInfo policyUIInfo;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after the superclass has started.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault no longer hands out a stopping
		// plugin.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Return the plugin instance.
	 * 
	 * @return the active plugin
	 */
	public static DataAccessPlanUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Return the policy UI information of the registered policy UI extensions;
	 * <code>null</code> if it could not be read (the error is logged).
	 * 
	 * @return the policy UI information
	 */
	public synchronized PolicyUIInfo getPolicyUIInfo() {
		// A failed read is not cached. Each later call tries again and logs the error again.
		if (policyUIInfo == null) {
			try {
				policyUIInfo = new PolicyUIInfo();
			} catch (CoreException e) {
				log(PLUGIN_ID, e.getMessage(), e);
			}
		}
		return policyUIInfo;
	}

	/**
	 * Obtain the image with the given file path.
	 * 
	 * @param imageFilePath The path to the image resource
	 * @return The image
	 */
	public static Image getImage(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		}
		ImageRegistry imageRegistry = getDefault().getImageRegistry();
		Image image = imageRegistry.get(imageFilePath);
		// A registry hit is shared with every caller and is disposed with the registry, so callers
		// must not dispose it.
		if (image != null) {
			return image;
		}
		// If the path is not found in this bundle, the descriptor is null and the missing image is
		// used.
		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
		if (imageDescriptor != null) {
			image = imageDescriptor.createImage();
			imageRegistry.put(imageFilePath, image);
			return image;
		}
		// This fallback is created on every call and never put in the registry.
		return ImageDescriptor.getMissingImageDescriptor().createImage();
	}

	/**
	 * Return an image specification.
	 * 
	 * @param imageFilePath The path to the image specification
	 * @return The image specification.
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		}
		return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
	}

	/**
	 * Log a message about an event
	 * @param pluginId the id of the plugin being logged about
	 * @param message the message
	 */
	public void log(String pluginId, String message) {
		// Logs at INFO with code 0 and no exception.
		getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
	}

	/**
	 * Log an error about an event
	 * @param pluginId the id of the plugin being logged about
	 * @param message the message
	 * @param t The throwable generating the error
	 */
	public void log(String pluginId, String message, Throwable t) {
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, t));
	}
}
