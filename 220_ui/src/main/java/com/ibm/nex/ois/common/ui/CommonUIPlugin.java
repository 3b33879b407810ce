package com.ibm.nex.ois.common.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Support for the Common UI plug-in.
 * 
 */
public class CommonUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public static final String PLUGIN_ID = "com.ibm.nex.ois.common.ui"; //$NON-NLS-1$

	private static CommonUIPlugin plugin;

	private RequestProcessingUIParticipantFactory factory = new RequestProcessingUIParticipantFactory();

	public static CommonUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Gets a factory for obtaining request processing participant instances.
	 * 
	 * @return a factory for obtaining request processing participant instances
	 */
	public RequestProcessingUIParticipantFactory getRequestProcessingUIParticipantFactory() {
		return factory;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The shared instance is set only after super.start, and cleared before super.stop, so
		// getDefault returns null outside the started lifetime.
		super.start(context);
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Retrieves common image from the image registry. If not found, the image
	 * is then loaded and registered.
	 * 
	 * @param imageFilePath
	 *            The path to the image file to be retrieved.
	 * @return The specified image or the missing image descriptor if not found.
	 */
	public static Image getImage(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException(
					"The argument 'imageFilePath' is null");
		}
		// Fails with NullPointerException if called before start or after stop, since getDefault
		// is then null.
		ImageRegistry imageRegistry = getDefault().getImageRegistry();

		Image image = imageRegistry.get(imageFilePath);

		if (image != null) {
			return image;
		}

		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(
				CommonUIPlugin.PLUGIN_ID, imageFilePath);

		// Found images are cached under their path and owned by the registry, so callers must not
		// dispose them.
		if (imageDescriptor != null) {
			image = imageDescriptor.createImage();

			imageRegistry.put(imageFilePath, image);

			return image;
		}

		// The missing-image fallback is created fresh on every call and is not registered, so each
		// call makes a new image the registry will not dispose.
		return ImageDescriptor.getMissingImageDescriptor().createImage();
	}

	/**
	 * Retrieves an image descriptor for common image. The image is not
	 * automatically stored in the image registry.
	 * 
	 * @param imageFilePath
	 *            The path to the image file to be retrieved.
	 * @return The image descriptor for the specified image.
	 * @throws IllegalArgumentException
	 *             Thrown if the image file path is null.
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException(
					"The argument 'imageFilePath' is null");
		}
		// May return null when the path cannot be resolved in this bundle.
		return imageDescriptorFromPlugin(CommonUIPlugin.PLUGIN_ID,
				imageFilePath);

	}

	/**
	 * Logs an information status.
	 * 
	 * @param message
	 *            Information message.
	 */
	public void log(String message) {
		getLog().log(
				new Status(IStatus.INFO, CommonUIPlugin.PLUGIN_ID, 0, //$NON-NLS-1$
						message, null));

	}

	/**
	 * Logs an error status.
	 * 
	 * @param message
	 *            Information message.
	 * @param exception
	 *            Exception.
	 */
	public void log(String message, Throwable exception) {
		// Error entries use status code 2; information entries use 0.
		getLog().log(
				new Status(IStatus.ERROR,
						CommonUIPlugin.PLUGIN_ID, 2, message, exception)); //$NON-NLS-1$

	}
}
