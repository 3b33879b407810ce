package com.ibm.nex.datatools.project.ui.svc.extensions;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class DataProjectExplorerSvcUIPlugin extends AbstractUIPlugin {

	/** The plug-in ID. */
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.project.ui.svc.extensions"; //$NON-NLS-1$

	/** Service access plan Group - do not localize */
	public static final String SERVICE_ACCESS_PLAN_GROUP = "core.logical.serviceAccssPlan";
	
	// IBM copyright
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";	
	

	// The shared instance
	private static DataProjectExplorerSvcUIPlugin plugin;
	
	/**
	 * The constructor
	 */
	public DataProjectExplorerSvcUIPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// If the superclass start fails, the shared instance is never set, so getDefault keeps
		// returning null.
		try {
			super.start(context);
			plugin = this;
		} catch (Exception except) {
			// The failure is logged before being rethrown, so the cause reaches the log even when
			// the framework reports it elsewhere.
			log(PLUGIN_ID, except.getMessage(), except);
			throw except;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before the superclass stops, so getDefault returns null
		// for the rest of shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static DataProjectExplorerSvcUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Write an info message to the Eclipse log file.
	 * 
	 * @param pluginId
	 *            the plugin ID of the logger issuing the message, which usually is the plugin ID in which the code
	 *            resides.
	 * @param message
	 *            the text message to be written to the log file.
	 */
	public void log(String pluginId, String message) {
		// The code is always 0 and no exception is attached, so this overload is only for plain
		// informational entries.
		getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
	}

	/**
	 * Log an error message to the Eclipse log file.
	 * 
	 * @param pluginId
	 *            the plugin ID of the logger issuing the message, which usually is the plugin ID in which the code
	 *            resides.
	 * @param message
	 *            the text message to be written to the log file.
	 * @param exception
	 *            the exception that contains the stack trace to be written to the log file
	 */
	public void log(String pluginId, String message, Throwable exception) {
		// Every message logged through this overload gets ERROR severity, whatever the exception
		// is.
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, exception));
	}
	/**
	 * Returns the image for the given path, looking it up in the image registries
	 * and creating and registering it when it is not cached yet.
	 * 
	 * @param imageFilePath
	 *            the image file path relative to the plug-in
	 * 
	 * @return the image
	 */
	public static Image getImage(String imageFilePath) {

		if (imageFilePath == null)
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");

		/* Check the cache for the image first */
		ImageRegistry imageRegistry = ModelsUIPlugin.getDefault().getImageRegistry();

		// Images are cached in the ModelsUIPlugin registry, not in this plug-in's own registry,
		// and keyed by the relative path.
		Image image = imageRegistry.get(imageFilePath);

		if (image != null) {
			return image;
		}

		/*
		 * If the image is not in the cache, then create the image descriptor and image and
		 * register the new image in the cache
		 */
		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);

		// A path that resolves to nothing in this plug-in falls through to the LogicalUIPlugin
		// lookup.
		if (imageDescriptor != null) {
			image = imageDescriptor.createImage();

			if (image != null) {
				imageRegistry.put(imageFilePath, image);

				return image;
			}
		} 

		/*
		 * Otherwise fall back to the LogicalUIPlugin image registry and
		 * image descriptor
		 */
		image = LogicalUIPlugin.getDefault().getImageRegistry().get(imageFilePath);
		if (image == null) {
			// The lookup reaches this line only when the image is absent from both registries.
			imageDescriptor = LogicalUIPlugin.getImageDescriptor(imageFilePath);
			image = imageDescriptor.createImage();
			if (image != null) {
				LogicalUIPlugin.getDefault().getImageRegistry().put(imageFilePath, image);
			} else {
				// The missing-image fallback is created anew on every call and never registered,
				// so the caller receives a new image each time.
				return ImageDescriptor.getMissingImageDescriptor().createImage();
			}

		}

		return image;

	}

	/**
	 * Returns an image descriptor from the image path.
	 * 
	 * @param imageFilePath
	 *            the fully-qualified name of the image file
	 * 
	 * @return the image ImageDescriptor
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {

		if (imageFilePath == null)
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");

		return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
	}

}
