/*
 * Activator that keeps itself as the shared instance while the bundle is started and writes info
 * or error entries to the plug-in log. getDefault returns null before start and after stop, so
 * callers such as the resource listener rely on start having run first.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class OIMUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT =
		  "\ufffd Copyright IBM Corp. 2008, 2009"; 
	
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.project.ui.oim.extensions";
	
	public static String IMPORT_EXPORT_NAME = "importExportFileNames";
	  
	// The shared instance
	private static OIMUIPlugin plugin;
	
	/**
	 * The constructor
	 */
	public OIMUIPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the base start completes, so getDefault never exposes a half-started
		// plug-in.
		plugin = this;	
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the base stop, so callers get null instead of an instance that is
		// shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static OIMUIPlugin getDefault() {
		return plugin;
	}
	
	public void log(String id, String message) {
		// Info severity with code OK and no exception; the id comes from the caller and need not
		// be PLUGIN_ID.
		Status status = new Status(IStatus.INFO ,id,IStatus.OK,message,null);
		this.getLog().log(status);
	}
	
	public void log(String id, String message, Throwable e) {
		// Error severity carrying the throwable, though the status code stays OK.
		Status status = new Status(IStatus.ERROR ,id,IStatus.OK,message,e);
		this.getLog().log(status);
	}
	


}
