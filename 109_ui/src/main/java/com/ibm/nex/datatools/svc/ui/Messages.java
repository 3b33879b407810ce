/*
 * Holds the localized user-interface strings for the service UI as public static String fields
 * that Eclipse NLS fills from a properties bundle when the class is initialized. Class
 * initialization first sets the constants and the single instance, then the static block hands
 * BUNDLE_NAME and this class to NLS.initializeMessages, which matches each eligible field name to
 * a key in the bundle and assigns its text. Callers read the fields directly, or through the
 * instance from getMessages, which carries no state of its own. A field name and its key in the
 * bundle must always be changed together.
 */
package com.ibm.nex.datatools.svc.ui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS message class for the service UI
 * 
 */
public final class Messages extends NLS {
	
	/**
	 * Declared final, so NLS.initializeMessages passes over it and it keeps its literal value; NLS
	 * assigns only fields that are public, static and not final.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Base name of the bundle in dotted form. NLS turns it into a resource path, so the file read
	 * is com/ibm/nex/datatools/svc/ui/l10n/messages.properties plus any locale-specific variants
	 * beside it. Moving or renaming the properties file means changing this string; otherwise
	 * every field below receives the NLS missing-message text instead of its real text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.svc.ui.l10n.messages"; //$NON-NLS-1$

	/**
	 * Created during class initialization before the static block runs, so at that moment the
	 * message fields are still null. The empty constructor reads none of them, which is why this
	 * order works. As a private static final field of type Messages, NLS skips it.
	 */
	private static final Messages instance = new Messages();

	/**
	 * First of the message fields. NLS fills each public static non-final String by looking up the
	 * key equal to the field name, case-sensitive and character for character; this field takes
	 * the text of the line SVC_UI_New_Wizard_Title=... in the bundle. The fields must stay
	 * non-final so NLS can assign them by reflection, and their declaration order has no effect on
	 * lookup.
	 */
	public static String SVC_UI_New_Wizard_Title;
	
	public static String SVC_UI_New_Wizard_Error_Title;
	
	public static String SVC_UI_New_Wizard_Error_Message;
	
	/**
	 * If the bundle has no key for a field, NLS still assigns it a missing-message string that
	 * names the key rather than leaving it null. A missing entry therefore shows up as visible
	 * placeholder text in the UI, not as a NullPointerException.
	 */
	public static String SVC_Helper_Empty_Selection_Policy;

	public static String NewServiceWizardPage_InvalidFolderMessage;

	public static String NewServiceWizardPage_DescriptionText;

	public static String NewServiceWizardPage_BasicModelName;

	public static String NewServiceWizardPage_Title;

	public static String NewServiceWizardPage_File_Container_MissingText;

	public static String NewServiceWizardPage_File_Name_MissingText;

	/**
	 * Where a message text contains {0}-style placeholders, the field holds the raw pattern,
	 * because NLS assigns text without formatting it. Adding or removing a placeholder in the
	 * bundle must be matched wherever callers bind arguments to that field.
	 */
	public static String NewServiceWizardPage_File_Extension_ErrorText;
	
	public static String NewServiceWizardPage_projectSelector_dialogTitle;
	
	public static String NewServiceWizardPage_projectSelector_dialogDescription;
	
	public static String NewServiceWizardPage_File_Exist_ErrorText;
	
	public static String NewServiceWizardPage_Description;
	
	public static String NewServiceWizardPanel_FileTypesText;
	
	public static String NewServiceWizardPanel_TemplateText;
	
	public static String NewServiceWizardPanel_Description;
	
	public static String NewServiceWizardPanel_TemplateFolder;
	
	public static String NewServiceWizardPanel_Browse;
	
	public static String NewServiceWizardPanel_DestinationFolder;
	
	public static String NewServiceWizardPanel_BrowseText;
	
	public static String NewServiceWizardPanel_FileName;
	
    public static String Model_Selector_Title;
	
	public static String Model_Selector_Message;
	
    public static String DAP_Selector_Title;
	
	public static String DAP_Selector_Message;
	
    public static String DAP_Selector_Create_New_Button_Label;
	
    public static String Package_Selector_Title;
	
	public static String Package_Selector_Message;
	
	public static String TargetModel_Selector_Title;
	
	public static String TargetModel_Selector_Message;
	
	public static String TargetModel_Selector_OpenError_Title;
	
	public static String TargetModel_Selector_MapError_Title;
	
