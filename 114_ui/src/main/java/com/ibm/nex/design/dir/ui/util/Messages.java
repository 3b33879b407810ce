/*
 * Declares the user-interface message catalogue as a long set of public static String fields.
 * These fields have no value until the class is first initialized. At that point the static block
 * at the end passes the class to the Eclipse NLS loader, which reads the properties bundle and
 * assigns each key's text to the field of the same name by reflection. Other code then reads a
 * message directly as Messages.SomeField, since the class declares no methods. The only ordering
 * rule is that the class must be initialized before a field holds text, and the JVM does this on
 * the first access to any static member that is not a compile-time constant.
 */
package com.ibm.nex.design.dir.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class that provides the externalized strings
 */
public class Messages extends NLS {
	/**
	 * A compile-time constant: it is static, final and set from a literal, so javac copies its
	 * value into every class that reads it. Reading it therefore neither initializes Messages nor
	 * runs the NLS loader. NLS also skips final fields when it assigns bundle values, so no
	 * properties key can change this text. An edit takes effect in other classes only after they
	 * are recompiled.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2011 \ufffd Copyright Sample Vendor\ufffd Group 2018";

	/**
	 * Base name of the properties bundle. NLS turns it into a resource path by replacing each dot
	 * with a slash and adding the .properties suffix, then looks it up through this class's class
	 * loader. The static initializer passes an identical string literal rather than this constant,
	 * so moving or renaming the bundle means changing both. Being private, this field is itself
	 * skipped when NLS fills fields.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.design.dir.ui.l10n.messages";

	/**
	 * A key must equal its field name character for character, including case. Renaming a field
	 * therefore means renaming the key in the base properties file and in every locale variant. If
	 * no file has the key, the field receives a generated missing-message text that names the
	 * field and the bundle, rather than null, so the mismatch shows up on screen instead of as an
	 * exception.
	 */
	public static String CommonMessage_ServiceDescriptionColumn;

	/**
	 * Prefixes such as CommonMessage_ or AddReferenceTableDialog_ are simply part of the key; the
	 * loader gives them no meaning. A field may therefore be declared anywhere in the class and in
	 * any order without changing the text it receives.
	 */
	public static String AddReferenceTableDialog_DSALabel;

	/**
	 * CommonMessage_Yes and CommonMessage_No are filled from their own keys, separately from
	 * DAPEditor_TableSection_Yes and DAPEditor_TableSection_No declared further down. Keeping the
	 * wording of both pairs the same is a matter for the properties files.
	 */
	public static String CommonMessage_Yes;

	public static String CommonMessage_No;

	public static String CommonMessage_None;

	public static String CommonMessage_ObjectType;

	public static String CommonMessage_ObjectType_Unknown;

	public static String CommonMessage_OK;

	public static String CommonMessage_Cancel;

	/**
	 * Each situation has one field for the title and another for the message, as with
	 * InternalError and InternalErrorTitle here, and nothing links them. If a locale file
	 * translates only one of the pair, the other falls back to the text from a less specific file.
	 */
	public static String CommonMessage_InternalError;

	public static String CommonMessage_InternalErrorTitle;

	public static String DesignDirectoryUI_Explorer;

	public static String CommonMessage_Error;

	public static String CommonMessage_NameLabel;

	/**
	 * The Source and Target variants of this label are two keys that differ only by their suffix.
	 * Each needs its own entry, or that one field alone shows the missing-message text.
	 */
	public static String CommonMessage_DatastoreLabelText_SourceFileDataStoreName;

	public static String CommonMessage_DatastoreLabelText_TargetFileDataStoreName;

	public static String CommonMessage_DescriptionLabel;

	public static String CommonMessage_TotalLabel;

	public static String CommonMessage_Refresh;

	public static String CommonMessage_Reload;

	/**
	 * The Datastore, Table and Schema entries from here on hold one text per condition: missing,
	 * invalid, empty, too long, not found or failed to connect. This class checks none of these
	 * conditions. It only supplies the wording for whichever caller detects one.
	 */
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

	/**
	 * CommonMessage_AddWithEllipses and CommonMessage_Add, declared further down, are loaded
	 * independently. Rewording one label in the properties files leaves the other unchanged.
	 */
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
	
	/**
	 * There is one object-type label per kind, from Table through UDT, in addition to
	 * CommonMessage_ObjectType_Unknown above. The class has no lookup from a kind to its label, so
	 * supporting a new kind needs both a field here and a caller that selects it.
	 */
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
	
	/**
	 * The status labels are translated text, so their values change with the locale chosen at
	 * start-up. Code that compares a displayed status with one of these fields is comparing
	 * locale-dependent strings, not fixed identifiers.
	 */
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
		
	/**
	 * Dialog title and message texts, such as this pair, come from separate keys. The code that
	 * opens a dialog must choose both fields itself.
	 */
	public static String RepositoryConnectAction_IncompatibleDirectoryMessage;
	public static String RepositoryConnectAction_IncompatibleDirectoryTitle;
	
	/**
	 * These texts are shared by every caller in the running program. Because the fields are static
	 * and not final, any statement that assigns one of them, for example in a test, changes what
	 * every later reader sees for as long as the class stays loaded.
	 */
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
	
	/**
	 * The loader can reach these fields only because they are public and static. A field made
	 * private, protected or final is skipped and keeps its default null, so a caller passing it to
	 * a label or dialog would pass null.
	 */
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
	
	/**
	 * The text is fixed once the class is initialized. The locale in effect at that moment decides
	 * which variant files are read, and changing the default locale afterwards does not reload
	 * these fields.
	 */
	public static String NewRepositoryConnectionWizard_WindowTitle;
	public static String NewRepositoryConnectionWizard_RepositoryConnectionPageTitle;
	public static String NewRepositoryConnectionWizard_RepositoryConnectionPageDescription;
	public static String NewRepositoryConnectionWizard_CreateFailedTitle;
	public static String NewRepositoryConnectionWizard_CreateFailedMessage;
	
	/**
	 * Locale variants are tried from the most specific to the least specific. For the locale fr_CA
	 * the loader reads the bundle's _fr_CA file, then _fr, then the base file. A key found in an
	 * earlier file fills its field, and later files do not overwrite it. A folder name translated
	 * only in the _fr file is therefore also what French-Canadian users see.
	 */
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
	
	/**
	 * A key in the properties file with no field of the same name here is not assigned anywhere.
	 * Adding text to the file changes nothing on screen until a field with that exact name is
	 * declared in this class.
	 */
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
	
	/**
	 * These two field names are spelled exactly as written here, and their keys must use the same
	 * spelling. Changing the spelling of only the field or only the key leaves the field with the
	 * missing-message text.
	 */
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
	/**
	 * Values are read in java.util.Properties format. A value can continue onto the next line in
	 * the file only if the line ends with a backslash, and a literal backslash must be doubled
	 * there. Each field receives the text after that unescaping.
	 */
	public static String TableMapEditor_Name;
    public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TablesGroupTitle;
    public static String TableMapEditor_DatastoreSchemaAndTableMapSection_selectTarget;
    public static String TableMapEditor_DatastoreSchemaAndTableMapSection_SourceDataStoreAlias;
    public static String TableMapEditor_DatastoreSchemaAndTableMapSection_SourceSchema;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDataStoreAlias;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_InvalidTargetDataStoreAlias_message;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TargetSchema;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_DefaultQualifier;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreAndSchemaGroupTitle;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_SourceTable;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDataStore;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TargetTable;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMap;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_PrefixesAndSuffixes;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_FindAndReplace;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapAdd;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapEdit;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_RemoveColumnMap;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_UnmapAll;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_AutoMapAll;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_UseDefaultValues;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreSchemaAndTablesGroupTitle;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_datastoreDoesNotExist;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_unMapAllError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_schemaDoesNotExist;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_schemaCannotBeCreated;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_schemaNameLengthError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_tableNameLengthError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_duplicateTableNameError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_VendorNameError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_SchemaError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TablesError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_RemoveAllColumnMaps;	
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TargetTableStatus;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapName;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapStatus;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_Unmap;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_AutoMap;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDefaultQualifier;
	
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_destinationQualifierError;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_FilterBySourceColumn;

	/**
	 * Hover texts come in Title and Text pairs with separate keys. Nothing here ties the two
	 * together, so a caller that shows one usually needs to read both.
	 */
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_sourceTableNameFilterHover_Title;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_sourceTableNameFilterHover_Text;
	
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_MasterStatusDefinitionHover_Text;
	public static String TableMapEditor_DatastoreSchemaAndTableMapSection_DetailsStatusDefinitionHover_Text;
	
	public static String TableMapEditor_TablesSectionTitle;
	
	public static String VariableDefinitionDialog_Error;
	
	/**
	 * The properties format drops whitespace between the key separator and the value. A message
	 * therefore cannot start with spaces unless the file escapes them; the field receives the
	 * trimmed text.
	 */
	public static String TableMapEditorHeaderPanel_IntroductoryInfoLabel;
	public static String TableMapEditorHeaderPanel_SourceFileNameLabel;
	public static String TableMapEditorHeaderPanel_AccessDefinitionLabel;
	public static String TableMapEditorHeaderPanel_AutomapSourceToTargetTablesButtonLabel;
	
	public static String TableMapEditorHeaderPanel_DefaultTargetQualifierNameLabel;
	public static String TableMapEditorHeaderPanel_SourceQualifierNameLabel;
	public static String TableMapEditorHeaderPanel_DefaultColumnMapIdentifierLabel;
	public static String TableMapEditorHeaderpanel_DefaultColumnMapIdentifierError; 
	
	public static String TableMapEditorHeaderPanel_autoMapHover_Title;
	public static String TableMapEditorHeaderPanel_autoMapHover_Text;
	public static String TableMapEditorHeaderPanel_defaultColumnMapIdentifierHover_Title;
	public static String TableMapEditorHeaderPanel_defaultColumnMapIdentifierHover_Text;
	
	/**
	 * Names ending in _DB2 or _SQLandSybase are separate entries with their own text, declared
	 * next to a related key. They are not parameters of that key, and choosing between them is
	 * left to the caller.
	 */
	public static String CommonLoadRequestPageElement_ModeLabel;
	public static String CommonLoadRequestPageElement_LoadOptionsLabel;
	public static String CommonLoadRequestPageElement_PerformLoadButton;
	public static String CommonLoadRequestPageElement_PerformLoadButtonInfoLabel;
	public static String CommonLoadRequestPageElement_PerformLoadButtonInfoLabel_DB2;
	public static String CommonLoadRequestPageElement_NamedPipeButton;
	public static String CommonLoadRequestPageElement_DeleteFilesIfSuccessfulButton;
	public static String CommonLoadRequestPageElement_ParallelLoadButton;
	public static String CommonLoadRequestPageElement_UnrecoverableLoadButton;
	public static String CommonLoadRequestPageElement_DeleteFilesIfFailureButton;
	public static String CommonLoadRequestPageElement_OptionsGroupLabel;
	public static String CommonLoadRequestPageElement_MaxErrors;
	public static String CommonLoadRequestPageElement_CommitFrequencyErrorRequired;
	public static String CommonLoadRequestPageElement_CommitFrequencyErrorInvalid;
	public static String CommonLoadRequestPageElement_MaxErrorsErrorInvalid;
	public static String CommonLoadRequestPageElement_ModeInfoLabel;
	public static String CommonLoadRequestPageElement_ModeInfoLabel_SQLandSybase;
	public static String CommonLoadRequestPageElement_ModeInfoLabel_DB2;
	
	
	/**
	 * The JVM guards class initialization. If two threads touch a field here at the same moment
	 * before first use, one runs the static block and the other waits until it finishes, so
	 * neither sees a partly filled set of messages.
	 */
	public static String OracleLoadUtilityPropertiesPanel_ConventionalPathButton;
	public static String OracleLoadUtilityPropertiesPanel_DirectPathButton;
	public static String OracleLoadUtilityPropertiesPanel_IncludeLOBsInDataFileButton;
	public static String OracleLoadUtilityPropertiesPanel_CreateExceptionTablesButton;
	public static String OracleLoadUtilityPropertiesPanel_LoadEmptySourceButton;
	public static String OracleLoadUtilityPropertiesPanel_CreateDiscardFilesButton;
	public static String OracleLoadUtilityPropertiesPanel_DiscardLimitLabel;
	public static String OracleLoadUtilityPropertiesPanel_DiscardLimitInfoLabel;
	public static String NetezzaLoadOptionsComposite_MaxErrorsInfoLabel;
	public static String OracleLoadUtilityPropertiesPanel_CompressFilesButton;
	public static String OracleLoadUtilityPropertiesPanel_CompressFilesButtonInfoLabel;
	public static String OracleLoadUtilityPropertiesPanel_AdditionalLoaderParametersLabel;
	public static String OracleLoadUtilityPropertiesPanel_WorkPathForInterimFilesLabel;
	public static String OracleLoadUtilityPropertiesPanel_DelimiterLabel;
	public static String OracleLoadUtilityPropertiesPanel_CommitFrequencyLabel;
	public static String OracleLoadUtilityPropertiesPanel_CommitFrequencyInfoLabel;
	public static String OracleLoadUtilityPropertiesPanel_LoadMethodInfoLabel;
	public static String OracleLoadUtilityPropertiesPanel_DelimeterInfoLabel;
	public static String OracleLoadUtilityPropertiesPanel_LoadMethodGroupLabel;
	public static String OracleLoadUtilityPropertiesPanel_ExceptionGroupLabel;
	
