package com.ibm.nex.design.dir.ui.util;

import org.eclipse.osgi.util.NLS;

// Externalized UI string fields for table map, datastore alias, reference and related table
// selection, load utility, and new column map wizard messages.
public class Messages extends NLS {

    public static String DatastoreAliasSelectionPage_header;
    public static String DatastoreAliasSelectionPage_invalidateConnectionProfile;
    public static String DatastoreAliasSelectionPanel_connectError;
    public static String DatastoreAliasSelectionPage_message;
    public static String DatastoreAliasSelectionPage_primaryKeyWizard_message;
    public static String DatastoreAliasSelectionPanel_filterServicesButtonText;
    public static String DatastoreAliasSelectionPanel_filterServicesButtonInfoTabText;
    public static String DatastoreAliasSelectionPanel_invalidService_message;
    public static String DatastoreAliasSelectionPanel_connectionDisconnect;
    public static String DatastoreAliasSelectionPanel_connectionMissingProperties;
    public static String DatastoreAliasSelectionPanel_connectionMissingRegistryEntry;

    public static String RelatedReferenceSelectionPanel_aliasLabel;
    public static String RelatedReferenceSelectionPanel_selectionMethodGroup;
    public static String RelatedReferenceSelectionPanel_reference;
    public static String RelatedReferenceSelectionPanel_referenceTable;
    public static String RelatedReferenceSelectionPanel_related;
    public static String RelatedReferenceSelectionPanel_relatedTablesDisplay;
    public static String RelatedReferenceSelectionPage_header;
    public static String RelatedReferenceSelectionPage_message;
    public static String RelatedReferenceSelectionPage_invalidPattern;
    public static String RelatedReferenceSelectionPage_schemaNotFoundError;
    public static String RelatedReferenceSelectionPage_tableNotFoundError;
    public static String RelatedReferenceSelectionPage_schemaNameNotFoundError;
    public static String RelatedReferenceSelectionPanel_referenceInfoLabel;
    public static String RelatedReferenceSelectionPanel_referenceInfoTitle;

    public static String DatastoreAliasSelectionPanel_aliasColumn;

    public static String ReferenceTablesSelectionPanel_tableColumn;
    public static String ReferenceTablesSelectionPanel_resultsGroup;
    public static String ReferenceTablesSelectionPanel_showAllFilter;
    public static String ReferenceTablesSelectionPanel_tableFilter;
    public static String ReferenceTablesSelectionPanel_viewFilter;
    public static String ReferenceTablesSelectionPanel_synonymsFilter;
    public static String ReferenceTablesSelectionPanel_aliasFilter;
    public static String ReferenceTablesSelectionPanel_allFilter;
    public static String ReferenceTablesSelectionPanel_selectAllButton;
    public static String ReferenceTablesSelectionPanel_unselectAllButton;
    public static String ReferenceTablesSelectionPage_header;
    public static String ReferenceTablesSelectionPage_message;
    public static String ReferenceTablesSelectionPage_AllReferenceTablesIncluded;
    public static String ReferenceTablesSelectionPage_QueryTask;
    public static String ReferenceTablesSelectionPage_QueryTask_Schema;
    public static String ReferenceTablesSelectionPage_QueryTask_Table;
    public static String ReferenceTablesSelectionPage_RefreshTask;
    public static String ReferenceTablesSelectionPage_Schema;
    public static String ReferenceTablesSelectionPage_Table;
    public static String ReferenceTablesSelectionPanel_type;
    public static String RelatedReferenceSelectionPanel_addByPattern;
    public static String RelatedReferenceSelectionPanel_addByRelated;
    public static String RelatedReferenceSelectionPanel_TablePatternLabel;
    public static String RelatedReferenceSelectionPanel_addByRelatedLabel;

    public static String RelatedTablesSelectionPanel_startTableLabel;
    public static String RelatedTablesSelectionPanel_findGroup;
    public static String RelatedTablesSelectionPanel_matching;
    public static String RelatedTablesSelectionPanel_parentOption;
    public static String RelatedTablesSelectionPanel_childOption;
    public static String RelatedTablesSelectionPanel_bothOption;
    public static String RelatedTablesSelectionPanel_searchLevel;
    public static String RelatedTablesSelectionPanel_allLevel;
    public static String RelatedTablesSelectionPanel_findButtons;

