/*
 * Supplies the plug-in's localized UI strings through Eclipse NLS. On first use of the class, the
 * static initializer passes BUNDLE_NAME and this class to NLS.initializeMessages. NLS reads the
 * matching properties files and writes each value into the public static String field whose name
 * equals the key. Callers then read the fields directly, or through the singleton returned by
 * getMessages, which holds no state of its own. All assignment happens once, during class
 * initialization, so the values are in place before any other code can read them.
 */
package com.ibm.nex.datatools.logical.ui.ext;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for the plug-in
 *
 */
public final class Messages extends  NLS {

	/**
	 * Declared final, so NLS skips it when filling fields, and a bundle key of this name would not
	 * change it.
	 */
	public static final String COPYRIGHT =
		  "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * NLS turns this dotted name into a resource path and tries locale variants from most specific
	 * to the base file, each ending in .properties. For example, for de_CH it tries
	 * messages_de_CH, then messages_de, then messages. A key found in a more specific file wins,
	 * and any key absent there falls back to a less specific one. Being private and final, the
	 * field itself is never treated as a message.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.logical.ui.ext.l10n.messages"; //$NON-NLS-1$

	/**
	 * Static fields initialize in textual order, so this instance exists before the static block
	 * loads the bundle. That order is harmless because the constructor reads no message field.
	 */
	private final static Messages instance = new Messages();
	
	/**
	 * Returns the same shared object on every call. Every message field is static, so reading one
	 * through this object gives the same value as reading it through the class. A first use of the
	 * class, this call included, triggers class initialization and so the bundle load.
	 */
	public static Messages getMessages(){
		return instance;
	}
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so instance stays the only object of this type created here. NLS needs no instance,
	 * since it writes static fields.
	 */
	private Messages() {
	}
	
    /**
     * From here on, every field is public, static, non-final and of type String, which is what NLS
     * fills. Each field name must equal its bundle key character for character, including case. If
     * a key is missing from every file, the field is not left null but gets a text naming the
     * missing key and the bundle, so a rename on only one side shows up as that text in the UI.
     */
    public static String NewOptimLDMWizardPage_ErrorLoadingTemplate;
	public static String Optim_LDM_UI_New_Wizard_Title;
	public static String Optim_LDM_UI_New_Wizard_Error_Title;
	public static String Optim_LDM_UI_New_Wizard_Error_Message;
	public static String NewOptimLDMWizardPage_InvalidFolderMessage;
	public static String NewOptimLDMWizardPage_DescriptionText;
	public static String NewOptimLDMWizardPage_BasicModelName;
	
	public static String NewOptimLDMWizardPage_Title;
	
	public static String NewOptimLDMWizardPage_File_Container_MissingText;
	
	public static String NewOptimLDMWizardPage_File_Name_MissingText;
	
	/**
	 * No argument substitution happens in this class. A value containing {0}-style placeholders
	 * stays literal until a caller formats it, for example with NLS.bind.
	 */
	public static String NewOptimLDMWizardPage_File_Extension_ErrorText;
	
	public static String NewOptimLDMWizardPage_File_Exist_ErrorText;
	
	public static String NewOptimLDMWizardPage_Description;
	
	public static String NewOptimLDMWizardPanel_FileTypesText;
	
	public static String NewOptimLDMWizardPanel_TemplateText;
	
	public static String NewOptimLDMWizardPanel_Description;
	
	public static String NewOptimLDMWizardPanel_TemplateFolder;
	
	public static String NewOptimLDMWizardPanel_Browse;
	
	public static String NewOptimLDMWizardPanel_DestinationFolder;
	
	public static String NewOptimLDMWizardPanel_BrowseText;
	
	public static String NewOptimLDMWizardPanel_FileName;
	
	/**
	 * Declaration order and grouping mean nothing to NLS, which matches by name alone, so fields
	 * can be reordered or regrouped without changing any value.
	 */
	public static String TransformToDAMOptionsWizardPanel_NameOptionGroupText;

	public static String TransformToDAMOptionsWizardPanel_NameCaseText;
	
	public static String TransformToDAMOptionsWizardPanel_NameLowerCaseText;
	
	public static String TransformToDAMOptionsWizardPanel_NameUpperCaseText;
	
	public static String TransformToDAMOptionsWizardPanel_NameCapitalCaseText;
	
	public static String TransformToDAMOptionsWizardPanel_NameExistingCaseText;

	public static String TransformToDAMOptionsWizardPanel_NameSourceText;
	
	public static String TransformToDAMOptionsWizardPanel_NameSourceOptionText;
	
