package com.ibm.nex.design.dir.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class that provides the externalized strings
 */
public class Messages extends NLS {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2011 \ufffd Copyright Sample Vendor\ufffd Group 2018";

	private static final String BUNDLE_NAME = "com.ibm.nex.design.dir.ui.l10n.messages";

	public static String CommonMessage_ServiceDescriptionColumn;

	public static String AddReferenceTableDialog_DSALabel;

	public static String CommonMessage_Yes;

	public static String CommonMessage_No;

	public static String CommonMessage_None;

	public static String CommonMessage_ObjectType;

	public static String CommonMessage_ObjectType_Unknown;

	public static String CommonMessage_OK;

	public static String CommonMessage_Cancel;

	public static String CommonMessage_InternalError;

	public static String CommonMessage_InternalErrorTitle;

	public static String DesignDirectoryUI_Explorer;

	public static String CommonMessage_Error;

	public static String CommonMessage_NameLabel;

	public static String CommonMessage_DatastoreLabelText_SourceFileDataStoreName;

	public static String CommonMessage_DatastoreLabelText_TargetFileDataStoreName;

	public static String CommonMessage_DescriptionLabel;

	public static String CommonMessage_TotalLabel;

	public static String CommonMessage_Refresh;

	public static String CommonMessage_Reload;

	public static String CommonMessage_DatastoreMissing;
	
	public static String CommonMessage_DatastoreMissingProperties;

	public static String CommonMessage_TableMissing;

	public static String CommonMessage_TableNameInvalid;

	public static String CommonMessage_TableNameEmpty;

	public static String CommonMessage_DatastoreConnectFailure;

	public static String CommonMessage_DatastoreSchemaQueryError;

	public static String CommonMessage_DatastoreNoSchemasFound;

	public static String CommonMessage_DatastoreSchemaNotFound;

	public static String CommonMessage_DatastoreSchemaTableQueryError;

	public static String CommonMessage_DatastoreNameRequired;

	public static String CommonMessage_DatastoreNameTooLong;

	public static String CommonMessage_DatastoreNameInvalid;

	public static String CommonMessage_SchemaNameRequired;

	public static String CommonMessage_SchemaNameTooLong;

	public static String CommonMessage_SchemaNameInvalid;

	public static String CommonMessage_DefaultQualifierEmpty;

	public static String CommonMessage_DefaultQualifierInvalidFormat;

	public static String CommonMessage_RefreshStatus;

	public static String CommonMessage_RefreshDialogTitle;

	public static String CommonMessage_RefreshDialogNoChangeMessage;

	public static String CommonMessage_Refreshing;

	public static String CommonMessage_AddWithEllipses;

	public static String CommonMessage_Edit;

	public static String CommonMessage_DescriptionColumn;

	public static String CommonMessage_TypeColumn;

	public static String CommonMessage_AccessTypeColumn;

	public static String CommonMessage_EntityTypeColumn;

	public static String CommonMessage_NameColumn;

	public static String CommonMessage_TableColumn;

	public static String CommonMessage_DataType_column;

	public static String CommonMessage_ConnectToTask;

	public static String CommonMessage_saveDialogTitle;

	public static String CommonMessage_saveDialogMessage;

	public static String CommonMessage_ErrorTitle;

	public static String CommonMessage_saveErrorMessage;

	public static String CommonMessage_NotYetImplementedMessage;
	
	public static String CommonMessage_connectErrorMessage;

	public static String CommonMessage_connectionFailureTitle;

	public static String CommonMessage_StatusColumn;

	public static String CommonMessage_FiltersGroupTitle;

	public static String CommonMessage_ClearFilterButton;

	public static String CommonMessage_ClearFiltersButton;

	public static String CommonMessage_dsaFilterLabel;

	public static String CommonMessage_schemaFilterLabel;

	public static String CommonMessage_entityFilterLabel;

	public static String CommonMessage_attributeFilterLabel;

	public static String CommonMessage_AllDSA;

	public static String CommonMessage_AllSchema;

	public static String CommonMessage_AllEntities;

	public static String CommonMessage_EnterFilterText;

	public static String CommonMessage_policyNameFilterLabel;

	public static String CommonMessage_propertyColumn;

	public static String CommonMessage_valueColumn;

	public static String CommonMessage_DataStoreAliasName;

