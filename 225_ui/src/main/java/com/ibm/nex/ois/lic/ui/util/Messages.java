/*
 * Holds the license UI's localized strings as public static fields, used by the preference panel
 * and page, the update job, the content provider and the remote query runnable. A static
 * initializer has Eclipse NLS read the properties bundle when the class first loads. NLS assigns
 * each field from the key of the same name, so callers only read the fields. A field name must
 * match its bundle key exactly to receive that key's text.
 */
package com.ibm.nex.ois.lic.ui.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

	/**
	 * Base name of the properties bundle, resolved on the classpath; NLS also looks for
	 * locale-specific variants of it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.lic.ui.l10n.messages"; //$NON-NLS-1$

	/**
	 * Each field below is set by NLS through reflection when the class loads, so renaming one
	 * requires the same change to its key in the bundle.
	 */
	public static String LicensePreferencePanel_LicenseUrlLabel;
	public static String LicenseUpdateJob_UpdateLicenseTask;
	public static String LicenseUpdateJob_QueryRemoteLicenseSubTask;
	public static String LicenseUpdateJob_CacheUpdatedLicenseSubTask;
	public static String LicenseUIPlugin_LicenseUpdateJob;
	public static String LicensePreferencePanel_Description;
	public static String LicensePreferencePanel_ValidateButton;
	public static String LicensePreferencePanel_LicenseLabel;
	public static String LicensePreferencePanel_GenerateTrialLicenseButton;
	public static String LicensePreferencePanel_ReinstateTrialLicenseButton;
	public static String LicensePreferencePanel_UsingTrialLicenseButton;
	public static String LicensePreferencePanel_ExpiresNever;
	public static String LicensePreferencePanel_Expired;
	public static String LicensePreferencePanel_ExpiresInDays;
	public static String LicensePreferencePanel_ExpiresToday;
	public static String LicensePreferencePage_EnterLicenseURLMessage;
	public static String LicensePreferencePage_InvalidLicenseURLMessage;
	public static String LicensePreferencePage_LicenseGenerationErrorTitle;
	public static String LicensePreferencePage_LicenseGenerationErrorMessage;
	public static String LicensePreferencePage_NoLicenseFoundTitle;
	public static String LicensePreferencePage_NoLicenseFoundMessage;
	public static String LicensePreferencePage_LicenseIOErrorTitle;
	public static String LicensePreferencePage_LicenseIOErrorMessage;
	public static String LicensePreferencePage_LicenseServerErrorTitle;
	public static String LicensePreferencePage_LicenseServerErrorMessage;
	public static String LicenseContentProvider_NonModuleText;
	public static String LicenseContentProvider_LicenseText;
	public static String LicenseContentProvider_ModuleText;
	public static String LicenseContentProvider_Unknown;
	public static String LicenseContentProvider_Never;
	public static String QueryRemoteLicenseRunnable_ValidateTask;
	public static String QueryRemoteLicenseRunnable_GetLicenseSubTask;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
