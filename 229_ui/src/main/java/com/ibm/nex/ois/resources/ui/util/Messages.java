/*
 * Holds localized strings as public static String fields that callers read directly, for example
 * Messages.CommonRequestPageElement_SummaryValueTrue. The static initializer at the end of the
 * class passes BUNDLE_NAME and this class to NLS.initializeMessages. That call loads the
 * properties bundle for the current locale and assigns each public static non-final field the
 * value stored under the key with the same name. Loading happens once, when the JVM first
 * initializes the class, so every field is filled before any caller can read it. Nothing in the
 * class reloads or changes the text afterwards.
 */
package com.ibm.nex.ois.resources.ui.util;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * This class exposes the i18N accessor. With this class, all of the strings
 * used are stored in one properties file. The caller can just use
 * <p>
 * Messages.keystring
 * </p>
 * to get the string.
 * </p>
 */

public class Messages extends NLS {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

    /**
     * Base name of the bundle NLS reads. The dots become path separators, so NLS looks for
     * messages.properties under the l10n folder of this package through the class loader of
     * Messages. It also tries locale-specific variants such as messages_de.properties, and a more
     * specific file wins for the keys it defines. The field is private, so NLS never treats it as
     * a message field. It is not final and so not a compile-time constant, which means it holds
     * its value only after its initializer runs. The initializer block that reads it must stay
     * below this declaration, or it would see null.
     */
    static private String BUNDLE_NAME = "com.ibm.nex.ois.resources.ui.l10n.messages"; //$NON-NLS-1$

    /**
     * Instance field, so RequestUIPlugin.getDefault() runs only when a Messages object is
     * constructed, not when the class loads. The static initializer creates no instance, and the
     * string fields do not need one. Because the field is private and non-static, NLS ignores it
     * when it matches fields to keys.
     */
    private RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();

    /**
     * Private, so NLS never overwrites it with bundle text. The trailing slash means that a file
     * name appended to it, such as icons/x.gif, resolves inside that directory rather than beside
     * it.
     */
    static private String ICONS_DIRECTORY = "icons/";

    /**
     * Each public static String below starts as null and receives its text only when
     * NLS.initializeMessages runs. NLS finds the entry by the exact, case-sensitive field name, so
     * this field needs a key spelled DistributedLoadUtilityPropertiesPage_SummaryStopOnLoaderError
     * in the properties file. If a field is renamed but its key is not renamed in every locale
     * file, the field gets NLS's missing-message text instead of the intended string, and it never
     * stays null.
     */
    public static String DistributedLoadUtilityPropertiesPage_SummaryStopOnLoaderError;

    public static String DistributedLoadUtilityPropertiesPage_SummaryStopOnFirstConversionError;

    public static String DistributedLoadUtilityPropertiesPage_SummaryAlwaysCallCreate;

    public static String DistributedLoadUtilityPropertiesPage_SummaryLoaderMode;

    /**
     * The field name is the only link between this declaration and the bundle. Grouping Parallel
     * and Sequence under SummaryLoaderMode is a naming convention only, so each of them needs its
     * own key in the base bundle file.
     */
    public static String DistributedLoadUtilityPropertiesPage_SummaryLoaderModeParallel;

    public static String DistributedLoadUtilityPropertiesPage_SummaryLoaderModeSequence;

    public static String DistributedLoadUtilityPropertiesPage_SummaryFileAttachmentProcessing;

    /**
     * The numbered fields from 1 to 32 are independent keys, not a computed series, and nothing
     * here derives DBConnectionCount12 from DBConnectionCount10. Adding a value such as 34 means
     * declaring a new field and adding a CommonRequestPageElement_DBConnectionCount34 key to the
     * bundle. Numbers between the declared ones, such as 3, 5 and 7, have no field, so bundle
     * entries under those names would bind to nothing.
     */
    public static String CommonRequestPageElement_DBConnectionCount1;
    public static String CommonRequestPageElement_DBConnectionCount2;
    public static String CommonRequestPageElement_DBConnectionCount4;
    public static String CommonRequestPageElement_DBConnectionCount6;
    public static String CommonRequestPageElement_DBConnectionCount8;
    public static String CommonRequestPageElement_DBConnectionCount10;
    public static String CommonRequestPageElement_DBConnectionCount12;
    public static String CommonRequestPageElement_DBConnectionCount14;
    public static String CommonRequestPageElement_DBConnectionCount16;
    public static String CommonRequestPageElement_DBConnectionCount18;
    public static String CommonRequestPageElement_DBConnectionCount20;
    public static String CommonRequestPageElement_DBConnectionCount22;
    public static String CommonRequestPageElement_DBConnectionCount24;
    public static String CommonRequestPageElement_DBConnectionCount26;
    public static String CommonRequestPageElement_DBConnectionCount28;
    public static String CommonRequestPageElement_DBConnectionCount30;
    public static String CommonRequestPageElement_DBConnectionCount32;
    /**
     * Its suffix is a word rather than a number, so it has its own bundle entry and is separate
     * from the numeric sequence above it.
     */
    public static String CommonRequestPageElement_DBConnectionCountMaximum;

    public static String CommonRequestPageElement_LocalObject;
    /**
     * Fields ending in Invalid, Required or Error hold message text only. This class performs no
     * validation and does not decide when any of these strings is shown.
     */
    public static String CommonRequestPageElement_SourceFileNameInvalid;

    public static String CommonRequestPageElement_ControlFileNameInvalid;

    public static String CommonRequestPageElement_RowLimitRequired;

    /**
     * SummaryValueTrue and SummaryValueFalse are ordinary localized strings, not boolean values.
     * Their text depends on the bundle for the current locale, so comparing them with a literal
     * such as "true" gives a result that changes with the translation.
     */
    public static String CommonRequestPageElement_SummaryValueTrue;

    public static String CommonRequestPageElement_SummaryValueFalse;

    public static String LoadRequestLoadPlusUtilityPropertiesPage_ForceLOBData;

    public static String LoadRequestLoadPlusUtilityPropertiesPage_JCLReviewOption;
    
    public static String LoadRequestLoadPlusUtilityPropertiesPage_ProcessReportType;
    
    public static String LoadRequestLoadPlusUtilityPropertiesPage_DiscardRowLimit;

    /**
     * Title and Description keys come in pairs for each wizard page, but NLS binds each one on its
     * own. If the bundle lacks one of them, only that field gets the missing-message text, and its
     * partner still loads normally.
     */
    public static String LoadRequestWizard_LoadPlusUtilityPropertiesTitle;

    public static String LoadRequestWizard_LoadPlusUtilityPropertiesDescription;

    public static String ProjectSelectorPage_ProjectLocation;

    public static String DAMSelectorPage_DAMName;

    public static String DAPSelectorPage_DAPName;

    public static String DAMSelectorPage_NotValidDAMTitle;

    public static String DAMSelectorPage_NotValidDAMMessage;

    public static String NewRequestModelPanel_Description;

    public static String NewRequestModelPanel_ModelName;

    /**
     * Each kind of request model name has a distinct key. Restore and Convert use the same
     * NewRequestModelPanel_ prefix but are declared much lower in the class. Declaration order has
     * no effect on binding, because NLS matches by name alone.
     */
    public static String NewRequestModelPanel_ExtractRequestModelName;

    public static String NewRequestModelPanel_InsertRequestModelName;

    public static String NewRequestModelPanel_DeleteRequestModelName;

    public static String NewRequestModelPanel_ArchiveRequestModelName;

    public static String NewRequestModelPanel_LoadRequestModelName;

    /**
     * NonUniqueNameError and ModelNameInvalid are separate strings, and this class does not choose
     * between them. If a translation contains placeholders such as {0}, the reader of the field
     * must substitute values, for example with NLS.bind. Loading only stores the text that the
     * properties file defines.
     */
    public static String NewRequestModelPage_NameRequired;

    public static String NewRequestModelPage_NonUniqueNameError;

    public static String NewRequestModelPage_ModelNameInvalid;

    public static String NewRequestModelPage_ModelNameLabel;

    public static String NewRequestModelPage_DescriptionLabel;

    /**
     * Panel_ and Page_ fields with related suffixes, such as
     * OSPlatformSelectionPanel_ZOSButtonName and OSPlatformSelectionPage_ZOSName, are different
     * keys. Translators can word them differently, and changing one entry never updates the other.
     */
    public static String OSPlatformSelectionPanel_GroupName;

    public static String OSPlatformSelectionPanel_SelectionLabelName;

    public static String OSPlatformSelectionPanel_ZOSButtonName;

    public static String OSPlatformSelectionPanel_DistributedButtonName;

    public static String OSPlatformSelectionPage_ZOSName;

    public static String OSPlatformSelectionPage_DistributedName;

    public static String OSPlatformSelectionPage_OSRequired;

    /**
     * The DistributedRequestNamePanel_ and DistributedRequestNamePage_ prefixes also gain
     * Description and ServerName keys further down the class. A key missing from a locale-specific
     * file falls back to the base messages.properties. Only a key that is absent from every
     * variant produces missing-message text.
     */
    public static String DistributedRequestNamePanel_Identifier;

    public static String DistributedRequestNamePanel_Name;

    public static String DistributedRequestNamePage_Identifier;

    public static String DistributedRequestNamePage_IdentifierRequired;

    public static String DistributedRequestNamePage_IdentifierInvalid;

    public static String DistributedRequestNamePage_NameRequired;

    public static String DistributedRequestNamePage_NameInvalid;

    public static String DistributedRequestNamePage_Name;

    /**
     * Vendor is declared under both the Panel_ and Page_ prefixes, and each field is filled from
     * its own key. Two fields can hold identical text, but Java forbids two fields with the same
     * name, so one key is never bound to two fields in this class.
     */
    public static String TableMapQualifiersPropertiesPanel_Name;

    public static String TableMapQualifiersPropertiesPanel_DBName;

    public static String TableMapQualifiersPropertiesPanel_CreatorID;

    public static String TableMapQualifiersPropertiesPanel_Vendor;

    public static String TableMapQualifiersPropertiesPage_Vendor;

    public static String TableMapQualifiersPropertiesPage_DefaultTitle;

    public static String TableMapQualifiersPropertiesPage_DistributedDescription;

    public static String TableMapQualifiersPropertiesPage_ZOSDescription;

    public static String TableMapQualifiersPropertiesPage_Name;

    public static String TableMapQualifiersPropertiesPage_DBName;

