package com.ibm.nex.mds.oda.ui;

import com.ibm.nex.common.component.SimpleRootDirectoryStrategy;
import com.ibm.nex.mds.management.component.DefaultMdsManagementProvider;
import com.ibm.nex.mds.management.component.MdsManagementProvider;
import com.ibm.nex.mds.management.component.MdsMgmtPlugin;
import com.ibm.nex.mds.oda.ui.preference.MdsPreferenceConstants;
import com.ibm.nex.mds.oda.ui.preference.MdsPreferenceInitializer;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator holding the MDS preference values and the management provider taken from
 * MdsMgmtPlugin; all three are refreshed together by getMdsPreferences.
 */
public class MdsOdaUIPlugin extends AbstractUIPlugin implements
		MdsPreferenceConstants {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * The plugin ID.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.mds.oda.ui";

	/**
	 * The default value of the OMDS owner; used when creating an OMDS instance
	 * from the designer
	 */
	public static final String DEFAULT_OMDS_OWNER = "Designer";

	/**
	 * The default value of the OMDS name; used when creating an OMDS instance
	 * from the designer
	 */
	public static final String DEFAULT_OMDS_NAME = "DesignerTestOmds";

	private static MdsOdaUIPlugin plugin;

	private int maxRow = -1;

	private String mdsSite;

	private DefaultMdsManagementProvider mdsMgmtProvider;

	/**
	 * Returns the shared instance
	 * 
	 * @return shared instance of {@link MdsOdaUIPlugin}
	 */
	public static MdsOdaUIPlugin getDefault() {
		return plugin;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Must be set before getMdsPreferences, since callers reach the instance through
		// getDefault and the getters check it.
		plugin = this;
		// Get MDS preference values to initialize MDS management provider
		getMdsPreferences();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext )
	 */
	public void stop(BundleContext context) throws Exception {
		// Reset values
		maxRow = -1;
		// Cleared so a later start rebuilds them from the preference store instead of reusing
		// stale state.
		mdsMgmtProvider = null;
		mdsSite = null;
		plugin = null;
		super.stop(context);
	}

	public int getTableSetMaxRows() {
		if (plugin == null) {
			throw new IllegalStateException("Plugin has not started yet.");
		}

		// Re-read preferences since user could have changed it since last set up
		if (maxRow == -1 || maxRow == 0) {
			getMdsPreferences();
		}
		return maxRow;
	}

	public String getMdsSite() {
		// A null or empty site triggers a reload, which also reassigns the provider's directory
		// strategy.
		if (mdsSite == null || mdsSite.isEmpty()) {
			// Re-read preferences since user could have changed it since last
			// set up
			getMdsPreferences();
		}
		return mdsSite;
	}

	public MdsManagementProvider getMdsMgmtProvider() {
		if (plugin == null) {
			throw new IllegalStateException("Plugin has not started yet.");
		}

		// Returns null until getMdsPreferences has run at least once.
		return mdsMgmtProvider;
	}

	public void setTableSetMaxRows(int maxRows) {
		this.maxRow = maxRows;
	}

	public void setMdsSite(String mdsSite) {
		// Compares against the current site, so it expects the preferences to have been read at
		// least once; the provider is rebuilt only when the site really changes.
		if (!this.mdsSite.equals(mdsSite)) {
			this.mdsSite = mdsSite;
			updateProvider();
		}
	}

	/**
	 * Convenience method to log message
	 * 
	 * @param message
	 *            a string message
	 */
	public void log(String message) {
		getLog().log(
				new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message, null));
	}

	/**
	 * Convenience method to log message
	 * 
	 * @param message
	 *            a string message
	 * @param exception
	 *            throwable error
	 */
	public void log(String message, Throwable exception) {
		getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message,
						exception));
	}

	/**
	 * Points the management provider at the current site directory; needs both mdsSite and
	 * mdsMgmtProvider to be set.
	 */
	private void updateProvider() {
		SimpleRootDirectoryStrategy rootDirectoryStrategy = new SimpleRootDirectoryStrategy();
		rootDirectoryStrategy.setDirectory(new File(mdsSite));
		mdsMgmtProvider.setMdsDirectoryStrategy(rootDirectoryStrategy);
	}

	/**
	 * Get MDS name from a location string
	 * 
	 * @param location
	 *            the MDS location string
	 * @return the name of the MDS
	 */
	public static String getMDSName(String location) {
		// Only the last path element names the MDS, e.g. a location of "/data/mds/Sales" gives
		// "Sales".
		return new File(location).getName();
	}

	private void getMdsPreferences() {
		maxRow = getPreferenceStore().getInt("tableSetMaxRow");
		mdsMgmtProvider = MdsMgmtPlugin.getDefault().getMdsMgmtProvider();
		mdsSite = getPreferenceStore().getString("testMdsSite");

		// A 0 row limit together with an empty site is read as "defaults never initialized", so
		// the initializer is run once and the store is read again.
		if (maxRow == 0 && mdsSite.isEmpty()) {
			// Try to initialize default preference values
			new MdsPreferenceInitializer().initializeDefaultPreferences();
		}

		// Make sure our values are in sync w/preference store
		maxRow = getPreferenceStore().getInt("tableSetMaxRow");
		mdsSite = getPreferenceStore().getString("testMdsSite");
		updateProvider();
	}
}
