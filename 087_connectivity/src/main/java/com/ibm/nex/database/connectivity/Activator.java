package com.ibm.nex.database.connectivity;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The Class Activator controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";
	
	/**
	 * Name of the directory created under the JVM temp directory in start; getJarLocation returns
	 * that path.
	 */
	public static final String JAR_LOCATION = "optimjars";

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.ibm.nex.database.connectivity"; //$NON-NLS-1$

	/** The shared instance */
	private static Activator activator;

	//The bundle instance
	private Bundle bundle;

	//The connection factory
	private DefaultDatabaseConnectionFactory connectionFactory;

	//The list of services to unregister when the bundle is stopped
	private List<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();
	
	//The service tracker for the data store service
	@SuppressWarnings("rawtypes")
	private ServiceTracker dataStoreServiceTracker;
	
	private File jarLocation = null;

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Returns the log
	 * 
	 * @return the log
	 */
	public ILog getLog() {
		// Uses the bundle captured in start, so logging through this instance is only meaningful
		// between start and stop.
		return Platform.getLog(bundle);
	}

	/**
	 * Start the bundle and initialize the connection factory
	 * 
	 * @param context The bundle context
	 * @throws Exception If an error occurs; reported to OSGi for handling
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void start(BundleContext context) throws Exception {
		this.bundle = context.getBundle();

		connectionFactory = new DefaultDatabaseConnectionFactory();
		connectionFactory.init();

		serviceRegistrations.add(context.registerService(
				                   DatabaseConnectionFactory.class.getName(), 
				                   connectionFactory, 
				                   null));

		dataStoreServiceTracker = new ServiceTracker(
				                           context, 
				                           DataStoreService.class.getName(), 
				                           null);
		dataStoreServiceTracker.open();
		
		String tempDir = System.getProperty("java.io.tmpdir");
		jarLocation = new File(tempDir, JAR_LOCATION);
		if (!jarLocation.exists()) {
			// Registered before mkdir and only when the directory did not already exist, so a
			// directory this run created is removed at JVM exit if it is empty by then.
			jarLocation.deleteOnExit();
			jarLocation.mkdir();
		}
		// The shared instance is published only after every field above is set, so getDefault
		// returns null until the factory, tracker and jar directory exist.
		activator = this;
		
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first so callers of getDefault stop reaching this instance while its services
		// and tracker are being torn down.
		activator = null;

		// Each registration made in start is unregistered before the factory it points at is
		// destroyed.
		for (ServiceRegistration serviceRegistration : serviceRegistrations) {
			serviceRegistration.unregister();
		}
		serviceRegistrations.clear();

		connectionFactory.destroy();
		connectionFactory = null;
		
		// File.delete removes only an empty directory; if jars remain inside it, this call fails
		// silently and the directory stays.
		jarLocation.delete();
		
		bundle = null;

		// The tracker is closed last, after bundle is already null; getDataStoreService throws
		// NullPointerException after stop because the tracker field is null.
		dataStoreServiceTracker.close();
		dataStoreServiceTracker = null;
	}

	/**
	 * Get the data store service
	 * 
	 * @return the tracked data store service, or null if none is available
	 */
	public DataStoreService getDataStoreService() {
		// Returns whichever DataStoreService the tracker currently holds, or null when none is
		// registered; it throws if called before start or after stop.
		return (DataStoreService) dataStoreServiceTracker.getService();
	}

	/**
	 * Log a message as an information status
	 * 
	 * @param plugInId The plug-in ID
	 * @param message The message
	 */
	public void log(String plugInId, String message) {
		getLog().log(new Status(IStatus.INFO,  plugInId, IStatus.OK, message, null));
	}

	/**
	 * Log a message and exception as an error status 
	 * 
	 * @param plugInId
	 * @param message
	 * @param exception
	 */
	public void log(String plugInId, String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR,  plugInId, IStatus.OK, message, exception));
	}
	
	/**
	 * Log a message and exception as an error status 
	 * 
	 * @param message
	 * @param exception
	 */
	public void log(String message, Throwable exception) {
		log(PLUGIN_ID, message, exception);
	}
	
	/**
	 * Log an exception as an error status
	 * 
	 * @param message
	 * @param t
	 */
	public void logException(String message, Throwable t) {
		log(PLUGIN_ID, message, t);
	}
	
	/**
	 * Log an exception as an error status
	 * 
	 * @param t
	 */
	public void logException(Throwable t) {
		// Fixed message used when the caller supplies only the throwable.
		log(PLUGIN_ID, "An exception occurred", t);
	}
	
	/**
	 * Log a message as an information status
	 * 
	 * @param message The message
	 */
	public void logMessage(String message) {
		log(PLUGIN_ID, message);
	}
	
	/**
	 * Log a status
	 * 
	 * @param status The status
	 */
	public void logStatus(IStatus status) {
		getLog().log(status);
	}

	public File getJarLocation() {
		return jarLocation;
	}
	
	public DatabaseConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}
}
