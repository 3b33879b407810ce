package com.ibm.nex.ois.lic.ui;

import com.ibm.nex.ois.lic.ui.util.Messages;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class LicenseUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.ois.lic.ui"; //$NON-NLS-1$

	// The shared instance
	private static LicenseUIPlugin plugin;
	
	private LicenseManager licenseManager;
	
	private LicenseUpdateJob job;

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static LicenseUIPlugin getDefault() {
		return plugin;
	}
	
	public LicenseManager getLicenseManager() {
		return licenseManager;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the manager and job are created, because the job's constructor reads the
		// manager through getDefault().
		plugin = this;
		
		licenseManager = new LicenseManager(getStateLocation().toFile());
		// Must follow creation of the manager, since the job caches getLicenseManager() in its
		// constructor.
		job = new LicenseUpdateJob(Messages.LicenseUIPlugin_LicenseUpdateJob);
		job.schedule(LicenseUpdateJob.DELAY);		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The pending run is cancelled before the manager and the shared instance are cleared.
		job.cancel();		
		licenseManager = null;
		
		plugin = null;
		super.stop(context);
	}

}
