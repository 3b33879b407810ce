package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The Class DataAccessModelUIPlugin.
 */
public class DataAccessModelUIPlugin extends AbstractUIPlugin {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.logical.ui.ext"; //$NON-NLS-1$

	/** The plugin. */
	private static DataAccessModelUIPlugin plugin;

	/** The ldm template info. */
	private LDMTemplateInfo ldmTemplateInfo;

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		// The template info is built before the singleton is published; if the extension point
		// fails to load, start throws and getDefault stays null.
		super.start(bundleContext);
		ldmTemplateInfo = new LDMTemplateInfo();
		plugin = this;
		// Each start writes empty strings for both naming-separator keys in the other plug-in's
		// instance preferences, replacing any value a user set before.
		setDefaultTransformNamingSeparatorPreference();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// After stop, getDefault returns null, so the static image helpers no longer work.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Gets the default plugin.
	 * 
	 * @return the default plugin
	 */
	public static DataAccessModelUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Log message.
	 * 
	 * @param pluginId
	 *            the plugin id
	 * @param msg
	 *            the msg
	 */
	public void log(String pluginId, String msg) {
		// Info entries carry no exception; the three-argument overload logs at ERROR level.
		getLog().log(new Status(IStatus.INFO, pluginId, IStatus.OK, msg, null));
	}

	/**
	 * Log message and exception.
	 * 
	 * @param pluginId
	 *            the plugin id
	 * @param msg
	 *            the msg
	 * @param thrown
	 *            the thrown
	 */
	public void log(String pluginId, String msg, Throwable thrown) {
		getLog().log(
				new Status(IStatus.ERROR, pluginId, IStatus.OK, msg, thrown));
	}

	/**
	 * Sets the default transform naming separator preference.
	 */
	private void setDefaultTransformNamingSeparatorPreference() {
		IScopeContext scope = new InstanceScope();
		IEclipsePreferences node = scope.getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
		node.put("separator_naming_std_logical_key", ""); //$NON-NLS-1$//$NON-NLS-2$
		node.put("separator_naming_std_physical_key", ""); //$NON-NLS-1$//$NON-NLS-2$
		try {
		    node.flush();
		} catch (BackingStoreException e) {
		    // A failed flush is only logged; the values are still set in memory for this session.
		    log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
		}		
	}

	/**
	 * Gets the LDM template info.
	 * 
	 * @return the LDM template info
	 */
	public LDMTemplateInfo getLdmTemplateInfo() {
		return ldmTemplateInfo;
	}
	
	/**
	 * Returns the image with the given path from this plug-in or, failing that,
	 * from the LDM UI plug-in. Returns the "image missing" image if the image
	 * cannot be created.
	 * 
	 * @param imageFilePath
	 *            image image path
	 * @return image for the image file at the given plug-in relative
	 *         path
	 */
	public static Image getImage(String imageFilePath) {
		if(imageFilePath==null) throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		//Get from DAM ui plugin
		ImageRegistry imgRegistry=DataAccessModelUIPlugin.getDefault().getImageRegistry();
		// Lookup order: this plug-in's registry, then its bundle file, then the LDM UI plug-in's
		// registry and descriptor, and finally the shared missing image. Each image that is
		// created gets cached under its path.
		Image image=imgRegistry.get(imageFilePath);
		if(image!=null){
			return image;
		}
		ImageDescriptor id=AbstractUIPlugin.imageDescriptorFromPlugin(DataAccessModelUIPlugin.PLUGIN_ID, imageFilePath);
		if(id!=null){
			image=id.createImage();
			if( image != null ) {
				imgRegistry.put(imageFilePath,image);
				return image;
			}
		}

		// Get from LDM UI plugin
		image = LogicalUIPlugin.getDefault().getImageRegistry().get(imageFilePath);	
		// In this branch the descriptor is not checked for null before use.
		if (image == null) {
			id = LogicalUIPlugin.getImageDescriptor(imageFilePath);
			image = id.createImage();
			if( image != null ) {
				LogicalUIPlugin.getDefault().getImageRegistry().put(imageFilePath,image);
			} else {
				// The missing image is not put in any registry, so each call that reaches this
				// point creates a new one.
				image = ImageDescriptor.getMissingImageDescriptor().createImage();
			}
		}
		return image;
	}
	
	/**
	 * Returns the image descriptor for the image file at the given path in
	 * this plug-in, or null if none is found.
	 * 
	 * @param imageFilePath
	 *            image image path
	 * @return image descriptor for the image file at the given plug-in relative
	 *         path
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath){
		if(imageFilePath==null) throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		return AbstractUIPlugin.imageDescriptorFromPlugin(DataAccessModelUIPlugin.PLUGIN_ID, imageFilePath);
	}		
}
