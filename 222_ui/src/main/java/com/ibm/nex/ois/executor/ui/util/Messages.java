/*
 * Holds the localized user-interface strings of the executor UI as public static fields, which the
 * Eclipse NLS class fills from a properties bundle when the class is first loaded. Callers read
 * the fields directly, and RepositoryLocationPage passes several of them to MessageFormat as
 * patterns.
 */
package com.ibm.nex.ois.executor.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * This class provides access to java resource bundle properties.
 * 
 * 
 */
public class Messages extends NLS {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Base name of the properties bundle, so the file lies at
	 * com/ibm/nex/ois/executor/ui/l10n/messages.properties, with optional locale-suffixed variants
	 * beside it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.executor.ui.l10n.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a bundle key exactly, so renaming a field without renaming its
	 * key leaves that field without its text. The fields must stay public, static and non-final so
	 * that NLS can assign them by reflection.
	 */
	public static String RunServiceRequestActionDelegate_ExecutableDescription;
	public static String PublishRequestRunnable_PublishTask;
	public static String PublishRequestRunnable_BuildArchiveSubTask;
	public static String PublishRequestRunnable_PublishArchiveSubTask;
	public static String PublishRequestRunnable_RegisterServiceSubTask;

	public static String PublishRequestUIParticipant_RepositoryLocationPageTitle;
	public static String PublishRequestUIParticipant_RepositoryLocationPageDescription;
	public static String PublishRequestUIParticipant_ServiceVersionPageTitle;
	public static String PublishRequestUIParticipant_ServiceVersionPageDescription;

	public static String PublishServiceRequestActionDelegate_InvalidSelectionTitle;
	public static String PublishServiceRequestActionDelegate_InvalidSelectionMessage;
	public static String PublishServiceRequestActionDelegate_LoadFailedTitle;
	public static String PublishServiceRequestActionDelegate_LoadFailedMessage;
	public static String PublishServiceRequestActionDelegate_MissingAccessPlanTitle;
	public static String PublishServiceRequestActionDelegate_MissingAccessPlanMessage;

	/**
	 * Preference-page strings for the executor location check and the registry URL checks.
	 */
	public static String ExecutorPreferencePage_ExecutorLocation;
	public static String ExecutorPreferencePage_FileNotFoundMessage;
	public static String ExecutorPreferencePage_Description;

	public static String RegistryLocationPreferencePage_RegistryLocation;
	public static String RegistryLocationPreferencePage_InvalidURLMessage;
	public static String RegistryLocationPreferencePage_NotHTTPOrHTTPSMessage;
 
	/**
	 * Strings used by RepositoryLocationPage for its dialogs, page messages and progress task
	 * names; several of the Message entries are MessageFormat patterns filled with the URL the
	 * user entered.
	 */
	public static String RepositoryLocationPage_RepositoryNotFoundTitle;
	public static String RepositoryLocationPage_RepositoryNotFoundMessage;
	public static String RepositoryLocationPage_RepositoryLookUpErrorTitle;
	public static String RepositoryLocationPage_RepositoryLookUpErrorMessage;
	public static String RepositoryLocationPage_ValidationSuccessfulTitle;
	public static String RepositoryLocationPage_ValidationSuccessfulMessage;
	public static String RepositoryLocationPage_ValidationFailedTitle;
	public static String RepositoryLocationPage_ValidationFailedMessage;
	public static String RepositoryLocationPage_NoRepositoryURLMessage;
	public static String RepositoryLocationPage_NotHTTPOrHTTPSMessage;
	public static String RepositoryLocationPage_LookUpRepositoryTask;
	public static String RepositoryLocationPage_ValidateRepositoryTask;

	/**
	 * Label and button texts that RepositoryLocationPanel shows in its three-column grid.
	 */
	public static String RepositoryLocationPanel_RegistryLocationLabel;
	public static String RepositoryLocationPanel_LookupButton;
	public static String RepositoryLocationPanel_RepositoryLocationLabel;
	public static String RepositoryLocationPanel_ValidateButton;

	public static String ServiceVersionPage_NotApplicable;
	public static String ServiceVersionPage_SuccessfulVerificationTitle;
	public static String ServiceVersionPage_SuccessfulVerificationMessage;
	public static String ServiceVersionPage_NoVersionMessage;
	public static String ServiceVersionPage_InvalidVersionMessage;
	public static String ServiceVersionPage_QueryVersionTask;
	public static String ServiceVersionPanel_ServiceNameLabel;
	public static String ServiceVersionPanel_CurrentVersionLabel;
	public static String ServiceVersionPanel_PublishVersionLabel;
	public static String ServiceVersionPanel_VerifyVersionButton;

	static {
		// Runs once at class loading, before any field can be read, and assigns each field the
		// bundle value for the current locale.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that the class serves only as a holder of static fields and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