    public static String RelatedTablesSelectionPage_title;
    public static String RelatedTablesSelectionPage_message;
    public static String RelatedTablesSelectionPage_AllRelatedTablesIncluded;
    public static String RelatedTableSelectionPage_FilterTableInfo;
    public static String RelatedTableSelectionPage_FilterTableInfoTitle;
    public static String RelatedTablesSelectionPage_addMessage;
  
    public static String DesignDirectoryUI_defaultRepositoryConnectionName;
    public static String NewRepositoryAction;
    public static String UpgradeErrorTitle;
    public static String OpenAction_openText;
    public static String OpenAction_openToolTip;
    public static String EditRepositoryConnection_WindowTitle;
    public static String DistributedLoadOracleOptionsPanel_DoNot_Copy_Option;
    public static String DistributedLoadOracleOptionsPanel_Copy_Image_Directory_Option;
    public static String DistributedLoadOracleOptionsPanel_Copy_Image_ADSM_Option;
    public static String CommonLoadRequestPageElement_StatisticsGroupLabel;
    public static String CommonLoadRequestPageElement_ReplaceOptionsGroupLabel;
    public static String CommonRequestPanelReportOptions_Button;
    public static String ConnectionRunnable_PasswordInputTitle;
    public static String ConnectionRunnable_PasswordInputTitleMessage;
    public static String Load_Options_IO_Sessions_Label;
    public static String Load_Options_Path_Name_Label;
    public static String OracleLoadUtilityPropertiesPanel_CreateExceptionGroupLabel;
    public static String OracleLoadUtilityPropertiesPanel_ServerPathForInterimFilesLabel;
    public static String OracleLoadUtilityPropertiesPanel_TempServerPathForInterimFilesLabel;
    public static String CommonRequestPanelFileBrowse_BrowseButton2;
    public static String CommonRequestPanelFileBrowse_BrowseButton1;
    public static String Load_Options_Save_Internal_Label;
    public static String Load_Options_Warning_Limit_Label;
    public static String CommonRequestPanelReplaceOptions_Button;
    public static String CommonRequestPanelCopyOptions_Button;
    public static String OracleLoadUtilityPropertiesPanel_FileTypeGroupLabel;
    public static String CommonLoadRequestPageElement_ExceptionTableGroupLabel;
    public static String CommonLoadRequestPageElement_LoadExceptionsButton;
    public static String CommonLoadRequestPageElement_ConstraintsExceptionButton;
    public static String OracleLoadUtilityPropertiesPanel_LoadFromRemoteClientButton;
    public static String CommonRequestPanelFileBrowse_BrowseButton4;
    public static String DistributedLoadDB2OptionsPanel_CollectNone_Button;
    public static String DistributedLoadDB2OptionsPanel_CollectDefault_Button;
    public static String DistributedLoadDB2OptionsPanel_CollectThese_Button;
    public static String DistributedLoadDB2OptionsPanel_MarkAsNonRecoverable_Button;
    public static String DistributedLoadDB2OptionsPanel_Tables_Button;
    public static String DistributedLoadDB2OptionsPanel_WithDistribution_Button;
    public static String DistributedLoadDB2OptionsPanel_Indexes_Button;
    public static String DistributedLoadDB2OptionsPanel_Detailed_Button;
    public static String ReplaceOptionsDialog_ShellTitle;
    public static String ReplaceOptionsDialog_DialogTitle;
    public static String ReplaceOptionsDialog_DialogMessage;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeCombo_ASCII;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeCombo_DELIMITED;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeCombo_IXF;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeCombo_ISERIES_IXF;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeCombo_TERADATA_ASCII;
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeCombo_TERADATA_DELIMITED;
    public static String DB2LUWLoadUtilityPropertiesPanel_SaveIntervalLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_SaveIntervalInfoLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_WarningLimitLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_WarningLimitInfoLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_OverrideBufferSizeLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_OverrideBufferSizeInfoLabel;
    public static String DB2LUWLoadUtilityPropertiesPanel_OverrideBufferSizeTitle;
    public static String DB2LUWLoadUtilityPropertiesPanel_LoadIdentityOverrideButton;
    public static String SQLServerLoadUtilityPropertiesPanel_CreateDiscardFileButton;
    public static String SQLServerLoadUtilityPropertiesPanel_UseNTAuthenticationButton;
    public static String SQLServerLoadUtilityPropertiesPanel_ErrorFileOptionsGroup;
    public static String TeradataLoadUtilityPropertiesPanel_DeleteButton;
    public static String TeradataLoadUtilityPropertiesPanel_UtilityGroup;
    public static String TeradataLoadUtilityPropertiesPanel_UtilityGroupFastLoadButton;
    public static String TeradataLoadUtilityPropertiesPanel_UtilityGroupMultiLoadButton;
    public static String TeradataLoadUtilityPropertiesPanel_MaxSessionsSpinnerButton;
    public static String TeradataLoadUtilityPropertiesPanel_InlineLOBButton;
    public static String TeradataLoadUtilityPropertiesPanel_DelimeterPreScanButton;
    public static String TeradataLoadUtilityPropertiesPanel_CheckpointLabel;
    public static String TeradataLoadUtilityPropertiesPanel_CheckpointInfoLabel;
    public static String TeradataLoadUtilityPropertiesPanel_ErrorLimitLabel;
    public static String TeradataLoadUtilityPropertiesPanel_ErrorLimitInfoLabel;
    public static String TeradataLoadUtilityPropertiesPanel_WorkPathForDataFilesLabel;
    public static String TeradataLoadUtilityPropertiesPanel_FileTypeGroup_TypeLabel;
    public static String TeradataLoadUtilityPropertiesPanel_FileTypeCombo_ASCII;
    public static String TeradataLoadUtilityPropertiesPanel_FileTypeCombo_ASCIIDelimited;
    public static String TeradataLoadUtilityPropertiesPanel_FileTypeCombo_Binary;
    public static String TeradataLoadUtilityPropertiesPanel_IgnoreMissingRows;
    public static String TeradataLoadUtilityPropertiesPanel_IgnoreDuplicateRows;
    public static String InformixLoadUtilityPropertiesPanel_DeleteAllRowsButton;
    public static String InformixLoadUtilityPropertiesPanel_StartViolationTablesButton;
    public static String InformixLoadUtilityPropertiesPanel_ViolationTableOptionsGroup;
    public static String InformixLoadUtilityPropertiesPanel_CommitFrequencyInfoLabel;
    public static String InformixLoadUtilityPropertiesPanel_WarningLimitLabel;
    public static String NetezzaLoadUtilityPropertiesPanel_WorkPathForDataFilesLabel;
    public static String NetezzaLoadUtilityPropertiesPanel_FileTypeGroup_TypeLabel;
    public static String NetezzaLoadUtilityPropertiesPanel_FileTypeCombo_ASCII;
    public static String NetezzaLoadUtilityPropertiesPanel_FileTypeCombo_ASCIIDelimited;
    public static String LoadHadoopHiveOptionPanel_TargetURL;
    public static String LoadHadoopHiveOptionPanel_TargetURLDecoration;
    public static String LoadHadoopHiveOptionPanel_UserID;
    public static String LoadHadoopHiveOptionPanel_Password;
    public static String LoadHadoopHiveOptionPanel_TargetURLErrorDecoration;
    public static String LoadHadoopHiveOptionPanel_UserIDErrorDecoration;
    public static String LoadHadoopHiveOptionPanel_PasswordErrorDecoration;

