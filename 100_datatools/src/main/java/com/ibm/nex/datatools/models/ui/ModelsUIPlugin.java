package com.ibm.nex.datatools.models.ui;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.internal.DefaultModelManager;
import com.ibm.nex.datatools.policy.compliance.PrivacyComplianceService;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The OSGi bundle activator.
 *
 */
public class ModelsUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	public static final String PLUGIN_ID = "com.ibm.nex.datatools.models.ui";
	
	// the shared instance
	private static ModelsUIPlugin plugin;
	private ServiceTracker complianceServiceTracker;
	private ImpactAnalyzerExtensionLoader impactAnalyzerExtension;
	/**
	 * Constructor
	 */
	public ModelsUIPlugin() {
		super();
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the loader runs, because load logs through getDefault() and would otherwise
		// hit null.
		plugin = this;
		complianceServiceTracker = new ServiceTracker(context,
				PrivacyComplianceService.class.getName(), null);
		complianceServiceTracker.open();

		// load all policy extensions needed for the client impact-analyzer.
		impactAnalyzerExtension = new ImpactAnalyzerExtensionLoader();
		// A CoreException here (extension point missing) propagates and fails bundle start.
		impactAnalyzerExtension.load();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault() returns null once stop has begun.
		plugin = null;
		complianceServiceTracker.close();
		super.stop(context);
	}

	/**
	 * Return the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static ModelsUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Logs the message and ID.
	 * 
	 * @param pluginId
	 *            The plug-in id.
	 * @param message
	 *            The message to log.
	 */
	public void log(String pluginId, String message) {
		getLog().log(new Status(Status.INFO, pluginId,
				Status.OK,
				message,
				null));
	}

	/**
	 * Logs the message and ID.
	 * 
	 * @param pluginId
	 *            The plug-in id.
	 * @param message
	 *            The message to log.
	 * @param exception
	 *            The exception.
	 */
	public void log(String pluginId, String message, Throwable exception) {
		getLog().log(new Status(Status.ERROR, pluginId,
				Status.OK,
				message,
				exception));
	}

	/** The model manager. */
	private ModelManager modelManager = new DefaultModelManager();
	
	/**
	 * Returns the model manager.
	 * 
	 * @return The model manager
	 */
	public ModelManager getModelManager() {
		return modelManager;
	}	
	
	/**
	 * Returns an image for the specified image file path.
	 * 
	 * @param imageFilePath
	 *            The fully resolved file path.
	 * @return The image iff the image is at the specified location and it's
	 *         file type is recognized.
	 * @throws IllegalArgumentException
	 *             Thrown if the argument is <b>null</b> (SWT may also throw
	 *             this exception).
	 * @throws SWTException
	 *             Thrown if the file does not exist or the file format is not
	 *             recognized.
	 */

	public static Image getImage(String imageFilePath) {
		if (imageFilePath == null)
			throw new IllegalArgumentException(
					"The argument 'imageFilePath' is null");
		// Get or create the image registry for this plug-in.
		ImageRegistry imageRegistry = ModelsUIPlugin.getDefault()
				.getImageRegistry();

		// Images are cached per path in this plug-in's registry, so the registry owns and disposes
		// them; callers must not dispose the result.
		Image image = imageRegistry.get(imageFilePath);
		if (image != null)
			return image;

		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(
				PLUGIN_ID, imageFilePath);

		// Cache the image if this plug-in provides it.
		if (imageDescriptor != null) {
			// The descriptor may be non-null even for a missing file, since createImage can return
			// null.
			image = imageDescriptor.createImage();
			if (image != null) {
				imageRegistry.put(imageFilePath, image);
				return image;
			}
		}

		// Get the image from the logical UI plugin.
		image = LogicalUIPlugin.getDefault().getImageRegistry().get(
				imageFilePath);
		if (image == null) {
			imageDescriptor = LogicalUIPlugin.getImageDescriptor(imageFilePath);
			// Assumes LogicalUIPlugin.getImageDescriptor returns non-null for this path.
			image = imageDescriptor.createImage();
			if (image != null) {
				LogicalUIPlugin.getDefault().getImageRegistry().put(
						imageFilePath, image);
				return image;
			}
			// This missing image is not registered anywhere, so each call creates a new image that
			// the caller owns and must dispose.
			return ImageDescriptor.getMissingImageDescriptor().createImage();
		}

		return image;
	}

	/**
	 * Returns an image descriptor for the specified image file path.
	 * 
	 * @param imageFilePath
	 *            The fully resolved file path.
	 * @return The image descriptor iff the image is at the specified location
	 *         and it's file type is recognized.
	 * @throws IllegalArgumentException
	 *             Thrown if the argument is <b>null</b>.
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {
		if (imageFilePath == null)
			throw new IllegalArgumentException(
					"The argument 'imageFilePath' is null");

		return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
	}
	
	public ServiceTracker getComplianceServiceTracker() {
		// Null before start and after stop has closed it.
		return complianceServiceTracker;
	}

	public ImpactAnalyzerExtensionLoader getImpactAnalyzerExtension() {
		return impactAnalyzerExtension;
	}
}
