package com.ibm.nex.mds.oda.ui.preference;

import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Sets the default MDS preferences: the rows a table set editor shows and a test site in the
 * plug-in's state location.
 */
public class MdsPreferenceInitializer extends AbstractPreferenceInitializer implements MdsPreferenceConstants {

	/**
	 * Shown unless the user sets the preference.
	 */
	public static final int DEFAULT_TABLE_SET_MAX_ROW = 100;

	@Override
	public void initializeDefaultPreferences() {
		MdsOdaUIPlugin plugin = MdsOdaUIPlugin.getDefault();
		IPreferenceStore store = plugin.getPreferenceStore();
		store.setDefault(TABLE_SET_MAX_ROW, DEFAULT_TABLE_SET_MAX_ROW);
		// An "mds" folder in the plug-in's state location, kept as a native path so it can go to
		// the file system as is.
		store.setDefault(TEST_MDS_SITE, plugin.getStateLocation().append("mds").toOSString()); //$NON-NLS-1$
	}
}