    public static String TableMapQualifiersPropertiesPage_CreatorID;

    public static String TableMapQualifiersPropertiesPage_TableMapNameRequired;

    public static String TableMapQualifiersPropertiesPage_DBNameRequired;

    public static String TableMapQualifiersPropertiesPage_NotValidNameError;

    public static String TableMapQualifiersPropertiesPage_CreatorIdRequired;

    public static String TableMapQualifiersPropertiesPage_NotValidCreatorIdError;

    /**
     * Platform-specific keys such as AccessDefinitionPropertiesPage_DistributedDescription and
     * AccessDefinitionPropertiesPage_ZOSDescription are both loaded in the same pass. Every
     * variant is present in memory whichever platform a caller later works with, and the class
     * makes no choice between them.
     */
    public static String AccessDefinitionPropertiesPanel_Name;

    public static String AccessDefinitionPropertiesPanel_OwnerID;

    public static String AccessDefinitionPropertiesPanel_CreatorID;

    public static String AccessDefinitionPropertiesPage_DistributedDescription;

    public static String AccessDefinitionPropertiesPage_ZOSDescription;

    public static String AccessDefinitionPropertiesPage_Name;

    public static String AccessDefinitionPropertiesPage_OwnerID;

    public static String AccessDefinitionPropertiesPage_CreatorID;

    public static String AccessDefinitionPropertiesPage_AccessDefinitionNameRequired;

    public static String AccessDefinitionPropertiesPage_ZOSAccessDefinitionNameInvalidFormat;

    public static String AccessDefinitionPropertiesPage_NotValidNameError;

    public static String AccessDefinitionPropertiesPage_DBAliasRequired;

    public static String AccessDefinitionPropertiesPage_CreatorIdRequired;

    public static String OSPlatformSelectionSummaryPage_SelectedPlatform;

    /**
     * These NewRequestWizard_ keys sit beside the per-kind wizard keys further down, which declare
     * their own ProjectSelectionDescription and NewRequestModelTitle. All of them are plain static
     * fields, so any caller may read any field in any order once the class is initialized.
     */
    public static String NewRequestWizard_PlatformSelectionTitle;

    public static String NewRequestWizard_PlatformSelectionDescription;

    public static String NewRequestWizard_ProjectSelectionTitle;

    public static String NewRequestWizard_NewRequestDescription;

    public static String NewRequestWizard_DataAccessModelTitle;

    public static String NewRequestWizard_DataAccessModelDescription;

    public static String NewRequestWizard_DataAccessPlanTitle;

    public static String NewRequestWizard_DataAccessPlanDescription;

    public static String NewRequestWizard_DistributedNameSelectionDescription;

    public static String RequestPropertySummaryPage_SourceFileName;

    public static String RequestPropertySummaryPage_ControlFileName;

    /**
     * Each request kind repeats a similar set of wizard keys, such as WizardTitle,
     * ProjectSelectionDescription, NewRequestModelTitle and DistributedNameSelectionTitle. Adding
     * a new kind means declaring its own fields and bundle entries, because this class offers no
     * lookup that builds a key from a prefix at run time.
     */
    public static String ExtractRequestWizard_WizardTitle;

    public static String ExtractRequestWizard_ProjectSelectionDescription;

    public static String ExtractRequestWizard_NewRequestModelTitle;

    public static String ExtractRequestWizard_DistributedNameSelectionTitle;

    public static String ExtractRequestWizard_PropertiesTitle;

    public static String ExtractRequestWizard_PropertiesPageName;

    public static String ExtractRequestWizard_PropertiesDescription;

    public static String ExtractRequestWizard_ObjectSelectionPageName;

    public static String ExtractRequestWizard_ObjectSelectionDescription;

    public static String ExtractRequestWizard_GroupSelectionPageName;

    public static String ExtractRequestWizard_GroupSelectionDescription;

    public static String ExtractRequestWizard_AccessDefinitionTitle;

    public static String RequestWizard_SummaryTitle;

    public static String RequestWizard_SummaryDescription;

    /**
     * LabelInfo, LabelInfo1 and LabelInfo3 are three independent keys, and the digits are simply
     * part of their names. There is no LabelInfo2 field, so a LabelInfo2 entry in the bundle would
     * not be assigned anywhere.
     */
    public static String ExtractRequestsGroupSelectionPanel_LabelName;

    public static String ExtractRequestsGroupSelectionPanel_ComboName;

    public static String ExtractRequestsGroupSelectionPanel_LabelInfo;

    public static String ExtractRequestsGroupSelectionPanel_GroupLabelName;

    public static String ExtractRequestsGroupSelectionPanel_LabelInfo3;

    public static String ExtractRequestsGroupSelectionPanel_RowsPerGroup;

    public static String ExtractRequestsGroupSelectionPanel_LabelInfo1;

    public static String ExtractRequestsGroupSelectionPanel_StartTableLabel;

    public static String ExtractRequestsGroupSelectionPanel_SelectStartTableLabel;

    public static String ExtractRequestsGroupSelectionPage_ComboName;

    /**
     * This prefix is ExtractRequestGroupSelectionPage_, while the panel and summary prefixes
     * nearby are spelled ExtractRequestsGroupSelection. Keys match field names character for
     * character, so each prefix must be written in the bundle exactly as it is declared here.
     */
    public static String ExtractRequestGroupSelectionPage_GroupRequired;

    public static String ExtractRequestGroupSelectionPage_RowsRequired;

    public static String ExtractRequestGroupSelectionPage_GroupNumberError;

    public static String ExtractRequestGroupSelectionPage_RowsNumberError;

    public static String ExtractRequestGroupSelectionPage_NameRequired;

    public static String ExtractRequestsGroupSelectionSummaryPage_GroupSelColumnName;

    public static String ExtractRequestsGroupSelectionSummaryPage_UniqueGroups;

    public static String ExtractRequestsGroupSelectionSummaryPage_RowsPerGroup;

    public static String ExtractRequestsGroupSelectionSummaryPage_StartTable;

    public static String ExtractRequestsGroupSelectionSummaryPage_StartTableColumnName;

    /**
     * ZOSRowLimitInfoLabel and DistributedRowLimitInfoLabel are parallel keys, so the explanatory
     * text can differ per platform. A maintainer editing one should look for its twin, because the
     * class does not link the two.
     */
    public static String ExtractRequestModelPanel_FileName;

    public static String ExtractRequestModelPanel_ExtractsGroup;

    public static String ExtractRequestModelPanel_ExtractItems;

    public static String ExtractRequestModelPanel_DataObjectButtonName;

    public static String ExtractRequestModelPanel_DataButtonName;

    public static String ExtractRequestModelPanel_ObjectButtonName;

    public static String ExtractRequestModelPanel_RowLimit;

    public static String ExtractRequestModelPanel_ZOSRowLimitInfoLabel;

    public static String ExtractRequestModelPanel_DistributedRowLimitInfoLabel;

    public static String ExtractRequestModelPanel_DBConnection;

    public static String ExtractRequestModelPanel_ProcessingOptionsName;

    public static String ExtractRequestModelPanel_CompressButtonName;

    public static String ExtractRequestModelPanel_GenerateButtonName;

    public static String ExtractRequestModelPanel_ProcessButtonName;

    public static String ExtractRequestModelPage_FileNameLabel;

    public static String ExtractRequestModelPage_ExtractFileNameRequired;

    public static String ExtractRequestModelPage_ExtractFileNameInvalid;

    public static String ExtractRequestModelPage_DataObjectName;

    public static String ExtractRequestModelPage_DataName;

    public static String ExtractRequestModelPage_ObjectName;

    public static String ExtractRequestModelSummaryPage_ExtractItems;

    public static String ExtractRequestModelSummaryPage_RowLimit;

    public static String ExtractRequestModelSummaryPage_DBConnections;

    public static String ExtractRequestModelSummaryPage_CompressFile;

    public static String ExtractRequestModelSummaryPage_ProcessFileAttach;

    public static String ExtractRequestModelSummaryPage_GenerateStatisticalReport;

    public static String ExtractRequestModelPage_RowLimitNumberError;

    /**
     * Object-selection keys appear in three sets: this ExtractObjectSelectionPanel_ set, an
     * ArchiveRequestObjectSelectionPanel_ set and a ZOSObjectSelection set further down. Each set
     * needs its own bundle entries, so a wording change has to be repeated in every matching key.
     */
    public static String ExtractObjectSelectionPanel_PrimaryObjectGroupName;

    public static String ExtractObjectSelectionPanel_PrimaryKeyButtonName;

    public static String ExtractObjectSelectionPanel_RelationshipButtonName;

    public static String ExtractObjectSelectionPanel_IndexButtonName;

    public static String ExtractObjectSelectionPanel_ExtendedObjectGroupName;

    public static String ExtractObjectSelectionPanel_AliasesButtonName;

    public static String ExtractObjectSelectionPanel_ProceduresButtonName;

    public static String ExtractObjectSelectionPanel_AssembliesButtonName;

    public static String ExtractObjectSelectionPanel_RulesButtonName;

    public static String ExtractObjectSelectionPanel_DefaultsButtonName;

    public static String ExtractObjectSelectionPanel_SequencesButtonName;

    public static String ExtractObjectSelectionPanel_Functions;

    public static String ExtractObjectSelectionPanel_TriggersButtonName;

    public static String ExtractObjectSelectionPanel_PackagesButtonName;

    public static String ExtractObjectSelectionPanel_UDTsButtonName;

    public static String ExtractObjectSelectionPanel_PartitionFunctionsButtonName;

    public static String ExtractObjectSelectionPanel_ViewsButtonName;

    public static String ExtractObjectSelectionPanel_PartitionSchemasButtonName;

    public static String ExtractObjectSelectionPanel_CheckAllButtonName;

    public static String ExtractObjectSelectionPanel_UnCheckAllButtonName;

    /**
     * The page keys mostly repeat the panel item names without the ButtonName suffix. Functions
     * has no suffix in either list, so ExtractObjectSelectionPanel_Functions and
     * ExtractObjectSelectionPage_Functions differ only by Panel versus Page.
     */
    public static String ExtractObjectSelectionPage_PrimaryKeys;

    public static String ExtractObjectSelectionPage_Relationships;

    public static String ExtractObjectSelectionPage_Indexes;

    public static String ExtractObjectSelectionPage_Aliases;

    public static String ExtractObjectSelectionPage_Procedures;