	public static String TargetModel_Selector_OpenError_Message;
	
	public static String TargetModel_Selector_MapError_Message;
	
	public static String TargetModel_Selector_datastore_action_unsupported;
	
	public static String TargetModel_Selector_insert;
	
	public static String TargetModel_Selector_insert_help;
	
	public static String TargetModel_Selector_update;
	
	public static String TargetModel_Selector_update_help;
			
	public static String ServiceBuildError_Message;
	
	public static String ServiceBuildError_Title;
	
	public static String ODSModelNamePage_title;
	
	public static String ODSModelNamePage_description;
	
	public static String ODSModelNamePage_NameRequired;
	
	public static String ODSModelNamePage_nonUniqueNameError;
	
	public static String ODSModelNamePage_invalidName;
		
	public static String ServiceAccessPlanEditor_InvalidInput;
	
	public static String ServiceAccessPlan_Name;
	
	public static String ServiceAccessPlanEditor_Title;
	
	public static String ServiceAccessPlanEditor_Description;
	
	public static String ServiceAccessPlanEditorPoliciesSection_SectionTitle;
	
	public static String ServiceAccessPlanEditorPoliciesSection_Description;
	
	public static String ServiceAccessPlanEditorPoliciesSection_AddTargetModel;
	
	public static String ServiceAccessPlanEditorPoliciesSection_AddTargetPolicy;
	
	public static String ServiceAccessPlanEditorPoliciesSection_RemovePolicy;
	
	public static String ServiceAccessPlanEditorPoliciesSection_RemoveConfirmation;

	public static String ServiceAccessPlanEditorPoliciesSection_SourcePolicies;
	
	public static String ServiceAccessPlanEditorPoliciesSection_AddPolicy;
	
	public static String ServiceAccessPlanEditorPoliciesSection_TargetPolicies;
	
	public static String ServiceAccessPlanEditorPoliciesSection_OverwritePolicies;
	
	public static String ServiceAccessPlanEditorPoliciesSection_SourceToTargetMap;

	public static String ServiceAccessPlanEditorPoliciesSection_javaScriptFiles;
	
	public static String OpenServiceAccessPlanAction_Open;
	
	public static String SourceToTargetMappingPolicyBindingSection_SectionTitle;
	
	public static String SourceToTargetMappingPolicyBindingSection_SectionDescription;
	
	public static String SourceToTargetMappingPolicyBindingSection_TargetModel;
	
	public static String SourceToTargetMappingPolicyBindingSection_Browse;
	
	public static String SourceToTargetMappingPolicyBindingSection_AutoMap;
	
	public static String SourceToTargetMappingPolicyBindingSection_Remove;
	
	public static String SourceToTargetMappingPolicyBindingSection_SourceColumn;
	
	public static String SourceToTargetMappingPolicyBindingSection_TargetColumn;
	
	public static String SourceToTargetMappingPolicyBindingSection_addMap;
	
	public static String SourceToTargetMappingPolicyBindingSection_updateTypeLabel;
	
	public static String SourceToTargetMappingPolicyBindingSection_DataTypeColumn;
	
	/**
	 * Keys are matched exactly as the fields are spelled here, so the bundle entry must read
	 * SourceToTargetMappingPolicyBindingSection_remvoeDialogTitle. Renaming the field or the key
	 * on only one side breaks the lookup and leaves the missing-message text in its place.
	 */
	public static String SourceToTargetMappingPolicyBindingSection_remvoeDialogTitle;
	
	public static String SourceToTargetMappingPolicyBindingSection_remvoeDialogDescription;
	
	public static String SourceToTargetMappingPolicyBindingSection_restoreAutoMappingTitle;
	
	public static String SourceToTargetMappingPolicyBindingSection_restoreAutoMappingMessage;
	
	public static String SourceToTargetMappingPolicyBindingSection_restoreAutoMappingError;
	
	public static String SourceToTargetMappingPolicyBindingSection_restoreAutoMapping;
	
	public static String SourceToTargetMappingPolicyBindingSection_entitiesMapGroup;
	
	public static String SourceToTargetMappingPolicyBindingSection_sourceEntityLabel;
	
	public static String SourceToTargetMappingPolicyBindingSection_targetEntityLabel;

	public static String SourceToTargetMappingPolicyBindingSection_columnsMapGroup;

	public static String SourceToTargetMappingPolicyBindingSection_totalEntities;
	
	public static String SourceToTargetMappingPolicyBindingSection_totalAttributes;
	