	public static String CommonMessage_PathColumn;

	public static String CommonMessage_ServiceNameColumn;

	public static String CommonMessage_Nullable;

	public static String CommonMessage_Column;

	public static String CommonMessage_DataStoreAlias;

	public static String CommonMessage_Schema;

	public static String CommonMessage_ServicesColumn;

	public static String CommonMessage_InsertService;

	public static String CommonMessage_ExtractService;

	public static String CommonMessage_LoadService;

	public static String CommonMessage_ConvertService;

	public static String CommonMessage_ArchiveService;

	public static String CommonMessage_RestoreService;

	public static String CommonMessage_DeleteService;

	public static String CommonMessage_ServiceType;

	public static String CommonMessage_tablePattern;

	public static String CommonMessage_FileDataStoreErrorTitle;

	public static String CommonMessage_FileDataStoreErrorMessage;

	public static String CommonMessage_ClickToEdit;

	public static String CommonMessage_Paste;

	public static String CommonMessage_Rename;

	public static String CommonMessage_Import;

	public static String CommonMessage_Connecting;

	public static String CommonMessage_MessageColumn;

	public static String CommonMessage_ReloadConfirmationTitle;

	public static String CommonMessage_ReloadConfirmationMessageObject;

	public static String CommonMessage_basedADUpatedMessage;

	public static String CommonMessage_basedTableMapUpatedMessage;

	public static String CommonMessage_basedRelationshipUpatedMessage;

	public static String CommonMessage_basedExtractFileUpatedMessage;

	public static String CommonMessage_basedModelUpdated;

	public static String CommonMessage_modelOverwrite;

	public static String CommonMessage_modelOverwriteTitle;

	public static String CommonMessage_statusChanged;

	public static String CommonMessage_Required;

	public static String CommonMessage_ClearHistory;

	public static String CommonMessage_Add;

	public static String CommonMessage_Remove;

	public static String CommonMessage_RemoveAll;

	public static String CommonMessage_moveUp;

	public static String CommonMessage_moveDown;
	
	public static String CommonMessage_ServerLabelText;

	public static String CommonMessage_FileNameColumnTitle;

	public static String CommonMessage_CreateDateColumnTitle;

	public static String CommonMessage_ServerColumnTitle;

	public static String CommonMessage_ServerNameLabel;
	
	public static String CommonMessage_ObjectType_Table;
	
	public static String CommonMessage_ObjectType_View;
	
	public static String CommonMessage_ObjectType_Alias;
	
	public static String CommonMessage_ObjectType_Synonym;

	public static String CommonMessage_ObjectType_Assembly;

	public static String CommonMessage_ObjectType_Default;
	
	public static String CommonMessage_ObjectType_Function;
	
	public static String CommonMessage_ObjectType_Package;
	
	public static String CommonMessage_ObjectType_Partition_Function;
	
	public static String CommonMessage_ObjectType_Partition_Scheme;
	
	public static String CommonMessage_ObjectType_Procedure;

	public static String CommonMessage_ObjectType_Rule;
	
	public static String CommonMessage_ObjectType_Sequence;
	
	public static String CommonMessage_ObjectType_UDT;
	
	public static String CommonMessage_StatusType_Incomplete;
	
	public static String CommonMessage_StatusType_Pending;
	
	public static String CommonMessage_StatusType_Valid;

	public static String CommonMessage_StatusType_ViewError;

	public static String CommonMessage_StatusType_ObjectNotFound;

	public static String CommonMessage_StatusType_InvalidDataStoreAlias;

	public static String CommonMessage_StatusType_DataStoreInaccessible;

	public static String CommonMessage_StatusType_NotValid;

	public static String CommonMessage_StatusType_Validating;

	public static String CommonMessage_StatusType_DoesNotExist;

	public static String CommonMessage_StatusType_NotUsed;

	public static String CommonMessage_StatusType_NotMapped;

	public static String CommonMessage_CommandMoveUp;

	public static String CommonMessage_CommandMoveDown;
	
	public static String CommonMessage_SourceFileLabel;
	
	public static String CommonMessage_ServiceHeaderSourceFileLabel;

	public static String CommonMessage_TargetFileLabel;
	
	public static String CommonMessage_ServiceHeaderTargetFileLabel;

	public static String CommonMessage_ControlFileLabel;

	public static String CommonMessage_ReplaceButton;

