/*
 * Holds the UI's translated strings as public static fields. When the class is first used, its
 * static initializer calls NLS.initializeMessages, which reads the properties bundle named below
 * for the current locale. It then assigns each value to the field whose name equals the key.
 * Callers read the fields directly, for example Messages.ConfirmationPage_NotApplicable.
 */
package com.ibm.nex.ois.common.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings.
 * 
 *
 */
public class Messages extends NLS {

	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Base name resolved on the class path, so the default values live in
	 * com/ibm/nex/ois/common/ui/l10n/messages.properties, and NLS also looks for locale-suffixed
	 * variants of it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.common.ui.l10n.messages"; //$NON-NLS-1$

	/**
	 * Each field name is the exact key looked up in the bundle, so renaming a field means renaming
	 * the key in every locale's file too. The fields are not final because NLS assigns them
	 * reflectively, and a field with no matching key gets a missing-message notice instead of
	 * text.
	 */
	public static String AbstractRunRequestActionDelegate_InvalidSelectionTitle;
	public static String AbstractRunRequestActionDelegate_InvalidSelectionMessage;
	public static String AbstractRunRequestActionDelegate_LoadFailedTitle;
	public static String AbstractRunRequestActionDelegate_LoadFailedMessage;
	public static String AbstractRunRequestActionDelegate_InvalidContentsTitle;
	public static String AbstractRunRequestActionDelegate_InvalidContentsMessage;
	public static String AbstractRunRequestActionDelegate_MissingExecutableTitle;
	public static String AbstractRunRequestActionDelegate_MissingExecutableMessage;
	public static String AbstractRunRequestActionDelegate_WizardExecutionServiceWindowTitle;
	public static String AbstractRunRequestActionDelegate_WizardExecutionRequestWindowTitle;
	public static String AbstractRunRequestActionDelegate_WizardPublishWindowTitle;
	public static String AbstractRunRequestActionDelegate_ModelPageExecuteServiceTitle;
	public static String AbstractRunRequestActionDelegate_ModelPageExecuteServiceDescription;
	public static String AbstractRunRequestActionDelegate_ModelPageExecuteRequestTitle;
	public static String AbstractRunRequestActionDelegate_ModelPageExecuteRequestDescription;
	public static String AbstractRunRequestActionDelegate_ModelPagePublishTitle;
	public static String AbstractRunRequestActionDelegate_ModelPagePublishDescription;
	public static String AbstractRunRequestActionDelegate_ConfirmationPageTitle;
	public static String AbstractRunRequestActionDelegate_ConfirmationPageExecuteDescription;
	public static String AbstractRunRequestActionDelegate_ConfirmationPagePublishDescription;
	public static String AbstractRunRequestActionDelegate_LoadModelTask;
	public static String AbstractRunRequestActionDelegate_InitializeSubTask;
	public static String AbstractRunRequestActionDelegate_LoadingSubTask;
	public static String AbstractRunRequestActionDelegate_GetRawModelSubTask;
	public static String AbstractRunRequestActionDelegate_GetDerivedModelSubTask;
	public static String AbstractRunRequestActionDelegate_GetParticipantsSubTask;
	/**
	 * These entries mostly come in Title and Message pairs, one for the dialog caption and one for
	 * its body.
	 */
	public static String AbstractRunRequestActionDelegate_GenerateTrialLicenseTitle;
	public static String AbstractRunRequestActionDelegate_GenerateTrialLicenseMessage;
	public static String AbstractRunRequestActionDelegate_LicenseGenerationErrorTitle;
	public static String AbstractRunRequestActionDelegate_LicenseGenerationErrorMessage;
	public static String AbstractRunRequestActionDelegate_QueryRemoteLicenseTitle;
	public static String AbstractRunRequestActionDelegate_QueryRemoteLicenseMessage;
	public static String AbstractRunRequestActionDelegate_NoRemoteLicenseTitle;
	public static String AbstractRunRequestActionDelegate_NoRemoteLicenseMessage;
	public static String AbstractRunRequestActionDelegate_LicenseIOErrorTitle;
	public static String AbstractRunRequestActionDelegate_LicenseIOErrorMessage;
	public static String AbstractRunRequestActionDelegate_LicenseServerErrorTitle;
	public static String AbstractRunRequestActionDelegate_LicenseServerErrorMessage;
	public static String AbstractRunRequestActionDelegate_ExpiredLicenseTitle;
	public static String AbstractRunRequestActionDelegate_ExpiredLicenseMessage;
	public static String AbstractRunRequestActionDelegate_InsufficientLicenseTitle;
	public static String AbstractRunRequestActionDelegate_InsufficientLicenseMessage;
	public static String AbstractRunRequestActionDelegate_LicenseValidationErrorTitle;
	public static String AbstractRunRequestActionDelegate_LicenseValidationErrorMessage;
	/**
	 * Field order does not matter to NLS, which binds by name only, so new keys can be added
	 * anywhere in the list.
	 */
	public static String AddOptimDirectoryProfileDialog_NoSchemaFoundTitle;
	public static String AddOptimDirectoryProfileDialog_NoSchemaFoundMessage;
	public static String AddOptimDirectoryProfileDialog_InvalidSchemaTitle;
	public static String AddOptimDirectoryProfileDialog_InvalidSchemaMessage;
	public static String AddOptimDirectoryProfileDialog_LookForSchemaTask;
	public static String LaunchRequestExecutionRunnable_ExecuteRequestTask;
	public static String LaunchRequestExecutionRunnable_GetLaunchManagerSubTask;
	public static String LaunchRequestExecutionRunnable_GetLaunchConfigurationSubTask;
	public static String LaunchRequestExecutionRunnable_SerializeRequestSubTask;
	public static String LaunchRequestExecutionRunnable_PopulateLaunchConfigurationSubTask;
	public static String LaunchRequestExecutionRunnable_LaunchSubTask;
	public static String ModelPanel_FileNameLabel;
	public static String ModelPanel_ModelNameLabel;
	/**
	 * Read by ModelSelectorDialog.createContents: ShellText becomes the shell caption and
	 * TitleMessage the message shown in the title area.
	 */
	public static String ModelSelectorDialog_ShellText;
	public static String ModelSelectorDialog_TitleMessage;
	/**
	 * Sits apart from the other ModelPanel keys; this has no effect, since binding is by name.
	 */
	public static String ModelPanel_DescriptionLabel;
	public static String ProcessRequestWizard_PreProcessJob;
	public static String ProcessRequestWizard_ExecuteFailedTitle;
	public static String ProcessRequestWizard_ExecuteFailedMessage;
	public static String ProcessRequestWizard_PublishFailedTitle;
	public static String ProcessRequestWizard_PublishFailedMessage;
	public static String ProcessRequestWizard_ReasonUnknown;
	public static String ProcessRequestWizard_ReasonIO;
	public static String ProcessRequestWizard_ReasonEncoding;
	public static String ProcessRequestWizard_ReasonLaunchConfiguration;
	public static String ProcessRequestWizard_ReasonLaunch;
	public static String ProcessRequestWizard_ReasonREST;
	public static String ProcessRequestWizard_ReasonCredentials;
	public static String ProcessRequestWizard_PostProcessJob;
	/**
	 * ConfirmationPage shows NotApplicable in the executable field when the context has no
	 * executable.
	 */
	public static String ConfirmationPage_NotApplicable;
	/**
	 * ConfirmationPage passes SaveErrorMessage to MessageFormat with the workspace file's name as
	 * its only argument. It passes ExportErrorMessage with the absolute path picked in the file
	 * dialog. Each pattern can therefore refer to argument {0}.
	 */
	public static String ConfirmationPage_SaveErrorTitle;
	public static String ConfirmationPage_SaveErrorMessage;
	public static String ConfirmationPage_ExportErrorTitle;
	public static String ConfirmationPage_ExportErrorMessage;
	/**
	 * These label, group and button texts are set once, in ConfirmationPanel.initGUI, when the
	 * panel is constructed.
	 */
	public static String ConfirmationPanel_ExecutableLabel;
	public static String ConfirmationPanel_HostNameLabel;
	public static String ConfirmationPanel_RequestGroup;
	public static String ConfirmationPanel_SaveButton;
	public static String ConfirmationPanel_ExportButton;
	/**
	 * ConfirmationPage reads ExportTitle, not the panel, and uses it as the caption of the export
	 * file dialog.
	 */
	public static String ConfirmationPanel_ExportTitle;
	public static String ConfirmationPanel_UseForegroundCheckbox;
	/**
	 * SaveDialog strings; the confirmation page opens that dialog from its save button.
	 */
	public static String SaveDialog_ShellText;
	public static String SaveDialog_TitleMessage;
	public static String SaveDialog_FileNameLabel;
	public static String SaveDialog_NoProjectSelectedMessage;
	public static String SaveDialog_NoFileNameEnteredMessage;
	public static String SaveDialog_FileAlreadyExistsMessage;
	/**
	 * Keys for the Optim directories preference page and the dialog it opens to add a profile.
	 */
	public static String OptimDirectoriesPreferencePage_ProfileTableLabel;
	public static String OptimDirectoriesPreferencePage_AddDialogName;
	public static String OptimDirectoriesPreferencePage_AddDialogTitle;
	public static String OptimDirectoriesPreferencePage_AddDialogMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor
	 */
	private Messages() {
	}
}
