/*
 * Bundle activator that, while the bundle is started, tracks the folder service and the folder
 * event publisher in the OSGi registry and writes statuses to the bundle's log. start opens both
 * trackers before it publishes the shared static instance, and stop clears that instance before it
 * closes them, so getDefault returns null outside that window. Model code, such as the column map
 * assignment logging, reaches the log through that instance.
 */
package com.ibm.nex.design.dir.model;

import com.ibm.nex.core.models.BuildContext;
import com.ibm.nex.design.dir.service.DesignDirectoryFolderEventPublisher;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The design directory model bundle: it logs for the model entities and hands out the folder
 * service and folder event publisher registered as OSGi services.
 */
public class DesignDirectoryModelPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.design.dir.model"; //$NON-NLS-1$

	private static DesignDirectoryModelPlugin plugin;

	private ServiceTracker folderServiceTracker;

	private ServiceTracker folderEventPublisherTracker;

	public static DesignDirectoryModelPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		folderServiceTracker = new ServiceTracker(context, DesignDirectoryFolderService.class.getName(), null);
		folderServiceTracker.open();
		folderEventPublisherTracker = new ServiceTracker(context, DesignDirectoryFolderEventPublisher.class.getName(), null);
		folderEventPublisherTracker.open();
		// Set last, so any caller that finds the instance also finds both trackers open.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so no caller obtains the instance while its trackers are closing.
		plugin = null;
		folderServiceTracker.close();
		folderEventPublisherTracker.close();
		super.stop(context);
	}

	public DesignDirectoryFolderService getDesignDirectoryFolderService() {
		// Null when no folder service is registered; the cast relies on the tracker having been
		// opened for that class name.
		return (DesignDirectoryFolderService) folderServiceTracker.getService();
	}

	public DesignDirectoryFolderEventPublisher getDesignDirectoryFolderEventPublisher() {
		return (DesignDirectoryFolderEventPublisher) folderEventPublisherTracker.getService();
	}

	public void log(String pluginId, String message, Throwable exception) {
		// A null message becomes empty text, which matters for the overload below: it passes the
		// exception's own message, and that message may be null.
		logStatus(new Status(IStatus.ERROR, pluginId, IStatus.OK, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	public void log(String pluginId, Throwable exception) {
		log(pluginId, exception.getMessage(), exception);
	}

	public void log(String pluginId, String message) {
		// Logged at error severity like the overloads above, though no exception is attached.
		logStatus(new Status(IStatus.ERROR, pluginId, message));
	}

	public void logException(Throwable exception) {
		log(PLUGIN_ID, "An exception occurred", exception); //$NON-NLS-1$
	}

	public void logException(String message, Throwable exception) {
		log(PLUGIN_ID, message, exception);
	}

	public void logErrorMessage(String message) {
		logStatus(new Status(IStatus.ERROR, PLUGIN_ID, message));
	}

	public void logWarningMessage(String message) {
		logStatus(new Status(IStatus.WARNING, PLUGIN_ID, message));
	}

	/**
	 * Logs the message, bound to its arguments, as a warning and adds it to the warnings of the
	 * build context.
	 */
	public void logWarningMessage(BuildContext buildContext, String message, Object... arguments) {
		IStatus status = new Status(IStatus.WARNING, PLUGIN_ID, NLS.bind(message, arguments));
		logStatus(status);
		if (buildContext != null) {
			buildContext.addWarning(status);
		}
	}

	public void logMessage(String message) {
		logStatus(new Status(IStatus.INFO, PLUGIN_ID, message));
	}

	public void logStatus(IStatus status) {
		getLog().log(status);
	}

}