	/**
	 * CommonRequestPanelFileBrowse_BrowseButton1 to BrowseButton4 are four distinct keys declared
	 * in different places in this class. Each needs its own entry in the properties files.
	 */
	public static String CommonRequestPanelFileBrowse_BrowseButton3;
	public static String CommonRequestPanelExceptionTables_EditButton;
	
	public static String Load_Options_Target_Data_Store_Alias_Label;
	public static String Load_Options_Exception_Tables_Description_Label;
	
	public static String CommonMessage_ServiceEditor_DiscardRowLimitLabel;
	public static String CommonMessage_ServiceEditor_DiscardRowLimitTitle;
	public static String CommonMessage_ServiceEditor_RowProcessOptionsGroup;
	
	public static String DeleteRequestProcessingPropertiesPanel_CommitFrequencyNameTitle;
	
	/**
	 * Option labels for one set of choices are plain, separate fields. Reordering them here does
	 * not change the order in which they appear on screen, which this class does not decide.
	 */
	public static String DistributedLoadOracleOptionsPanel_Insert_Option;
	public static String DistributedLoadOracleOptionsPanel_Replace_Option;
	public static String DistributedLoadOracleOptionsPanel_Append_Option;
	public static String DistributedLoadOracleOptionsPanel_Truncate_Option;
	
	public static String DistributedLoadZOSModePanel_Resume_Option;
	public static String DistributedLoadZOSModePanel_ReplaceEntireTS_Option;

	public static String DistributedLoadZOSLoadStatementPanel_PerformLogging_Option;
	public static String DistributedLoadZOSLoadStatementPanel_UseSingleFile_Option;
	public static String DistributedLoadZOSLoadStatementPanel_RunInlineRunStats_Option;
	public static String DistributedLoadZOSLoadStatementPanel_ProduceStatisticalReport_Option;
	public static String DistributedLoadZOSLoadStatementPanel_EnforceRI_Option;
	public static String DistributedLoadZOSLoadStatementPanel_TargetCodePage_Label;
	public static String DistributedLoadZOSLoadStatementPanel_Group;
	
	public static String DistributedLoadZOSFTPPanel_Group;

	public static String DistributedLoadZOSFTPOptionsPanel_TransferFile_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_SubmitJob_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_ReviewGeneratedJCL_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_SaveGeneratedJCL_Option;

	public static String DistributedLoadZOSFTPOptionsPanel_UseFTPLogin_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_FTPServer_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_FTPPort_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_UserName_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_Password_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_DataSetQualifier_Option;
	public static String DistributedLoadZOSFTPOptionsPanel_JCLTemplate_Option;
	
	public static String TransformRequestToServiceActionProvider_transformRequestToServiceActionLabel;
	public static String TransformRequestToServiceWizard_Title;
	public static String TransformRequestToServiceWizard_OdsMapperPageTitle;
	public static String TransformRequestToServiceWizard_OdsMapperPageMessage;
	public static String TransformRequestToServiceWizard_ModelCreationPageTitle;
	public static String TransformRequestToServiceWizard_ModelCreationPageDescription;
	public static String ModelCreationPage_dsAliasInconsistency;
	public static String ModelCreationPage_inconsistencyRecord;
	public static String ModelCreationPage_typeNone;
	public static String TransformRequestToServiceWizard_NoObjectsToMigrate;
	public static String TransformRequestToServiceWizard_LocalObjectSuffix;
	
	public static String Variable_Tab_Panel_Label;
	public static String Variable_Tab_Panel_AddButton;
	public static String Variable_Tab_Panel_EditButton;
	public static String Variable_Tab_Panel_DeleteButton;
	public static String Variable_Tab_Title;
	public static String VariablePolicyBindingSection_DeleteVariableTitle;
	public static String VariablePolicyBindingSection_DeleteVariableMessage;
	public static String Variable_Tab_NameColumn;
	public static String Variable_Tab_PromptColumn;
	public static String Variable_Tab_RequiredColumn;
	public static String Variable_Tab_DefaultValueColumn;
	
	public static String InsertServiceEditor_Description;
	public static String InsertTableSettingsPanel_EntityColumnLabel;
	
	
	public static String InsertProcessOptionsPanel_Description;
	public static String InsertProcessOptionsPanel_ProcessOptionsGroupDescription;
	public static String InsertProcessOptionsPanel_InsertRadioButton;
	public static String InsertProcessOptionsPanel_UpdateOnlyRadioButton;
	public static String InsertProcessOptionsPanel_UpdateInsertRadioButton;
	public static String InsertProcessOptionsPanel_ProcessMixedRadioButton;
	public static String InsertProcessOptionsPanel_SpecifyByEntityForProcessButton;
	public static String InsertProcessOptionsPanel_LockEntitiesCheckbox;
	public static String InsertProcessOptionsPanel_CommitFrequencyLabel;
	public static String InsertProcessOptionsPanel_CommitFrequencyDescriptionInfo;
	public static String InsertProcessOptionsPanel_CommitFrequencyErrorInvalid;
	public static String InsertProcessOptionsPanel_DiscardRowLimitDescription;
	
	public static String InsertProcessOptionsPanel_DeleteOptionsGroup;
	public static String InsertProcessOptionsPanel_AllEntitiesRadioButton;
	public static String InsertProcessOptionsPanel_DeleteNoEntitiesRadioButton;
	public static String InsertProcessOptionsPanel_DeleteMixedRadioButton;
	public static String InsertProcessOptionsPanel_SpecifyByEntityForDeleteButton;
	
	public static String InsertProcessOptionsPanel_DeleteCommitGroup;
	public static String InsertProcessOptionsPanel_AfterEachEntityRadioButton;
	public static String InsertProcessOptionsPanel_DeleteOnCompletionButton;
	
	public static String InsertProcessOptionsPanel_DisableTriggersGroup;
	public static String InsertProcessOptionsPanel_DisableTriggersAlwaysRadioButton;
	public static String InsertProcessOptionsPanel_DisableTriggersNeverRadioButton;
	
	public static String InsertProcessOptionsPanel_DisableConstraintsGroup;
	public static String InsertProcessOptionsPanel_DisableConstraintsAlwaysRadioButton;
	public static String InsertProcessOptionsPanel_DisableConstraintsNeverRadioButton;
	
	public static String InsertProcessOptionsPolicyDetailsPage_ProcessingOptionDialogTitle;
	public static String InsertProcessOptionsPolicyDetailsPage_ProcessingOptionDialogSubTitle;
	public static String InsertProcessOptionsPolicyDetailsPage_ProcessingOptionDialogDescription;
	public static String InsertProcessOptionsPolicyDetailsPage_ProcessingOptionColumnLabel;
	public static String InsertProcessOptionsPolicyDetailsPage_ComboProcessingInsertOption;
	public static String InsertProcessOptionsPolicyDetailsPage_ComboProcessingUpdateOption;
	public static String InsertProcessOptionsPolicyDetailsPage_ComboProcessingInsertUpdateOption;
	public static String InsertProcessOptionsPolicyDetailsPage_SetAllToInsert;
	public static String InsertProcessOptionsPolicyDetailsPage_SetAllToUpdate;
	public static String InsertProcessOptionsPolicyDetailsPage_SetAllToUpdateInsert;
	
	public static String InsertDeleteOptionsPolicyDetailsPage_DeleteOptionDialogTitle;
	public static String InsertDeleteOptionsPolicyDetailsPage_DeleteOptionDialogSubTitle;
	public static String InsertDeleteOptionsPolicyDetailsPage_DeleteOptionDialogDescription;
	public static String InsertDeleteOptionsPolicyDetailsPage_DeleteOptionColumnLabel;
	public static String InsertDeleteOptionsPolicyDetailsPage_ComboDeleteNoneOption;
	public static String InsertDeleteOptionsPolicyDetailsPage_ComboDeleteAllOption;
	public static String InsertDeleteOptionsPolicyDetailsPage_SetAllToNone;
	public static String InsertDeleteOptionsPolicyDetailsPage_SetAllToDelete;
	
	public static String InsertProcessingOptionsPolicyDetailsPage_TriggerDisableSubTitle;
	public static String InsertProcessingOptionsPolicyDetailsPage_TriggerDisableDescription;
	public static String InsertProcessingOptionsPolicyDetailsPage_TriggerDisableSetAllToNeverButton;
	public static String InsertProcessingOptionsPolicyDetailsPage_TriggerDisableSetAllToAlwaysButton;
	public static String InsertProcessingOptionsPolicyDetailsPage_DisableValueNever;
	public static String InsertProcessingOptionsPolicyDetailsPage_DisableValueAlways;
	public static String InsertProcessingOptionsPolicyDetailsPage_ConstraintDisableSubTitle;
	public static String InsertProcessingOptionsPolicyDetailsPage_ConstraintDisableDescription;
	
	public static String InsertProcessOptionsPanel_UpdateError;
	public static String InsertProcessOptionsPanel_DeleteError;
	
	public static String CurrencyOptionsPanel_GlobalCurrencyGroup;
	public static String CurrencyOptionsPanel_GlobalCurrency;
	public static String CurrencyOptionsPanel_FromType;
	public static String CurrencyOptionsPanel_ToType;
	public static String CurrencyOptionsPanel_Triangulate;
	public static String CurrencyOptionsPanel_DefaultCurrency;
	
	public static String ReportOptionsPanel_ReportingOptionsGroup;
	public static String ReportOptionsPanel_ReportAgingSummaryCheckbox;
	public static String ReportOptionsPanel_ReportInvalidDatesCheckbox;
	public static String ReportOptionsPanel_ReportErrorsCheckbox;
	public static String ReportOptionsPanel_ReportDataMaskingResultsCheckbox;
	
	public static String ReportOptionsPanel_ReportSkippedDatesCheckBox;
	public static String ReportOptionsPanel_AgingOptionGroup;
	public static String ReportOptionsPanel_ErrorSettingsGroup;
	public static String ReportOptionsPanel_MaximumPerTable;
	public static String ReportOptionsPanel_MaximumPerRun;
	public static String ReportOptionsPanel_Page_Title;
	

	public static String SelectJoinRelationshipDialog_DialogName;
	public static String SelectJoinRelationshipDialog_DialogTitle;
	public static String SelectJoinRelationshipDialog_DialogMessage;
	
	public static String SelectJoinRelationshipPanel_FromLable;
	public static String SelectJoinRelationshipPanel_ToLable;
	public static String SelectJoinRelationshipPanel_RelationshipColumn;
	public static String SelectJoinRelationshipPanel_UsageColumn;

	public static String InsertVariableDialog_Title;
	public static String InsertVariableDialog_MessageTitle;
	public static String InsertVariableDialog_Message;
	
	public static String JoinedTableSelectionPanel_UnselectAllButton;
	public static String JoinedTableSelectionPanel_NumberColumn;
	public static String JoinedTableSelectionPanel_SelectAllButton;
	
	public static String ModifyColumnListDialog_DialogName;
	public static String ModifyColumnListDialog_DialogTitle;
	public static String ModifyColumnListDialog_DialogMessage;
	
	public static String ModifyColumnListPanel_AvailableColumnsGroup;
	public static String ModifyColumnListPanel_UsedColumnsGroup;
	public static String ModifyColumnListPanel_TableNameColumn;
	public static String ModifyColumnListPanel_ColumnNameColumn;
	public static String ModifyColumnListPanel_AddColumn;
	public static String ModifyColumnListPanel_AddAllColumns;
	public static String ModifyColumnListPanel_RemoveColumn;
	public static String ModifyColumnListPanel_RemoveAllColumns;
	public static String ModifyColumnListPanel_RemoveColumnsInSameTable;

    /**
     * If the static initializer ever ended with an unchecked exception, the JVM would mark the
     * class as erroneous. Every later access to any non-constant field here would then throw
     * NoClassDefFoundError, so a loading failure would affect every user of these messages at
     * once.
     */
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
    /**
     * A key present with an empty value in the properties file gives its field an empty string,
     * not the missing-message text used for absent keys. Only the value itself tells the two cases
     * apart.
     */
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
    public static String DataStoreSchemaMatchPanel_dataSourceAliasColumn;
    public static String DataStoreSchemaMatchPanel_directoryAliasColumn;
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
    
    /**
     * Names ending in Format, such as the two TopLabelFormat fields in this run, hold plain text
     * like every other field, because the loader does no substitution. Any placeholders in the
     * text are filled only when a caller formats it: for example, NLS.bind on the value "{0}
     * tables" with the argument 12 yields "12 tables".
     */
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