    public static String LoadHadoopHiveOptionPanel_CommitFrequence;
    public static String LoadHadoopHiveOptionPanel_CommitFrequenceDecoration;

    public static String HadoopHiveConnectionInfoPage_Descritpion;
    public static String HadoopHiveConnectionInfoPage_Title;
    public static String HadoopHiveConnectionInfoPage_ErrorMessage;

    public static String DataSourceTypeSelectionPage_Description;
    public static String DataSourceTypeSelectionPage_Title;

    public static String DataSourceTypeSelectorPanel_Access_Defintion_Label;
    public static String DataSourceTypeSelectorPanel_File_Data_Store_Alias_Label;
    public static String DataSourceTypeSelectorPanel_Group_Label;

    public static String DataStoreAliasHelper_CreateConfigurationErrorMessage;
    public static String DataStoreAliasHelper_CreateConfigurationErrorTitle;

    public static String DataStoreAliasHelper_FixConfigurationErrorMessage;
    public static String DataStoreAliasHelper_FixConfigurationErrorTitle;

    public static String DataStoreAliasNodePropertySource_CharacterSetTypeMultibyte;
    public static String DataStoreAliasNodePropertySource_CharacterSetTypeSingleByte;
    public static String DataStoreAliasNodePropertySource_CharacterSetTypeUnicode;