	public static String TransformToDAMOptionsWizardPanel_NameSourceLabelOptionText;
	
	public static String TransformToDAMOptionsWizardPanel_DataType_Group_OptionsTitle;
	
	public static String TransformToDAMOptionsWizardPanel_Default_DataType_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Default_Length_OptionText;
	
	/**
	 * Matched by exact name, so the bundle key must carry this same spelling. Changing the
	 * spelling on one side only would make the field show the missing-message text.
	 */
	public static String TransformToDAMOptionsWizardPanel_Default_Presion_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Default_Scale_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_Options_Group_Title;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_Copy_Group_Title;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_Comments_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_Labels_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_Annotations_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_URLS_OptionText;
	
	public static String TransformToDAMOptionsWizardPanel_Miscellaneous_Dependencies_OptionText;
	
	/**
	 * Case counts in the match, so the upper-case part of this name must appear identically in the
	 * bundle key.
	 */
	public static String TransformToDAMOptionsWizardPanel_MISCELLANEOUS_TRACEABILITY_OPTION_TEXT;
	
	public static String TransformToDAMOptionsWizardPanel_MISCELLANEOUS_NON_TABLES_OPTION_TEXT;
	
	public static String TransformToDAMOptionsWizardPanel_MISCELLANEOUS_PACKAGE_NAME_TEXT;
	
	public static String TransformToDAMTargetOptionWizardPanel_Create_New_Button;
	
	public static String TransformToDAMTargetOptionWizardPanel_Update_Button;
	
	public static String NewOrUpdateModelWizardPanel_transformOptions;
	
	public static String NewOrUpdateModelWizardPanel_dataSourceGroupTitle;
	
	public static String NewOrUpdateModelWizardPanel_physicalModel;
	
	public static String NewOrUpdateModelWizardPanel_nativeAvailable;
	
	public static String NewOrUpdateModelWizardPanel_odsAvailable;
	
	public static String TransformToDAMTargetOptionWizardPanel_TargetModel_Label;
	
	public static String TransformToDAMTargetOptionWizardPanel_Browse_Button;
	
	public static String TransformToDAMTargetOptionWizardPage_Transform_DAM_Target_Option_Page_Title;
	
	public static String TransformToDAMTargetOptionWizardPage_Transform_DAM_Target_Option_Page_Description;
	
	public static String TransformToDAMTargetOptionWizardPage_Specify_Model_File_Text;

	public static String TransformToDAMTargetOptionWizardPage_Logical_File_Extension_Text;
	
	public static String TransformToDAMTargetOptionWizardPage_File_Not_Exist_Error;

	public static String TransformToDAMOptionsWizardPage_PageTitle;

	public static String TransformToDAMOptionsWizardPage_PageDescription;
	
	public static String TransformToDAMOutputWizardPanel_Name_Options_Group_Title;
	
	public static String TransformToDAMOutputWizardPanel_Output_Page_Title;
	
	public static String TransformToDAMOutputWizardPanel_Output_Page_Error_Text;
	
	public static String TransformToDAMWizardPanel_DESTINATION_FOLDER_MENU_BUTTON_TEXT;
	
	public static String TransformToDAMWizardPanel_BROWSE_MENU_BUTTON_TEXT;
	
	public static String TransformToDAMWizardPanel_FILE_NAME_MENU_BUTTON_TEXT;
	
	public static String TransformToDAMWizardPanel_Template_Browse_Button_Text;
	
	public static String TransformToDAMWizardPage_Page_Title;

	public static String TransformToDAMWizardPage_Page_Description;
	
	public static String TransformToDAMWizardPage_Select_New_File_Text;

	public static String TransformToDAMWizardPage_File_Container_Invalid_Error;
	
	public static String TransformDAMModelWizard_Title;
	
	public static String TransformDAMModelWizard_Creating_Package;

	public static String TransformDAMModelWizard_Transform_Complete_Text;
	
	public static String TransformDAMModelWizard_TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT;
	
	public static String TransformDAMModelWizard_FINISH_TO_SAVE_LOGICAL_MODEL_TO_RESOURCE_TEXT;
	
	public static String TransformDAMModelWizard_FINISH_TO_COMPARE_LOGICAL_MODEL_TO_RESOURCE_TEXT;
	
	public static String TransformDAMModelWizard_Creating_Resource;
	
	public static String TransformDAMModelWizard_Saving_Model;

	public static String TransformDAMModelWizard_Compare_Resource;

	/**
	 * Each value is set during class initialization. The JVM guarantees that, once the class has
	 * finished initializing, these assignments are visible to code on any thread that uses it.
	 */
	public static String TransformToDataAccessModel_UNSupportType;