	/**
	 * The item name of a compare strategy menu.
	 */
	public static String CompareStrategy_DoNotCompareMenu;
	/**
	 * The item name of a compare strategy menu.
	 */
	public static String CompareStrategy_ExcludeLOBsMenu;
	/**
	 * The item name of a compare strategy menu.
	 */
	public static String CompareStrategy_IncludeLOBsMenu;
	/**
	 * The label of the set all menu.
	 */
	public static String AccessStrategyPage_SetAllMenu;
	/**
	 * The description of the DeleteAccessStrategyPage
	 */
	public static String DeleteAccessStrategyPage_Description;
	/**
	 * The stop choice of the delete by row ID threshold action.
	 */
	public static String DeleteByRowIDThresholdAction_Stop;
	/**
	 * The continue choice of the delete by row ID threshold action.
	 */
	public static String DeleteByRowIDThresholdAction_Continue;
	/**
	 * The label to set the access method for all tables.
	 */
	public static String AccessStrategyPage_SetAllAccessMethod;
	/**
	 * The label to set the compare row contents for all tables.
	 */
	public static String AccessStrategyPage_SetAllCompareRow;
	/**
	 * SetKeyLookupLimit text message
	 */
	public static String AccessStrategyPage_SetKeyLookupLimit;
	/**
	 * Primary Key Index Access Method
	 */
	public static String AccessStrategyPage_PrimaryKeyAnalysis;
	/**
	 * Analyze index for all tables
	 */
	public static String AccessStrategyPage_AnalysisIndexForAllTable;
	/**
	 * Analyze index for this tables
	 */
	public static String AccessStrategyPage_AnalysisIndexForThisTable;
	/**
	 * The message when the selected job does not contain any table specifications.
	 */
	public static String AccessStrategyPage_TablesNotFoundError;
	/**
	 * The key lookup limit out of range message to display when the user inputs a non-number or a number outside the
	 * valid range
	 */
	public static String AccessStrategyPage_KeyLookupLimitError;
	/**
	 * The checkbox that dynamically enables or disables the delete by rowID option.
	 */
	public static String DeleteByRowIDPage_EnableDeleteByRowIDCheckBox;
	/**
	 * A validation message that indicates a problem with a group.
	 */
	public static String DeleteByRowIDPage_InvalidGroup;
	/**
	 * The field that determine the ratio of selected rows vs total rows (selected rows/total rows * 100. If this
	 * calculated percentage is greater than the threshold value, then the thresholdAction is applied. 0 <= percentage
	 * <= 100
	 */
	public static String DeleteByRowIDPage_ThresholdPrecentage;
	/**
	 * SourceThresholdAction String
	 */
	public static String DeleteByRowIDPage_ThresholdAction;
	/**
	 * DeleteByRowIDPage Preference Page message that provides information on option enablement.
	 */
	public static String DeleteByRowIDPage_IntroText;
	/**
	 * Group section header of a DeleteByRowID Option.
	 */
	public static String DeleteByRowID_Group;
	/**
	 * The title of a group in a DeleteOptionsForm.
	 */
	public static String DeleteOptionsPage_ProcessingOptionsGroup;
	/**
	 * Message that displays when a validate table description is checked. Indicates that a table should not be
	 * validated and exported to source and target datastore.
	 */
	public static String DeleteOptionsPage_VerifyTableDescriptionInfo;
	/**
	 * A warning message that indicates delete by row ID could possibly delete unintended rows.
	 */
	public static String DeleteOptionsPage_DeleteByRowIDWarningMessage;
	/**
	 * Title of the SetCompareRowContentsDialog
	 */
	public static String SetCompareRowContentsDialog_Title;
	/**
	 * Message displayed on the SetCompareRowContentsDialog
	 */
	public static String SetCompareRowContentsDialog_Message;
	/**
	 * String used to describe the SetCompareRowContentsDialog
	 */
	public static String SetCompareRowContentsDialog_Description;
	/**
	 * Description for the SetCompareRowContentsDialog.
	 */
	public static String SetCompareRowContentsDialog_DescriptionLabel;
	/**
	 * String used as the text for a compare row contents group
	 */
	public static String SetCompareRowContentsDialog_GroupText;
	/**
	 * The title of the SetAccessMethodDialog
	 */
	public static String SetAccessMethodDialog_Title;
	/**
	 * The message of the SetAccessMethodDialog
	 */
	public static String SetAccessMethodDialog_Message;
	/**
	 * The description of the SetAccessMethodDialog
	 */
	public static String SetAccessMethodDialog_Description;
	/**
	 * String used as the text for the access method group
	 */
	public static String SetAccessMethodDialog_GroupText;
	/**
	 * The title of the Primary key index analysis dialog
	 */
	public static String PrimaryKeyIndexAnalysisDialog_Title;
	/**
	 * The message of the Primary key index analysis dialog
	 */
	public static String PrimaryKeyIndexAnalysisDialog_Message;
	/**
	 * String used to describe the primary key index analysis dialog
	 */
	public static String PrimaryKeyIndexAnalysisDialog_Description;
	/**
	 * Nothing to display message
	 */
	public static String PrimaryKeyIndexAnalysisDialog_NothingToDisplay;
	/**
	 * String used to explain why cannot create index for certain tables
	 */
	public static String PrimaryKeyIndexAnalysisDialog_CannotCreateIndexForTable;
	/**
	 * String used to explain why cannot create index for certain tables
	 */
	public static String PrimaryKeyIndexAnalysisDialog_CannotCreateIndex;
	/**
	 * String used to explain DB pk is used
	 */
	public static String PrimaryKeyIndexAnalysisDialog_DBPK;
	/**
	 * String used to explain there is no pk
	 */
	public static String PrimaryKeyIndexAnalysisDialog_NoPK;
	/**
	 * String used to explain the table is not found
	 */
	public static String PrimaryKeyIndexAnalysisDialog_TableNotFound;
	/**
	 * String used as the text for the key lookup limit group
	 */
	public static String SetKeyLookupLimitDialog_Group;
	/**
	 * String used as the text for the Optim determined key lookup limit button
	 */
	public static String SetKeyLookupLimitDialog_OptimDeterminedButton;
	/**
	 * String used as the text for the user input key lookup limit button
	 */
	public static String SetKeyLookupLimitDialog_UserInputButton;
	/**
	 * The title of the SetKeyLookupLimitDialog
	 */
	public static String SetKeyLookupLimitDialog_Title;
	/**
	 * The message of the SetKeyLookupLimitDialog
	 */
	public static String SetKeyLookupLimitDialog_Message;
	/**
	 * The description of the SetKeyLookupLimitDialog
	 */
	public static String SetKeyLookupLimitDialog_Description;

	/**
	 * The column name which displays the name of the file to be selected. Used in the Table Viewer.
	 */
	public static String TableColumnFileName_Label;

	/**
	 * The column name which displays the size of the file to be selected. Used in the Table Viewer.
	 */
	public static String TableColumnFileSize_Label;

	/**
	 * The column name of the file type. Used in the table viewer.
	 */
	public static String TableColumnFileType_Label;

	/**
	 * the column name of the file modification date. Used in the table viewer.
	 */
	public static String TableColumnFileModifiedDate_Label;

	/**
	 * Each string stays in memory for as long as the class is loaded. NLS assigns every field
	 * once, and nothing in this class releases or reloads them.
	 */
	public static String RemoteFileBrowserDialog_Title;
	public static String RemoteFileBrowserDialog_Description;
	public static String RemoteFileBrowserDialog_DataDir_Description;

	public static String ReplaceInsertServiceWizard_Title;
	public static String ReplaceInsertServiceWizard_Description;
	public static String ReplaceInsertServiceWizard_CreateLocal;
	public static String ReplaceInsertServiceWizard_CreateNamed;
	public static String ReplaceInsertServiceWizard_SelectNamed;

	/**
	 * The title of the Replace Load Service Wizard
	 */
	public static String ReplaceLoadServiceWizard_Title;
	/**
	 * The description of the Replace Load Service Wizard
	 */
	public static String ReplaceLoadServiceWizard_Description;
	/**
	 * The button to create a local Service
	 */
	public static String ReplaceLoadServiceWizard_CreateLocal;
	/**
	 * The button to Create a named Service
	 */
	public static String ReplaceLoadServiceWizard_CreateNamed;
	/**
	 * The Button to select a named Service definition
	 */
	public static String ReplaceLoadServiceWizard_SelectNamed;
	/**
	 * Actions Tab page title.
	 */
	public static String ActionsTab_Title;
	/**
	 * Actions Tab page description.
	 */
	public static String ActionsTab_Description;
	/**
	 * Actions tab description
	 */
	public static String ActionsTabForTableMap_Description;
	/**
	 * Actions tab title
	 */
	public static String ActionsTabForTableMap_Title;
	/**
	 * Copy Action
	 */
	public static String Actions_CopyAction;
	/**
	 * Paste Action
	 */
	public static String Actions_PasteAction;
	/**
	 * Add Action
	 */
	public static String Actions_AddAction;
	/**
	 * Edit Action
	 */
	public static String Actions_EditAction;
	/**
	 * Action Dialog Title - SQL Action
	 */
	public static String Actions_SqlDialog_Title;
	/**
	 * Startup Entry Point
	 */
	public static String Actions_ActionPhase_SEP;
	/**
	 * Before Extract File Routine Translation
	 */
	public static String Actions_ActionPhase_BEFRT;
	/**
	 * Before Extract Routine
	 */
	public static String Actions_ActionPhase_BER;
	/**
	 * After Extract Loop Routine Translate
	 */
	public static String Actions_ActionPhase_AELRT;
	/**
	 * End Extract Entry Point
	 */
	public static String Actions_ActionPhase_EEP;
	/**
	 * Start-Delete Entry Point
	 */
	public static String Actions_ActionPhase_SDP;
	/**
	 * Before-Delete-File Routine Translation
	 */
	public static String Actions_ActionPhase_BDFRT;
	/**
	 * Before-Delete-Routine
	 */
	public static String Actions_ActionPhase_BDR;
	/**
	 * After-Delete-Routine
	 */
	public static String Actions_ActionPhase_ADR;
	/**
	 * After-Delete-Loop-Routine-Translate
	 */
	public static String Actions_ActionPhase_ADLRT;
	/**
	 * End-Delete-Entry-Point
	 */
	public static String Actions_ActionPhase_EDP;
	/**
	 * Start-Restore-Entry-Point
	 */
	public static String Actions_ActionPhase_SRP;
	/**
	 * Before-Restore-File-Routine-Translation
	 */
	public static String Actions_ActionPhase_BRFRT;
	/**
	 * Before-Restore-Routine
	 */
	public static String Actions_ActionPhase_BRR;
	/**
	 * After-Restore-Routine
	 */
	public static String Actions_ActionPhase_ARR;
	/**
	 * After-Restore-Loop-Routine-Translation
	 */
	public static String Actions_ActionPhase_ARLRT;
	/**
	 * End-Restore-Entry-Point
	 */
	public static String Actions_ActionPhase_ERP;
	/**
	 * SQL(Action Dialog option)
	 */
	public static String Actions_ActionType_SQL;
	/**
	 * Reuse(Action Dialog option)
	 */
	public static String Actions_ActionType_Reuse;
	/**
	 * Stop status
	 */
	public static String Actions_ErrorType_Stop;
	/**
	 * Process Row status
	 */
	public static String Actions_ErrorType_ProcessRow;
	/**
	 * Skip Row status
	 */
	public static String Actions_ErrorType_SkipRow;
	/**
	 * Delete Group - Run Action for
	 */
	public static String Actions_RunActionFor_DG;
	/**
	 * Target Data Manager - Run Action for
	 */
	public static String Actions_RunActionFor_TDM;
	/**
	 * All - Run Action for
	 */
	public static String Actions_RunActionFor_ALL;
	/**
	 * Default - Select DBAlias
	 */
	public static String Actions_DataStoreAlias_Default;
	/**
	 * GLOBAL
	 */
	public static String Actions_TableName_GLOBAL;
	/**
	 * Has SQL String
	 */
	public static String Actions_HasSqlString_Title;
	/**
	 * The message shown when an action has an SQL string.
	 */
	public static String Actions_HasSqlString;
	/**
	 * No referable ActionPhase
	 */
	public static String Actions_NoReferableActionPhase_Title;
	/**
	 * There is no referable ActionPhases.
	 */
	public static String Actions_NoReferableActionPhase;
	/**
	 * Exists Dependent ActionPhases
	 */
	public static String Actions_ExistsDependentActionPhases_Title;
	/**
	 * The message shown when dependent action phases exist.
	 */
	public static String Actions_ExistsDependentActionPhases;
	/**
	 * ActionPhases
	 */
	public static String Actions_ActionPhasesColumn;
	/**
	 * Action Type
	 */
	public static String Actions_ActionTypeColumn;
	/**
	 * Action
	 */
	public static String Actions_ActionColumn;
	/**
	 * Show Only In-use Actions
	 */
	public static String Actions_ShowOnlyInUseButton;
	/**
	 * Details Group
	 */
	public static String Actions_DetailsGroup;
	/**
	 * On Error
	 */
	public static String Actions_OnError;
	/**
	 * Database Alias
	 */
	public static String Actions_DBAlias;
	/**
	 * Run Action For
	 */
	public static String Actions_RunActionFor;
	/**
	 * Clear All
	 */
	public static String Actions_ClearAllButton;
	/**
	 * Add Table-Level
	 */
	public static String Actions_AddTableLevelButton;
	/**
	 * Clear
	 */
	public static String Actions_ClearButton;
	/**
	 * Add
	 */
	public static String Actions_AddButton;
	/**
	 * Edit
	 */
	public static String Actions_EditButton;
	/**
	 * Check Syntax
	 */
	public static String Actions_CheckSyntax_Title;
	/**
	 * There is no syntax error
	 */
	public static String Actions_CheckSyntax_NoError;
	/**
	 * The message shown when there are syntax errors.
	 */
	public static String Actions_CheckSyntax_Error;
	/**
	 * The confirmation shown when there are syntax errors.
	 */
	public static String Actions_CheckSyntax_Error_Confirm;
	/**
	 * Table
	 */
	public static String Actions_SqlDialog_Table;
	/**
	 * GLOBAL
	 */
	public static String Actions_SqlDialog_Table_GLOBAL;
	/**
	 * Action Phase
	 */
	public static String Actions_SqlDialog_ActionPhase;
	/**
	 * Options Group Name - SQL Action
	 */
	public static String Actions_SqlDialog_OptionsGroup;
	/**
	 * Stop
	 */
	public static String Actions_SqlDialog_Options_Stop;
	/**
	 * Process Row
	 */
	public static String Actions_SqlDialog_Options_ProcessRow;
	/**
	 * Skip Row
	 */
	public static String Actions_SqlDialog_Options_SkipRow;
	/**
	 * Run Action for
	 */
	public static String Actions_SqlDialog_RunActionFor;
	/**
	 * Data Store Alias
	 */
	public static String Actions_SqlDialog_DataStoreAlias;
	/**
	 * Check Syntax
	 */
	public static String Actions_SqlDialog_CheckSyntax;
	/**
	 * Action delimiter
	 */
	public static String Actions_SqlDialog_ActionDelimiter;
	/**
	 * Variable delimiter
	 */
	public static String Actions_SqlDialog_VariableDelimiter;
	/**
	 * Insert column
	 */
	public static String Actions_SqlDialog_InsertColumn;
	/**
	 * Insert OPTIM variable
	 */
	public static String Actions_SqlDialog_InsertOptimVariable;
	/**
	 * New variable
	 */
	public static String Actions_SqlDialog_NewVariable;
	/**
	 * Insert variable
	 */
	public static String Actions_SqlDialog_InsertVariable;