    public static String ExtractObjectSelectionPage_Assemblies;

    public static String ExtractObjectSelectionPage_Rules;

    public static String ExtractObjectSelectionPage_Defaults;

    public static String ExtractObjectSelectionPage_Sequences;

    public static String ExtractObjectSelectionPage_Functions;

    public static String ExtractObjectSelectionPage_Triggers;

    public static String ExtractObjectSelectionPage_Packages;

    public static String ExtractObjectSelectionPage_UDTs;

    public static String ExtractObjectSelectionPage_PartitionFunctions;

    public static String ExtractObjectSelectionPage_Views;

    public static String ExtractObjectSelectionPage_PartitionSchemas;

    public static String ExtractObjectSelectionPage_CheckAllButtonName;

    public static String ExtractObjectSelectionPage_UnCheckAllButtonName;

    public static String ExtractObjectSelectionSummaryPage_PrimaryObjectDDL;

    public static String ExtractObjectSelectionSummaryPage_ExtendedObjectDDL;

    public static String DiscoverOptimModelPanel_ModelName;

    public static String DiscoverOptimModelPanel_Description;

    public static String DiscoverOptimModelPage_NameRequired;

    public static String DiscoverOptimModelPage_NonUniqueNameError;

    public static String DiscoverOptimModelPage_ModelNameLabel;

    public static String DiscoverOptimModelPage_DescriptionLabel;

    /**
     * The Insert wizard keys follow the same title-and-description pattern as the other wizards.
     * Insert-specific pages add TableSpecification and Processing pairs, and each pair is bound
     * independently.
     */
    public static String InsertRequestWizard_WizardTitle;

    public static String InsertRequestWizard_ProjectSelectionDescription;

    public static String InsertRequestWizard_NewRequestModelTitle;

    public static String InsertRequestWizard_DistributedNameSelectionTitle;

    public static String InsertRequestWizard_InsertRequestPropertyTitle;

    public static String InsertRequestWizard_InsertRequestPropertyDescription;

    public static String InsertRequestWizard_InsertRequestTableSpecificationTitle;

    public static String InsertRequestWizard_InsertRequestTableSpecificationDescription;

    public static String InsertRequestWizard_InsertRequestProcessingPageTitle;

    public static String InsertRequestWizard_InsertRequestProcessingPageDescription;

    public static String InsertRequestWizard_DataAccessModelDescription;

    /**
     * TableColumn1Name through TableColumn4Name are four fixed keys. A fifth column would need a
     * fifth field and a fifth bundle entry, because this class exposes no indexed lookup.
     */
    public static String InsertTableSpecificationPanel_TableLabelName;

    public static String InsertTableSpecificationPanel_TableComboName;

    public static String InsertTableSpecificationPanel_TableColumn1Name;

    public static String InsertTableSpecificationPanel_TableColumn2Name;

    public static String InsertTableSpecificationPanel_TableColumn3Name;

    public static String InsertTableSpecificationPanel_TableColumn4Name;

    public static String InsertRequestPropertyPanel_SourceFileName;

    public static String InsertRequestPropertyPanel_ControlFileName;

    public static String InsertRequestPropertyPanel_GroupMode;

    public static String InsertRequestPropertyPanel_InsertButtonName;

    public static String InsertRequestPropertyPanel_MixedButtonName;

    public static String InsertRequestPropertyPanel_UpdateButtonName;

    public static String InsertRequestPropertyPanel_UpdateInsertButtonName;

    /**
     * InsertMode, MixedMode, UpdateMode and UpdateInsertMode are localized display text, not
     * stable identifiers. Their values differ from one locale to another, while the field names
     * stay the same everywhere.
     */
    public static String InsertRequestPropertyPage_InsertModeSummaryLabel;

    public static String InsertRequestPropertyPage_InsertMode;

    public static String InsertRequestPropertyPage_MixedMode;

    public static String InsertRequestPropertyPage_UpdateMode;

    public static String InsertRequestPropertyPage_UpdateInsertMode;

    public static String InsertRequestPropertyPage_SourceFileNameRequired;

    public static String InsertRequestPropertyPage_ControlFileNameRequired;

    public static String InsertRequestProcessingPanel_OptionsGroupName;

    public static String InsertRequestProcessingPanel_LimitsGroupName;

    public static String InsertRequestProcessingPanel_FrequencyLabelName;

    public static String InsertRequestProcessingPanel_DistributedCommitFrequencyInfoLabel;

    public static String InsertRequestProcessingPanel_ZOSCommitFrequencyInfoLabel;

    public static String InsertRequestProcessingPanel_DiscardRowLimitLabelName;

    public static String InsertRequestProcessingPanel_DistributedDiscardRowLimitLabelInfo;

    public static String InsertRequestProcessingPanel_ZOSDiscardRowLimitLabelInfo;

    public static String InsertRequestProcessingPanel_LockTablesButtonName;

    public static String InsertRequestProcessingPanel_FileAttachmentButtonName;

    public static String InsertRequestProcessingPanel_CallCreateButtonName;

    public static String InsertRequestProcessingPanel_ConstraintsLabelName;

    public static String InsertRequestProcessingPanel_NeverButtonName;

    public static String InsertRequestProcessingPanel_AlwaysButtonName;

    public static String InsertRequestProcessingPanel_PromptButtonName;

    public static String InsertRequestProcessingPanel_TriggersLabelName;

    /**
     * The Triggers prefix gives Never, Always and Prompt a second set of three keys alongside the
     * constraint set above. That makes six separate entries, so the trigger choices can be worded
     * differently from the constraint choices.
     */
    public static String InsertRequestProcessingPanel_TriggersNeverButtonName;

    public static String InsertRequestProcessingPanel_TriggersAlwaysButtonName;

    public static String InsertRequestProcessingPanel_TriggersPromptButtonName;

    public static String InsertRequestProcessingPage_LockTables;

    public static String InsertRequestProcessingPage_ProcessFileAttachments;

    public static String InsertRequestProcessingPage_AlwaysCallCreate;

    public static String InsertRequestProcessingPage_CommitFrequency;

    public static String InsertRequestProcessingPage_DiscardRowLimit;

    public static String InsertRequestProcessingPage_DisableConstraints;

    public static String InsertRequestProcessingPage_DisableTriggers;

    /**
     * Required and Error versions exist for both CommitFrequency and DiscardRowLimit, giving four
     * separate entries. For example, a locale file lacking
     * InsertRequestProcessingPage_DiscardRowLimitError takes the base file's text for just that
     * key, while the other three keep their localized text.
     */
    public static String InsertRequestProcessingPage_CommitFrequencyRequired;

    public static String InsertRequestProcessingPage_CommitFrequencyError;

    public static String InsertRequestProcessingPage_DiscardRowLimitRequired;

    public static String InsertRequestProcessingPage_DiscardRowLimitError;

    public static String DeleteRequestProcessingPropertiesPanel_ProcessingOptionsGroupName;

    public static String DeleteRequestProcessingPropertiesPanel_LockTablesButtonName;

    /**
     * This name uses GenStastical, while the delete summary key below uses GenerateStatistical.
     * Binding uses each spelling exactly as declared, so the bundle must repeat both spellings.
     */
    public static String DeleteRequestProcessingPropertiesPanel_GenStasticalReportButtonName;

    public static String DeleteRequestProcessingPropertiesPanel_CompareRowContentButtonName;

    public static String DeleteRequestProcessingPropertiesPanel_LobButtonName;

    public static String DeleteRequestProcessingPropertiesPanel_ProcessingLimitsGroupName;

    public static String DeleteRequestProcessingPropertiesPanel_CommitFrequencyName;

    public static String DeleteRequestProcessingPropertiesPanel_DistributedCommitFrequencyInfoName;

    public static String DeleteRequestProcessingPropertiesPanel_ZOSCommitFrequencyInfoName;

    public static String DeleteRequestProcessingPropertiesPanel_DiscardRowLimitName;

    public static String DeleteRequestProcessingPropertiesPanel_DistributedDiscardRowLimitInfoName;

    public static String DeleteRequestProcessingPropertiesPanel_ZOSDiscardRowLimitInfoName;

    public static String DeleteRequestProcessingPropertiesPanel_DBConnectionsName;

    /**
     * Delete model keys come in two forms: ArchiveButtonName and ExtractButtonName for the panel,
     * and ArchiveFileType and ExtractFileType for the page. They are four distinct entries even
     * though they describe the same two choices.
     */
    public static String DeleteRequestModelPropertiesPanel_FileTypeGroupName;

    public static String DeleteRequestModelPropertiesPanel_ArchiveButtonName;

    public static String DeleteRequestModelPropertiesPanel_ReviewArchiveButtonName;

    public static String DeleteRequestModelPropertiesPanel_ExtractButtonName;

    public static String DeleteRequestModelPropertiesPanel_VerifytableStructureButtonName;

    public static String DeleteRequestModelPropertiesPanel_SourceFileButtonName;

    public static String DeleteRequestModelPropertiesPanel_BrowseButtonName;

    public static String DeleteRequestModelPropertiesPanel_ControlFileName;

    public static String DeleteRequestModelPropertiesPanel_BrowseControlButtonName;

    public static String DeleteRequestWizard_WizardTitle;

    public static String DeleteRequestWizard_ProjectSelectionDescription;

    public static String DeleteRequestWizard_NewRequestModelTitle;

    public static String DeleteRequestWizard_DistributedNameSelectionTitle;

    public static String DeleteRequestWizard_DeleteRequestModelPropertiesTitle;

    public static String DeleteRequestWizard_DeleteRequestModelPropertiesDescription;

    public static String DeleteRequestWizard_DeleteRequestProcessingPropertiesTitle;

    public static String DeleteRequestWizard_DeleteRequestProcessingPropertiesDescription;

    public static String DeleteRequestPropertySummaryPage_FileType;

    public static String DeleteRequestPropertySummaryPage_ReviewArchiveDeleteList;

    public static String DeleteRequestPropertySummaryPage_VerifyTableStructure;

    public static String DeleteRequestModelPropertiesPage_ArchiveFileType;

    public static String DeleteRequestModelPropertiesPage_ExtractFileType;

    /**
     * These two keys use the DeleteRequestModelPropertyPage_ prefix, singular Property, while the
     * neighbouring page keys use DeleteRequestModelPropertiesPage_. The bundle keys must match
     * each form exactly.
     */
    public static String DeleteRequestModelPropertyPage_ReviewArchiveRequired;

