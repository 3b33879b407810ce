package com.ibm.nex.datatools.project.ui.policy.extensions;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.explorer.DataAccessPlanResourceListener;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in activator. On start it schedules the migration of the data
 * sources of the models listed by the datastore plug-in.
 * 
 */
public class DataProjectExplorerPolicyUIPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.project.ui.policy.extensions"; //$NON-NLS-1$
	
	/**
	 * Group identifier for data access plans; the string value is used as written, so any code
	 * matching on it must use the same spelling.
	 */
	public static final String DATA_ACCESS_PLAN_GROUP = "core.logical.dataAccssPlan";

	/**
	 * Name of the datastore plug-in's state directory, which sits beside this plug-in's own state
	 * location.
	 */
	private static final String DATASTORE_PLUGIN_STATE_LOCATION = "com.ibm.nex.datastore.ui";
	
    
	// The shared instance
	private static DataProjectExplorerPolicyUIPlugin plugin;
	
	
	public DataProjectExplorerPolicyUIPlugin() {
	}

	
	
	/**
	 * Sets the shared instance before the migration job is scheduled, so the job and anything it
	 * logs through getDefault see this instance.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		MigrationJob job = new MigrationJob("Migration Job");
		job.schedule();
	}
	
	/**
	 * Background job that runs the datastore migration check off the thread that started the
	 * bundle.
	 */
	public class MigrationJob extends Job {

		/**
		 * @param name
		 */
		public MigrationJob(String name) {
			super(name);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// Always reports OK; failures are logged and shown to the user inside the check
			// instead of through the job status.
			checkForDatastoreMigration();
			return Status.OK_STATUS;
		}
		
	}
	
	/**
	 * Reads one model path per line from the datastore plug-in's migration file and migrates the
	 * data sources of each model that still needs it. Nothing happens when the file does not
	 * exist.
	 */
	private void checkForDatastoreMigration() {
		// Goes one level up from this plug-in's state location and into the datastore plug-in's
		// state directory; the separator is the platform's file separator.
		File dsmigrationFile = new File(String.format("%s%s..%s%s", getStateLocation(), File.separator, File.separator, DATASTORE_PLUGIN_STATE_LOCATION));		
		dsmigrationFile = new File(dsmigrationFile.getPath() + File.separatorChar + "dsmigration");
		if (dsmigrationFile.exists()) {
			FileReader fileReader = null;
			BufferedReader bufferedReader = null;	
			// The migration file is only deleted when at least one model was migrated without error.
			boolean modelsMigrated = false;
		    try {
				fileReader = new FileReader(dsmigrationFile);
				bufferedReader = new BufferedReader(fileReader);
				while(true) {
					String model = bufferedReader.readLine();
					// An empty file migrates nothing, so the file is kept.
					if (model == null) break;
					Package rootPackage = ModelUIHelper.getRootPackage(model);
					// Lines whose model has no root package, or that need no migration, are
					// skipped without error.
					if (rootPackage != null && DataAccessPlanResourceListener.needDataSourceMigration(rootPackage)) { 
						ModelUIHelper.migrateDataSources(rootPackage);	
						modelsMigrated = true;
						// Each migrated model is saved right away, so models migrated before a
						// later failure stay saved even though the file is then kept.
						ModelUIHelper.saveAndRefreshResource(rootPackage.eResource());
					}
				}
				bufferedReader.close();
				fileReader.close();
			} catch (Throwable t) {
				log(PLUGIN_ID, "Error in migration", t);
				displayMigrationError(t);
				// A failure on any line keeps the migration file, so the whole list is tried again
				// on the next start.
				modelsMigrated = false;
			}
			if (modelsMigrated) {
				dsmigrationFile.delete();
			}
		}
	}
	
	/**
	 * Shows the throwable's localized message in an error dialog titled with the migration error
	 * text.
	 */
	private void displayMigrationError(final Throwable t) {
		// Called from the migration job, so the dialog has to be opened on the UI thread.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						Messages.Migration_Error_Title,
						t.getLocalizedMessage());
			}
		});
	}



	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Clears the shared instance before the superclass stops, so getDefault returns null after
		// stop.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static DataProjectExplorerPolicyUIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Log an info with the given message content
	 * 
	 * @param pluginId
	 * @param message
	 */
	public void log(String pluginId, String message) {
		getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
	}

	/**
	 * Log an error message with the given message content and throwable
	 * 
	 * @param pluginId
	 * @param message
	 * @param throwable
	 */
	public void log(String pluginId, String message, Throwable throwable) {
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, throwable));
	}
	
	
	
	/**
	 * Returns the image associated with the given image file path.
	 * 
	 * @param imageFilePath
	 *            the path to the image file.
	 * @return the image or a missing image quad if one cannot be found for the
	 *         path.
	 */
	public static Image getImage(String imageFilePath) {
		// A null path is rejected rather than used as a registry key.
		if (imageFilePath == null) {
			throw new IllegalArgumentException(
					"The argument 'imageFilePath' is null"); //$NON-NLS-1$
		}

		// Images are cached in the plug-in's image registry keyed by path, and the registry
		// disposes of them.
		ImageRegistry imageRegistry = getDefault().getImageRegistry();
		Image image = imageRegistry.get(imageFilePath);
		if (image != null) {
			return image;
		}

		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(
				PLUGIN_ID, imageFilePath);
		if (imageDescriptor != null) {
			image = imageDescriptor.createImage();
			imageRegistry.put(imageFilePath, image);
			return image;
		}

		// The fallback image is created on every call and never put in the registry, so the caller
		// owns it and repeated misses each create a new image.
		return ImageDescriptor.getMissingImageDescriptor().createImage();
	}

	/**
	 * Returns the image descriptor associated with the given image file path.
	 * 
	 * @param imageFilePath
	 *            the path to the image file.
	 * @return the image descriptor.
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {
		// Unlike getImage, this can return null when no descriptor is found for the path.
		if (imageFilePath == null) {
			throw new IllegalArgumentException(
					"The argument 'imageFilePath' is null"); //$NON-NLS-1$
		}

		return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
	}

}