	/**
	 * With no accessors, code under test can set a field directly to a known text before
	 * exercising the screen that reads it. This class keeps no copy of the loaded value, so the
	 * caller must save and restore the original.
	 */
	public static String RestoreProcessOptionsPage_AutoGenSubsetFile;
	public static String RestoreProcessOptionsPage_CompressSubsetFile;
	public static String RestoreProcessOptionsPage_DeleteSubsetFile;
	public static String RestoreProcessOptionsPage_ContinueOnError;

	public static String RestoreServiceEditorHeaderPanel_GlobalSelectionCriteriaLabel;
	public static String RestoreServiceEditor_Description;

	/**
	 * The title of the Original Access Definition tab.
	 */
	public static String RestoreServiceEditor_OriginalAccessDefinitionTabTitle;

	/**
	 * The title of the Override Access Definition tab.
	 */
	public static String RestoreServiceEditor_OverrideAccessDefinitionTabTitle;

	/**
	 * Title of warning when the selection mode is changed
	 */
	public static String RestoreServiceEditor_ChangeSelectionModeTitle;
	/**
	 * Message of warning when the selection mode is changed
	 */
	public static String RestoreServiceEditor_ChangeSelectionModeMessage;

	/**
	 * Insert OPTIM Variable dialog title
	 */
	public static String Actions_InsertOptimVariableDialog_DialogTitle;
	/**
	 * Insert OPTIM Variable dialog title
	 */
	public static String Actions_InsertOptimVariableDialog_Title;
	/**
	 * Insert OPTIM Variable dialog description
	 */
	public static String Actions_InsertOptimVariableDialog_Description;

	/**
	 * The title of the Index page of ArchiveFileEditor.
	 */
	public static String ArchiveIndexTab_Title;
	/**
	 * Label of indexes group
	 */
	public static String ArchiveIndex_IndexesGroup;
	/**
	 * The index name column header
	 */
	public static String ArchiveIndex_IndexNameColumn;
	/**
	 * The number of columns column header
	 */
	public static String ArchiveIndex_NumberOfColumnsColumn;
	/**
	 * The Index size column header
	 */
	public static String ArchiveIndex_IndexSizeColumn;
	/**
	 * The label of add index button
	 */
	public static String ArchiveIndex_AddIndexButton;
	/**
	 * The label of remove index button
	 */
	public static String ArchiveIndex_RemoveIndexButton;
	/**
	 * The label of eligible columns group
	 */
	public static String ArchiveIndex_EligibleColumnsGroup;
	/**
	 * The label of index columns group
	 */
	public static String ArchiveIndex_IndexColumnsGroup;
	/**
	 * The label of column name filter
	 */
	public static String ArchiveIndex_ColumnNameFilterLabel;
	/**
	 * The label of Moved down button
	 */
	public static String ArchiveIndex_MoveDownButton;
	/**
	 * The label of Moved up button
	 */
	public static String ArchiveIndex_MoveUpButton;
	/**
	 * This label displays total index size
	 */
	public static String ArchiveIndex_TotalLabel;
	/**
	 * Column name column
	 */
	public static String ArchiveIndex_ColumnNameColumn;
	/**
	 * Database column data type.
	 */
	public static String ArchiveIndex_DataTypeColumn;
	/**
	 * Add new index
	 */
	public static String ArchiveIndex_AddIndexAction;
	/**
	 * Remove index
	 */
	public static String ArchiveIndex_RemoveIndexAction;
	/**
	 * Remove all indexes
	 */
	public static String ArchiveIndex_RemoveAllIndexAction;
	/**
	 * Add indexes which are defined in the database.
	 */
	public static String ArchiveIndex_AddDatabaseIndexesAction;
	/**
	 * Replace current indexes with indexes which are defined in the database.
	 */
	public static String ArchiveIndex_ReplaceWithDatabaseIndexesAction;
	/**
	 * Title of a warning or a unfinished message box
	 */
	public static String ArchiveIndex_MessageTitle;
	/**
	 * The given index name is already used
	 */
	public static String ArchiveIndex_IndexNameAlreayUsed;
	/**
	 * The database doesn't have any index defined.
	 */
	public static String ArchiveIndex_NoDatabaseIndex;
	/**
	 * The confirmation shown when the database doesn't have any index defined.
	 */
	public static String ArchiveIndex_NoDatabaseIndexConfirm;
	/**
	 * Detected Errors
	 */
	public static String ArchiveIndex_DetectedErrors;
	/**
	 * One or more indexes are/is empty
	 */
	public static String ArchiveIndex_EmptyIndexes;
	/**
	 * Duplicated indexes cannot be added.
	 */
	public static String ArchiveIndex_DuplicatedIndexes;
	/**
	 * An index cannot be added since another index with the same columns have been added.
	 */
	public static String ArchiveIndex_DulicatedIndexesNotAdded;
	/**
	 * This archive file is already associated.
	 */
	public static String AddArchiveFileDialog_DuplicateFileError;
	/**
	 * The title of the dialog.
	 */
	public static String AddArchiveFileDialog_Title;
	/**
	 * The message of the dialog.
	 */
	public static String AddArchiveFileDialog_Message;
	/**
	 * The description of the dialog.
	 */
	public static String AddArchiveFileDialog_Description;
	/**
	 * The error shown when no more files in the directory match the filters.
	 */
	public static String AddArchiveFileDialog_NoMoreFilesInDirectoryError;
	/**
	 * The title of the Column Level Selection Criteria Tab Panel.
	 */
	public static String ColumnLevelSelectionCriteriaTabPanel_TabTitle;
	/**
	 * the column name labeled "Operator"
	 */
	public static String ColumnLevelSelectionCriteriaTabPanel_OperatorColumn;
	/**
	 * The label in the in the table level selection criteria.
	 */
	public static String ColumnLevelSelectionCriteriaTabPanel_TableLevelOperatorLabel;
	/**
	 * The title of the table level selection criteria tab
	 */
	public static String TableLevelSelectionCriteriaTab_TabTitle;
	/**
	 * The label of a button that clears the selection criteria.
	 */
	public static String ColumnLevelSelectionCriteriaTabPanel_ClearAll;
	/**
	 * The label of a button that previews the selection criteria.
	 */
	public static String ColumnLevelSelectionCriteriaTabPanel_Preview;

	/**
	 * ColumnLevelSelectionCriteriaTabPanel_Clear and
	 * ColumnLevelSelectionCriteriaTabPanel_CheckSyntax are separate from the similarly named
	 * ClearAll field above and from SelectionCriteriaDialog_ClearButton and
	 * SelectionCriteriaDialog_Syntax_Check further down. Identical wording has to be entered in
	 * the properties files once for each key.
	 */
	public static String ColumnLevelSelectionCriteriaTabPanel_Clear;

	public static String ColumnLevelSelectionCriteriaTabPanel_CheckSyntax;
	/**
	 * The syntax error message
	 */
	public static String ColumnLevelSelectionCriteriaTab_SyntaxError;
	/**
	 * The missing parameter error message
	 */
	public static String ColumnLevelSelectionCriteriaTab_MissingParameterError;
	/**
	 * Selection Criteria tab description
	 */
	public static String ADSelectionCriteriaTab_Description;
	/**
	 * A message that indicates that no values where entered.
	 */
	public static String SelectionCriteriaTabPreviewDialog_NoInput;
	/**
	 * String to denote the apply button in the dialog.
	 */
	public static String AbstractTablesSpecificationDialog_ApplyButton;
	/**
	 * Label for the file name column in the Browse Files table.
	 */
	public static String ArchiveFilesFolderListViewSection_FileNameColumn;
	/**
	 * Label that displays the number of matches in the Browse Files section on the ArchiveFolderDetail
	 * editor.
	 */
	public static String ArchiveFilesFolderListViewSection_ShowingFormat;
	/**
	 * Browse Action defined on the Browse Files section on the ArchiveFolderDetail editor.
	 */
	public static String ArchiveFilesFolderListViewSection_BrowseAction;
	/**
	 * Search Within Files defined on the Browse Files section on the ArchiveFolderDetail editor.
	 */
	public static String ArchiveFilesFolderListViewSection_SearchWithinFileAction;
	/**
	 * Update Directory Entry defined on the Browse Files section on the ArchiveFolderDetail editor.
	 */
	public static String ArchiveFilesFolderListViewSection_UpdateDirectoryEntryAction;
	/**
	 * Add to Collection defined on the Browse Files section on the ArchiveFolderDetail editor.
	 */
	public static String ArchiveFilesFolderListViewSection_AddToCollectionAction;
	/**
	 * A menu item that link to the Index maintenance dialog
	 */
	public static String ArchiveFilesFolderListViewSection_IndexMaintenanceAction;
	/**
	 * A menu item for creating a new restore service
	 */
	public static String ArchiveFilesFolderListViewSection_NewRestoreServiceAction;
	/**
	 * A message that is displayed when keyword filters are applied
	 */
	public static String ArchiveFilesFolderListViewSection_KeywordFiltersApplied;
	/**
	 * The tooltip for the keyword search toggle button on the section toolbar
	 */
	public static String ArchiveFilesFolderListViewSection_KeywordOptions;
	/**
	 * A label that indicates the file could not be accessed from this folder
	 */
	public static String ArchiveFilesFolderListViewSection_Inaccessible;
	/**
	 * Validation texts such as StartAfterEndError and InvalidDateError only describe a condition.
	 * The date parsing and comparison that decide when one of them is shown are not performed in
	 * this class.
	 */
	public static String LocateOptimFileInDirectoryOptionSection_FileNameFilterLabel;
	public static String LocateOptimFileInDirectoryOptionSection_StartDateLabel;
	public static String LocateOptimFileInDirectoryOptionSection_EndDateLabel;
	public static String LocateOptimFileInDirectoryOptionSection_DisplayFilesButton;
	public static String LocateOptimFileInDirectoryOptionSection_StartAfterEndError;
	public static String LocateOptimFileInDirectoryOptionSection_InvalidDateError;
	public static String KerberosPage_ServicePrincipalLabel;
	public static String KerberosPage_ConfigFileLabel;
	public static String KerberosPage_ServicePrincipalRequired;
	public static String KerberosPage_ConfigFileRequired;
	/**
	 * The label of a group that displays a archive file details search status.
	 */
	public static String ArchiveFileDetailsPage_SearchStatus;
	/**
	 * The label of a field that displays a archive file details backup device.
	 */
	public static String ArchiveFileDetailsPage_BackupDevice;
	/**
	 * The label of a group that displays a archive file details file request groups.
	 */
	public static String ArchiveFileDetailsPage_Group;
	/**
	 * The label of a group that displays a archive file created by.
	 */
	public static String ArchiveFileDetailsPage_CreatedBy;
	/**
	 * The dialog title of GlobalSelectionCriteriaDialog.
	 */
	public static String GlobalSelectionCriteriaDialog_Title;