    public static String DeleteRequestModelPropertyPage_VerifyTableStructureRequired;

    public static String DeleteRequestProcessingPropertiesSummaryPage_LockTables;

    public static String DeleteRequestProcessingPropertiesSummaryPage_GenerateStatisticalReport;

    public static String DeleteRequestProcessingPropertiesSummaryPage_CompareRowContents;

    public static String DeleteRequestProcessingPropertiesSummaryPage_IncludeLOBs;

    public static String DeleteRequestProcessingPropertiesSummaryPage_CommitFrequency;

    public static String DeleteRequestProcessingPropertiesSummaryPage_DiscardRowLimit;

    public static String DeleteRequestProcessingPropertiesSummaryPage_DataBaseConnections;

    /**
     * The Archive wizard declares its own ObjectSelection, DeleteProcessing, ReportProperties and
     * AccessDefinition title-and-description pairs. These are separate from the Extract and Delete
     * keys with similar suffixes, so each needs its own bundle entry.
     */
    public static String ArchiveRequestWizard_WizardTitle;

    public static String ArchiveRequestWizard_ProjectSelectionDescription;

    public static String ArchiveRequestWizard_NewRequestModelTitle;

    public static String ArchiveRequestWizard_DistributedNameSelectionTitle;

    public static String ArchiveRequestWizard_OperationPropertiesTitle;

    public static String ArchiveRequestWizard_OperationPropertiesDescription;

    public static String ArchiveRequestWizard_ObjectSelectionPageName;

    public static String ArchiveRequestWizard_ObjectSelectionDescription;

    public static String ArchiveRequestWizard_DeleteProcessingPropertiesTitle;

    public static String ArchiveRequestWizard_DeleteProcessingPropertiesDescription;

    public static String ArchiveRequestWizard_ReportPropertiesTitle;

    public static String ArchiveRequestWizard_ReportPropertiesDescription;

    public static String ArchiveRequestWizard_AccessDefinitionTitle;

    public static String ArchiveRequestWizard_AccessDefinitionDescription;

    public static String ArchiveRequestOperationPropertiesPanel_FileName;

    public static String ArchiveRequestOperationPropertiesPanel_IndexFileName;

    public static String ArchiveRequestOperationPropertiesPanel_ProcessingLimitGroup;

    public static String ArchiveRequestOperationPropertiesPanel_DatabaseConnections;

    public static String ArchiveRequestOperationPropertiesPanel_RowLimitLabel;

    public static String ArchiveRequestOperationPropertiesPanel_DistributedRowLimitInfoLabel;

    public static String ArchiveRequestOperationPropertiesPanel_ZOSRowLimitInfoLabel;

    public static String ArchiveRequestOperationPropertiesPanel_ProcessingOptionsGroupName;

    public static String ArchiveRequestOperationPropertiesPanel_CompressArchiveFileButtonName;

    public static String ArchiveRequestOperationPropertiesPanel_DeferDeleteAfterArchiveButtonName;

    public static String ArchiveRequestOperationPropertiesPanel_GenerateStasticalReportName;

    public static String ArchiveRequestOperationPropertiesPanel_ReviewArchiveDeleteListName;

    public static String ArchiveRequestOperationPropertiesPanel_ProcessFileAttachmentsName;

    /**
     * ArchiveFileNameRequired, ArchiveFileNameInvalid and IndexFileNameInvalid are separate texts.
     * This class does not relate the archive file to the index file, and it stores only the
     * strings.
     */
    public static String ArchiveRequestOperationPropertiesPage_ArchiveFileName;

    public static String ArchiveRequestOperationPropertiesPage_ArchiveFileNameRequired;

    public static String ArchiveRequestOperationPropertiesPage_ArchiveFileNameInvalid;

    public static String ArchiveRequestOperationPropertiesPage_IndexFileName;

    public static String ArchiveRequestOperationPropertiesPage_ReviewArchiveDeleteListName;

    public static String ArchiveRequestOperationPropertiesPage_DeferDeleteAfterArchiveButtonName;

    public static String ArchiveRequestOperationPropertiesPage_IndexFileNameInvalid;

    public static String ArchiveRequestReportPropertiesPanel_CreateReportButtonName;

    public static String ArchiveRequestReportPropertiesPanel_ReportRequestName;

    public static String ArchiveRequestReportPropertiesPanel_BrowseButtonName;

    public static String ArchiveRequestReportPropertiesPanel_ReportRequestNameInfo;

    public static String ArchiveRequestReportPropertiesSummaryPage_CreateReport;

    public static String ArchiveRequestReportPropertiesSummaryPage_ReportName;

    /**
     * ReportNameRequired, ReportNameError and ReportNameLengthError are three independent keys. If
     * any of them is missing from every bundle variant, only that field shows NLS's
     * missing-message text.
     */
    public static String ArchiveRequestReportPropertiesPage_ReportNameRequired;

    public static String ArchiveRequestReportPropertiesPage_ReportNameError;

    public static String ArchiveRequestReportPropertiesPage_ReportNameLengthError;

    /**
     * ControlfileName here has a lower-case f, unlike ControlFileName in the page keys below. Key
     * matching is case-sensitive, so the bundle needs entries with exactly these two casings.
     */
    public static String ArchiveRequestDeleteProcessingPropertiesPanel_ControlfileName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_BrowseButtonName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_ProcessingOptionsGroupName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_LockTablesButtonName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_GenStasticalReportButtonName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_CompareRowContentButtonName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_LOBButtonName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_ProcessingLimitsGroupName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_CommitFrequencyName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_DistributedCommitFrequencyInfoName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_ZOSCommitFrequencyInfoName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_DiscardRowLimitName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_DistributedDiscardRowLimitInfoName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_ZOSDiscardRowLimitInfoName;

    public static String ArchiveRequestDeleteProcessingPropertiesPanel_DBConnectionsName;

    /**
     * ControlFileNameExtension is a message text separate from ControlFileNameRequired. This class
     * does not check file extensions and holds only the wording.
     */
    public static String ArchiveRequestDeleteProcessingPropertiesPage_ControlFileName;

    public static String ArchiveRequestDeleteProcessingPropertiesPage_ControlFileNameRequired;

    public static String ArchiveRequestDeleteProcessingPropertiesPage_ControlFileNameExtension;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_ControlFile;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_LockTables;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_GenerateStatisticalReport;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_CompareRowContents;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_IncludeLOBs;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_CommitFrequency;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_DiscardRowLimit;

    public static String ArchiveRequestDeleteProcessingPropertiesSummaryPage_DataBaseConnections;

    /**
     * This archive set mirrors the extract object-selection panel keys name for name under a
     * different prefix. Changing the wording of one set leaves the other unchanged unless both
     * entries are edited.
     */
    public static String ArchiveRequestObjectSelectionPanel_PrimaryObjectGroupName;

    public static String ArchiveRequestObjectSelectionPanel_PrimaryKeyButtonName;

    public static String ArchiveRequestObjectSelectionPanel_RelationshipButtonName;

    public static String ArchiveRequestObjectSelectionPanel_IndexButtonName;

    public static String ArchiveRequestObjectSelectionPanel_ExtendedObjectGroupName;

    public static String ArchiveRequestObjectSelectionPanel_AliasesButtonName;

    public static String ArchiveRequestObjectSelectionPanel_ProceduresButtonName;

    public static String ArchiveRequestObjectSelectionPanel_AssembliesButtonName;

    public static String ArchiveRequestObjectSelectionPanel_RulesButtonName;

    public static String ArchiveRequestObjectSelectionPanel_DefaultsButtonName;

    public static String ArchiveRequestObjectSelectionPanel_SequencesButtonName;

    public static String ArchiveRequestObjectSelectionPanel_Functions;

    public static String ArchiveRequestObjectSelectionPanel_TriggersButtonName;

    public static String ArchiveRequestObjectSelectionPanel_PackagesButtonName;

    public static String ArchiveRequestObjectSelectionPanel_UDTsButtonName;

    public static String ArchiveRequestObjectSelectionPanel_PartitionFunctionsButtonName;

    public static String ArchiveRequestObjectSelectionPanel_ViewsButtonName;

    public static String ArchiveRequestObjectSelectionPanel_PartitionSchemasButtonName;

    public static String ArchiveRequestObjectSelectionPanel_CheckAllButtonName;

    public static String ArchiveRequestObjectSelectionPanel_UnCheckAllButtonName;
    
    /**
     * The Load wizard declares one title-and-description pair per loader page, including Oracle,
     * DB2LUW, DB2ZOS, Sybase, Informix and SQLServer pairs further down. Each pair is two
     * independent bundle entries.
     */
    public static String LoadRequestWizard_WizardTitle;
    
    public static String LoadRequestWizard_ProjectSelectionDescription;
    
    public static String LoadRequestWizard_NewRequestModelTitle;
    
    public static String LoadRequestWizard_DataAccessModelDescription;
    
    public static String LoadRequestWizard_DistributedNameSelectionTitle;
    
    public static String LoadRequestWizard_RequestPropertiesTitle;
    
    public static String LoadRequestWizard_RequestPropertiesDescription;
    
    public static String LoadRequestWizard_RequestUtilitySelectionTitle;
    
    public static String LoadRequestWizard_RequestUtilitySelectionDescription;
    
    public static String LoadRequestWizard_UtilityPropertiesTitle;
    
    public static String LoadRequestWizard_UtilityPropertiesDescription;
    
    public static String LoadRequestWizard_LoadUtilityPropertiesTitle;
    
    public static String LoadRequestWizard_LoadUtilityPropertiesDescription;

    public static String LoadRequestWizard_DistributedLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_DistributedLoadUtilityPropertiesDescription;

    public static String LoadRequestWizard_OracleLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_OracleLoadUtilityPropertiesDescription;

    /**
     * ModeInsert through ModeReplaceEntireTablespace, and the Disable trio after them, are
     * localized strings. They change with the locale and are not fit for use as stored option
     * codes.
     */
    public static String LoadRequestWizard_ModeInsert;

    public static String LoadRequestWizard_ModeReplace;

    public static String LoadRequestWizard_ModeAppend;

    public static String LoadRequestWizard_ModeTruncate;

    public static String LoadRequestWizard_ModeResume;

    public static String LoadRequestWizard_ModeReplaceEntireTablespace;

    public static String LoadRequestWizard_DisableAlways;

