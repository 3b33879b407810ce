/*
 * Holds the localized strings of the datastore UI as public static String fields that NLS fills in
 * once, when the class is first initialized. NLS uses each field's name as the key it looks up in
 * the bundle. If a field is renamed without renaming its key in the properties file, the field
 * loses its text. Code elsewhere reads these fields directly, for example Messages.EditButton, so
 * no lookup happens at display time.
 */
package com.ibm.nex.datastore.ui;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of this package, read from the messages.properties bundle.
 */
public class Messages extends NLS {

	/**
	 * Base name of the bundle, resolved on the class path as a properties file in the l10n
	 * package. Its keys must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.datastore.ui.l10n.messages"; //$NON-NLS-1$

	/**
	 * The fields are grouped by key prefix, the part before the first underscore. The prefix names
	 * the dialog, page or panel that uses the text, for example
	 * DataSourceSelectionDialog_Dialog_Title.
	 */
	public static String DataSourceSection_Dialog;
	public static String DataSourceSelectionDialog_Dialog_Message;
	public static String DataSourceSelectionDialog_Dialog_Title;
	public static String DataStoreBinding_CreateErrorMessage;
	public static String DataStoreBinding_NativePropertiesGroup;
	public static String DataStoreBinding_OptimDataSource;
	public static String DataStoreBinding_PropertyErrorMessage;
	public static String DataStoreBinding_PropertyErrorTitle;
	public static String DataStoreBinding_common_Vendor;
	public static String DataStoreBinding_common_Version;
	public static String DataStoreBinding_designtime_ConnectionURL;
	public static String DataStoreBinding_designtime_DatabaseConnection;
	/**
	 * The key is spelled "runetime" here, and the bundle entry must use that same spelling for
	 * this field to receive its text.
	 */
	public static String DataStoreBinding_runetime_NativeCharset;
	public static String DataStoreBinding_runtime_NativeConnectionString;
	public static String DataStoreBinding_runtime_User;
	public static String DataStoreBinding_runtime_password;
	public static String DesignTimeDescription;
	public static String DesignTimeTitle;
	public static String EditButton;
	public static String ExecutorLookupPreferencePage_Dialog_Description;
	public static String ExecutorLookupPreferencePage_Lookup_DataSource;
	public static String LookupDataStorePreferencePage_error;
	public static String LookupPreferencePage_Select_Connection;
	public static String NativeDataSourcePage_description;
	public static String NativeDataSourcePage_duplicateODSNameMessage;
	public static String NativeDataSourcePage_emptyODSNameMessage;
	public static String NativeDataSourcePage_nativeButtonText;
	public static String NativeDataSourcePage_title;
	public static String OptimDataSourceNativePanel_allRequired;
	public static String OptimDataSourceNativePropertiesDialog_Description;
	public static String OptimDataSourceNativePropertiesDialog_ErrorMessage;
	public static String OptimDataSourceNativePropertiesDialog_Name;
	public static String OptimDataSourceNativePropertiesDialog_Title;
	public static String OptimDataSourcePanel_Change;
	public static String OptimDataSourcePanel_designerTabTitle;
	public static String OptimDataSourcePanel_nativeTabTitle;
	public static String OptimDataSourcePanel_odsPropertiesGroupLabel;
	public static String OptimDataSourcePanel_useNativeDatasource;
	public static String OptimDataSourcePropertiesPanel_Refresh;
	public static String OptimDataSourcePropertiesPanel_Refresh_Error;
	public static String OptimDataSourcePropertiesPanel_Refresh_NoUpdateMessage;
	public static String OptimDataSourcePropertiesPanel_Refresh_Title;
	public static String OptimDataSourcePropertiesPanel_Refresh_UpdateMessage;
	public static String OptimDataSourceWizard_CharacterSetLabel;
	public static String OptimDataSourceWizard_ConnectionStringExampleLabel;
	public static String OptimDataSourceWizard_ConnectionStringLabel;
	public static String OptimDataSourceWizard_DatabaseConnectionLabel;
	public static String OptimDataSourceWizard_DatabaseTypeLabel;
	public static String OptimDataSourceWizard_DesignTimeDescription;
	public static String OptimDataSourceWizard_NewButton;
	public static String OptimDataSourceWizard_Title;
	public static String OptimDataSourceWizard_UserNameLabel;
	public static String PreferenceSelectionWizard_DbAliasLabel;
	public static String PreferenceSelectionWizard_SchemaLabel;
	/**
	 * The two Repository_ entries are message texts for data source repository errors, not labels
	 * of a widget.
	 */
	public static String Repository_dataSourceNotFoundError;
	public static String Repository_modelNotFoundError;
	public static String RunTimeDescription;
	public static String RunTimeTitle;

	static {
		// Runs once, when the class is initialized, so every field below is assigned before any
		// code can read it. The fields must stay public, static and non-final for NLS to set them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is never instantiated and serves only as a holder of the static
	 * strings.
	 */
	private Messages() {
	}
}