	/**
	 * The label name of GlobalSelectionCriteriaDialog.
	 */
	public static String GlobalSelectionCriteriaDialog_Name;
	/**
	 * The error message shown when a global selection criteria is in use.
	 */
	public static String GlobalSelectionCriteriaInUse;
	/**
	 * Title of the use this global selection criteria confirm dialog
	 */
	public static String UseGlobalSelectionCriteria_ConfirmDialogTitle;
	/**
	 * Description of the use this global selection criteria confirm dialog
	 */

	public static String UseGlobalSelectionCriteria_ConfirmDialogDescription;
	/**
	 * The override access definition selection criteria dialog variable delimeter
	 */
	public static String OverrideAccessDefintionSelectionCriteriaDialog_VariableDelimiter;
	/**
	 * The contribution use global selection criteria button
	 */
	public static String OverrideAccessDefinitionEditor_UseGlobalSelectionCriteria;
	/**
	 * The override access definition editor description
	 */
	public static String OverrideAccessDefinitionEditor_Description;
	/**
	 * Access definition page description when access definition editing is read only
	 */
	public static String ReadOnlyAccessDefinitionEditor_Description;

	/**
	 * FilterOptions
	 */
	public static String GeneralFilter_FilterOptionsButtonLabel;

	/**
	 * FilterOptions Dialog
	 */
	public static String GeneralFilter_DialogTitle;
	/**
	 * Buttons and menu items for the same action have separate keys here, for example
	 * AddFileButton and AddFileMenuItem, so each can be worded differently. Keeping them
	 * consistent depends on the properties files, not on this class.
	 */
	public static String RestoreArchiveFilesMasterBlock_ArchiveFilesColumnTitle;
	public static String RestoreArchiveFilesMasterBlock_OverrideAccessDefinitionColumnTitle;
	public static String RestoreArchiveFilesMasterBlock_GlobalSelectionCriteriaColumnTitle;
	public static String RestoreArchiveFilesMasterBlock_RestoreProcessGroupText;
	public static String RestoreArchiveFilesMasterBlock_RestoreProcessGroupDescription;
	public static String RestoreArchiveFilesMasterBlock_RestoreProcessInsertType;
	public static String RestoreArchiveFilesMasterBlock_RestoreProcessLoadType;
	public static String RestoreArchiveFilesMasterBlock_ValidateButton;
	public static String RestoreArchiveFilesMasterBlock_AddFileButton;
	public static String RestoreArchiveFilesMasterBlock_RemoveFileButton;
	public static String RestoreArchiveFilesMasterBlock_RemoveAllFileButton;
	public static String RestoreArchiveFilesMasterBlock_AddServiceButton;
	public static String RestoreArchiveFilesMasterBlock_EditServiceButton;
	public static String RestoreArchiveFilesMasterBlock_RemoveServiceButton;
	public static String RestoreArchiveFilesMasterBlock_RemoveAllServiceButton;
	public static String RestoreArchiveFilesMasterBlock_DataModelItem;
	public static String RestoreArchiveFilesMasterBlock_AddFileMenuItem;
	public static String RestoreArchiveFilesMasterBlock_AddServiceMenuItem;
	public static String RestoreArchiveFilesMasterBlock_UseGlobalSelectionCriteriaMenuItem;
	public static String RestoreArchiveFilesMasterBlock_RemoveGlobalSelectionCriteriaMenuItem;
	public static String RestoreArchiveFilesMasterBlock_ViewOriginalAccessDefinitionMenuItem;
	public static String RestoreArchiveFilesMasterBlock_OverrideAccessDefinitionMenuItem;
	public static String RestoreArchiveFilesMasterBlock_RemoveOverrideAccessDefinitionMenuItem;
	public static String RestoreArchiveFilesMasterBlock_CreateLocalServiceMenuItem;
	public static String RestoreArchiveFilesMasterBlock_CreateNamedServiceMenuItem;
	public static String RestoreArchiveFilesMasterBlock_SelectNamedServiceMenuItem;
	public static String RestoreArchiveFilesMasterBlock_RestoreProcessChangeTitle;
	public static String RestoreArchiveFilesMasterBlock_RestoreProcessTypeChangeConfirmationMessage;
	public static String RestoreArchiveFilesMasterBlock_RemoveFileConfirmationTitle;
	public static String RestoreArchiveFilesMasterBlock_RemoveFileConfirmationMessage;
	public static String RestoreArchiveFilesMasterBlock_WillNotBeUsedWarning;
	public static String RestoreArchiveFilesMasterBlock_NoFilesError;
	public static String RestoreArchiveFilesMasterBlock_NoServiceError;
	public static String RestoreArchiveFilesMasterBlock_ReplaceServiceTitle;
	public static String RestoreArchiveFilesMasterBlock_ReplaceServiceMessage;
	public static String ArchiveFileStatus_Unregistered;
	public static String ArchiveFileStatus_Not_Found;
	public static String RestoreArchiveFilesMasterBlock_MismatchFileDataModelTitle;
	public static String RestoreArchiveFilesMasterBlock_MismatchFileDataModelMessage;
	public static String RestoreArchiveFilesMasterBlock_DependentServiceRemovalMessage;
	public static String RestoreArchiveFilesMasterBlock_FileRemovalMessage;
	public static String RestoreArchiveFilesDetailsPage_RestoreRowLimit;
	public static String RestoreArchiveFilesDetailsPage_SubsetFileName;
	public static String RestoreArchiveFilesDetailsPage_FileNameLabel;
	public static String RestoreArchiveFilesDetailsPage_CreationDateLabel;
	public static String RestoreArchiveFilesDetailsPage_GroupLabel;
	public static String RestoreArchiveFilesDetailsPage_OverrideADGroupText;
	public static String RestoreArchiveFilesDetailsPage_OverrideADLabel;
	public static String RestoreArchiveFilesDetailsPage_ServiceNameLabel;
	public static String RestoreArchiveFilesDetailsPage_ModifiedByLabel;
	public static String RestoreArchiveFilesDetailsPage_LastModifiedLabel;
	public static String RestoreServiceWizard_Title;
	public static String RestoreServiceWizard_Description;
	/**
	 * An error message when an extract file is not suppled
	 */
	public static String RestoreServiceWizard_ArchiveFileSelectionPage_SelectExtractFileError;
	/**
	 * The title of the OCMConnectionPage.
	 */
	public static String OCMConnectionPage_Title;

	/**
	 * The message of the OCMConnectionPage.
	 */
	public static String OCMConnectionPage_Message;
	/**
	 * The message of the OCMLogonDialog.
	 */
	public static String OCMLogonDialog_Message;
	/**
	 * The title of the logon dialog.
	 */
	public static String OCMLogonDialog_Dialog;
	/**
	 * the over all dialog title
	 */
	public static String OCMLogonDialog_Title;
	/**
	 * when used login failed
	 */
	public static String OCMLogonDialog_Fail;
	/**
	 * when OCM isn't running
	 */
	public static String OCMLogonDialog_not_running;
	/**
	 * Sign in button text
	 */
	public static String OCMLogonDialog_SignIn;

	/**
	 * Directory Column label in the OCM Directory Selection Panel.
	 */
	public static String OCMDirectorySelectionPanel_DirectoryColumn;
	/**
	 * Status Column label in the OCM Directory Selection Panel.
	 */
	public static String OCMDirectorySelectionPanel_StatusColumn;
	/**
	 * The Button label in the OCM Directory Selection Panel.
	 */
	public static String OCMDirectorySelectionPanel_SelectButton;
	/**
	 * The access button label in the OCM Directory Selection Panel.
	 */
	public static String OCMDirectorySelectionPanel_AccessButton;
	/**
	 * The title of the OCMDirectorySelectionPage.
	 */
	public static String OCMDirectorySelectionPage_Title;

	/**
	 * The message of the OCMDirectorySelectionPage.
	 */
	public static String OCMDirectorySelectionPage_Message;

	/**
	 * The message of the OCMConnectionPage when it is read only properties.
	 */
	public static String OCMConnectionPage_Message_ReadOnly;

	/**
	 * The message shows when do not have any access.
	 */
	public static String OCMDirectorySelectionPage_noDirectory;

	/**
	 * The group name of the OCMConnectionPage.
	 */
	public static String OCMConnectionPage_Group;
	/**
	 * the label of the server details group
	 */
	public static String OCMDirectorySelectionPage_detailsGroup;
	/**
	 * the label for the customized url
	 */
	public static String OCMDirectorySelectionPage_customized_URL;
	/**
	 * the label of the host name text field
	 */
	public static String OCMDirectorySelectionPage_host;
	/**
	 * the label of the port text field
	 */
	public static String OCMDirectorySelectionPage_port;
	/**
	 * the label of the database name text field
	 */
	public static String OCMDirectorySelectionPage_database;
	/**
	 * the label of the schema name text field
	 */
	public static String OCMDirectorySelectionPage_schema;

	/**
	 * The default name of the OCMNode.
	 */
	public static String Default_OCMNode;
	/**
	 * the label for use existing button
	 */
	public static String OCMSelection_useExistingButton;
	/**
	 * the label for create new button
	 */
	public static String OCMSelection_createNewButton;
	/**
	 * The title of the OCM Switch dialog.
	 */
	public static String SwitchOCMTitle;
	public static String OCMSelection_Title;
	/**
	 * the label for dialog description
	 */
	public static String OCMSelection_Message;

	/**
	 * Table Filters dialog. The title of the table filters dialog.
	 */
	public static String DataStoreFilterDialog_DialogTitle;
	/**
	 * Table Filters dialog. The title of the table filters page.
	 */
	public static String DataStoreFilterDialog_PageTitle;
	/**
	 * Table Filters dialog. The message of the table filters page.
	 */
	public static String DataStoreFilterDialog_PageMessage;
	/**
	 * Filter panel. The name label.
	 */
	public static String SchemaFilterPanel_NameLabel;
	/**
	 * Table Filters dialog. The title of the Schema filters dialog.
	 */
	public static String DataStoreFilterDialog_SchemaDialogTitle;
	/**
	 * Table Filters dialog. The title of the Schema filters page.
	 */
	public static String DataStoreFilterDialog_SchemaPageTitle;
	public static String SecurityFeatureIsNotInitialized_Message;

	/**
	 * The label of the clear classification action
	 */
	public static String ColumnMapMasterBlock_ClearClassificationAction;

	/**
	 * The label of the clear all classifications action
	 */
	public static String ColumnMapMasterBlock_ClearAllClassificationsAction;

	/**
	 * The message to display to the user when the clear all classification action is invoked.
	 */
	public static String ColumnMapEditor_ClearAllColumnClassificationMessage;

	/**
	 * The title to display to the user when the clear classification action is invoked.
	 */
	public static String ColumnMapEditor_ClearColumnClassificationTitle;

	/**
	 * The label of the apply classification action
	 */
	public static String ColumnMapMasterBlock_ApplyClassificationAction;

	/**
	 * The numeric match operator type message
	 */
	public static String ColumnMapPage_NumericExpressionValidation;

	/**
	 * The numeric match validation error
	 */
	public static String ColumnMapPage_NumericExpressionValidationError;

	public static String ColumnMapSelectionPage_createNew;

	public static String ColumnMapSelectionPage_selectExisting;

	/**
	 * Optim runtime is missing.
	 */
	public static String Optim_Runtime_Missing;
	public static String Optim_Runtime_Missing_Error;
	public static String Optim_PST_Missing_Title;
	public static String Optim_PST_Missing_Error;
	public static String Optim_Config_Missing_Error;
	/**
	 * Optim Configuration file is missing.
	 */
	public static String Optim_Config_Missing;


	
	/**
	 * From here the declarations run largely in alphabetical order of name. That order has no
	 * effect on loading, and a new field placed out of order still receives its key.
	 */
	public static String AbstractDesignDirectoryEditor_ReloadConfirmationMessageService;

	public static String AbstractDesignDirectoryEditor_ReconcileAction;

	public static String AccessDefinitionCreateError;

	public static String AccessDefinitionNamePage_description;

	public static String AccessDefinitionNamePage_title;