    public static String LoadRequestWizard_DisableNever;

    public static String LoadRequestWizard_DisablePrompt;

    public static String LoadRequestUtilitySelectionPanel_DB2LoadUtilityButton;

    public static String LoadRequestUtilitySelectionPanel_BMCLoadPlusUtility;

    /**
     * The Value keys are separate from the ButtonName labels in the utility selection panel, so
     * the label and the value text can differ within one locale.
     */
    public static String LoadRequestUtilitySelectionPage_DB2LoadUtilityValue;
    
    public static String LoadRequestUtilitySelectionPage_BMCLoadPlusUtilityValue;

    public static String LoadRequestLoadUtilityPropertiesPanel_DeleteRowsButton;

    public static String LoadRequestLoadUtilityPropertiesPanel_ResumeButton;

    public static String LoadRequestLoadUtilityPropertiesPanel_KeepDictionaryButton;

    public static String LoadRequestLoadUtilityPropertiesPage_DeleteRows;

    public static String LoadRequestLoadUtilityPropertiesPage_Resume;

    public static String LoadRequestLoadUtilityPropertiesPage_KeepDictionary;

    public static String LoadRequestLoadPlusUtilityPropertiesPanel_ForceLOBDataButton;

    public static String LoadRequestLoadPlusUtilityPropertiesPanel_JCLReviewLabel;

    public static String LoadRequestLoadPlusUtilityPropertiesPanel_ProcessReportType;

    public static String LoadRequestLoadPlusUtilityPropertiesPanel_DiscardRowLimit;

    /**
     * Panel keys use suffixes such as ProduceStasticalReportButton, and the matching page keys
     * drop the suffix. Each spelling is reproduced exactly in the bundle.
     */
    public static String LoadRequestUtilityPropertiesPanel_PerformLoggingButton;

    public static String LoadRequestUtilityPropertiesPanel_EnforceRIConstraintsButton;

    public static String LoadRequestUtilityPropertiesPanel_RestartOptionCombo;

    public static String LoadRequestUtilityPropertiesPanel_ProduceStasticalReportButton;

    public static String LoadRequestUtilityPropertiesPanel_MethodComboLabel;

    public static String LoadRequestUtilityPropertiesPanel_InvokeRunStatsButton;

    public static String LoadRequestUtilityPropertiesPanel_RemoteCopiesCombo;

    public static String LoadRequestUtilityPropertiesPanel_LocalCopiesCombo;

    public static String LoadRequestUtilityPropertiesPanel_CreateFullImageCopyButton;

    public static String LoadRequestUtilityPropertiesPanel_DisplayTemplateButton;

    public static String LoadRequestUtilityPropertiesPanel_AgeDateButton;

    public static String LoadRequestUtilityPropertiesPanel_SortRowsButton;

    public static String LoadRequestUtilityPropertiesPanel_ResetCopyPendingButton;

    public static String LoadRequestUtilityPropertiesPage_PerformLogging;

    public static String LoadRequestUtilityPropertiesPage_EnforceRIConstraints;

    public static String LoadRequestUtilityPropertiesPage_RestartOption;

    public static String LoadRequestUtilityPropertiesPage_ProduceStasticalReport;

    public static String LoadRequestUtilityPropertiesPage_Method;

    public static String LoadRequestUtilityPropertiesPage_InvokeRunStats;

    public static String LoadRequestUtilityPropertiesPage_RemoteCopies;

    public static String LoadRequestUtilityPropertiesPage_LocalCopies;

    public static String LoadRequestUtilityPropertiesPage_CreateFullImageCopy;

    public static String LoadRequestUtilityPropertiesPage_DisplayTemplate;

    public static String LoadRequestUtilityPropertiesPage_AgeDate;

    public static String LoadRequestUtilityPropertiesPage_SortRows;

    public static String LoadRequestUtilityPropertiesPage_ResetCopyPending;

    /**
     * MethodInline and MethodSeparateStep, and then the three RestartOption values, are display
     * strings. Their text comes only from the bundle, and no code in this class relates them to
     * the Method or RestartOption labels.
     */
    public static String LoadRequestUtilityPropertiesPage_MethodInline;

    public static String LoadRequestUtilityPropertiesPage_MethodSeparateStep;

    public static String LoadRequestUtilityPropertiesPage_RestartOptionWarnings;

    public static String LoadRequestUtilityPropertiesPage_RestartOptionErrors;

    public static String LoadRequestUtilityPropertiesPage_RestartOptionNever;

    public static String LoadRequestUtilityPropertiesPanel_DataSetPrefixLabel;

    public static String LoadRequestUtilityPropertiesPanel_LoaderParameterFileLabel;

    public static String LoadRequestUtilityPropertiesPage_DataSetPrefix;

    public static String LoadRequestUtilityPropertiesPage_LoaderParameterFile;

    /**
     * DataSetPrefix and LoaderParameterFile each have Required and NotValid variants, giving four
     * entries. A missing variant affects only its own field.
     */
    public static String LoadRequestUtilityPropertiesPage_DataSetPrefixRequired;

    public static String LoadRequestUtilityPropertiesPage_LoaderParameterFileRequired;

    public static String LoadRequestUtilityPropertiesPage_DataSetPrefixNotValid;

    public static String LoadRequestUtilityPropertiesPage_LoaderParameterFileNotValid;

    /**
     * Distributed loader panel keys are separate from the
     * DistributedLoadUtilityPropertiesPage_Summary keys at the top of the class. Declaration
     * position does not matter to NLS, which binds by name regardless of where a field appears.
     */
    public static String DistributedLoadUtilityPropertiesPanel_StopOnLoaderErrorButton;

    public static String DistributedLoadUtilityPropertiesPanel_StopOnFirstConversionErrorButton;

    public static String DistributedLoadUtilityPropertiesPanel_AlwaysCallCreateUtility;

    public static String DistributedLoadUtilityPropertiesPanel_DBMSLoaderExecutionModelLabel;

    public static String DistributedLoadUtilityPropertiesPanel_ParallelButton;

    public static String DistributedLoadUtilityPropertiesPanel_SequenceButton;

    public static String DistributedLoadUtilityPropertiesPanel_FileAttachmentProcessingLabel;

    public static String DistributedLoadUtilityPropertiesPanel_FailButton;

    public static String DistributedLoadUtilityPropertiesPanel_ProcessAsColumnsButton;

    /**
     * The Oracle panel keys sit apart from the OracleLoadUtilityPropertiesPage_Summary keys and
     * from the shared CommonLoadRequestPageElement_Summary keys declared later. A label and its
     * summary text therefore come from different entries.
     */
    public static String OracleLoadUtilityPropertiesPanel_PropertiesGroupLabel;

    public static String OracleLoadUtilityPropertiesPanel_LoadMethodGroupLabel;

    public static String OracleLoadUtilityPropertiesPanel_ConventionalPathButton;

    public static String OracleLoadUtilityPropertiesPanel_DirectPathButton;

    public static String OracleLoadUtilityPropertiesPanel_ModeLabel;

    public static String OracleLoadUtilityPropertiesPanel_DisableConstraintsLabel;

    public static String OracleLoadUtilityPropertiesPanel_DisableTriggersLabel;

    public static String OracleLoadUtilityPropertiesPanel_AdditionalLoaderParametersLabel;

    public static String OracleLoadUtilityPropertiesPanel_DeleteFilesIfSuccessfulButton;

    public static String OracleLoadUtilityPropertiesPanel_PerformLoadButton;

    public static String OracleLoadUtilityPropertiesPanel_OptionsGroupLabel;

    public static String OracleLoadUtilityPropertiesPanel_WorkPathForInterimFilesLabel;

    public static String OracleLoadUtilityPropertiesPanel_CreateDiscardFilesButton;

    public static String OracleLoadUtilityPropertiesPanel_IncludeLOBsInDataFileButton;

    public static String OracleLoadUtilityPropertiesPanel_CreateExceptionTablesButton;

    public static String OracleLoadUtilityPropertiesPanel_DeleteFilesIfFailureButton;

    /**
     * CommitFrequencyLabel and CommitFrequencyInfoLabel are two strings. The info text is not
     * derived from the label, and each is translated separately.
     */
    public static String OracleLoadUtilityPropertiesPanel_CommitFrequencyLabel;

    public static String OracleLoadUtilityPropertiesPanel_CommitFrequencyInfoLabel;

    public static String OracleLoadUtilityPropertiesPanel_DelimiterLabel;

    public static String OracleLoadUtilityPropertiesPanel_CompressFilesButton;

    public static String OracleLoadUtilityPropertiesPanel_DiscardLimitLabel;

    public static String OracleLoadUtilityPropertiesPanel_DiscardLimitInfoLabel;

    /**
     * The IXF, ASCII and ASCIIDelimited keys are option texts for a single group key,
     * FileTypeGroup. Each option is a separate entry with no ordering that NLS enforces.
     */
    public static String DB2LUWLoadUtilityPropertiesPanel_FileTypeGroup;

    public static String DB2LUWLoadUtilityPropertiesPanel_IXFButton;

    public static String DB2LUWLoadUtilityPropertiesPanel_ASCIIButton;

    public static String DB2LUWLoadUtilityPropertiesPanel_ASCIIDelimitedButton;

    public static String DB2LUWLoadUtilityPropertiesPanel_DelimiterLabel;

    public static String DB2LUWLoadUtilityPropertiesPanel_ServerPathLabel;

    public static String DB2LUWLoadUtilityPropertiesPanel_WorkPathLabel;

    public static String DB2LUWLoadUtilityPropertiesPanel_CreateExceptionTablesButton;

    public static String DB2LUWLoadUtilityPropertiesPanel_ReferentialIntegrityButton;

    public static String DB2LUWLoadUtilityPropertiesPanel_WarningLimitLabel;

    public static String DB2LUWLoadUtilityPropertiesPanel_WarningLimitInfoLabel;

    public static String DB2LUWLoadUtilityPropertiesPanel_SaveIntervalLabel;

    public static String DB2LUWLoadUtilityPropertiesPanel_SaveIntervalInfoLabel;

    /**
     * These panel keys have summary counterparts under DB2ZOSLoadUtilityPropertiesPage_Summary
     * further down. The two sets use different suffixes, so they are maintained as separate
     * entries.
     */
    public static String DB2ZOSLoadUtilityPropertiesPanel_UseSingleLoadDataFile;