	public static String TransformToDataAccessModel_missingDbAnnotationManual;
	
	public static String ReconcileProgressPanel_name;
	
	public static String ReconcileProgressPanel_quantity;

	public static String ReconcileProgress_totalNoOfItems;
	
	public static String ReconcileProgress_changedEntities;
	
	public static String ReconcileProgress_impactedOptimRelationships;
	
	public static String ReconcileProgress_changedPhysicalRelationships;
	
	public static String ReconcileProgress_impactedDAPs;
	
	public static String ReconcileProgress_impactedServices;

	/**
	 * The Tab descriptions are declared in the order 3, 2, 1, 4. This has no effect, since each is
	 * resolved by its own key.
	 */
	public static String ReconcileResultsPanel_Tab3Description;
	
	public static String ReconcileResultsPanel_Tab2Description;
	
	public static String ReconcileResultsPanel_Tab1Description;
	
	public static String ReconcileResultsPanel_Tab4Description;
	
	public static String SelectDataStorePanel_columnHeader_connectionName;
	
	public static String SelectDataStorePanel_columnHeader_packageName;
	
	public static String SelectDataStorePanel_columnHeader_type;
	
	public static String SelectDataStorePanel_columnHeader_availability;
	
	public static String SelectDataStorePanel_AddToWorkspaceLabel;
	
	public static String SelectDataStorePanel_EditLabel;
	
	public static String SelectDataStorePanel_ReplaceLabel;
	
	public static String SelectDataStorePanel_TestConnectionLabel;
	
	public static String ReconcileSchemaComparisonPanel_columnHeader_ldm;
	
	public static String ReconcileSchemaComparisonPanel_columnHeader_dataSource;
	
	public static String ReconcileResultsPanel_CheckBoxButtonLabel;
	
	public static String ReconcileResultsPanel_ServicesColumnHeader_service;
	
	public static String ReconcileResultsPanel_ServicesColumnHeader_modelUsage;
	
	public static String ReconcileResultsPanel_ServicesColumnHeader_impactedPolicies;
	
	public static String ReconcileResultsPanel_ServicesColumnHeader_mapImpacted;
	
	public static String ReconcileResultsPanel_ModelChangesColumnHeader_ChangeType;
	
	public static String TransformToDataAccessModel_missingDbAnnotationTitle;
	
	public static String TransformToDataAccessModel_datasourceException;
	
	public static String TransformToDataAccessModel_datasourceAlreadyExists;
	
	/**
	 * The fields are public and non-final, so a write to one from anywhere replaces the text for
	 * every later reader in the JVM. NLS itself writes each only during initialization.
	 */
	public static String LDMSchemaMapPanel_selectedModelLabel;
	
	public static String LDMSchemaMapPanel_numberOfEntitiesToMatchLabel;
	
	public static String LDMSchemaMapPanel_numberOfEntitiesMatchedLabel;
	
	public static String LDMSchemaMapPanel_profileLabel;
	
	/**
	 * This name, spelled availabel, is the key NLS looks up, so the bundle entry must use it
	 * unchanged.
	 */
	public static String LDMSchemaMapPanel_availabelSchemasColTitle;
	
	public static String LDMSchemaMapPanel_noEntitiesMatchedColTitle;
	
	public static String LDMSchemaMapPanel_matchEntitiesButton;
	
	public static String LDMSchemaMapPanel_saveModelButton;
	
	public static String LDMSchemaMatchDialog_title;
	
	public static String LDMSchemaMatchDialog_message;

	public static String LDMSchemaMatchDialog_filter_message;
	
	public static String LDMSchemaMatchDialog_close_button;
	
	public static String LDMSchemaMatchDialog_matchShemaTask;
	
	public static String LDMSchemaMatchDialog_prepareFilterTask;
	
	public static String LDMSchemaMatchDialog_getTablesTask;
	
	public static String LDMSchemaMatchDialog_entityTableTask;
	
	public static String LDMSchemaMatchDialog_closing_dialog_title;
	
	public static String LDMSchemaMatchDialog_closing_dialog_message;
	
	public static String LDMSchemaMatchPage_saveModelTitle;
	
	public static String LDMSchemaMatchPage_saveModelDuplicate;

	public static String LDMSchemaMatchPage_saveModelMessage;
	
	public static String LDMSchemaMatchPage_saveModelFileFormat;
	
	public static String LDMSchemaMatchPage_entities;
	
	public static String LDMSchemaMatchPage_entitiesMessage;
	
	public static String LDMSchemaMatchDialog_NoPackage_Error_msg;
	
