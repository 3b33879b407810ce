package com.ibm.nex.design.dir.ui.util;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("all")
public class Messages extends NLS {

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


	
	static {
		// initialize resource bundle
		NLS.initializeMessages("com.ibm.nex.design.dir.ui.l10n.messages", Messages.class); //$NON-NLS-1$
	}

	private Messages() {
	}

}