    public static String DB2ZOSLoadUtilityPropertiesPanel_RunInlineRunstats;

    public static String DB2ZOSLoadUtilityPropertiesPanel_EnforceRIDuringLoad;

    public static String DB2ZOSLoadUtilityPropertiesPanel_TargetCodePage;

    public static String DB2ZOSLoadUtilityPropertiesPanel_DiscardLimit;

    public static String DB2ZOSLoadUtilityPropertiesPanel_DiscardLimitInfo;

    public static String DB2ZOSLoadUtilityPropertiesPanel_WorkPathLabel;

    public static String DB2ZOSLoadUtilityPropertiesPanel_FTPOptionsGroup;

    public static String DB2ZOSLoadUtilityPropertiesPanel_TransferFileButton;

    public static String DB2ZOSLoadUtilityPropertiesPanel_SubmitJobButton;

    public static String DB2ZOSLoadUtilityPropertiesPanel_ReviewGenJCLButton;

    public static String DB2ZOSLoadUtilityPropertiesPanel_SaveGenJCLButton;

    public static String DB2ZOSLoadUtilityPropertiesPanel_FTPLoginButton;

    public static String DB2ZOSLoadUtilityPropertiesPanel_FTPServerLabel;

    public static String DB2ZOSLoadUtilityPropertiesPanel_PortLabel;

    public static String DB2ZOSLoadUtilityPropertiesPanel_UserIdLabel;

    /**
     * PasswordLabel, like SummaryPassword below, holds only label text loaded from the bundle.
     * This class stores no credential values.
     */
    public static String DB2ZOSLoadUtilityPropertiesPanel_PasswordLabel;

    public static String DB2ZOSLoadUtilityPropertiesPanel_DatasetQualifierLabel;

    public static String DB2ZOSLoadUtilityPropertiesPanel_JCLTemplateLabel;

    public static String LoadRequestWizard_DB2LUWLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_DB2LUWLoadUtilityPropertiesDescription;

    public static String SQLServerLoadUtilityPropertiesPanel_UseNTAuthenticateButton;

    /**
     * The Informix keys include LimitInfoLabel and DiscardLabel, which are independent from the
     * Sybase keys with similar suffixes that follow.
     */
    public static String InformixLoadUtilityPropertiesPanel_CommitFrequencyLabelInfo;

    public static String InformixLoadUtilityPropertiesPanel_CommitFrequencyLabel;

    public static String InformixLoadUtilityPropertiesPanel_LimitInfoLabel;

    public static String InformixLoadUtilityPropertiesPanel_DiscardLabel;

    public static String InformixLoadUtilityPropertiesPanel_DeleteRowsButton;

    public static String InformixLoadUtilityPropertiesPanel_StartTableViolationButton;

    /**
     * The suffix limitInfoLabel starts with a lower-case l, unlike the Informix LimitInfoLabel
     * above. The bundle key must use exactly this case to be bound.
     */
    public static String SybaseLoadUtilityPropertiesPanel_limitInfoLabel;

    public static String SybaseLoadUtilityPropertiesPanel_DiscardLabel;

    public static String SybaseLoadUtilityPropertiesPanel_WorkPathLabel;

    public static String SybaseLoadUtilityPropertiesPanel_LoaderParametersLabel;

    /**
     * This Description is declared before its Title, unlike most pairs. Order has no effect,
     * because each field binds by name independently.
     */
    public static String LoadRequestWizard_DB2ZOSLoadUtilityPropertiesDescription;

    public static String LoadRequestWizard_DB2ZOSLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_SybaseLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_SybaseLoadUtilityPropertiesDescription;

    public static String LoadRequestWizard_InformixLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_InformixLoadUtilityPropertiesDescription;

    public static String LoadRequestWizard_SQLServerLoadUtilityPropertiesTitle;

    public static String LoadRequestWizard_SQLServerLoadUtilityPropertiesDescription;

    /**
     * This key shares the NewRequestModelPanel_ prefix with the model names declared near the top
     * of the class. Its position here has no bearing on how NLS binds it.
     */
    public static String NewRequestModelPanel_RestoreRequestModelName;
    
    public static String RestoreRequestWizard_WizardTitle;

    public static String RestoreRequestWizard_ProjectSelectionDescription;

    public static String RestoreRequestWizard_NewRequestModelTitle;

    public static String RestoreRequestWizard_DataAccessModelDescription;

    public static String RestoreRequestWizard_DistributedNameSelectionTitle;

    public static String RestoreRequestWizard_DistributedRestorePropertiesTitle;

    public static String RestoreRequestWizard_DistributedRestorePropertiesDescription;

    public static String RestoreRequestWizard_ZOSSelectiveRestoreProcessingOptionsTitle;

    public static String RestoreRequestWizard_ZOSSelectiveRestoreProcessingOptionsDescription;

    public static String RestoreRequestWizard_SelectiveRestoreCriteriaTitle;

    public static String RestoreRequestWizard_SelectiveRestoreCriteriaDescription;

    public static String RestoreRequestWizard_InsertRequestPropertyDescription;

    public static String RestoreRequestWizard_LoadRequestPropertiesDescription;

    /**
     * Distributed and ZOS restore panels each declare their own ArchiveFileLabel,
     * RestoreMethodLabel and row-limit keys. The ZOS set adds Update and UpdateInsert methods plus
     * commit and discard keys that the distributed set does not declare.
     */
    public static String DistributedRestorePropertiesPanel_ArchiveFileLabel;

    public static String DistributedRestorePropertiesPanel_RestoreMethodLabel;

    public static String DistributedRestorePropertiesPanel_RestoreMethodInsertButton;

    public static String DistributedRestorePropertiesPanel_RestoreMethodLoadButton;

    public static String DistributedRestorePropertiesPanel_RestoreRowLimitLabel;

    public static String DistributedRestorePropertiesPanel_RestoreRowLimitInfoLabel;

    public static String DistributedRestorePropertiesPanel_SelectiveRestoreOptionsGroup;

    public static String DistributedRestorePropertiesPanel_GenerateSubsetExtractFileName;

    public static String DistributedRestorePropertiesPanel_CompressSubsetExtractFile;

    public static String DistributedRestorePropertiesPanel_DeleteSubsetExtractFileAfterSuccessfulRestore;

    public static String ZOSRestorePropertiesPanel_ArchiveFileLabel;

    public static String ZOSRestorePropertiesPanel_RestoreMethodLabel;

    public static String ZOSRestorePropertiesPanel_RestoreMethodInsertButton;

    public static String ZOSRestorePropertiesPanel_RestoreMethodUpdateButton;

    public static String ZOSRestorePropertiesPanel_RestoreMethodUpdateInsertButton;

    public static String ZOSRestorePropertiesPanel_RestoreRowLimitLabel;

    public static String ZOSRestorePropertiesPanel_RestoreRowLimitInfoLabel;

    public static String ZOSRestorePropertiesPanel_CommitFrequencyLabel;

    public static String ZOSRestorePropertiesPanel_CommitFrequencyInfoLabel;

    public static String ZOSRestorePropertiesPanel_DiscardRowLimitLabel;

    public static String ZOSRestorePropertiesPanel_DiscardRowLimitInfoLabel;

    public static String ZOSRestorePropertiesPanel_ProcessReportTypeLabel;

    public static String ZOSRestorePropertiesPanel_ProcessReportTypeDetailButton;

    public static String ZOSRestorePropertiesPanel_ProcessReportTypeSummaryButton;

    /**
     * ResolveSearchUsing offers three option keys, ArchiveIndex, AccessibleData and Both, plus a
     * separate ResolveSearchLabel declared after them. Each is a separate entry.
     */
    public static String ZOSSelectiveRestoreProcessingOptionsPanel_SearchInfoLabel;

    public static String ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchUsingArchiveIndex;

    public static String ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchUsingAccessibleData;

    public static String ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchUsingBoth;

    public static String ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchLabel;

    public static String ZOSSelectiveRestoreProcessingOptionsPanel_CaseSensitiveSearchButton;

    public static String DistributedRestorePropertiesPage_ArchiveFileNameRequired;

    public static String DistributedRestorePropertiesPage_ArchiveFileNameInvalid;

    public static String ZOSRestorePropertiesPage_ArchiveFileNameRequired;

    public static String ZOSRestorePropertiesPage_ArchiveFileNameInvalid;

    /**
     * These selective-restore keys label a start table, relationship columns and criteria headers.
     * AndButton and OrButton are independent strings that carry no logical meaning inside this
     * class.
     */
    public static String SelectiveRestoreCriteriaPanel_StartTableLabel;

    public static String SelectiveRestoreCriteriaPanel_RelationalTableNameColumnHeader;

    public static String SelectiveRestoreCriteriaPanel_RelationalTableReferenceColumnHeader;

    public static String SelectiveRestoreCriteriaPanel_SelectedTableGroup;

    public static String SelectiveRestoreCriteriaPanel_CombineCriteriaTypeLabel;

    public static String SelectiveRestoreCriteriaPanel_AndButton;

    public static String SelectiveRestoreCriteriaPanel_OrButton;

    public static String SelectiveRestoreCriteriaPanel_ColumnNameHeader;

    public static String SelectiveRestoreCriteriaPanel_ColumnOperatorHeader;

    public static String SelectiveRestoreCriteriaPanel_ColumnSelectionCriteriaHeader;

    public static String SelectiveRestoreCriteriaPanel_SQLWhereClauseLabel;

    public static String SelectiveRestoreCriteriaPanel_DistributedSubsetFileLabel;

    /**
     * The suffix zOSSubsetFileLabel starts with a lower-case z, while most other keys use ZOS.
     * Since matching is case-sensitive, the bundle must follow each field's casing exactly.
     */
    public static String SelectiveRestoreCriteriaPanel_zOSSubsetFileLabel;

    public static String SelectiveRestoreCriteriaPage_DistributedSubsetFileNameRequired;

    public static String SelectiveRestoreCriteriaPage_zOSSubsetFileNameRequired;

    /**
     * Keys under CommonLoadRequestPageElement_ are shared summary texts, interleaved with
     * Oracle-specific summary keys. Interleaving does not matter, because each field binds by its
     * own name.
     */
    public static String CommonLoadRequestPageElement_SummaryDisableTriggers;

    public static String CommonLoadRequestPageElement_SummaryAdditionalLoaderParameters;

    public static String OracleLoadUtilityPropertiesPage_SummaryLoadMethod;