	public static String SourceToTargetMappingPolicyBindingSection_showUnMappedEntities;
	
	public static String SourceToTargetMappingPolicyBindingSection_showUnMappedAttributes;

    public static String TargetModelSelectDialog_InvalidSelectionError;
	
	public static String TargetModelSelectDialog_FilterName;
	
	public static String TargetModelSelectDialog_Shell_Title;
	
	public static String TargetModelSelectDialog_Title;
	
	public static String TargetModelSelectDialog_Message;
	
	public static String TargetModelSelectDialog_Error;
	
	/**
	 * If the properties file lists the same key twice, loading keeps the later entry, so this
	 * field receives whichever value comes last in the file.
	 */
	public static String TargetModelSelectDialog_Error_Title;
	
	public static String TargetModelSelectDialog_noOptimPropertiesFoundMessage;
		
	public static String UpdatePolicyBindingSection_InsertButton;
	
	public static String UpdatePolicyBindingSection_UpdateButton;
	
	public static String UpdatePolicyBindingSection_SelectAllButton;
	
	public static String UpdatePolicyBindingSection_DeselectAllButton;
	
	public static String UpdatePolicyBindingSection_TargetEntityColumn;
	
	public static String UpdatePolicyBindingSection_ServiceActionColumn;
	
	public static String UpdatePolicyBindingSection_SectionTitle;
	
	public static String UpdatePolicyBindingSection_SectionDescription;
	
	public static String UpdatePolicyBindingSection_InvalidateNumber;
	
	public static String AddMapWizard_Title;
	
	public static String SourceEntitySelectionPage_Title;
	
	public static String SourceEntitySelectionPage_Message;
	
	public static String SourceEntitySelectionPage_FilterLabel;
	
	public static String SourceEntitySelectionPage_Summary;
	
	public static String TargetEntitySelectionPage_Title;
	
	public static String TargetEntitySelectionPage_Message;
	
	public static String TargetEntitySelectionPage_Summary;
	
	public static String SummaryWizardPage_SummaryTitle;
	
	/**
	 * A key in the bundle with no matching public static field here is not assigned anywhere.
	 * Adding a new message therefore takes both a field declaration in this class and a key in the
	 * properties file.
	 */
	public static String SummaryWizardPage_SummaryDescription;

	public static String TargetModel_Options_Title;
	
	public static String TargetModel_Options_Message;

	public static String TargetOptionsPanel_optionsGroupText;
	
	public static String TargetOptionsPanel_selectModelRadioText;
	
	public static String TargetOptionsPanel_selectModelNote;
		
	public static String TargetOptionsPanel_omdsRadioText;
	
	public static String TargetOptionsPanel_omdsRadioNote;
	
	public static String TargetOptionsPanel_editorOptionRadioText;
	
	public static String TargetOptionsPanel_editorOptionRadioTextNote;
	
	public static String TargetOptionsPanel_targetOperationTypeGroupText;
	
	public static String TargetOptionsPanel_insertOperation;
	
	public static String TargetOptionsPanel_updateOperation;
	
	public static String TargetOptionsPanel_opmdsModelNameLabel;
	
	public static String NewServiceWizardPage_fileNameChangeTitle;
	
	public static String NewServiceWizardPage_fileNameChangeMessage;
	
	public static String NewServiceWizardPage_fileNameIncompleteSuffix;
	
	public static String DisableConstraintSection_disableAll;
	
	public static String DisableConstraintSection_enableAll;
	
	public static String DisableConstraintSection_disableConlumn;	
	
	public static String DisableConstraintSection_title;
	
	public static String DisableConstraintSection_SectionDescription;
	
	public static String DisableConstraintSection_selectConstraints;
	
	public static String DisableConstraintSection_selectDialog;
	
	public static String DisableConstraintSection_selectDialog_message;
	
	public static String UpdatePolicyBindingSection_disableConstraintConflict;
	
	public static String JavaScriptPolicySection_editPolicy;
	
	public static String JavaScriptPolicySection_addScript;
	
	public static String JavaScriptPolicySection_fileNameConlumn;
	
	public static String JavaScriptPolicySection_title;
	
	public static String JavaScriptPolicySection_SectionAttributeDescription;
	
	public static String JavaScriptPolicySection_removeScript;
	
	public static String JavaScriptPolicySection_attributeColumn;
	
	public static String JavaScriptPolicySection_addScriptWizardTitle;
	