	public static String CommonMessage_ReplaceControlButton;

	public static String CommonMessage_DeleteControlFileIfSuccessfulButton;
	
	public static String CommonMessage_FilePathColumnTitle;
	
	public static String CommonMessage_StatusType_Defined;

	public static String CommonMessage_TotalADLabel;

	public static String CommonMessage_ADFilterTotalLabel;

	public static String CommonMessage_FilterDefaultValue;
	
	public static String CommonMessage_Upgrade_Message;
	
	public static String CommonMessage_Create_Message;

	public static String CommonMessage_AndButton;

	public static String CommonMessage_OrButton;

	public static String CommonMessage_Actions;
	
	public static String CommonMessage_VersionColumn;
	
	public static String CommonMessage_VendorColumn;
	
	public static String EditCriteriaDialog_TableSelectionLabel;
	
	public static String CommonMessage_AddFilter;
	
	public static String CommonMessage_EditFilter;
	
	public static String CommonMessage_RemoveFilter;
	
	public static String CommonMessage_Filter;
		
	public static String RepositoryConnectAction_IncompatibleDirectoryMessage;
	public static String RepositoryConnectAction_IncompatibleDirectoryTitle;
	
	public static String RepositoryConnectionPage_NoConnectionNameMessage;
	public static String RepositoryConnectionPage_DuplicateConnectionNameMessage;
	public static String RepositoryConnectionPage_NoHostMessage;
	public static String RepositoryConnectionPage_InvalidPortMessage;
	public static String RepositoryConnectionPage_InvalidHttpsPortMessage;
	public static String RepositoryConnectionPage_NoDatabaseNameMessage;
	public static String RepositoryConnectionPage_NoServerMessage;
	public static String RepositoryConnectionPage_NoUserNameMessage;
	public static String RepositoryConnectionPage_NoPasswordMessage;
	public static String RepositoryConnectionPage_TestSuccessfulTitle;
	public static String RepositoryConnectionPage_TestSuccessfulMessage;
	public static String RepositoryConnectionPage_TestFailedTitle;
	public static String RepositoryConnectionPage_TestFailedMessage;
	
	public static String RepositoryConnectionPanel_LocationGroupText;
	public static String RepositoryConnectionPanel_ConnectionNameLabelText;
	public static String RepositoryConnectionPanel_RepositoryDescriptionLabel;
	public static String RepositoryConnectionPanel_HostLabelText;
	public static String RepositoryConnectionPanel_PortLabelText;
	public static String RepositoryConnectionPanel_HttpsPortLabelText;
	public static String RepositoryConnectionPanel_DatabaseNameLabelText;
	public static String RepositoryConnectionPanel_ServerLabelText;
	public static String RepositoryConnectionPanel_AuthenticationGroupText;
	public static String RepositoryConnectionPanel_UserNameLabelText;
	public static String RepositoryConnectionPanel_PasswordLabelText;
	public static String RepositoryConnectionPanel_TestButtonText;
	public static String RepositoryConnectionPanel_EditButton;
	public static String RepositoryConnectionPanel_ConnectAtStartupButton;
	public static String RepositoryConnectionPanel_AlwaysPasswordPromptButton;
	
	public static String NewRepositoryConnectionWizard_WindowTitle;
	public static String NewRepositoryConnectionWizard_RepositoryConnectionPageTitle;
	public static String NewRepositoryConnectionWizard_RepositoryConnectionPageDescription;
	public static String NewRepositoryConnectionWizard_CreateFailedTitle;
	public static String NewRepositoryConnectionWizard_CreateFailedMessage;
	
