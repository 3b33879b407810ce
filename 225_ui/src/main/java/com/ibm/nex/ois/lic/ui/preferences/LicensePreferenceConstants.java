/*
 * Preference key under which the license server URL is stored.
 */
package com.ibm.nex.ois.lic.ui.preferences;

public interface LicensePreferenceConstants {

    static final String LICENSE_URL = "licenseURL"; //$NON-NLS-1$
    
}