	public static String JavaScriptPolicySection_attributeSelectPageTitle;
	
	public static String JavaScriptPolicySection_attributeSelectPageMessage;
	
	public static String JavaScriptPolicySection_fileNameWizardPageTitle;
	
	public static String JavaScriptPolicySection_fileNameMessage;
	
	/**
	 * Under a non-default locale, NLS reads the more specific bundle variants before the base
	 * messages.properties. A key that is absent from a locale file falls back to the base file, so
	 * translations can be partial.
	 */
	public static String AttributeSelectionWithFilterPage_FilterName;
		
	public static String OpenServiceAccessPlanAction_ServiceAccessPlan_Name;
		
	public static String ServiceModelSelectorListener_datastore_inplaceSvc_unmatch;

	public static String ServiceModelSelectorListener_datastore_subsetSvc_unmatch;
	
	public static String ServiceModelSelectorListener_datastore_source_target_unmatch;
	
	public static String ServiceAccessPlanEditorPoliciesSection_DeleteModel;
	
	public static String SourceToTargetMappingPolicyBindingSection_changeTargetModelMessage;
	
	public static String SourceToTargetMappingPolicyBindingSection_addMappingMessage;
	
	public static String SourceToTargetMappingPolicyBindingSection_changeTargetMappingMessage;
	
	public static String PolicySection_Title;
	
	public static String PolicySection_Description;
	
	public static String Incomplete_Service;
	
	public static String InsertCurrencyOptionsDetailsPage_Page_Title;

	public static String InsertDeleteOptionsDetailsPage_Insert_Delete_Options_page_name;

	public static String InsertDisableOptionsDetailsPage_Page_Title;

	public static String InsertGeneralOptionsPolicyDetailsPage_Page_Title;

	public static String InsertProcessOptionsDetailsPage_Page_Title;

	public static String InsertReportOptionsDetailsPage_Page_Title;

	public static String InsertTableMapOptionsPolicyDetailsPage_Page_Title;
	
	public static String JavaScriptPolicySection_entityLabel;
	
	public static String JavaScriptPolicySection_selectAll;
	
	public static String JavaScriptPolicySection_deselectAll;
	
	public static String AddJavaScriptFile_Error;
	
	public static String AddJavaScriptWrite_Error;
	
	public static String UseNativeDataSource;
	
	/**
	 * After loading, this is plain text like every other field. NLS assigns whatever the bundle
	 * holds without interpreting it, so any meaning beyond text is left to the code that reads the
	 * field.
	 */
	public static String ServiceDiagramFlowSection_DataSourcesImage; 
	
	public static String ServiceDiagramFlowSection_ServicePlanImage; 
	
	public static String ServiceDiagramFlowSection_DataSourcesTooltip;
	
	public static String ServiceDiagramFlowSection_ServicePlanTooltip;
	
	public static String SourceGroup;
	
	public static String TargetGroup; 
	
	public static String SourceAndTargetGroup;
	
	public static String SVC_Editor_Title;
	
	public static String SourceOptimConnectionSelectionPage_Title;
	
	public static String SourceOptimConnectionSelectionPage_Description;
	
	public static String TargetOptimConnectionSelectionPage_Title;
	
	public static String TargetOptimConnectionSelectionPage_Description;
	
	public static String SourceTargetMapPage_Description;
	
	public static String SourceTargetMapPage_Title;
	
	public static String SourceTargetMapPanel_GroupTitle;
	
	public static String SourceTargetMapPanel_GroupSourceColumn;
	
	public static String SourceTargetMapPanel_GroupTargetColumn;
	
	public static String SourceTargetMapPanel_MapGroupTitle;
	
	public static String SourceTargetMapPanel_MapGroupDescription;
	
	public static String SourceTargetMapPanel_MapButton;
	
	public static String SourceTargetMapPanel_NoMapColumn;
	
	public static String SourceTargetMap_MapSuccessful;
	
	public static String SourceTargetMap_MapFailed;
	
	public static String SourceTargetMap_MapNativeFailed;
	
	public static String SourceTargetMap_MapJDBCFailed;
	
	public static String ServicePlanSectionMasterBlock_DataAccessPlanLabel;
	
	public static String ServicePlanSectionMasterBlock_DataAccessPlanLinkHelp;

	public static String NativeDataSourceSection_Description;

	public static String NativeDataSourceSection_ChangeToNativeMappingDialogTitle;

