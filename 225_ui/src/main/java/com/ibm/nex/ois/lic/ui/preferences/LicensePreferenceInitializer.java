/*
 * Registers the default license server URL in the plug-in's preference store. LicenseUpdateJob
 * reads the current value, and LicenseManager.load falls back to this default when no URL was
 * saved with the real license.
 */
package com.ibm.nex.ois.lic.ui.preferences;

import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialize common default preference values.
 */
public class LicensePreferenceInitializer extends AbstractPreferenceInitializer implements LicensePreferenceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore preferenceStore = LicenseUIPlugin.getDefault().getPreferenceStore();

		// Sets only the default, so a URL the user has stored still takes precedence when the
		// preference is read.
		preferenceStore.setDefault(LICENSE_URL, "http://localhost:8080/server/license"); //$NON-NLS-1$
	}
	
}
