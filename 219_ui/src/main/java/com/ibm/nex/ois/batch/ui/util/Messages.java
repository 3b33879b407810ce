/*
 * Holds the localized UI strings for the batch host preferences, host and credential dialogs, job
 * view, spool file dialog and job submission action. Each public static String field is filled
 * once, when the class loads, from the properties bundle named below. Eclipse NLS matches field
 * names to bundle keys, so callers read the strings as plain static fields and never create an
 * instance.
 */
package com.ibm.nex.ois.batch.ui.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Being final, this constant cannot be assigned by the bundle loading below.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * Base name of the properties bundle; the loader finds the matching file on the plugin class
	 * path and can prefer a locale-specific variant of it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.batch.ui.l10n.messages"; //$NON-NLS-1$

	/**
	 * Strings for the host list preference panel; each field name must equal a key in the bundle,
	 * since binding is by exact name.
	 */
	public static String BatchHostsPreferencePanel_AddButton;

	public static String BatchHostsPreferencePanel_EditButton;

	public static String BatchHostsPreferencePanel_RemoveButton;

	public static String BatchHostsPreferencePanel_JobRefreshIntervalLabel;

	public static String BatchHostsPreferencePanel_SecondsLabel;

	/**
	 * Column headers and messages for the preferences page that lists configured hosts.
	 */
	public static String BatchHostsPreferencePage_HostNameColumn;

	public static String BatchHostsPreferencePage_UserNameColumn;

	public static String BatchHostsPreferencePage_RemoveHostConfirmationTitle;

	public static String BatchHostsPreferencePage_RemoveHostConfirmationMessage;

	public static String BatchHostsPreferencePage_InvalidRefreshIntervalMessage;

	/**
	 * Validation messages for the add and edit host dialog, one per field check on that dialog.
	 */
	public static String BatchHostDialog_EmptyHostNameMessage;

	public static String BatchHostDialog_DuplicateHostNameMessage;

	public static String BatchHostDialog_EmptyUserNameMessage;

	public static String BatchHostDialog_InvalidUserNameMessage;

	public static String BatchHostDialog_InvalidPasswordMessage;

	public static String BatchHostDialog_EmptyJobNameMessage;

	public static String BatchHostDialog_InvalidJobNameMessage;

	public static String BatchHostDialog_EmptyAccountingInformationMessage;

	public static String BatchHostDialog_EmptyProgrammersNameMessage;

	public static String BatchHostDialog_EmptyProgramMessage;

	public static String BatchHostDialog_EmptyNotifyMessage;

	public static String BatchHostDialog_InvalidDatasetNameMessage;

	public static String BatchHostDialog_DuplicateDatasetNameMessage;

	public static String BatchHostDialog_EmptySubSystemMessage;

	public static String BatchHostDialog_EmptyPlanNameMessage;

	public static String BatchHostDialog_EmptySqlIdMessage;

	/**
	 * Window title, banner title and banner message, with one set for adding a host and one for
	 * editing a host.
	 */
	public static String BatchHostDialog_AddHostWindowTitle;

	public static String BatchHostDialog_AddHostTitle;

	public static String BatchHostDialog_AddHostMessage;

	public static String BatchHostDialog_EditHostWindowTitle;

	public static String BatchHostDialog_EditHostTitle;

	public static String BatchHostDialog_EditHostMessage;

	/**
	 * Group and field labels for the host panel: job card, dataset and DB2 settings.
	 */
	public static String BatchHostPanel_JobGroup;

	public static String BatchHostPanel_HostNameLabel;

	public static String BatchHostPanel_UserNameLabel;

	public static String BatchHostPanel_PasswordLabel;

	public static String BatchHostPanel_JobNameLabel;

	public static String BatchHostPanel_AccountingInformationLabel;

	public static String BatchHostPanel_ProgrammersNameLabel;

	public static String BatchHostPanel_ProgramLabel;

	public static String BatchHostPanel_JobClassLabel;

	public static String BatchHostPanel_MessageClassLabel;

	public static String BatchHostPanel_MessageLevelLabel;

	public static String BatchHostPanel_NotifyLabel;

	public static String BatchHostPanel_SiteOptionsLibraryLabel;

	public static String BatchHostPanel_DatasetGroup;

	public static String BatchHostPanel_RequestDescriptionLabel;

	public static String BatchHostPanel_RequestDatasetNameLabel;

	public static String BatchHostPanel_OutputDatasetNameLabel;

	public static String BatchHostPanel_CharacterSetNameLabel;

	public static String BatchHostPanel_DatasetInfoLabel;

	public static String BatchHostPanel_DB2Group;

	public static String BatchHostPanel_SubSystemLabel;

	public static String BatchHostPanel_PlanNameLabel;

	public static String BatchHostPanel_SqlIdLabel;

	public static String BatchHostPanel_StepLibrariesLabel;

	/**
	 * Texts for the dialog that picks a host.
	 */
	public static String BatchHostSelectorDialog_WindowTitle;

	public static String BatchHostSelectorDialog_Title;

	public static String BatchHostSelectorDialog_Message;

	/**
	 * Texts for the user name and password prompt and its empty-field checks.
	 */
	public static String UserCredentialsDialog_WindowTitle;

	public static String UserCredentialsDialog_Title;

	public static String UserCredentialsDialog_Message;

	public static String UserCredentialsDialog_EmptyUserNameMessage;

	public static String UserCredentialsDialog_EmptyPasswordMessage;

	public static String UserCredentialsPanel_UserNameLabel;

	public static String UserCredentialsPanel_PasswordLabel;

	/**
	 * Texts for the notice shown after a job is submitted.
	 */
	public static String JobSubmissionInformationRunnable_JobSubmittedTitle;

	public static String JobSubmissionInformationRunnable_JobSubmittedMessage;

	/**
	 * Column headers, background refresh task names and the spool retrieval error texts for the
	 * job view.
	 */
	public static String JobView_HostColumn;

	public static String JobView_JobColumn;

	public static String JobView_RCColumn;

	public static String JobView_SpoolFileColumn;

	public static String JobView_SizeColumn;

	public static String JobView_RefreshJobName;

	public static String JobView_RefreshJobsTask;
	
	public static String JobView_SpoolRetrievalErrorTitle;
	
	public static String JobView_SpoolRetrievalErrorMessage;

	public static String SpoolFileDialog_TitleMessage;

	/**
	 * Progress task names and error dialog texts for the connect and submit steps of job
	 * submission.
	 */
	public static String SubmitJobActionDelegate_SubmitJobTask;

	public static String SubmitJobActionDelegate_ConnectSubTask;

	public static String SubmitJobActionDelegate_InvalidCredentialsTitle;

	public static String SubmitJobActionDelegate_InvalidCredentialsMessage;

	public static String SubmitJobActionDelegate_ConnectIOErrorTitle;

	public static String SubmitJobActionDelegate_ConnectIOErrorMessage;

	public static String SubmitJobActionDelegate_SubmitJobSubTask;

	public static String SubmitJobActionDelegate_SubmitIOErrorTitle;

	public static String SubmitJobActionDelegate_SubmitIOErrorMessage;

	public static String JobView_RetrieveSpoolFileTask;

	/**
	 * Configuration name strings; their place in the class does not matter, because binding is by
	 * name, not by declaration order.
	 */
	public static String BatchHostPanel_ConfigurationNameLabel;

	public static String BatchHostDialog_EmptyConfigurationNameMessage;

	public static String BatchHostDialog_DuplicateConfigurationNameMessage;

	public static String BatchHostDialog_InvalidConfigurationNameMessage;

	public static String BatchHostsPreferencePage_ConfigurationNameColumn;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that nothing can create an instance; all access is through the static fields.
	 */
	private Messages() {
	}
}