	public static String AccessDefinitionOptionSection_accessDefinitionNameFilter;

	public static String AccessDefinitionOptionSection_lastModifiedColumn;

	public static String AccessDefinitionOptionSection_nameAndLocationColumn;

	public static String AccessDefinitionSelectionPage_Descritpion;

	public static String AccessDefinitionSelectionPage_Descritpion_ForService;

	public static String AccessDefinitionSelectionPage_Title;

	public static String AccessDefinitionSelectionPanel_crateNewNamed;

	public static String AccessDefinitionSelectionPanel_createNew;

	public static String AccessDefinitionSelectionPanel_filterServicesButtonText;

	public static String AccessDefinitionSelectionPanel_filterServicesInfoTabText;

	public static String AccessDefinitionSelectionPanel_invalidSelection_message;

	public static String AccessDefinitionSelectionPanel_selectExisting;

	public static String AccessStrategyType_ForceKeyLookupWithHotKey;

	public static String AccessStrategyType_ForceScanMenu;

	public static String AccessStrategyType_OptimDeterminedWithHotKey;

	public static String AddExpressionMappingDialog_DialogMessage;

	public static String AddExpressionMappingDialog_DialogName;

	public static String AddExpressionMappingDialog_DialogTitle;

	public static String AddExpressionMappingDialog_ExpressionRequiredError;

	public static String AddExpressionMappingPanel_ChildExpressionLabel;

	public static String AddExpressionMappingPanel_ParentExpressionLabel;

	public static String AddRelatedTablesToAD_windowTitle;

	public static String AddTableWizard_Title;

	public static String AdvancedFilteringPanel_fileNameLabelText;

	public static String All_Solutions;

	public static String ApplyColumnMapFunctionsPage_ApplyPolicyButton;

	public static String ApplyColumnMapFunctionsPage_ApplySourcePolicyButton;

	public static String ApplyColumnMapFunctionsPage_ApplyTargetPolicyButton;

	public static String ApplyColumnMapFunctionsPage_IgnorePolicyButton;

	public static String ApplyColumnMapFunctionsPage_SourceAndTargetDescription;

	public static String ApplyColumnMapFunctionsPage_SourceDescription;

	public static String ApplyColumnMapFunctionsPage_TargetDescription;

	public static String ArchiveEditor_Archive_Index_File_Label;

	public static String ArchiveEditor_CompressionOptionsDescription;

	public static String ArchiveFileCompressionPage_CompressArchiveIndexFileButton;

	public static String ArchiveFilesPage_AccessChooseButtonLabel;

	public static String ArchiveFilesPage_FileAccessDefinitioLabel;

	public static String ArchiveFilesPage_FileAccessDefinitionDecorationMessage;

	public static String ArchiveFilesPage_FileAccessDefinitionNameValidationErrorMessage;

	public static String ArchiveFilesPage_GroupComboLengthValidationErrorMessage;

	public static String ArchiveFilesPage_GroupDecorationMessage;

	public static String ArchiveFilesPage_GroupLabel;

	public static String ArchiveFilesPage_StorageChooseButtonLabel;

	public static String ArchiveFilesPage_StorageProfileLabel;

	public static String ArchiveFilesPage_StoragetProfileDecorationMessage;

	public static String ArchiveServiceEditor_Description;

	public static String Archive_File_Label;

	public static String BrowseLocalOptimFileOptionSection_optimFileNameLabel;

	public static String ChangeTableMapDialog_Title;

	public static String CollectionSelectionPanel_CreateNewCollection;

	public static String CollectionSelectionPanel_SelectExistingCollection;

	public static String ColumnMapEditor_AddProcedureButton;

	public static String ColumnMapEditor_ApplyClassificationMenuMessage;

	public static String ColumnMapEditor_ClassificationColumnName;

	public static String ColumnMapEditor_ClearAllColumnExpressionMessage;

	public static String ColumnMapEditor_ClearColumnExpressionMessage;

	public static String ColumnMapEditor_ClearColumnExpressionTitle;

	public static String ColumnMapEditor_ColumnExpressionCanEdit;

	public static String ColumnMapEditor_ColumnSpecification;

	public static String ColumnMapEditor_EditProcedureButton;

	public static String ColumnMapEditor_IncompatibleMapEror;

	public static String ColumnMapEditor_MappingError;

	public static String ColumnMapEditor_MappingNotValidError;

	public static String ColumnMapEditor_Name;

	public static String ColumnMapEditor_NoDatastoreConnection;

	public static String ColumnMapEditor_NoDatastoreConnection_Title;

	public static String ColumnMapEditor_ProcedureClickEditToConvert;

	public static String ColumnMapEditor_ProcedureIncompleteError;

	public static String ColumnMapEditor_ProcedureNotFound;

	public static String ColumnMapEditor_ProcedureUpgradeError;

	public static String ColumnMapEditor_PropagationColumnName;

	public static String ColumnMapEditor_RequiredColumnWarning;

	public static String ColumnMapEditor_RequiredPrimaryKeyColumnError;

	public static String ColumnMapEditor_SourceAttributeNameSelectionMissingMessage;

	public static String ColumnMapEditor_SourceAttributeNameSelectionMissingTitle;

	public static String ColumnMapEditor_SourceColumnDatatypeWarning;

	public static String ColumnMapEditor_SourceColumnName;

	public static String ColumnMapEditor_TargetColumnName;

	public static String ColumnMapMasterBlock_ApplyPolicyAction;

	public static String ColumnMapMasterBlock_ApplyProcedureAction;

	public static String ColumnMapMasterBlock_AutomapAction;

	public static String ColumnMapMasterBlock_AutomapAllAction;

	public static String ColumnMapMasterBlock_ClearAllExpressionsAction;

	public static String ColumnMapMasterBlock_ClearExpressionAction;

	public static String ColumnMapMasterBlock_CopyAction;

	public static String ColumnMapMasterBlock_CutAction;

	public static String ColumnMapMasterBlock_ExpandSourceColumnAction;

	public static String ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceMessage;

	public static String ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceTitle;

	public static String ColumnMapMasterBlock_PasteAction;

	public static String ColumnMapNameAndDescriptionPanel_groupColumnMapProperties;

	public static String ColumnMapNode_ColumnMapOpenErrorMessage;

	public static String ColumnMapNode_ColumnMapOpenErrorTitle;

	public static String ColumnMapNode_OptimEntityIsNull;

	public static String ColumnMapTableSelectionPanel_groupResults;

	public static String ColumnMapTableSelectionPanel_labelSearchButton;

	public static String ColumnMapTableSelectionPanel_labelSearchPattern;

	public static String ColumnsSpecification_AssociationColumn;

	public static String ColumnsSpecification_ColumnName;

	public static String ColumnsSpecification_ColumnNameLabel;

	public static String ColumnsSpecification_ExcludeNameColumn;

	public static String ColumnsSpecification_NativeLobColumn;

	public static String CommonMessage_ServiceEditor_CompressTargetFileButton;

	public static String CommonMessage_ServiceEditor_DiscardRowLimitInfoLabel;

	public static String CommonMessage_ServiceEditor_FileAttachmentButton;

	public static String CommonMessage_Upgrade_With_Dependents_Message;

	public static String CommonMessage_Warning;

	public static String CompareStrategy_DoNotCompareWithHotKey;

	public static String CompareStrategy_ExcludeLOBsWithHotKey;

	public static String CompareStrategy_IncludeLOBsWithHotKey;

	public static String ConvertActionPanel_InsertConvertVariableDescription;

	public static String ConvertActionPanel_InsertConvertVariableTitle;

	public static String ConvertActionPanel_InsertConvertVariableWizardTitle;

	public static String ConvertActionPreviewDialog_Shell;

	public static String ConvertTargetFileFormatOptionsPanel_BusinessCSVFormat;

	public static String ConvertTargetFileFormatOptionsPanel_CSVFormat;

	public static String ConvertTargetFileFormatOptionsPanel_CSVOptionsTabTitle;

	public static String ConvertTargetFileFormatOptionsPanel_CSVOptionsTab_Description;

	public static String ConvertTargetFileFormatOptionsPanel_EnterpriseCSVFormat;

	public static String ConvertTargetFileFormatOptionsPanel_EnterpriseCSVOptionsTabTitle;

	public static String ConvertTargetFileFormatOptionsPanel_EnterpriseCSVOptionsTabTitle_Description;

	public static String ConvertTargetFileFormatOptionsPanel_ExtractFormat;

	public static String ConvertTargetFileFormatOptionsPanel_HDFSOptionsTab_Description;

	public static String ConvertTargetFileFormatOptionsPanel_HadoopFormat;

	public static String ConvertTargetFileFormatOptionsPanel_HadoopOptionsTabTitle;

	public static String ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle;

	public static String ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle_Description;

	public static String ConvertTargetFileFormatOptionsPanel_ObjectFilesTabTitle_Description_HDFS;

	public static String ConvertTargetFileFormatOptionsPanel_ObjectSpecificTargetFilesGroupTitle_Description;

	public static String ConvertTargetFileFormatOptionsPanel_TargetFileFormateErrorDecorator;

	public static String ConvertTargetFileFormatOptionsPanel_XMLFormat;

	public static String ConvertTargetFileFormatOptionsPanel_XMLOptionsTabTitle;

	public static String ConvertTargetFileObjectFiles_DefaultThresholdEditDefaultsButtonTitle;

	public static String ConvertTargetFileObjectFiles_DefaultThresholdFileSizeLabelTitle;

	public static String ConvertTargetFileObjectFiles_DefaultThresholdGroupTitle;

	public static String ConvertTargetFileObjectFiles_DefaultThresholdMaxFilesLabelTitle;

	public static String ConvertTargetFileObjectFiles_DefaultThresholdNone;

	public static String ConvertTargetFileObjectFiles_DefaultThresholdRowCountLableTitle;

	public static String ConvertTargetFileObjectFiles_FileNameColumnTitle;

	public static String ConvertTargetFileObjectFiles_FileSizeColumnTitle;

	public static String ConvertTargetFileObjectFiles_MaximumFilesColumnTitle;

	public static String ConvertTargetFileObjectFiles_ObjectNameColumnTitle;

	public static String ConvertTargetFileObjectFiles_ObjectSpecifcGroupTitle;

	public static String ConvertTargetFileObjectFiles_RowCountColumnTitle;

	public static String CopyServiceNamePage_Message;

	public static String CopyServiceNamePage_Title;

	public static String DAPEditor_DefaultQualifierChangePopup_Message;

	public static String DAPEditor_DefaultQualifierChangePopup_Title;

	public static String DAPEditor_Description;

	public static String DAPEditor_Name;

	public static String DAPEditor_RelationshipSection_AddButton;

	public static String DAPEditor_RelationshipSection_EditButton;

	public static String DAPEditor_RelationshipSection_ExcludeButton;

	public static String DAPEditor_RelationshipSection_FilterTotoal;

	public static String DAPEditor_RelationshipSection_IncludeButton;

	public static String DAPEditor_RelationshipSection_IndexAnalysisButton;

	public static String DAPEditor_RelationshipSection_NewRelationshipStatus;

	public static String DAPEditor_RelationshipSection_RelationshipStatusChanged;

	public static String DAPEditor_RelationshipSection_RemoveAllUnknownRelationships;

	public static String DAPEditor_RelationshipSection_RemoveUnknownRelationships;

	public static String DAPEditor_RelationshipSection_Remove_DialogText;

	public static String DAPEditor_RelationshipSection_Remove_allUnknowDialogText;

	public static String DAPEditor_RelationshipSection_statusChangedMessages;

	public static String DAPEditor_SelectionPage;

	public static String DAPEditor_SelectionPageSingleTabErrors;

	public static String DAPEditor_TableNameChangePopup_Message;

	public static String DAPEditor_TableNameChangePopup_Title;

	public static String DAPEditor_TableSection_Add_TableSpecification;

	public static String DAPEditor_TableSection_Edit_TableSpecification;

	public static String DAPEditor_TableSection_ViewActions;

	public static String DAPEditor_TableSection_ViewArchiveIndex;

	public static String DAPEditor_TableSection_ViewColumnSpecification;

	public static String DAPEditor_TableSection_ViewFileAttachment;

	public static String DAPEditor_TableSection_ViewSelectionCriteria;

	public static String DAPEditor_TableSection_ViewTableSpecification;

	public static String DataGrowth_Solution;

	public static String DataSourcePanel_FileDataStoreAliasLabel;

	public static String DataSourcePanel_MultipleSourceDataStoreGroup;

	public static String DataSourcePanel_MultipleTargetDataStoreGroup;

	public static String DataSourcePanel_ReferencedDataStoreAliasesLabel;

	public static String DataSourcePanel_SingleSourceDataStoreGroup;

	public static String DataSourcePanel_SingleTargetDataStoreGroup;

	public static String DataSourcesPage_Description;

	public static String DataSourcesPage_Title;

	public static String DefaultPolicyBindingPropertyPage_MoreLink;

