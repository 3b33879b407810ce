/*
 * Holds the localized strings of the UI as public static fields that the Eclipse NLS class fills
 * from the messages bundle when the class loads. Callers read the fields directly, as the
 * preference panels do. getString looks up any other key in a separately loaded ResourceBundle of
 * the same name.
 */
package com.ibm.nex.core.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Used both by NLS to fill the fields and by ResourceBundle for getString, so both read the
	 * same properties files.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.core.ui.l10n.messages";

	/**
	 * Loaded in the static initializer of the class; if no bundle of this name can be found,
	 * getBundle throws and the class fails to initialize.
	 */
	private static ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Each field name must match a key in the bundle exactly, since NLS fills fields by name. The
	 * keys are formed as the using class's simple name, an underscore and a short key, for example
	 * EmbeddedManagerPreferencesPanel_UseHttps.
	 */
	public static String AbstractEditor_generalPageTitle;
	public static String AbstractFileSelectionPage_directoryProperty;
	public static String AbstractFileSelectionPage_directoryPropertySingleDirectory;
	public static String AbstractFilterTableButtonsPanel_TotalLabel;
	public static String AbstractPropertyContextFormEditorDetailProvider_RefreshPage;
	public static String AbstractPropertyContextFormEditorDetailProvider_RefreshTask;
	public static String BasicPanel_New;
	public static String CommonMessage_ClearFilterButton;
	public static String CommonMessage_ClearHistory;
	public static String CommonMessage_FilterByTextLabel;
	public static String CommonMessage_FilterDefault;
	public static String CommonMessage_NameColumn;
	public static String ConnectRunnable_ConnectErrorMessage;
	public static String ConnectRunnable_ConnectErrorTitle;
	public static String DirectorySelectionPage_directoryPropertySingleDirectory;
	public static String DirectorySelectionPage_selectDirectoryMessage;
	public static String DitaMessageDialog_ErrorTitle;
	public static String DitaMessageDialog_InformationTitle;
	public static String DitaMessageDialog_UnrecoverableTitle;
	public static String DitaMessageDialog_WarningTitle;
	public static String EmbeddedManagerPreferencesPanel_UseHttps;
	public static String ExpressionMapperPage_caseInsensitive;
	public static String ExpressionMapperPage_caseSensitive;
	public static String FileSelectionPage_selectFileMessage;
	public static String FileSelectionPage_selectionNotDirectoryMessage;
	public static String FileSelectionPage_selectionNotFileMessage;
	public static String FileSelectionPage_selectionNotWritableMessage;
	public static String FileSelectionPanel_browseButton;
	public static String FileSelectionPanel_fileLabel;
	public static String FilteredListSelectorPanel_patternLabel;
	public static String GeneralFilter_FilterOptionsDialogPanelCheckAll;
	public static String GeneralFilter_FilterOptionsDialogPanelTitle;
	public static String GeneralFilter_FilterOptionsDialogPanelUncheckAll;
	public static String GeneralFilter_FilterOptionsDialogTitle;
	public static String GenericNameAndProjectPage_invalidProjectName;
	public static String GenericNameAndProjectPage_projectError;
	public static String GenericNameAndProjectPanel_projectLabel;
	public static String GenericNameAndVersionPage_descriptionSummary;
	public static String GenericNameAndVersionPage_invalidName;
	public static String GenericNameAndVersionPage_nameRequired;
	public static String GenericNameAndVersionPage_nonUniqueNameError;
	public static String GenericNameAndVersionPanel_name;
	public static String MultiFileSelectionPage_selectFileMessage;
	public static String MultiFileSelectionPanel_addButtonText;
	public static String MultiFileSelectionPanel_browseButtonText;
	public static String MultiFileSelectionPanel_fileTableColumnActionsText;
	public static String MultiFileSelectionPanel_fileTableColumnFileNameText;
	public static String MultiFileSelectionPanel_fileTableColumnSelectText;
	public static String MultiFileSelectionPanel_fileText;
	public static String MultiFileSelectionPanel_removeSelectedButtonText;
	public static String NamePage_nameLabel;
	public static String NamePage_nameRequired;
	public static String NamePage_nonUniqueNameError;
	public static String OCMListPreferencePanel_IntroTitle;
	public static String OCMListPreferencePanel_deleteButtonText;
	public static String OptimPreferencePage_Directions;
	public static String RefreshElementJob_Name;
	public static String SQLModelSelectionPanel_connectButtonText;
	public static String SQLModelSelectionPanel_disconnectButtonText;
	public static String SchemaProfilePreferencesActionPanel_Delete;
	public static String ServerPreferencePage_DefaultColumn;
	public static String ServerPreferencePage_HostColumn;
	public static String ServerPreferencePage_OCMOfflineMessage;
	public static String ServerPreferencePage_OCMOnlineMessage;
	public static String ServerPreferencePage_PortColumn;
	public static String SlushBucketPanel_availableGroup;
	public static String SlushBucketPanel_deselectAllButton;
	public static String SlushBucketPanel_deselectButton;
	public static String SlushBucketPanel_selectAllButton;
	public static String SlushBucketPanel_selectButton;
	public static String SlushBucketPanel_selectedGroup;
	public static String SummaryWizardPage_property;
	public static String SummaryWizardPage_value;
	public static String TableSelectorPanel_ClearFilter;

	static {
		// Runs after the bundle field above is set, because static initializers run in the order
		// they appear; it assigns each public field its text from the bundle.
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Retrieve individual message strings from the resource bundle.
	 */
	public static String getString(String key) {
		// Reads the ResourceBundle directly, so it can fetch keys that have no field of their own.
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key never throws to the caller; it comes back wrapped in exclamation
			// marks, for example "!Foo_bar!", so the gap shows in the UI.
			return '!' + key + '!';
		}
	}

	/**
	 * Only the static fields and getString are meant to be used, so no instance is ever made.
	 */
	private Messages() {
	}
}