	public static String DatastoreFolderName;
	public static String FileDatastoreFolderName;
	public static String DataAccessPlanFolderName;
	public static String RelationshipsFolderName;
	public static String DuplicatNameErrorMessage;
	public static String NewFolderRootFolderErrorMessage;
	public static String OptimRelationshipFolderName;
	public static String OptimPrimarykeyFolderName;
	public static String TableMapFolderName;
	public static String ColumnMapFolderName;
	public static String PrivacyFolderName;
	public static String LocalColumnMapsFolderName;
	public static String LocalColumnMap;
	public static String LocalColumnMapWithTableMapName;
	public static String LocalTableMap;
	public static String LocalTableMapWithServiceName;
	public static String LocalAccessDefinition;
	public static String LocalAccessDefinitionWithServiceName;
	public static String PointAndShootFolder;
	public static String CompareFolderName;
	public static String LocalConvertService;
	public static String LocalConvertServiceWithServiceName;
	public static String LocalLoadService;
	public static String LocalLoadServiceWithServiceName;
	public static String LocalInsertService;
	public static String LocalInsertServiceWithServiceName;
	public static String ColumnMapProceduresFolderName;
	public static String SampleFolderName;
	public static String SampleColumnMapProceduresFolderName;
	public static String ArchiveFilesFolderName;
	public static String CollectionsFolderName;
	public static String FileAccessDefinitionsFolderName;
	public static String StorageProfilesFolderName;
	public static String AccessControlDomainsFolderName;
	public static String DatastoreFolderNode_IncompatibleDataStoreAliasMessage;
	public static String DatastoreFolderNode_IncompatibleDataStoreAliasTitle;
	
	public static String NewFolderErrorTitle;
	public static String NewFolderTitle;
	public static String NewFolderMessage;
	
	public static String NewFolderAction;
	
	public static String FolderNamePage_title;
	public static String FolderNamePage_description;
	
	public static String SwitchConnectionMessage;
	public static String SwitchConnectionTitle;
	
	public static String CreateNewDesignDirectoryPrompt;
	public static String CreateNewFolderPrompt;
	public static String CreateOCMPrompt;
	
	public static String NewWizardWithNoDirectoryErrorTitle;
	public static String NewWizardWithNoDirectoryError;
	
	public static String RefreshAction_Refesh;
	public static String RefreshAction_RefeshSelectedElement;
	
	public static String DatastoreDisconnectAction_SharedConnection_Title;
	public static String DatastoreDisconnectAction_SharedConnection_Message;
	
