/*
 * Activates the bundle. It creates and initializes a provider on start and destroys it on stop,
 * and it offers a static handle through which other classes write to the platform log.
 */
package com.ibm.nex.mds.management.component;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator class for the MDS Management component.
 */
public class MdsMgmtPlugin extends Plugin {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright Example Vendor 2008, 2009";	
	
	/**
	 * The plugin ID.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.mds.management.component";

	/**
	 * Set only after the provider is initialized and cleared first on stop, so getDefault returns
	 * null outside that window.
	 */
	private static MdsMgmtPlugin plugin;
	private DefaultMdsManagementProvider mdsMgmtProvider;

	public MdsMgmtPlugin() {
		super();
	}

	public static MdsMgmtPlugin getDefault() {
		return plugin;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		mdsMgmtProvider = new DefaultMdsManagementProvider();
		mdsMgmtProvider.init();
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		mdsMgmtProvider.destroy();
		mdsMgmtProvider = null;
		super.stop(context);
	}

	/**
	 * @return the mdsMgmtProvider
	 */
	public DefaultMdsManagementProvider getMdsMgmtProvider() {
		return mdsMgmtProvider;
	}
	
	public void log(String message) {
		// Informational entries, used for expected conditions such as a missing or already present
		// MDS.
		getLog().log(new Status(Status.INFO, PLUGIN_ID, Status.OK, message, null));
	}
	
	public void log(String message, Throwable exception) {
		// Error entries keep the throwable, so its stack trace reaches the log.
		getLog().log(new Status(Status.ERROR, PLUGIN_ID, Status.OK, message, exception));
	}	
}