    public static String DataStoreSchemaPanel_ColumnHeader_connectionStatus;
    public static String DataStoreSchemaPanel_editConnectionButton;
    public static String DataStoreSchemaPanel_testConnectionButton;
    public static String DataStoreSchemaPanel_no_match_found;
    public static String DataStoreSchemaPanel_PropertiesGroup_Text;
    public static String DataStoreSchemaPanel_ColumnHeader_CreatorID;
    public static String DataStoreSchemaPanel_connectionFailure;
    public static String DataStoreSchemaPanel_connectionSuccessful;
    public static String DataStoreSchemaPanel_getSchemasFailure;
    public static String DataStoreSchemaPanel_emptySchemaList;
    public static String DataStoreSchemaPanel_create;
    public static String DataStoreSchemaPanel_MissingPropertiesError;
    public static String DataStoreSchemaPanel_MissingRegistryError;
    public static String DataStoreSchemaPanel_ConnectionFail;

    public static String CommonMessage_NotAvailable;

    public static String CommonMessage_NotApplicable;

    public static String TablesSelectionDialog_Name;

    public static String TablesSelectionDialog_title;

    public static String TablesSelectionDialog_message;
    
    public static String AddReferenceTableDialog_Name;

    public static String AddReferenceTableDialog_title;

    public static String AddReferenceTableDialog_message;
    
    
    public static String ModelPersistenceManager_dataStoreNotFound;
    
    public static String ModelPersistenceManager_directoryMismatch;

    public static String CommonMessage_allFieldsAreRequired;
    
    public static String CommonMessage_RequiredNameLabel;
    
    public static String AccessDefinitionNamePage_DuplicateNameMessage;
    
    public static String AccessDefinitionRelatedOrReferencePage_StartTableName;
    public static String AccessDefinitionRelatedOrReferencePage_RelatedRadioButton;
    public static String AccessDefinitionRelatedOrReferencePage_ReferenceRadioButton;
    public static String AccessDefinitionRelatedOrReferencePage_PageTitle;
    public static String AccessDefinitionRelatedOrReferencePage_PageMessage;
    
    public static String NewAccessDefinitionWizard_Title;
    public static String NewAccessDefinitionWizard_StartTablePage_Title;
    public static String NewAccessDefinitionWizard_StartTablePage_Message;
    
    public static String NewColumnMapWizard_columnMapNamePageDescription;
    public static String NewColumnMapWizard_columnMapNamePageTitle;
    public static String NewColumnMapWizard_datastoreAliasSelectionPageDescription;
    public static String NewColumnMapWizard_datastoreAliasSelectionPageTitle;
    public static String NewColumnMapWizard_ErrorColumnMapAlreadyExistsDescription;
    public static String NewColumnMapWizard_ErrorColumnMapAlreadyExistsTitle;
    public static String NewColumnMapWizard_ErrorColumnMapModelCreation;
    public static String NewColumnMapWizard_ErrorColumnMapModelCreationRunnableInterrupted;
    public static String NewColumnMapWizard_ErrorColumnMapModelCreationRunnableInvocation;
    public static String NewColumnMapWizard_ErrorColumnMapModelQuery;
    public static String NewColumnMapWizard_ErrorColumnMapPartInitExceptionOnOpeningEditor;
    public static String NewColumnMapWizard_ErrorColumnMapSQLExceptionOnOpeningEditor;
    public static String NewColumnMapWizard_fileDataStoreAliasSeletionPageDescription;
    public static String NewColumnMapWizard_fileDataStoreAliasSeletionPageTitle;
    public static String NewColumnMapWizard_sourceReferenceTablesSelectionPageDescription;
    public static String NewColumnMapWizard_sourceReferenceTablesSelectionPageTitle;
    public static String NewColumnMapWizard_sourceReferenceTablesSelectionPageTopLabelFormat;
    public static String NewColumnMapWizard_targetReferenceTablesSelectionPageDescription;
    public static String NewColumnMapWizard_targetReferenceTablesSelectionPageTitle;
    public static String NewColumnMapWizard_targetReferenceTablesSelectionPageTopLabelFormat;