	public static String LDMSchemaMatchDialogPanel_filterLabel;

	public static String LDMSchemaMatchDialogPanel_filterGroupMessage;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_start_with;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_contains;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_end_with;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_not_contains;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_not_start_with;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_not_end_with;
	
	public static String LDMSchemaMatchDialogPanel_filter_expression_no_filter;
	
	public static String LDMSchemaMatchDialogPanel_get_connected_schema_error;
	
	public static String LDMSchemaMatchDialogPanel_numberOfMatchedEntities;
	
	public static String LDMSchemaMatchDialogPanel_beginMatchButton;
	
	public static String LDMSchemaMatchDialogPanel_removeSelectedButton;
	
	public static String LDMSchemaMatchDialogPanel_removeAllButton;
	
	public static String LDMSchemaMatchDialogPanel_filterPage_error;
	
	public static String LDMSchemaMatchDialogPanel_filterPage_error_title;

	public static String SelectDataStorePanel_ExpandableCompositeLabel;
	
	public static String QuestionLabel_No;
	
	public static String QuestionLabel_Yes;
	
	public static String ReconcileDataSourceSelectionPage_TITLE;
	
	public static String ReconcileSchemaComparisonPage_TITLE;
	
	public static String ReconcileProgressPage_TITLE;
	
	public static String ReconcileProgressPage_DESCRIPTION;
		
	public static String ReconcileSchemaComparisonPage_DESCRIPTION;
	
	public static String ReconcileDataSourceSelectionPage_DESCRIPTION;
	
	public static String ReconcileDataSourceSelectionPage_Properties_NAME;
	
	public static String ReconcileDataSourceSelectionPage_Properties_DESC;
	
	public static String ReconcileDataSourceSelectionPage_Properties_CAT;
	
	public static String ReconcileSchemaComparisonPage_No_Match_Found;
	
	public static String EntityTableComparator_entityTableTask;
	
	public static String EntityTableComparator_iterateSchema;

	public static String ReconcileResultsPage_DESCRIPTION;
	
	public static String ReconcileResultsPanel_ModelChangesColumnHeader_DataSource;
	
	public static String ReconcileResultsPanel_ModelChangesColumnHeader_LDM;
	
	public static String ReconcileResultsPanel_DapColumnHeader_Number_PrivacyPoliesImpacted;
	
	public static String ReconcileResultsPanel_DapColumnHeader_SelectionImpacted;
	
	public static String ReconcileResultsPanel_DapColumnHeader_dap;

	public static String ReconcileOptimLDM_UpdateChanges;
	
	public static String ImpactedDapLabelProvider_False;
	
	public static String ImpactedDapLabelProvider_True;
	
	public static String ImpactedSvcLabelProvider_no;
	
	public static String ImpactedSvcLabelProvider_yes;
	
	public static String ImpactRecordGenerator_Impacted_dap_services;
	
	public static String ReconcileResultsPanel_ModelChangesColumnHeader_ObjectType;
	
	/**
	 * A key that is present with an empty value yields an empty string, not the missing-message
	 * text, because the key was found.
	 */
	public static String ReconcileResultPage_NA;

	public static String ReconcileDSMWizard_Title;

	public static String SelectDataStorePanel_GroupHeader;
	
	public static String OptionsLableProvider_AllOptions;
	
	public static String OptimModelWizard_nameAndProjectPageTitle;
	
	public static String OptimModelWizard_nameAndProjectPageDescription;
	
	public static String NewOrUpdateModelWizardPanel_details;
	
	public static String NewOrUpdateModelWizardPanel_enterOdsName;
	
	public static String TransformDAMModelWizard_Creating_ODS;
	
	public static String OptimModelSelctor_pageTitle;
	
	public static String OptimModelSelctor_pageMessage;
	
	public static String NewOrUpdateModelWizardPage_odsLinkTitle;
	
	public static String NewOrUpdateModelWizardPage_odsLinkMessage;
	
	public static String NewOrUpdateModelWizardPage_ndsLinkMessage;
	
	public static String NewOrUpdateModelWizardPage_ndsLinkTitle; 
	
	public static String TransformDAMModelWizard_Updating_ODS;
	
	public static String TransformDAMModelWizard_AddingReferenceToODS;
	
	public static String TransformDAMModelWizard_ProcessingSchema;

	public static String TransformToOptimModelOutputWizardPage_Title;

	/**
	 * Adding a message means adding both a field like this one and a key of the same name to the
	 * base properties file. A bundle key with no field here is simply not assigned anywhere.
	 */
	public static String TransformToOptimModelOutputWizardPage_Description;

}