	public static String DeleteDialog_Message_ServiceAssociatedWithWorkOrder;

	public static String DesignDirectoryActionProvider_DeleteAction;

	public static String DesignDirectoryActionProvider_DeleteConfirmMessage;

	public static String DesignDirectoryActionProvider_MoveAction;

	public static String DesignDirectoryActionProvider_PasteAction;

	public static String DesignDirectoryContentProvider_IncompatibleDirectoryMessage;

	public static String DesignDirectoryContentProvider_IncompatibleDirectoryTitle;

	public static String DesignDirectoryNode_AccessControlDomain;

	public static String DesignDirectoryNode_AccessDefintion;

	public static String DesignDirectoryNode_Attribute;

	public static String DesignDirectoryNode_ColumnMap;

	public static String DesignDirectoryNode_ColumnMapProcedure;

	public static String DesignDirectoryNode_Compare;

	public static String DesignDirectoryNode_DataStore;

	public static String DesignDirectoryNode_FileDataStore;

	public static String DesignDirectoryNode_Folder;

	public static String DesignDirectoryNode_PrimaryKey;

	public static String DesignDirectoryNode_Server;

	public static String DesignDirectoryNode_Service;

	public static String DesignDirectoryNode_StorageProfile;

	public static String DesignDirectoryNode_TableMap;

	public static String DesignDirectoryUI_optimDistributedNotInstalledMessage;

	public static String DesignDirectoryUI_optimDistributedNotInstalledMessageTitle;

	public static String DesignDirectoryUI_podImportErrordMessage;

	public static String DesignDirectoryUI_podRemoveErrorMessage;

	public static String DirectoryConnection_ErrorTitle;

	public static String DirectoryExceptionDialog_Message_General;

	public static String DirectoryExceptionDialog_Message_JarMissing;

	public static String DirectoryNativeConnectionPanel_db2_schema_label;

	public static String DirectoryNativeConnectionPanel_oracle_schema_label;

	public static String DirectoryNativeConnectionPanel_sql_schema_label;

	public static String EditCompressionThresholdsDialog_DialogMessage;

	public static String EditCompressionThresholdsDialog_DialogName;

	public static String EditCompressionThresholdsDialog_DialogTitle;

	public static String EditCompressionThresholdsDialog_ThresholdInvalidError;

	public static String EditCompressionThresholdsDialog_ThresholdRequiredError;

	public static String EditCompressionThresholdsPanel_CompressionThresholdLabel;

	public static String ExtractConversionPanel_ConversionOptionsRowProcessingOptionsGroup;

	public static String ExtractConversionPanel_Description;

	public static String ExtractConversionPanel_RunConvertAfterExtractCheckbox;

	public static String ExtractConvertSelectionPageDescription;

	public static String ExtractConvertSelectionPageTitle;

	public static String ExtractConvertSelectionPanel_CreateLocalConvertButton;

	public static String ExtractConvertSelectionPanel_CreateNamedConvertButton;

	public static String ExtractConvertSelectionPanel_SelectNamedConvertButton;

	public static String ExtractConvertSelectionPanel_WizardTitle;

	public static String ExtractDataSamplingPanel_EvertyNth;

	public static String ExtractDataSamplingPanel_FilterGroup;

	public static String ExtractDataSamplingPanel_PanelDescription;

	public static String ExtractDataSamplingPanel_RowLimit;

	public static String ExtractDataSamplingPanel_TableFilterClearButton;

	public static String ExtractDataSamplingPanel_TableFilterLabel;

	public static String ExtractFileCompressionPanel_CompressionMethodInfoLabel;

	public static String ExtractFileCompressionPanel_CompressionMethodInfoTitle;

	public static String ExtractFileCompressionPanel_CompressionMethodLabel;

	public static String ExtractFileCompressionPanel_CompressionOptionsGroup;

	public static String ExtractFileCompressionPanel_CompressionPerEntityOptionsGroup;

	public static String ExtractFileCompressionPanel_DescriptionLabel;

	public static String ExtractFileCompressionPanel_EntityTableColumnCompressType;

	public static String ExtractFileCompressionPanel_EntityTableColumnTableName;

	public static String ExtractFileCompressionPanel_EntityTableColumnThreshold;

	public static String ExtractFileCompressionPanel_InlineCompressionButton;

	public static String ExtractFileCompressionPanel_PerformCompressionPerEntityButton;

	public static String ExtractFileCompressionPanel_PostCompressionButton;

	public static String ExtractFileCompressionPanel_SetAllTablesNoneButton;

	public static String ExtractFileCompressionPanel_SetAllTablesToCompressButton;

	public static String ExtractFileCompressionPanel_SetCompressionThresholdForAllTablesButton;

	public static String ExtractFileCompressionPanel_SetCompressionTypeForAllButton;

	public static String ExtractFileCompressionPanel_TableFilterClearButton;

	public static String ExtractFileCompressionPanel_TableFilterLabel;

	public static String FileCompressionPage_CompressionTypeCompress;

	public static String FileCompressionPage_CompressionTypeDefault;

	public static String FileCompressionPage_CompressionTypeNone;

	public static String ExtractGeneralOptionsPanel_DatabaseConnectionsInfoLabel;

	public static String ExtractGeneralOptionsPanel_DatabaseConnectionsInfoTitle;

	public static String ExtractGeneralOptionsPanel_DatabaseLabel;

	public static String ExtractGeneralOptionsPanel_MaximumDatabaseConnections;

	public static String ExtractGeneralOptionsPanel_PanelDescription;

	public static String ExtractGeneralOptionsPanel_RowLimit;

	public static String ExtractGeneralOptionsPanel_RowLimitErrorInvalid;

	public static String ExtractGeneralOptionsPanel_RowLimitInfoLabel;

	public static String ExtractGeneralOptionsPanel_RowLimitInfoTitle;

	public static String ExtractGeneralOptionsPanel_ServicePropertiesGroup;

	public static String ExtractGeneralOptionsPanel_statisticsButton;

	public static String ExtractServiceEditor_Description;

	public static String FileAttachments_DefaultFilePathRequiredError;

	public static String FileAttachments_FileNamePartsRequiredError;

	public static String FileAttachments_FileSearchPathRequiredError;

	public static String FileAttachments_PrefixRequiredError;

	public static String FileAttachmentsPanel_TableLabel;

	public static String FileAttachmentsPanel_FileAttachmentsGroup;

	public static String FileAttachmentsPanel_PrefixColumn;

	public static String FileAttachmentsPanel_TriggerColumn;

	public static String FileAttachmentsPanel_StopColumn;

	public static String FileAttachmentsPanel_DeleteFileColumn;

	public static String FileAttachmentsPanel_IncludeDefaultPathsColumn;

	public static String FileAttachmentsPanel_SearchPathsColumn;

	public static String FileAttachmentsPanel_FileNamePartsGroup;

	public static String FileAttachmentsPanel_FileNamePartColumn;

	public static String FileAttachmentsPanel_DefaultFilePathsLabel;

	public static String FileAttachmentsPanel_BrowseButton;

	public static String FileDataStoreAliasSelectionPage_Description;

	public static String FileDataStoreAliasSelectionPage_Title;

	public static String FileDataStoreAliasSelectionPanel_Server_Column;

	public static String FileDataStoreAliasSelectionPanel_labelFileNameColumn;

	public static String FileDataStoreAliasSelectionPanel_labelFileNameFilter;

	public static String FileDatastoreNamePage_Description;

	public static String FileDatastoreNamePage_NameLabel;

	public static String FileDatastoreNamePage_Title;

	public static String FileDatastoreSingleTableSelectionPage_invalidPattern;

	public static String FileSelectionMethodPage_FileDoesNotExistError;

	public static String FileSelectionMethodPage_FileQueryError;

	public static String FileSelectionMethodPage_FileSelectionDialogTitle;

	public static String FileSelectionMethodPage_ThreePartNamePatternInfoLabel;

	public static String FileSelectionMethodPage_selectionMethodGroupLabel;

	public static String FilesPage_FileNullErrorMessage;

	public static String FilesPage_InvalidFileErrorMessage;

	public static String FilesPage_ServerNotFound;

	public static String FilesPage_ServerNotRunning;

	public static String FolderNamePanel_parentFolderName;

	public static String FolderNameValidator_InvalidCharacters;

	public static String FolderSelectionPage_title;

	public static String GenericNameAndDescriptionPageDuplicateNameMessage;

	public static String GenericNameAndDescriptionPage_InvalidCharacter;

	public static String GenericNameAndDescriptionPage_InvalidIdentifierLength;

	public static String GenericNameAndDescriptionPage_InvalidName64Length;

	public static String GenericNameAndDescriptionPage_InvalidNameLength;

	public static String GenericNameAndDescriptionPage_InvalidPattern;

	public static String GenericNameAndDescriptionPage_InvalidStartCharacter;

	public static String HashLookup;

	public static String JoinedTableSelectionDialog_DialogMessage;

	public static String JoinedTableSelectionDialog_DialogName;

	public static String JoinedTableSelectionDialog_DialogTitle;

	public static String JoinedTableSelectionPanel_JoinColumn;

	public static String LocalEntityCannotBeDeletedDialog_Message;

	public static String LocalEntityCannotBeDeletedDialog_Title;

	public static String LocalFileAndTableSelectionPage_DSAError;

	public static String LocalFileAndTableSelectionPage_InvalidSearchPattern;

	public static String Lookup;

	public static String ModelCreationPage_modelCreationErrorTitle;

	public static String MoveActionDialog_Header;

	public static String MoveActionDialog_Message;

	public static String NewInsertServiceWizard_TableMapSelectionPage_Description;

	public static String NewInsertServiceWizard_TableMapSelectionPage_Title;

	public static String NewInsertServiceWizard_TableMapSelectionPage_checkBoxButtonLabel;

	public static String NewInsertServiceWizard_TableMapSelectionPage_createNew;

	public static String NewInsertServiceWizard_TableMapSelectionPage_createNewNamed;

	public static String NewInsertServiceWizard_TableMapSelectionPage_filterServicesButtonInfoTabText;

	public static String NewInsertServiceWizard_TableMapSelectionPage_filterServicesButtonText;

	public static String NewInsertServiceWizard_TableMapSelectionPage_invalidService_message;

	public static String NewInsertServiceWizard_TableMapSelectionPage_selectExisting;

	public static String NewPrimaryKeyWizard_InvalidTableSelection;

	public static String NewPrimaryKeyWizard_SelectTableShowOnlyTablesWithoutPrimaryKeysCheckbox;

	public static String OptimExportWizard_DirectorySelectionPageMessage;

	public static String OptimExportWizard_DirectorySelectionPageTitle;

	public static String OptimExportWizard_ExportFolderSelectionPageMessage;

	public static String OptimExportWizard_ExportFolderSelectionPageTitle;

	public static String OptimExportWizard_errorMessage;

	public static String OptimExportWizard_errorTitle;

	public static String OptimExportWizard_successMessage;

	public static String OptimExportWizard_windowTitle;

	public static String OptimImportExport_noDirectoryConnectionMessage;

	public static String OptimImportWizard_fileExistsTitle;

	public static String OptimImportWizard_fileOverwriteQuestion;

	public static String PasteActionDialog_Header;

	public static String PhysicalDataModelLabelDecorator_connectionURL;

	public static String PointAndShootDialogMessage;

	public static String PointAndShootDialogTitle;

	public static String PointAndShootPanel_NewButton;

	public static String PointAndShootPanel_OverrideButton;

	public static String PointAndShootPanel_SelectButton;

	public static String PrimaryKeyEditor_AvailableColumnsSectionTitle;

	public static String PrimaryKeyEditor_Description;

	public static String PrimaryKeyEditor_DescriptionLabel;

	public static String PrimaryKeyEditor_GenericHoverHelp;

	public static String PrimaryKeyEditor_KeyColumnsSectionTitle;

	public static String ProcedureNamePage_Description;

	public static String ProcedureNamePage_Title;

	public static String ProcedureSelectionPanel_AssociateWithTableButton;

	public static String ProcedureSelectionPanel_CreateLocalProcedure;

	public static String ProcedureSelectionPanel_CreateNamedProcedure;

	public static String ProcedureSelectionPanel_SelectNamedProcedure;

	public static String Property_AccessDefinition;

	public static String Property_AccessDefinitionNameColumn;

	public static String Property_Catalog;

	public static String Property_CreateTime;

	public static String Property_CreatedBy;

	public static String Property_DataStoreAliasesUsedColumn;

	public static String Property_EndTableColumn;

	public static String Property_FilePath;

	public static String Property_LastModified;

	public static String Property_ModifiedDateColumn;

	public static String Property_PolicyEnforcementColumn;

	public static String Property_PolicyNameColumn;

	public static String Property_PolicyTypeColumn;

	public static String Property_RoleColumn;

	public static String Property_Server;

	public static String Property_modifiedBy;

	public static String RandomLookup;

	public static String RelationshipColumnDetailsPanel_GroupWithNoSelection;