    public static String TableMapEditor_Rules_IntroText;
    public static String TableMapEditor_PrefixesSuffixes_OperationGroupLabel;
    public static String TableMapEditor_PrefixesSuffixes_Heading;
    public static String TableMapEditor_PrefixesSuffixes_Title;
    public static String TableMapEditor_PrefixesSuffixes_Description;

    public static String TableMapEditor_PrefixesSuffixes_InsertPrefix;
    public static String TableMapEditor_PrefixesSuffixes_InsertSuffix;
    public static String TableMapEditor_PrefixesSuffixes_Rename;
    public static String TableMapEditor_PrefixesSuffixes_ValueLabel;
    public static String TableMapEditor_PrefixesSuffixes_DataStoreAliases;
    public static String TableMapEditor_PrefixesSuffixes_Schemas;
    public static String TableMapEditor_FindAndReplace_Dialog_Title;
    public static String TableMapEditor_PrefixesSuffixes_Tables;
    public static String TableMapEditor_FindAndReplace_Title;
    public static String TableMapEditor_FindAndReplace_Intro;
    public static String TableMapEditor_FindAndReplace_FindTab;
    public static String TableMapEditor_FindAndReplace_ReplaceTab;
    public static String TableMapEditor_FindAndReplace_FindButton;
    public static String TableMapEditor_FindAndReplace_ReplaceButton;
    public static String TableMapEditor_FindAndReplace_ReplaceAllButton;
    public static String TableMapEditor_FindAndReplace_FindWhat;
    public static String TableMapEditor_FindAndReplace_ReplaceWith;
    public static String TableMapEditor_FindAndReplace_Direction;
    public static String TableMapEditor_FindAndReplace_Up;
    public static String TableMapEditor_FindAndReplace_Down;
    public static String TableMapEditor_FindAndReplace_Loop;
    public static String TableMapEditor_FindAndReplace_Options;
    public static String TableMapEditor_FindAndReplace_MatchWholeWordOnly;
    public static String TableMapEditor_FindAndReplace_MatchCase;
    public static String TableMapEditor_FindAndReplace_ApplyTo;
    public static String TableMapEditor_FindAndReplace_AllItems;
    public static String TableMapEditor_FindAndReplace_DatastoreAliasesOnly;
    public static String TableMapEditor_FindAndReplace_SchemasOnly;
    public static String TableMapEditor_FindAndReplace_TablesOnly;
    public static String TableMapEditor_SelectTargetTableDialog_Name;
    public static String TableMapEditor_SelectTargetTableDialog_title;
    public static String TableMapEditor_SelectTargetTableDialog_message;
    public static String TableMapEditor_Service_RequestTypeColumn;
    public static String TableMapEditor_TableMapTab_Intro;
    public static String TableMapEditor_TableMapPageTabErrors;

	public static String TableMapEditorNamePage_Title;
	public static String TableMapEditorNamePage_Description;

	public static String TableMapEditor_CMCreate_SourceEntityIdError;
	public static String TableMapEditor_CMCreate_TargetEntityIdError;
	public static String TableMapEditor_Open_FileDatastroeModified;
	public static String TableMapEditor_DefualtTargetQualifierError;
	public static String TableMapEditor_HadoopHiveTargetDBAliasDialogTitle;
	public static String TableMapEditor_HadoopHiveTargetDBAliasDialogMessageLocal;
	public static String TableMapEditor_HadoopHiveTargetDBAliasDialogMessageNamed;
}
