package com.ibm.nex.dra.resources.ui;

import com.ibm.nex.core.ui.OptimUIPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator for the com.ibm.nex.dra.resources.ui plugin.
 */
public class DRAResourcesUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
	/** The shared instance */
	private static DRAResourcesUIPlugin plugin;
	/** The plugin id */
	public static final String PLUGIN_ID = "com.ibm.nex.dra.resources.ui";

	/**
	 * Gets the plugin singleton.
	 * 
	 * @return the plugin singleton
	 */
	public static DRAResourcesUIPlugin getDefault() {
		// This is null before start and after stop, so callers outside the plugin's active
		// lifetime must not rely on it.
		return plugin;
	}

	/**
	 * Gets an image for the specified path
	 * @param imageFilePath the path of the image file
	 * @return an <code>org.eclipse.swt.graphics.Image</code> object for the
	 * image file located at the specified path, or a default image
	 */
	public static Image getImage(String imageFilePath) {
	    if (imageFilePath == null) {
	        throw new IllegalArgumentException("The argument 'imageFilePath' is null");
	    }
	    
		// Images are cached in the shared OptimUIPlugin registry, keyed by path alone, so a path
		// also used by another plugin returns that plugin's cached image.
		ImageRegistry imageRegistry = OptimUIPlugin.getDefault().getImageRegistry();
	    Image image = imageRegistry.get(imageFilePath);
	    
	    if (image != null) {
	        return image;
	    }
	    
	    // Only images found in this plugin's bundle are cached; a path that resolves to nothing is
	    // looked up again on every call.
	    ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
	    
	    if (imageDescriptor != null) {
	        image = imageDescriptor.createImage();
	        imageRegistry.put(imageFilePath, image);
	        return image;
	    }
	    
	    // The missing-image fallback is created fresh on every call and never placed in the
	    // registry, so each call makes a new image that the registry will not dispose.
	    return ImageDescriptor.getMissingImageDescriptor().createImage();
	}

    /**
     * Gets an image descriptor for the specified path
     * @param imageFilePath the path of the image file
     * @return an <code>ImageDescriptor</code> object for the
     * image file located at the specified path
     */
    public static ImageDescriptor getImageDescriptor(String imageFilePath) {
        if (imageFilePath == null) {
            throw new IllegalArgumentException("The argument 'imageFilePath' is null");
        }
        
        return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
    }

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.
	 * BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The singleton is set only after super.start succeeds, so getDefault stays null if
		// startup fails.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.
	 * BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The singleton is cleared before super.stop so no caller reaches a plugin that is being
		// shut down.
		plugin = null;
		super.stop(context);
	}

    public void log(String message) {
        // Plain messages are logged at INFO severity with no exception attached.
        getLog().log(new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message, null /* exception */));
    }
	
    public void log(String message, Throwable exception) {
        // Messages logged with a throwable are always logged at ERROR severity.
        getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, exception));
    }
}