	public static String NativeDataSourceSection_ChangeToNativeMappingError;

	public static String NativeDataSourceSection_ChangeToNativeMappingInformation;
	
	public static String LookupPolicyEditorHashMapPage_ReplacementColumn; 
	
	public static String NewServiceWizardStatusPage_Title;
	
	public static String NewServiceWizardStatusPage_Description;
	
	public static String FileODSPanel_identifierLabel;
	
	public static String FileODSPanel_fileLabel;
	
	public static String FileODSWizardPage_Title;
	
	public static String FileODSWizardPage_description;
	
	public static String FileODSPanel_dataStoreLabel;
	
	public static String FileODSPanel_fileLabelDescription;
	
	public static String NewServiceTypeWizardPagePanel_ServiceType;
	
	public static String NewServiceTypeWizardPagePanel_ServicePlatform;
	
	public static String NewServiceTypeWizardPagePanel_ServiceDescription;
	
	public static String ExtractGeneralOptionsPanel_ServerLabel;
	
	public static String ExtractGeneralOptionsPanel_DatabaseLabel;
	
	public static String ExtractGeneralOptionsPanel_statisticsButton;
	
	public static String ExtractGeneralOptionsPanel_fileAttachementButton;
	
	public static String ExtractGeneralOptionsPanel_pageTitle;
	
	public static String ExtractGeneralOptionsPanel_RowLimit;
	
	public static String ExtractDataObjectPanel_DataObjectButton;
	
	public static String ExtractDataObjectPanel_DataButton;
	
	public static String ExtractDataObjectPanel_ObjectButton;
	
	public static String ExtractDataObjectPanel_PrimaryGroup;
	
	public static String ExtractDataObjectPanel_ExtendedObject;
	
	public static String ExtractDataObject_PageTitle;
	
	public static String ExtractDataPrivacyPanel_checkAll;
	
	public static String ExtractDataPrivacyPanel_unCheckAll;
	
	public static String ExtractDataPrivacyPanel_PagetTitle;
	
	public static String ExtractDataPrivacyPanel_runConvertButton;
	
	public static String ExtractDataPrivacyPanel_fileGroup;
	
	public static String ExtractDataPrivacyPanel_deleteExtract;
	
	public static String ExtractDataPrivacyPanel_deleteControl;
	
	public static String ExtractDataPrivacyPanel_controlLabel;
	
	public static String ExtractDataPrivacyPanel_processGroup;
	
	public static String ExtractDataPrivacyPanel_discardDescription;
	
	public static String ExtractDataPrivacyPanel_discardLabel;
	
	public static String ExtractDataSamplingPanel_PageTitle;
	
	public static String ExtractDataSamplingPanel_NameColumn;
	
	public static String ExtractDataSamplingPanel_EvertyNth;
	
	public static String ExtractDataSamplingPanel_RowLimit;
	
	public static String ExtractGroupPanel_PageTitle;
	
	public static String ExtractGroupPanel_StartTableLabel;
	
	public static String ExtractGroupPanel_GroupColumnLabel;
	
	public static String ExtractGroupPanel_NumberGroupText;
	
	public static String ExtractGroupPanel_groupPerValue;
	
	public static String ExtractGroupPanel_groupsNumber;
	
	public static String ExtractGroupPanel_rowGroupText;
	
	public static String ExtractGroupPanel_allRows;
	
	public static String ExtractGroupPanel_rowsNumber;
	
	public static String FileODSSourcePanel_NameColumn;
	
	public static String FileODSSourcePanel_ExtractFileColumn;
	
	public static String FileODSSourcePanel_ExtractFileCompressed;
	
	public static String FileODSSourcePanel_ExtractServiceColumn;
	
	/**
	 * Last message field. The static block that follows runs once, after every declaration above,
	 * because static initializers execute in textual order, and it fills all the fields. The first
	 * access to any static member triggers that initialization, so callers outside class
	 * initialization never see the fields unfilled.
	 */
	public static String FileODSSourcePanel_ReferencedDAP;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Returns the single shared instance created during class initialization. The instance holds
	 * no data of its own because the messages are static fields, so reading through it or through
	 * Messages.X gives the same text. The class is final and the constructor private, so this is
	 * the only instance.
	 */
	public static Messages getMessages() {
		return instance;
	}

	/**
	 * Private, so no other instance can be created. NLS fills only static fields and never needs
	 * an instance, and getMessages hands out the one created above.
	 */
	private Messages() {
	}

}