    public static String OracleLoadUtilityPropertiesPage_SummaryLoadMethodConventionalPath;

    public static String OracleLoadUtilityPropertiesPage_SummaryLoadMethodDirectPath;

    public static String CommonLoadRequestPageElement_SummaryMode;

    public static String CommonLoadRequestPageElement_SummaryDisableConstraints;

    public static String CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles;

    public static String CommonLoadRequestPageElement_SummaryPerformLoad;

    public static String CommonLoadRequestPageElement_SummaryDeleteFilesIfSuccessful;

    public static String CommonLoadRequestPageElement_SummaryDeleteFilesIfFailure;

    public static String OracleLoadUtilityPropertiesPage_SummaryCreateExceptionTables;

    public static String OracleLoadUtilityPropertiesPage_SummaryIncludeLOBsInDataFile;

    public static String CommonLoadRequestPageElement_SummaryCreateDiscardFiles;

    public static String CommonLoadRequestPageElement_SummaryDiscardLimit;

    public static String OracleLoadUtilityPropertiesPage_SummaryCompressFiles;

    public static String CommonLoadRequestPageElement_SummaryDelimiter;

    public static String CommonLoadRequestPageElement_SummaryCommitFrequency;

    public static String DB2LUWLoadUtilityPropertiesPage_SummaryFileType;

    public static String DB2LUWLoadUtilityPropertiesPage_SummaryServerPathForInterimFiles;

    public static String DB2LUWLoadUtilityPropertiesPage_SummaryCreateExceptionTablesForPrimaryKeys;

    public static String DB2LUWLoadUtilityPropertiesPage_SummaryCreateExceptionTablesForReferentialIntegrity;

    public static String DB2LUWLoadUtilityPropertiesPage_SummaryWarningLimit;

    public static String DB2LUWLoadUtilityPropertiesPage_SummarySaveInterval;

    /**
     * Each DB2ZOS summary key corresponds to a panel option above but carries fuller wording in
     * its name. They are separate bundle entries that must each be present.
     */
    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryPerformLoggingDuringLoad;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryUseSingleLoadDataFile;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryRunInlineRunstats;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryProduceStatisticsReport;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryEnforceRIConstraintsDuringLoad;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryTargetCodePage;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryTransferFileToZOS;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummarySubmitJobOnZOS;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryReviewGeneratedJCLOnZOS;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummarySaveGeneratedJCLOnZOS;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryUseFTPLoginFromPersonalOptions;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryFTPServer;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryPort;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryUserID;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryPassword;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryZOSDatasetQualifier;

    public static String DB2ZOSLoadUtilityPropertiesPage_SummaryJCLTemplate;

    public static String InformixLoadUtilityPropertiesPage_SummaryStartTableViolation;

    public static String InformixLoadUtilityPropertiesPage_SummaryDeleteAllRowsInExistingViolationTables;

    public static String InformixLoadUtilityPropertiesPage_SummaryDiscardWarningLimit;

    public static String SQLServerLoadUtilityPropertiesPage_SummaryUseNTAuthentication;

    /**
     * These ProcessReportType and JCLOption values are localized text and not identifiers.
     * Detailed and Summary here are separate from the ZOSRestorePropertiesPanel report-type button
     * keys.
     */
    public static String LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeDetailed;

    public static String LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeSummary;

    public static String LoadRequestLoadUtilityPropertiesPage_JCLOptionNone;

    public static String LoadRequestLoadUtilityPropertiesPage_JCLOptionSave;

    public static String LoadRequestLoadUtilityPropertiesPage_JCLOptionReview;

    public static String DistributedRequestNamePage_Description;

    public static String DistributedRequestNamePanel_Description;
    
    /**
     * CommonRequestPanel_DeleteControlFileButton and
     * CommonRequestPage_DeleteControlFileSummaryName are two keys. One is a control label and the
     * other a summary caption, each translated on its own.
     */
    public static String CommonRequestPanel_DeleteControlFileButton;
    
    public static String CommonRequestPage_DeleteControlFileSummaryName;

    public static String SelectiveRestoreCriteriaPage_zOSSubsetFileNameInvalid;

    public static String SelectiveRestoreCriteriaPage_DistributedSubsetFileNameInvalid;

    /**
     * PredicateOperatorRequired and SelectionCriteriaRequired are message texts only. No criteria
     * checking happens in this class.
     */
    public static String SelectiveRestoreCriteriaPage_PredicateOperatorRequired;

    public static String SelectiveRestoreCriteriaPage_SelectionCriteriaRequired;

    public static String TableMapQualifiersPropertiesPage_ZOSTableMapNameInvalid;

    /**
     * The DB2ZOS FTP keys for required server name, port number, user id and password, plus the
     * dataset qualifier key, are five separate messages. A locale lacking one gets the base file's
     * value for that key only.
     */
    public static String DB2ZOSLoadUtilityPropertiesPage_FTPServerNameRequired;

    public static String DB2ZOSLoadUtilityPropertiesPage_PortNumberRequired;

    public static String DB2ZOSLoadUtilityPropertiesPage_InvalidDatasetQualifier;

    public static String DB2ZOSLoadUtilityPropertiesPage_UserIdRequired;

    public static String DB2ZOSLoadUtilityPropertiesPage_PasswordRequired;

    /**
     * DAPSelectionPage_DAPNameIncompleteSuffix uses the DAPSelectionPage_ prefix, which differs
     * from the DAPSelectorPage_DAPName key declared near the top. The two forms must each appear
     * exactly in the bundle.
     */
    public static String DAPSelectionPage_DAPNameIncompleteSuffix;

    public static String ZOSObjectSelectionPanel_StoredProceduresButtonLabel;

    public static String ZOSObjectSelectionPanel_UserDefinedTypesAndFunctionsButtonLabel;

    public static String ZOSObjectSelectionPanel_TriggersButtonLabel;

    public static String ZOSObjectSelectionPanel_ColumnFieldProcedureNamesButtonLabel;

    public static String ZOSObjectSelectionPanel_SynonymsButtonLabel;

    public static String ZOSObjectSelectionPanel_AliasesButtonLabel;

    /**
     * This name is spelled MaterilizedQueryTablesButtonLabel, while the summary key below is
     * SummaryMaterializedQueryTables. Each field binds only to a key spelled exactly as declared.
     */
    public static String ZOSObjectSelectionPanel_MaterilizedQueryTablesButtonLabel;

    public static String ZOSObjectSelectionPanel_ViewsButtonLabel;

    public static String ZOSObjectSelectionPanel_IndexesButtonLabel;

    public static String ZOSObjectSelectionPanel_PrimaryKeysAndRelationshipsButtonLabel;

    public static String ZOSObjectSelectionPage_SummaryStoredProcedures;

    public static String ZOSObjectSelectionPage_SummaryUserDefinedTypesAndFunctions;

    public static String ZOSObjectSelectionPage_SummaryTriggers;

    public static String ZOSObjectSelectionPage_SummaryColumnFieldProcedureNames;

    public static String ZOSObjectSelectionPage_SummarySynonyms;

    public static String ZOSObjectSelectionPage_SummaryAliases;

    public static String ZOSObjectSelectionPage_SummaryMaterializedQueryTables;

    public static String ZOSObjectSelectionPage_SummaryViews;

    public static String ZOSObjectSelectionPage_SummaryIndexes;

    public static String ZOSObjectSelectionPage_SummaryPrimaryKeysAndRelationships;

    /**
     * These selector and dialog keys include an error title and message pair. They are bound like
     * all other fields, with no special handling.
     */
    public static String RequestModelSelectorListener_NotValidDataStore;

    public static String RequestLogicalModelSelectionDialog_Error;

    public static String RequestLogicalModelSelectionError_Title;

    public static String RequestDataAccessPlanSelectorPage_CreateNewDAP;

    public static String SelectiveRestoreCriteriaPage_DistributedSubsetFile;

    public static String SelectiveRestoreCriteriaPage_zOSSubsetFile;

    public static String SelectiveRestoreCriteriaPage_SelectionCriteriaSpecified;

    /**
     * The Convert wizard repeats the per-kind wizard key pattern. Its model name,
     * NewRequestModelPanel_ConvertRequestModelName, is declared a few fields further down.
     */
    public static String ConvertRequestWizard_WizardTitle;

    public static String ConvertRequestWizard_ProjectSelectionDescription;

    public static String ConvertRequestWizard_NewRequestModelTitle;

    public static String ConvertRequestWizard_DataAccessModelDescription;

    public static String ConvertRequestWizard_DistributedNameSelectionTitle;

    public static String NewRequestModelPanel_ConvertRequestModelName;

    public static String ConvertRequestWizard_ProcessPropertiesTitle;

    public static String ConvertRequestWizard_ProcessPropertiesDescription;

    /**
     * The source file group offers ArchiveFileButton and ExtractFileButton, while the destination
     * group has its own Destination-prefixed buttons. The pairs are distinct keys even where their
     * wording may match.
     */
    public static String ConvertRequestProcessPropertiesPanel_ArchiveFileButton;

    public static String ConvertRequestProcessPropertiesPanel_SourceFileGroup;

    public static String ConvertRequestProcessPropertiesPanel_ExtractFileButton;

    public static String ConvertRequestProcessPropertiesPanel_FileNameLabel;

    public static String ConvertRequestProcessPropertiesPanel_DestinationGroup;

    public static String ConvertRequestProcessPropertiesPanel_DestinationExtractFileButton;

    public static String ConvertRequestProcessPropertiesPanel_DestinationArchiveFileButton;

    public static String ConvertRequestProcessPropertiesPanel_CommaSeparatedValueFileButton;

    public static String ConvertRequestProcessPropertiesPanel_OverwriteSourceFileButton;

    public static String ConvertRequestProcessPropertiesPanel_DestinationFileNameLabel;

    public static String ConvertRequestProcessPropertiesPanel_CompressDestinationButton;

    public static String ConvertRequestProcessPropertiesPanel_ControlFileNameLabel;

    public static String ConvertRequestProcessPropertiesPage_SummarySourceFileName;

    public static String ConvertRequestProcessPropertiesPage_SummaryControlFileName;

    public static String ConvertRequestProcessPropertiesPage_SummaryDestinationFileName;

    public static String ConvertRequestProcessPropertiesPage_SummaryOverwriteSourceFile;