	public static String DAPEditor_TableSectionTitle;
	public static String DAPEditor_RelationshipSectionTitle;
	public static String DAPEditor_TableSectionDescription;
	public static String DAPEditor_TableSectionTableFilterLabel;
	public static String CommonMessage_FilterDefault;
	public static String DAPEditor_TableSectionEntityTypeFilterLabel;
	public static String DAPEditor_TableSectionEntityTypeFilterDefault;
	public static String DAPEditor_TableSectionAccessTypeFilterLabel;
	public static String DAPEditor_TableSectionAccessTypeFilterDefault;
	public static String DAPEditor_TableSectionStatusFilterLabel;
	public static String DAPEditor_TableSectionStatusFilterDefault;
	public static String DAPEditor_TableSectionStatusFilterAllValid;
	public static String DAPEditor_TableSectionStatusFilterAllInvalid;
	public static String DAPEditor_TableSection_TableFilterInfoNameLabel;
	public static String DAPEditor_TableSection_TableFilterInfoMessageLabel;
	public static String DAPEditor_TableSection_EntityTypeFilterInfoNameLabel;
	public static String DAPEditor_TableSection_EntityTypeFilterInfoMessageLabel;
	public static String DAPEditor_TableSection_AccessTypeFilterInfoNameLabel;
	public static String DAPEditor_TableSection_AccessTypeFilterInfoMessageLabel;
	public static String DAPEditor_TableSection_StatusFilterInfoNameLabel;
	public static String DAPEditor_TableSection_StatusFilterInfoMessageLabel;
	public static String DAPEditor_TableSectionTableColumn;
	public static String DAPEditor_TableSectionVendorColumn;
	public static String DAPEditor_TableSectionExistColumn;
	public static String DAPEditor_TableSectionFileAttachementColumn;
	public static String DAPEditor_TableSectionSelectionCriteriaColumn;
	public static String DAPEditor_TableSection_changeRelated;
	public static String DAPEditor_TableSection_changeReference;
	public static String DAPEditor_TableSection_changeStart;
	public static String DAPEditor_TableSection_showSteps;
	public static String DAPEditor_TableSection_indexAnalysis;
	public static String DAPEditor_TableSection_add;
	public static String DAPEditor_TableSection_addReference;
	public static String DAPEditor_TableSection_remove;
	public static String DAPEditor_TableSection_RemoveAllTablesInError;
	public static String DAPEditor_TableSection_Remove_DialogTitle;
	public static String DAPEditor_TableSection_Remove_DialogText;
	public static String DAPEditor_TableSection_Selection_Criteria_Summary;
	public static String DAPEditor_TableSection_Selection_Criteria_Summary_Entity;
	public static String DAPEditor_TableSection_Edit_SelectionCriteria;
	public static String DAPEditor_TableSection_Add_SelectionCriteria;
	public static String DAPEditor_TableSection_RemoveSelectionCriteria;
	public static String DAPEditor_TableSection_Yes;
	public static String DAPEditor_TableSection_No;
	public static String DAPEditor_TableSection_StartEntity;
	public static String DAPEditor_TableSection_RelatedEntity;
	public static String DAPEditor_TableSection_ReferenceEntity;
	public static String DAPEditor_TableSection_SelectionCrititeria_Error_Title;
	public static String DAPEditor_TableSection_NoDatastoreError;
	public static String DAPEditor_TableSection_AllDatastors;
	public static String DAPEditor_TableSection_AllSchemas;
	public static String CommonMessage_TableFilterTotal;
	public static String DAPEditor_TableSection_statusChangedMessages;
	public static String DAPEditor_TableSection_TableSpecifcations;
	public static String DAPEditor_TableSection_ColumnSpecifications;
	public static String DAPEditor_TableSection_SelectionCriteriaTab;
	public static String DAPEditor_TableSection_Add_ColumnSpecifications;
	public static String DAPEditor_TableSection_Edit_ColumnSpecifications;
	public static String DAPEditor_TableSection_Remove_ColumnSpecifications;
	public static String DAPEditor_TableSection_Add_FileAttachments;
	public static String DAPEditor_TableSection_Edit_FileAttachments;
	public static String DAPEditor_TableSection_Remove_FileAttachments;
	public static String DAPEditor_TableSection_DetailsTabTableDetails;
	public static String DAPEditor_TableSection_DetailsTabTableDetailsDescription;
	public static String DAPEditor_TableSection_DetailsTabTableSpecification;
	public static String DAPEditor_TableSection_DetailsTabTableSpecificationDescription;
	public static String DAPEditor_TableSection_SelectionCriteriaLabel;
	public static String DAPEditor_TableSection_FileAttachmentsLabel;
	public static String DAPEditor_TableSection_ColumnSpecificationsLabel;
	public static String DAPEditor_TableSection_VendorLabel;
	public static String DAPEditor_TableSection_EveryNthLabel;
	public static String DAPEditor_TableSection_EveryNthHover_Title;
	public static String DAPEditor_TableSection_EveryNthHover_Text;
	public static String DAPEditor_TableSection_RowLimitLabel;
	public static String DAPEditor_TableSection_RowLimitHover_Title;
	public static String DAPEditor_TableSection_RowLimitHover_Text;
	public static String DAPEditor_TableSection_RowLimitInvalidError;
	public static String DAPEditor_TableSection_VendorSpecificOptionsGroup;
	public static String DAPEditor_TableSection_ExtractRowIDsLabel;
	public static String DAPEditor_TableSection_ExtractRowIDType_Never;
	public static String DAPEditor_TableSection_ExtractRowIDType_Dynamic;
	public static String DAPEditor_TableSection_ExtractRowIDType_Always;
	public static String DAPEditor_TableSection_ExtractRowIDsHover_Title;
	public static String DAPEditor_TableSection_ExtractRowIDsHover_Text;
	public static String DAPEditor_TableSection_ExtractUncommittedRows;
	public static String DAPEditor_TableSection_DisableDatabaseCipher;
	public static String DAPEditor_TableSection_TableLevelOptionGroup;
	public static String DAPEditor_TableSection_DeleteAfterArchiveLabel;
	public static String DAPEditor_TableSection_ActionsColumn;
	public static String DAPEditor_TableSection_ArchiveIndexColumn;
	public static String DAPEditor_TableSection_ActionsLabel;
	public static String DAPEditor_TableSection_Add_Actions;
	public static String DAPEditor_TableSection_Edit_Actions;
	public static String DAPEditor_TableSection_Remove_Actions;
	public static String DAPEditor_TableSection_ArchiveIndexesLabel;
	public static String DAPEditor_TableSection_Add_ArchiveIndexes;
	public static String DAPEditor_TableSection_Edit_ArchiveIndexes;
	public static String DAPEditor_TableSection_Remove_ArchiveIndexes;
}