	public static String RelationshipColumnDetailsPanel_GroupWithSelection;

	public static String RelationshipColumnMappingPage_DataTypeIncompatibleDetailErrorMessage;

	public static String RelationshipColumnMappingPage_DataTypeIncompatibleErrorMessage;

	public static String RelationshipColumnMappingPage_ExpressionRequiredDetailMessage;

	public static String RelationshipColumnMappingPage_ExpressionRequiredStatus;

	public static String RelationshipColumnMappingPage_SubstrErrorDetailMessage;

	public static String RelationshipColumnMappingPage_SubstrErrorMessage;

	public static String RelationshipColumnMappingPanel_AddColumnExpressionButton;

	public static String RelationshipColumnMappingPanel_BaseCreatorIdLabel;

	public static String RelationshipPageEntityNode_ChildRole;

	public static String RelationshipPageEntityNode_ParentRole;

	public static String RelationshipColumnMappingPanel_ChildTableHeaderLabel;

	public static String RelationshipColumnMappingPanel_ChooseChildColumnButton;

	public static String RelationshipColumnMappingPanel_ChooseParentColumnButton;

	public static String RelationshipColumnMappingPanel_ClearRowButton;

	public static String RelationshipColumnMappingPanel_DescriptionLabel;

	public static String RelationshipColumnMappingPanel_ExpressionTableChildExpressionColumn;

	public static String RelationshipColumnMappingPanel_ExpressionTableOrderColumn;

	public static String RelationshipColumnMappingPanel_ExpressionTableParentExpressionColumn;

	public static String RelationshipColumnMappingPanel_ExpressionTableStatusColumn;

	public static String RelationshipColumnMappingPanel_GenericCheckbox;

	public static String RelationshipColumnMappingPanel_GenericCheckboxInfoLabel;

	public static String RelationshipColumnMappingPanel_GenericCheckboxInfoTitle;

	public static String RelationshipColumnMappingPanel_IntroductionLabel;

	public static String RelationshipColumnMappingPanel_ModifyBaseTablesButton;

	public static String RelationshipColumnMappingPanel_MoveRowDownButton;

	public static String RelationshipColumnMappingPanel_MoveRowUpButton;

	public static String RelationshipColumnMappingPanel_ParentTableHeaderLabel;

	public static String RelationshipColumnMappingPanel_TableHasNoRowsError;

	public static String RelationshipColumnMappingPanel_TableHasOneOrMoreInvalidRowsError;

	public static String RelationshipColumnMappingPanel_TableHeaderLabel;

	public static String RelationshipNamePage_descriptionText;

	public static String RelationshipNamePage_title;

	public static String RelationshipSaveDialog_Description;

	public static String RelationshipSaveDialog_Message;

	public static String RelationshipSaveDialog_OverrideOptionCheckButtonLabel;

	public static String RelationshipSaveDialog_SaveAsOptionCheckButtonLabel;

	public static String RelationshipSaveDialog_Title;

	public static String RelationshipTableSelectionPanel_ClearFilterLabel;

	public static String RelationshipTableSelectionPanel_PrimaryKeyStatus;

	public static String RelationshipTableSelectionPanel_SchemaFilterLabel;

	public static String RelationshipTableSelectionPanel_ShowAllSchema;

	public static String RelationshipTableSelectionPanel_TableFilterLabel;

	public static String RelationshipTableSelectionPanel_TableName;

	public static String ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Description;

	public static String ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Message;

	public static String ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Title;

	public static String ReplaceSourceAccessDefinitionDialog_NeedToChangeObjectSource_Description;

	public static String ReplaceSourceAccessDefinitionDialog_NeedToChangeObjectSource_Message;

	public static String ReplaceSourceAccessDefinitionDialog_NeedToChangeObjectSource_Title;

	public static String SelectBaseTableCreatorDialog_CreatorLabel;

	public static String SelectBaseTableCreatorDialog_Message;

	public static String SelectBaseTableCreatorDialog_Title;

	public static String SelectBaseTableCreatorDialog_description;

	public static String SelectionColumnDialog_ChildEntityHeaderLabel;

	public static String SelectionColumnDialog_ChildEntityMessage;

	public static String SelectionColumnDialog_ChildEntityName;

	public static String SelectionColumnDialog_ChildEntityTitle;

	public static String SelectionColumnDialog_ParentEntityHeaderLabel;

	public static String SelectionColumnDialog_ParentEntityMessage;

	public static String SelectionColumnDialog_ParentEntityName;

	public static String SelectionColumnDialog_ParentEntityTitle;

	public static String SelectionColumnPanel_TableColumnNameColumn;

	public static String SelectionColumnPanel_TableDataTypeColumn;

	public static String SelectionCriteriaDialog_Action_column;

	public static String SelectionCriteriaDialog_ClearButton;

	public static String SelectionCriteriaDialog_Combination_column;

	public static String SelectionCriteriaDialog_Coninute_Confirm;

	public static String SelectionCriteriaDialog_CorrelationNameLabel;

	public static String SelectionCriteriaDialog_Description;

	public static String SelectionCriteriaDialog_Entity_Description;

	public static String SelectionCriteriaDialog_Error;

	public static String SelectionCriteriaDialog_Error_Confirmation;

	public static String SelectionCriteriaDialog_Error_DatabaseNull;

	public static String SelectionCriteriaDialog_Error_Title;

	public static String SelectionCriteriaDialog_InsertColumnButton;

	public static String SelectionCriteriaDialog_InsertVariableButton;

	public static String SelectionCriteriaDialog_NewVariableButton;

	public static String SelectionCriteriaDialog_NoColumnFound;

	public static String SelectionCriteriaDialog_NoTableFound;

	public static String SelectionCriteriaDialog_OperatorColumn;

	public static String SelectionCriteriaDialog_Syntax_Check;

	public static String SelectionCriteriaDialog_Syntax_Check_Title;

	public static String SelectionCriteriaDialog_Syntax_NoError;

	public static String SelectionCriteriaDialog_Value_column;

	public static String SelectionCriteriaDialog_VariableDelimiterLabel;

	public static String SelectionCriteriaDialog_WhereClauseLabel;

	public static String AddServerDialog_Title;

	public static String AddServerDialog_Message;

	public static String ServerPreferencePage_DefaultColumn;

	public static String ServerPreferencePage_HostColumn;

	public static String ServerPreferencePage_PortColumn;

	public static String ServicePage_ArchiveService;

	public static String ServicePage_ConvertService;

	public static String ServicePage_DeleteService;

	public static String ServicePage_Description;

	public static String ServicePage_ExtractService;

	public static String ServicePage_InsertService;

	public static String ServicePage_LoadService;

	public static String ServicePage_RestoreService;

	public static String ServiceRequiresMappedTablesDialog_CheckBox;

	public static String ServiceRequiresMappedTablesDialog_Message;

	public static String ServiceRequiresMappedTablesDialog_Title;

	public static String ServicesFolderName;

	public static String ShowstepsPanel_moveDown;

	public static String ShowstepsPanel_moveUp;

	public static String SolutionCombo_Label;

	public static String StorageProfileSelectionDialog_Title;

	public static String StorageProfileSelectionPanel_Description;

	public static String StorageProfileSelectionPanel_Title;

	public static String SummaryStatus_NotPresent;

	public static String SummaryStatus_PresentAndSame;

	public static String SummaryStatus_PresentButDifferent;

	public static String TableMapCreationSelectionMethodPage_Description;

	public static String TableMapCreationSelectionMethodPage_InvalidADPattern;

	public static String TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError;

	public static String TableMapCreationSelectionMethodPage_Title;

	public static String TableMapCreationSelectionMethodPage_browseLocalOptimFile;

	public static String TableMapCreationSelectionMethodPage_browseLocalOptimFileWithoutShortcut;

	public static String TableMapCreationSelectionMethodPage_createFromAD;

	public static String TableMapCreationSelectionMethodPage_locateOptimFileInRegistry;

	public static String TableMapCreationSelectionMethodPage_locateOptimFileInRegistryWithoutShortcut;

	public static String TableMapEditor_ConnectToTargetDataStoreAliasAction;

	public static String TableMapEditor_EditTargetDataStoreAliasAction;

	public static String TableMapEditor_TableMapExtendedObjectsSection_DisplayButton;

	public static String TableMapEditor_TargetDatastoreMissingPropertiesMessage;

	public static String TableMapEditor_TargetDatastoreMissingPropertiesTitle;

	public static String TableMapFileSelectionMethodPage_Description;

	public static String TableMapFileSelectionMethodPage_Title;

	public static String TableMapNode_TableMapOpenErrorMessage;

	public static String TableMapNode_TableMapOpenErrorTitle;

	public static String TableMapPropertiesPage_Description;

	public static String TableMapPropertiesPage_Title;

	public static String TableMapPropertiesPanel_local_Table_Map_Button;

	public static String TableMapPropertiesPanel_named_Table_Map_Button;

	public static String TableSpecification_ChangeTableConfirmationMessage;

	public static String TableSpecification_ChangeTableConfirmationTitle;

	public static String TableSpecification_Dialog_Title;

	public static String TableSpecification_Header;

	public static String TableSpecification_Message;

	public static String TargetFolderSelectionPanel_BrowseButton;

	public static String TargetPropertiesPage_Description;

	public static String TargetPropertiesPage_TargetFileFormat;

	public static String TargetPropertiesPage_TargetFileFormat_BCSV;

	public static String TargetPropertiesPage_TargetFileFormat_BXML;

	public static String TargetPropertiesPage_TargetFileFormat_CSV;

	public static String TargetPropertiesPage_TargetFileFormat_ECMF;

	public static String TargetPropertiesPage_TargetFileFormat_Extract;

	public static String TargetPropertiesPage_TargetFileFormat_XML;

	public static String TargetPropertiesPage_Title;

	public static String TargetPropertiesPanel_Group_Label;

	public static String TargetPropertiesPanel_OverwriteExistingFileDatastoreButton;

	public static String TargetPropertiesPanel_OverwriteExistingFileDatastoreInfoLabel;

	public static String TestDataManagement_Solution;

	public static String TransformRequestToServiceWizard_FailureMessage;

	public static String TransformRequestToServiceWizard_LocalObject;

	public static String TransformRequestToServiceWizard_WriteModelToDesignDirectory;

	public static String UpgradePSTObject_Upgrading_Got_Warnings;

	public static String ValidationLabelDecorator_notPresent;

	public static String ValidationLabelDecorator_present;

	public static String VariableDefinitionDialog_createDialogTitle;

	public static String VariableDefinitionDialog_message;

	public static String VariableDefinitionDialog_title;

	public static String WizardConnection_PleaseSelectVendor;

	public static String WizardConnection_PleaseSelectVersion;

	public static String AccessDefinitionEditor_Name;

	public static String AccessDefinitionEditor_SaveError;

	public static String DAPEditor_TableSection_DefaultQualifierLabel;

	public static String DAPEditor_TableSection_DefaultQualifierChangeButton;

	public static String DAPEditor_TableSection_StatusLabel;

	public static String DAPEditor_RelationshipSection_SelectedColumn;

	public static String DAPEditor_RelationshipSection_ParentColumn;

	public static String DAPEditor_RelationshipSection_ChildColumn;

	public static String DAPEditor_RelationshipSection_ShowSelectedOnlyButton;

	public static String DAPEditor_RelationshipSection_UseNewButton;

	public static String DAPEditor_RelationshipSection_DetailsTab;

	public static String ChangeDefaultQualifierDialog_Name;

	public static String ChangeDefaultQualifierDialog_Title;

	public static String ChangeDefaultQualifierDialog_Message;

	public static String ChangeDefaultQualifierDialog_DataStoreAlias;

	public static String ChangeDefaultQualifierDialog_Schema;

	public static String IndexAnalysisDialog_Name;

	public static String IndexAnalysisDialog_Title;

	public static String IndexAnalysisDialog_Message;

	public static String IndexAnalysisDialog_IndexColumn;

	public static String IndexAnalysisDialog_IndexColumnsColumn;

	public static String IndexAnalysisDialog_RelationshipsColumn;

	public static String IndexAnalysisDialog_NoIndex;

	public static String ShowstepsDialog_Name;

	public static String ShowstepsDialog_Title;

	public static String ShowstepsDialog_Message;

	/**
	 * The static block that follows must stay after every field declaration. Static initializers
	 * run in textual order, so a field declared after the block with its own initializer would
	 * have that initializer run after NLS and overwrite the loaded text. Fields without
	 * initializers, like all of these, are not affected.
	 */
	public static String ShowstepsDialog_NoPlan;

	static {
		// initialize resource bundle
		NLS.initializeMessages("com.ibm.nex.design.dir.ui.l10n.messages", Messages.class); //$NON-NLS-1$
	}

	/**
	 * The constructor is private and empty, so no code outside the class can create an instance.
	 * All use goes through the static fields, which the loader fills without needing an object.
	 */
	private Messages() {
	}
}