    public static String ConvertRequestProcessPropertiesPage_SummaryCompressDestinationFile;

    public static String ConvertRequestProcessPropertiesPage_SummarySourceFileType;

    public static String ConvertRequestProcessPropertiesPage_SummaryDestinationFileType;

    /**
     * SourceAndDestinationFileNamesSame and the Required and Invalid keys around it are message
     * strings only. No comparison of file names is made here.
     */
    public static String ConvertRequestProcessPropertiesPage_ControlFileNameRequired;

    public static String ConvertRequestProcessPropertiesPage_SourceFileNameRequired;

    public static String ConvertRequestProcessPropertiesPage_SourceAndDestinationFileNamesSame;

    public static String ConvertRequestProcessPropertiesPage_DestinationFileNameInvalid;

    public static String ConvertRequestProcessPropertiesPage_DestinationFileNameRequired;

    /**
     * The Convert processing-option keys have Distributed and ZOS variants of the
     * discard-row-limit info text. Both are loaded at once, whatever platform a caller later uses.
     */
    public static String ConvertRequestProcessingOptionsPanel_OptionsGroup;

    public static String ConvertRequestProcessingOptionsPanel_DiscardRowLimitLabel;

    public static String ConvertRequestProcessingOptionsPanel_SortDestinationButton;

    public static String ConvertRequestProcessingOptionsPanel_IncludeFileAttachmentsButton;

    public static String ConvertRequestProcessingOptionsPanel_DiscardRowLimitInfoLabelDistributed;

    public static String ConvertRequestProcessingOptionsPanel_DiscardRowLimitInfoLabelZOS;

    public static String ConvertRequestWizard_ProcessingOptionsTitle;

    public static String ConvertRequestWizard_ProcessingOptionsDescription;

    public static String ConvertRequestProcessingOptionsPage_SummaryDiscardRowLimit;

    public static String ConvertRequestProcessingOptionsPage_SummaryIncludeFileAttachments;

    public static String ConvertRequestProcessingOptionsPage_SummarySortDestination;

    public static String ConvertRequestProcessingOptionsPage_DiscardRowLimitRequired;

    public static String CommonRestoreRequestPageElement_SummaryArchiveFile;

    /**
     * These file-type summary values are declared after the Convert keys they relate to. Only the
     * name, not the position, connects them to the bundle.
     */
    public static String ConvertRequestProcessPropertiesPage_SummaryExtractFileType;

    public static String ConvertRequestProcessPropertiesPage_SummaryCommaSeparatedValueFileType;

    public static String ConvertRequestProcessPropertiesPage_SummaryArchiveFileType;

    public static String ExtractRequestModelPanel_RunConvertAfterExtractButton;

    public static String ExtractRequestModelPanel_DeleteExtractFileIfConvertFailsButton;

    public static String ExtractRequestModelSummaryPage_RunConvertAfterExtract;

    public static String ExtractRequestModelSummaryPage_DeleteExtractFileIfConvertFails;

    public static String ExtractRequestWizard_ConvertProcessPropertiesDescriptionForDistributed;

    public static String ExtractRequestWizard_ConvertProcessPropertiesDescriptionForZOS;

    /**
     * The ZOS CSV format panel, summary page and Required keys form three parallel sets. For
     * example, FieldDelimiterLabel, SummaryFieldDelimiter and FieldDelimiterRequired are three
     * separate entries.
     */
    public static String ZOSConvertCSVFileFormatPanel_DefaultDestinationLabel;

    public static String ZOSConvertCSVFileFormatPanel_GenerateFileHeaderButton;

    public static String ZOSConvertCSVFileFormatPanel_HeaderOptionsGroup;

    public static String ZOSConvertCSVFileFormatPanel_BeginningLabel;

    public static String ZOSConvertCSVFileFormatPanel_EndLabel;

    public static String ZOSConvertCSVFileFormatPanel_HeaderDelimiterLabel;

    public static String ZOSConvertCSVFileFormatPanel_UseColumnLabelButton;

    public static String ZOSConvertCSVFileFormatPanel_DestinationDatasetTableColumn;

    public static String ZOSConvertCSVFileFormatPanel_TableViewTableColumn;

    public static String ZOSConvertCSVFileFormatPanel_DelimiterEscapeCharacterLabel;

    public static String ZOSConvertCSVFileFormatPanel_FieldDelimiterLabel;

    public static String ZOSConvertCSVFileFormatPanel_StringDelimiterLabel;

    public static String ZOSConvertCSVFileFormatPage_SummaryDefaultDestination;

    public static String ZOSConvertCSVFileFormatPage_SummaryGenerateFileHeader;

    public static String ZOSConvertCSVFileFormatPage_SummaryBeginningLabel;

    public static String ZOSConvertCSVFileFormatPage_SummaryEndLabel;

    public static String ZOSConvertCSVFileFormatPage_SummaryHeaderDelimiterLabel;

    public static String ZOSConvertCSVFileFormatPage_SummaryUseColumnLabel;

    public static String ZOSConvertCSVFileFormatPage_SummaryFieldDelimiter;

    public static String ZOSConvertCSVFileFormatPage_SummaryStringDelimiter;

    public static String ZOSConvertCSVFileFormatPage_SummaryDelimiterEscapeCharacter;

    public static String ConvertRequestWizard_CSVFileFormatTitle;

    public static String ConvertRequestWizard_ZOSCSVFileFormatDescription;

    public static String ZOSConvertCSVFileFormatPage_HeaderDelimiterRequired;

    public static String ZOSConvertCSVFileFormatPage_FieldDelimiterRequired;

    public static String ZOSConvertCSVFileFormatPage_DelimiterEscapeCharacterRequired;

    /**
     * The distributed CSV keys cover table joining and column moving. ErrorTitleCannotBeJoined and
     * ErrorMessageCannotBeJoined are a title and message pair bound independently.
     */
    public static String DistributedConvertCSVFileFormatPanel_RemoveButton;

    public static String DistributedConvertCSVFileFormatPanel_StartTableGroup;

    public static String DistributedConvertCSVFileFormatPanel_StartTableLabel;

    public static String DistributedConvertCSVFileFormatPanel_AddJoinedTablesButton;

    public static String DistributedConvertCSVFileFormatPage_SummaryStartTable;

    public static String DistributedConvertCSVFileFormatPage_ErrorTitleCannotBeJoined;

    public static String DistributedConvertCSVFileFormatPage_ErrorMessageCannotBeJoined;

    public static String ConvertRequestWizard_DistributedCSVFileFormatDescription;

    public static String DistributedConvertCSVFileFormatPanel_MoveUpButton;

    public static String DistributedConvertCSVFileFormatPanel_ColumnsGroup;

    public static String DistributedConvertCSVFileFormatPanel_AvailableColumnsTableColumn;

    public static String DistributedConvertCSVFileFormatPanel_AddColumnButton;

    public static String DistributedConvertCSVFileFormatPanel_RemoveColumnButton;

    public static String DistributedConvertCSVFileFormatPanel_SelectedColumnsTableColumn;

    public static String DistributedConvertCSVFileFormatPanel_TableNameTableColumn;

    public static String DistributedConvertCSVFileFormatPanel_MoveDownButton;

    /**
     * The AddJoinedTableDialog_ keys provide a dialog's name, title, description, button and
     * column headers. Like every other field here they are plain strings, filled once at class
     * initialization.
     */
    public static String AddJoinedTableDialog_Name;

    public static String AddJoinedTableDialog_Title;

    public static String AddJoinedTableDialog_Description;

    public static String AddJoinedTableDialog_AddButtonText;

    public static String AddJoinedTableDialog_SourceTableHeader;

    public static String AddJoinedTableDialog_JoinableTablesTableNameColumnHeader;

    public static String AddJoinedTableDialog_RelationshipTableNameColumnHeader;

    public static String DistributedConvertCSVFileFormatPage_TableRequired;

    public static String DistributedConvertCSVFileFormatPage_ColumnRequired;

    public static String ConvertRequestWizard_ProcessPropertiesDescriptionForDistributed;

    /**
     * FileBrowseExtensionNames_ keys hold descriptive names only. Any file patterns paired with
     * them would have to come from elsewhere, because this class stores none.
     */
    public static String FileBrowseExtensionNames_ArchiveFile;

    public static String FileBrowseExtensionNames_ArchiveIndexFile;

    /**
     * BrowseButton1, BrowseButton2 and BrowseButton3 are three fixed keys. The digits are part of
     * the names, so a fourth button would need a new field and entry.
     */
    public static String CommonRequestPanelFileBrowse_BrowseButton1;

    public static String CommonRequestPanelFileBrowse_BrowseButton2;

    public static String CommonRequestPanelFileBrowse_BrowseButton3;

    public static String FileBrowseExtensionNames_ControlFile;

    public static String FileBrowseExtensionNames_ExtractFile;

    public static String FileBrowseExtensionNames_ArchiveExtractFiles;

    public static String FileBrowseExtensionNames_CommaSeparatedValueFile;

    public static String CommonLoadRequestPageElement_FolderBrowseTitle;

    /**
     * These Required keys for discard limit, save interval, warning limit, discard row limit,
     * commit frequency and discard warning limit are separate from each other. Each one falls back
     * independently when it is missing from a locale file.
     */
    public static String CommonLoadRequestPageElement_DiscardLimitRequired;

    public static String CommonLoadRequestPageElement_SaveIntervalRequired;

    public static String CommonLoadRequestPageElement_WarningLimitRequired;

    public static String DistributedRequestNamePanel_ServerName;

    public static String DistributedRequestNamePage_ServerName;

    public static String CommonRestoreRequestPageElement_RestoreRowLimitRequired;

    public static String CommonLoadRequestPageElement_DiscardRowLimitRequired;

    public static String CommonLoadRequestPageElement_CommitFrequencyRequired;

    public static String CommonLoadRequestPageElement_DiscardWarningLimitRequired;

    /**
     * The JVM runs the static initializer below once per class loader, holding a lock that makes
     * any concurrent first reader wait. A thread that sees Messages initialized therefore sees
     * every field already assigned.
     */
    public static String CommonModelBuilder_OptimRelationshipTitle;

    /**
     * Last field before the static initializer. A new message field may be declared after that
     * block only if it has no initializer. A field placed there with an explicit initializer, even
     * = null, would run that initializer after NLS had assigned it and so replace the loaded text.
     */
    public static String CommonModelBuilder_OptimRelationshipMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
