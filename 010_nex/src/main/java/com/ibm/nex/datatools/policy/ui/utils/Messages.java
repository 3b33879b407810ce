/*
 * Exposes the plugin's user-interface strings as public static String fields that Eclipse's NLS
 * fills from a properties bundle when the class is initialized. The static block hands BUNDLE_NAME
 * and this class to NLS.initializeMessages. That call reads the bundle for the current locale and
 * assigns each value to the field whose name equals its key. Callers read the fields directly, and
 * one message also has a getter and a setter that work on the same static field. A single instance
 * is built during class initialization and returned by getMessages, but it carries no state of its
 * own, since every message is static.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import org.eclipse.osgi.util.NLS;

/**
 * This class supports java message bundles.
 * 
 */

public class Messages extends NLS {

    /**
     * A static final String set from a literal is a constant variable. The compiler copies its
     * value into each class that reads it, and such reads do not trigger initialization of
     * Messages or the bundle load. Changing the text therefore only reaches readers once they are
     * recompiled. Being final, the field keeps the value given here.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    /**
     * Base name of the properties bundle passed to NLS.initializeMessages. Dots map to folder
     * separators, so the file is looked for as
     * com/ibm/nex/datatools/policy/ui/l10n/messages.properties through the class loader of
     * Messages. Locale-suffixed variants such as messages_de.properties are tried ahead of it. The
     * locale is fixed when the static block runs, which happens once, so later locale changes do
     * not reload the fields. Moving or renaming the file without updating this string leaves every
     * field holding NLS's missing-message placeholder.
     */
    private static final String BUNDLE_NAME = "com.ibm.nex.datatools.policy.ui.l10n.messages"; //$NON-NLS-1$

    /**
     * Static initializers run in textual order, so this object is built before the static block
     * loads the bundle. At that moment every message field is still null, which does no harm
     * because the private constructor reads none of them. The class has no instance fields, so
     * this object holds nothing itself; getMessages hands it out, but the messages are still read
     * through the class.
     */
    private static final Messages instance = new Messages();

    /**
     * Every public static non-final String below is filled by name. NLS.initializeMessages
     * reflects over the fields of Messages and, for each bundle key, assigns the value to the
     * field spelled exactly the same, case included. Each declaration must stay public static and
     * non-final, and renaming a field means renaming its key in the properties file. A field whose
     * key is missing is not left null: NLS stores a placeholder text naming the key and bundle,
     * and a key with no field is reported as unused.
     */
    public static String NewDataAccessPlanNamePage_NameRequired;

    /**
     * These fields are not constant variables, so the first read from another class triggers
     * initialization of Messages. The static block has then already run, and callers see the
     * loaded text rather than null.
     */
    public static String NewDataAccessPlanNamePage_nonUniqueNameError;

    public static String NewDataAccessPlanNamePage_invalidName;

    public static String NewDataAccessPlanNamePage_title;

    public static String NewDataAccessPlanNamePage_description;

    /**
     * Keys sharing a prefix such as EntitySelectionCriteriaSection_ are grouped only by their
     * spelling. NLS treats the whole field name as one flat key, and the underscore has no meaning
     * to the lookup.
     */
    public static String EntitySelectionCriteriaSection_Default_Criteria_Column_Text;

    public static String EntitySelectionCriteriaSection_SectionName;

    public static String EntitySelectionCriteriaSection_Description;

    public static String EntitySelectionCriteriaSection_EntityPathLable;

    public static String EntitySelectionCriteriaSection_TotalAttributes;

    public static String EntitySelectionCriteriaSection_NameColumn;

    public static String EntitySelectionCriteriaSection_TypeColumn;

    public static String EntitySelectionCriteriaSection_SelectionCriteriaColumn;

    public static String EntitySelectionCriteriaSection_CreateCriteriaButton;

    public static String EntitySelectionCriteriaSection_AND_OR;

    public static String EntitySelectionCriteriaSection_AttributeGroup;

    public static String SummaryWizardPage_SummaryTitle;

    public static String SummaryWizardPage_SummaryDescription;

    public static String StartEntitySelectionPage_SelectedEntitySummary;

    public static String SelectStartRelatedEntitiesSection_RelatedType;

    public static String SelectStartRelatedEntitiesSection_ReferenceType;

    public static String SelectStartRelatedEntitiesSection_StartType;

    public static String SelectStartRelatedEntitiesSection_Remove_DialogTitle;

    public static String SelectStartRelatedEntitiesSection_Remove_DialogText;

    public static String SelectStartRelatedEntitiesSection_Remove_Reference_DialogText;

    public static String SelectStartRelatedEntitiesSection_Reference_DialogTitle;

    public static String SelectStartRelatedEntitiesSection_Reference_DialogText;

    public static String StartEntitySelectionPage_PageTitle;

    public static String StartEntitySelectionPage_PageDescription;

    public static String NewDataAccessPlanAction_NewDataAccessPlan;

    /**
     * This field is also reached through getDataAccessPlanEditor_InvalidInput and
     * setDataAccessPlanEditor_InvalidInput at the end of the class. A direct read and the getter
     * always return the same value, including any value a caller stored with the setter after
     * loading.
     */
    public static String DataAccessPlanEditor_InvalidInput;

    public static String DataAccessPlanEditorPoliciesSection_SectionTitle;

    public static String DataAccessPlanEditorPoliciesSection_Description;

    public static String DataAccessPlanEditorPoliciesSection_Description_SelectionPolicy;

    public static String DataAccessPlanEditorPoliciesSection_AddSelectionPolicy;

    public static String DataAccessPlanEditorPoliciesSection_SourcePolicies;

    public static String DataAccessPlanEditorPoliciesSection_AddPolicy;

    public static String DataAccessPlanEditorPoliciesSection_DeletPolicy;

    public static String DataAccessPlanEditorPoliciesSection_RemovePolicy_Title;

    public static String DataAccessPlanEditorPoliciesSection_RemovePolicy_Text;

    public static String NewSelectionPolicyWizard_WizardTitle;

    /**
     * Title and message keys come in pairs in several groups, but NLS loads each one on its own.
     * If one of a pair is missing from the bundle, only that field gets the placeholder and its
     * partner still loads normally.
     */
    public static String NewSelectionPolicyWizard_errorCreatingSelectionPolicyTitle;

    public static String NewSelectionPolicyNamePage_title;

    public static String OpenDataAccessPlanAction_Open;

    public static String NewDataAccessPlanAction_WindowTitle;

    public static String NewDataAccessPlanWizard_WizardTitle;

    /**
     * Declaration order has no effect on loading. This key sits apart from the other
     * DataAccessPlanEditorPoliciesSection_ entries, but it is found by name and resolves the same
     * here as anywhere else in the class.
     */
    public static String DataAccessPlanEditorPoliciesSection_Edit;

    public static String EntitySelectionCriteriaSection_SelectionCriteriaSummary;

    public static String SelectStartRelatedEntitiesPanel_TypeColumn;

    public static String SelectStartRelatedEntitiesPanel_NameColumn;

    public static String SelectStartRelatedEntitiesPanel_RelationshipColumn;

    /**
     * RelationshipColumn and RelationshipColumn2 are two separate keys. The trailing digit is part
     * of the name, so each needs its own entry in the bundle.
     */
    public static String SelectStartRelatedEntitiesPanel_RelationshipColumn2;

    public static String SelectStartRelatedEntitiesPanel_EntitySection;

    public static String SelectStartRelatedEntitiesPanel_EntitySection_Discription;

    public static String SelectStartRelatedEntitiesPanel_EntitySection_Discription2;

    public static String SelectStartRelatedEntitiesPanel_StartEntity_Label;

    public static String SelectStartRelatedEntitiesPanel_Browse;

    public static String SelectStartRelatedEntitiesPanel_AddEntity;

    public static String SelectStartRelatedEntitiesPanel_AddMap;

    public static String SelectStartRelatedEntitiesPanel_AddRelationship;

    public static String SelectStartRelatedEntitiesPanel_Remove;

    public static String SelectStartRelatedEntitiesPanel_RemoveEntityInformationMessage;

    public static String SelectStartRelatedEntitiesPanel_AddEntityInformationMessage;

    public static String SelectStartRelatedEntitiesPanel_changeEntitiesMessage;

    public static String EntityPatternFilter_FilterName;

    public static String AddEntityTypePanel_SelectedEntityLabel;

    public static String AddEntityTypePanel_GroupText;

    public static String AddEntityTypePanel_RelationButton;

    public static String AddEntityTypePanel_ReferenceButton;

    public static String AddEntityTypePanel_RelationshipText;

    public static String RelationshipsSelectionPanel_RelationshipsGroupText;

    public static String RelationshipsSelectionPanel_RelationshipsGroup2;

    public static String RelationshipsSelectionPanel_IncludeGroupText;

    public static String RelationshipsSelectionPanel_RelationshipOptionsGroup;

    public static String RelationshipsSelectionPanel_ParentButton;

    public static String RelationshipsSelectionPanel_ChildButton;

    public static String RelationshipsSelectionPanel_BothButton;

    public static String RelationshipsSelectionPanel_AddAllButton;

    public static String RelationshipsSelectionPanel_RemoveAllButton;

    public static String NewPolicyBindingWizard_WizardTitle;

    public static String NewPolicyBindingNamePage_title;

    public static String PolicyType_Selector_Title;

    public static String PolicyType_Selector_Message;

    public static String PolicyType_Selector_Description_Label;

    public static String Policy_Selector_Title;

    public static String Policy_Selector_Message;

    public static String Policy_Selector_Message_Error;

    public static String AddEntityWizard_EntitySelectionPage_Description;

    public static String AddEntityWizard_EntitySelectionPage_Summary;

    public static String AddEntityWizard_EntitySelectionPage_Title;

    public static String AddEntityTypePage_Title;

    public static String AddEntityTypePage_Description;

    public static String RelationshipsSelectionPage_Title;

    public static String RelationshipsSelectionPage_Description;

    public static String AddEntityTypePage_Summary;

    public static String MaskItem_Selector_Title;

    public static String MaskItem_Selector_Message;

    public static String Item_Selector_Message;

    public static String DataItem_Selector_Message;

    public static String LookupMaskEntity_Selector_Message;

    public static String LookupItem_Selector_Message;

    public static String SelectionPolicyEntitySelectorDialog_AddButton;

    public static String SelectionPolicyEntitySelectorDialog_Title;

    public static String SelectionPolicyEntitySelectorDialog_Message;

    /**
     * The PropertyValidator_ entries are plain strings as far as NLS is concerned. Whether any of
     * them carry argument placeholders depends on the bundle text, and this class adds no
     * formatting of its own.
     */
    public static String PropertyValidator_InvalidBooleanValue;

    public static String PropertyValidator_InvalidDateValue;

    public static String PropertyValidator_InvalidDoubleValue;

    public static String PropertyValidator_InvalidIntegerValue;

    public static String PropertyValidator_InvalidLongValue;

    public static String PropertyValidator_UnableToValidateProperty;

    public static String PropertyValidator_InvalidEmailUserNamePrefix;

    public static String PropertyValidator_InvalidEmailUserNamePrefixExceedsLength;

    public static String PropertyValidator_InvalidEmailUserNamePrefixContainsInvalidCharacter;

    public static String PropertyValidator_InvalidEmailSeparatorCharacter;

    public static String PropertyValidator_InvalidEmailSeparatorCharacterExceedsLength;

    public static String PropertyValidator_FirstCharSetButNoNames;

    public static String PropertyValidator_SeperatorCharSetButLessThanTwoNames;

    public static String PropertyValidator_RequiredPropertyNotSet;

    public static String PropertyValidator_InvalidUniformRandomInRange;

    public static String PropertyValidator_InvalidStandardDeviation;

    public static String PropertyValidator_InvalidRegularExpression;

    public static String PropertyValidator_InvalidDateFormatValue;

    public static String PropertyValidator_InvalidDateFormat;

    public static String PropertyValidator_DateValueNotInCorrectFormat;

    public static String PropertyValidator_StartDateGreaterThanEndDate;

    public static String PropertyValidator_FormatSetButNoStartOrEndDate;

    public static String PolicySelectorPage_No_Policies_Found;

    public static String PolicySelectorPage_No_Random_Policies_Found;

    public static String PropertySelector_NotFound;

    public static String PropertySelector_NotFound_Title;

    public static String MaskItemSelectorPanel_Entity;

    public static String MaskItemSelectorPanel_Browse;

    public static String MaskItemSelectorPanel_ItemSelection;

    public static String MaskItemSelectorPanel_Attribute;

    public static String MaskItemSelectorPanel_MaskValueGeneration;

    public static String MaskItemSelectorPanel_GenerateRandom;

    public static String MaskItemSelectorPanel_OptionalDataItem;

    public static String MaskItemSelectorPanel_DataItemAttribute;

    public static String SourceValueOptionsPanel_maps;

    public static String SourceValueOptionsPanel_optionsGroupTitle;

    public static String SourceValueOptionsPanel_preserveNull;

    public static String SourceValueOptionsPanel_preserveSpace;

    public static String SourceValueOptionsPanel_preserveZero;

    public static String SourceValueOptionsPanel_preserveZeroLength;

    public static String SourceValueOptionsPanel_preserveRegex;

    public static String SourceValueOptionsPanel_regularExpressionLabel;

    public static String SourceValueOptionsPanel_setAll;

    public static String SourceValueOptionsPanel_apply;

    public static String SourceValueOptionsPanel_remove;

    public static String SourceValueOptionsPanel_defaultFlags;

    public static String SourceValueOptionsPanel_preserve;

    public static String SourceValueOptionsPanel_preservedItems;

    public static String SourceValueOptionsPage_invalidRegex;

    /**
     * The PreserveFlags_ keys are distinct from the SourceValueOptionsPanel_preserve entries
     * above, even where the names look alike. Each field reads only its own key, so editing one
     * bundle line changes only one field.
     */
    public static String PreserveFlags_preserveNullOption;

    public static String PreserveFlags_preserveSpaceOption;

    public static String PreserveFlags_preserveZeroOption;

    public static String PreserveFlags_preserveZeroLengthOption;

    public static String PreserveFlags_preserveRegex;

    public static String PreserveFlags_preserveNone;

    public static String SourceValueOptionsPage_title;

    public static String SourceValueOptionsPage_message;

    public static String SourceValueOptionsPage_summaryString;

    public static String AddEntityWizard_Title;

    public static String AddSelectionPolicyDialog_Title;

    public static String AddSelectionPolicyDialog_Description;

    public static String AddRelationshipWizard_Title;

    public static String AddRelationshipWizard_childEntityPage_Title;

    public static String AddRelationshipWizard_childEntityPage_Description;

    public static String AddRelationshipWizard_childEntityPage_Summary;

    public static String AddRelationshipWizard_parentEntityPage_Title;

    public static String AddRelationshipWizard_parentEntityPage_Description;

    public static String AddRelationshipWizard_parentEntityPage_Summary;

    public static String SelectionCriteriaDialog_Title;

    public static String SelectionCriteriaDialog_Description;

    public static String SelectionCriteriaDialog_AtrributesColumn;

    public static String SelectionCriteriaDialog_OperatorsColumn;

    public static String SelectionCriteriaDialog_ValueLable;

    public static String SelectionCriteriaDialog_EnterButton;

    public static String SwitchItemSelectorPage_Title;

    public static String SwitchItemSelectorPage_Description;

    public static String SwitchItemSelectorPage_DefaultProviderOptionText;

    public static String SwitchItemSelectorPage_DefaultProviderMessage;

    public static String SwitchItemSelectorPage_SwitchDefaultAttribute_Description;

    public static String SwitchItemSelectorPage_SwitchAttribute;

    public static String SwitchItemSelectorPage_SwitchDefaultAttribute;

    public static String SwitchItemSelectorPage_DefaultProviderAttribute;

    public static String SwitchedIdCcnMaskPageProvider_NoSwitchPath;

    public static String SwitchedIdCcnMaskPageProvider_ExceptionEncountered;

    public static String SwitchItemRegexPage_Title;

    public static String SwitchItemRegexPage_Description;

    public static String SwitchItemRegexPage_PolicyLabel;

    public static String SwitchItemRegexPage_ExpressionLabel;

    public static String SelectionPolicyEntitySelectonPanel_Entity;

    public static String SelectionPolicyEntitySelectonPanel_EntityType;

    public static String SelectionPolicyEntitySelectonPanel_EntityModel;

    public static String HashValueArgumentsPage_pageTitle;

    public static String HashValueArgumentsPage_pageMessage;

    public static String HashValueArgumentsPage_summaryString;

    public static String HashValueArgumentsOrderPage_pageTitle;

    public static String HashValueArgumentsOrderPage_pageMessage;

    /**
     * HashValueExpressionMapperPage_editor_expressionComment and
     * HashValueExpressionMapperPage_expressionComment further down are separate fields with
     * separate keys. A change to one bundle entry leaves the other field untouched.
     */
    public static String HashValueExpressionMapperPage_editor_expressionComment;

    public static String LegacyPrivacyPolicyWizard_hashValueMapperPageName;

    public static String LegacyPrivacyPolicyWizard_hashValueMapperPageTitle;

    public static String LegacyPrivacyPolicyWizard_hashValueMapperPageMessage;

    public static String LegacyPrivacyPolicyWizard_hashValueMapperPageLeftGroupPrefix;

    public static String LegacyPrivacyPolicyWizard_hashValueMapperPageRightGroupPrefix;

    public static String LegacyPrivacyPolicyWizard_hashValueMapperPageMapGroupText;

    public static String HashValueExpressionMapperPage_title;

    public static String HashValueExpressionMapperPage_msg;

    public static String HashValueExpressionMapperPage_rightGroupEntityText;

    public static String HashValueExpressionMapperPage_numberOfExpressionMaps;

    public static String HashValueExpressionMapperPage_checkboxLabel;

    public static String HashValueExpressionMapperPage_expressionComment;

    public static String HashValueExpressionMapperPage_expression;

    public static String ColumnMapperPage_numberOfMaps;

    public static String ColumnMapperPage_numberofNormMaps;

    public static String LookupTypePanel_selectType;

    public static String LookupTypePanel_selectTypeSummary;

    public static String LookupTypePanel_selectRandom;

    public static String LookupTypePanel_selectHash;

    public static String LookupTypePage_pageTitle;

    public static String LookupTypePage_pageMessage;

    public static String LegacyPrivacyPolicyWizard_mapperPageName;

    public static String LegacyPrivacyPolicyWizard_mapperPageTitle;

    public static String LegacyPrivacyPolicyWizard_mapperPageMessage;

    public static String LegacyPrivacyPolicyWizard_damLeftGroupPrefix;

    public static String LegacyPrivacyPolicyWizard_mapperLeftGroupPrefix;

    public static String LegacyPrivacyPolicyWizard_entityLeftGroupPrefix;

    public static String LegacyPrivacyPolicyWizard_mapperRightGroupPrefix;

    public static String LegacyPrivacyPolicyWizard_mapperMapGroupText;

    public static String LegacyPrivacyPolicyWizard_selectedPolicy;

    public static String LookupSwitchItemSelectorPage_OptionalDefaultDataSource;

    public static String LookupSwitchItemSelectorPage_DefaultDataSourceOptionText;

    public static String LookupSwitchItemSelectorPage_DefaultDataSourceMessage;

    public static String LookupSwitchItemSelectorPage_DefaultDataSourceAttribute;

    public static String ConfigureLookupPolicyPanel_policyColumnName;

    public static String ProviderPropertyEditorPanel_replaceLabel;

    public static String ProviderPropertyEditorPanel_addLabel;

    public static String ProviderPropertyEditorPanel_applyLabel;

    public static String ProviderPropertyEditorPanel_removeLabel;

    public static String ProviderPropertyEditorPanel_typeHierarchyGroupTitle;

    public static String ProviderPropertyEditorPanel_propertiesGroupTitle;

    public static String ProviderPropertyEditorPanel_typeLabel;

    public static String ProviderPropertyEditorPanel_typeLabelTip;

    public static String ProviderPropertyEditorPanel_javaTypeLabel;

    public static String ProviderPropertyEditorPanel_javaTypeLabelTip;

    public static String ProviderPropertyEditorPanel_booleanLabel;

    public static String ProviderPropertyEditorPanel_mandatoryLabel;

    public static String ProviderPropertyEditorPanel_valueListLabel;

    public static String ProviderPropertyEditorPanel_maxNoOfValuesTip;

    public static String ProviderPropertyEditorPanel_maxNoOfValuesDefault;

    /**
     * More EntitySelectionCriteriaSection_ keys appear here, far from the rest of that prefix.
     * Because loading matches by name, this placement changes nothing and the fields could be
     * moved without effect.
     */
    public static String EntitySelectionCriteriaSection_EditSummaryButton;

    public static String EntitySelectionCriteriaSection_EditSummaryNoteLable;

    public static String DataAccessPlanEditorPoliciesSection_RenamePolicy;

    public static String EntitySelectionCriteriaSection_Delete;

    public static String EntitySelectionCriteriaSection_View_SQL;

    public static String LookupPolicyEditorPageProvider_LookupMapTab;

    public static String LookupPolicyEditorPageProvider_LookupSelectTab;

    public static String LookupDataStore_policyDescription;

    public static String LookupPolicyEditorHashMapPage_AttributeColumn;

    public static String LookupPolicyEditorHashMapPage_SequenceColumn;

    public static String LookupPolicyEditorHashMapPage_Title;

    public static String LookupPolicyEditorHashMapPage_EntityLabel;

    public static String LookupPolicyEditorHashMapPage_Description;

    public static String LookupPolicyEditorHashMapPage_MapchangedMessage;

    public static String EditLookupPolicyMapWizard_Title;

    public static String EditLookupPolicyEditorHashMapWizard_Title;

    /**
     * Lower-case keys load the same way as the others. Matching is case-sensitive, so
     * designtools_privacy_true would not pick up a bundle key spelled with different capitals; it
     * would get the missing-message placeholder instead.
     */
    public static String designtools_privacy_true;

    public static String designtools_privacy_false;

    public static String designtools_privacy_yes;

    public static String designtools_privacy_no;

    public static String RootPoliciesVirtualNode_errorLoadingModel;

    /**
     * The upper-case segments after the prefix are simply part of the key. The whole field name,
     * underscores and capitals included, must appear unchanged as the key in the bundle.
     */
    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_DATA_MASK_POLICIES;

    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_POLICIES_RULE_BASED;

    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_POLICIES_DATABASE_LOOKUP;

    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_POLICY_GROUPS;

    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_POLICIES;

    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_CONFIGURATION;

    public static String DataPrivacyContentProvider_OPTIM_DATA_PRIVACY_MODEL_CONFIGURATION_RESOURCES;

    public static String DataPrivacyContentProvider_createPoliciesJob;

    public static String ConigurationReplacementDataVirtualNode_binding;

    public static String ConigurationReplacementDataVirtualNode_noBinding;

    public static String AbstractBindLookupPolicyActionDelegate_bindRejectTitle;

    public static String AbstractBindLookupPolicyActionDelegate_policyBoundMessage;

    public static String LookupServiceWizard_wizardTitle;

    public static String LookupServiceWizard_complexTypeListPageName;

    public static String LookupServiceWizard_complexTypeListPageTitle;

    public static String LookupServiceWizard_complexTypeListPageMessage;

    public static String LookupServiceWizard_RDB_TABLE_LIST_PAGE;

    public static String LookupServiceWizard_summaryTitle;

    public static String LookupServiceWizard_summaryDescription;

    public static String LookupServiceWizard_optimLookupDataSchema;

    public static String LookupServiceWizard_optimLookupDataSchemaNotFoundTitle;

    public static String LookupServiceWizard_optimLookupDataSchemaNotFoundMessage;

    public static String LookupServiceWizard_optimLookupSequenceColumnName;

    public static String LookupServiceWizard_optimLookupDataSourceModel;

    public static String LookupServiceWizard_tableSelectorPageTitle;

    public static String LookupServiceWizard_tableSelectorPageMsg;

    public static String LookupServiceWizard_singleTableSelectorPageTitle;

    public static String LookupServiceWizard_singleTableSelectorPageMessage;

    public static String LookupServiceWizard_columnSelectorTitle;

    public static String LookupServiceWizard_columnSelectorMessage;

    public static String LookupServiceWizard_selectedReplacementTable;

    public static String LookupServiceWizard_selectedSequenceColumn;

    public static String LookupServiceWizard_mapperPageName;

    public static String LookupServiceWizard_mapperPageTitle;

    public static String LookupServiceWizard_mapperPageDescription;

    public static String LookupServiceWizard_mapperPageSourceColumnText;

    public static String LookupServiceWizard_mapperPageXSDTypeText;

    public static String LookupServiceWizard_mapperPageMapText;

    public static String LookupServiceWizard_mapperPageTableHeader;

    public static String LookupServiceWizard_xsdTypeBindingSummary;

    public static String RestoreLookupPolicyActionDelegate_restoreBinding;

    public static String RestoreLookupPolicyActionDelegate_bindingsAttached;

    public static String RestoreLookupPolicyActionDelegate_confirmDeleteTitle;

    public static String RestoreLookupPolicyActionDelegate_restoreRejectedTitle;

    /**
     * More LegacyPrivacyPolicyWizard_ keys. Others sit earlier among the hash-value and mapper
     * entries, and all of them resolve by name wherever they are declared.
     */
    public static String LegacyPrivacyPolicyWizard_wizardTitle;

    public static String LegacyPrivacyPolicyWizard_policySelectorPageName;

    public static String LegacyPrivacyPolicyWizard_policySelectorPageTitle;

    public static String LegacyPrivacyPolicyWizard_policySelectorPageMessage;

    public static String LegacyPrivacyPolicyWizard_categorySelectorPageName;

    public static String LegacyPrivacyPolicyWizard_categorySelectorPageTitle;

    public static String LegacyPrivacyPolicyWizard_categorySelectorPageMessage;

    public static String LegacyPrivacyPolicyWizard_selectedCategory;

    public static String LegacyPrivacyPolicyWizard_summaryTitle;

    public static String LegacyPrivacyPolicyWizard_summaryDescription;

    public static String LegacyPrivacyPolicyWizard_switchSelectorPageName;

    public static String LegacyPrivacyPolicyWizard_columnSwitchSelectorPageTitle;

    public static String LegacyPrivacyPolicyWizard_columnSwitchSelectorPageMessage;

    public static String LegacyPrivacyPolicyWizard_switch;

    public static String LegacyPrivacyPolicyWizard_itemSelectorPageName;

    public static String LegacyPrivacyPolicyWizard_itemSelectorPageTitle;

    public static String LegacyPrivacyPolicyWizard_itemSelectorPageMessage;

    public static String LegacyPrivacyPolicyWizard_item;

    public static String LegacyPrivacyPolicyWizard_itemSelectorPageSummaryLabel;

    public static String LegacyPrivacyPolicyWizard_dataSelectorPageName;

    public static String LegacyPrivacyPolicyWizard_dataSelectorPageTitle;

    public static String LegacyPrivacyPolicyWizard_dataSelectorPageMessageDefault;

    public static String LegacyPrivacyPolicyWizard_dataSelectorPageMessage;

    public static String LegacyPrivacyPolicyWizard_data;

    public static String LegacyPrivacyPolicyWizard_dataSelectorPageSummaryLabel;

    public static String LegacyPrivacyPolicyWizard_noServicesTitle;

    public static String LegacyPrivacyPolicyWizard_noServicesMessage;

    public static String LegacyPrivacyPolicyWizard_overWritePolicyTitle;

    public static String LegacyPrivacyPolicyWizard_overWritePolicy;

    public static String LegacyPrivacyPolicyWizard_policiesExistTitle;

    public static String LegacyPrivacyPolicyWizard_policiesExist;

    public static String LegacyPrivacyPolicyWizard_policyAlreadyAppliedTitle;

    public static String LegacyPrivacyPolicyWizard_policyAlreadyAppliedMessage;

    public static String LegacyPrivacyPolicyWizard_columnSelectorPageSummaryLabel;

    public static String DataPrivacyServiceEditor_viewerLookupTables;

    public static String DataPrivacyServiceEditor_viewerBindings;

    public static String DataPrivacyServiceEditor_errorSaving;

    public static String RemoveDSMPoliciesActionDelegate_servicesAttached;

    public static String RemoveDSMPoliciesActionDelegate_damsAndServicesAttached;

    public static String RemoveDSMPoliciesActionDelegate_removeMessageTitle;

    public static String RemoveDSEPoliciesActionDelegate_servicesAttached;

    public static String CommonPropertiesMapperPanel_sourceGroupLabel;

    public static String CommonPropertiesMapperPanel_sourceLabel;

    public static String CommonPropertiesMapperPanel_lookupModeRandom;

    public static String LookupPropertiesMapperPanel_lookupTableLabel;

    public static String LookupPropertiesMapperPanel_sourceMapLabel;

    public static String LookupPropertiesMapperPanel_lookupTypeLabel;

    public static String LookupPropertiesMapperPanel_lookupModeHash;

    public static String LookupPropertiesMapperPanel_columnHeaderSource;

    public static String LookupPropertiesMapperPanel_columnHeaderLookup;

    public static String LookupPropertiesMapperPanel_columnHeaderPreserveOptions;

    public static String LookupPropertiesMapperPanel_hashValueListLabel;

    public static String LookupPropertiesMapperPanel_hashHeaderSource;

    public static String LookupPropertiesMapperPanel_hashHeaderExpression;

    public static String LookupPropertiesMapperPanel_hashHeaderNormalizeExpression;

    public static String LookupPropertiesMapperPanel_sourceLabel;

    public static String LookupPolicyEditorHashMapPage_ReplacementColumn;

    public static String RulePropertiesMapperPanel_maskLabel;

    public static String RulePropertiesMapperPanel_maskAllLabel;

    public static String RulePropertiesMapperPanel_switchPropertiesLabel;

    public static String RulePropertiesMapperPanel_switchEnabledLabel;

    public static String RulePropertiesMapperPanel_switchEnabledNo;

    public static String RulePropertiesMapperPanel_switchEnabledYes;

    public static String RulePropertiesMapperPanel_switchEntityLabel;

    public static String RulePropertiesMapperPanel_maskPropertiesLabel;

    public static String RulePropertiesMapperPanel_maskEntityLabel;

    public static String RulePropertiesMapperPanel_maskMethodLabel;

    public static String RulePropertiesMapperPanel_maskValueEntityLabel;

    public static String RulePropertiesMapperPanel_sourceLabel;

    public static String SwitchPanel_useSwitch;

    public static String SwitchPage_pageTitle;

    public static String SwitchPage_dialogTitle;

    public static String SwitchPage_pageMessage;

    public static String DataMaskMethodTypePage_pageName;

    public static String DataMaskMethodTypePage_pageTitle;

    public static String DataMaskMethodTypePage_pageMessageDefault;

    public static String DataMaskMethodTypePage_pageMessage;

    public static String DataMaskMethodTypePage_summaryLabel;

    public static String DataMaskMethodTypePage_randomLabel;

    public static String DataMaskMethodTypePage_maskWithDataLabel;

    public static String DataMaskMethodTypePage_maskValueLabel;

    public static String DataMaskMethodTypePanel_groupText;

    public static String DataMaskMethodTypePanel_randomButtonText;

    public static String DataMaskMethodTypePanel_randomMethodSignature;

    public static String DataMaskMethodTypePanel_maskButtonText;

    public static String DataMaskMethodTypePanel_maskMethodSignature;

    public static String DataMaskMethodTypePanel_maskWithDataText;

    public static String DataMaskMethodTypePanel_maskWithDataMethodSignature;

    public static String DataMaskMethodTypePanel_maskRandomDescription;

    public static String DataMaskMethodTypePanel_maskValueDescription;

    public static String DataMaskMethodTypePanel_maskValueWithDataDescription;

    public static String RemoveDSEPoliciesActionDelegate_wrongParentMsg;

    public static String RemoveDSEPoliciesActionDelegate_notRelationalMsg;

    public static String RemoveDSEPoliciesActionDelegate_unableToUpdateServiceMsg;

    public static String RemoveDSMPoliciesActionDelegate_unableToUpdateServiceMsg;

    public static String PolicyActionHelper_unableToLocateModuleForDAM;

    public static String PolicyActionHelper_unableToLocateZoneForDAM;

    public static String PolicyActionHelper_unableToLocateGroupForDAM;

    public static String PolicyActionHelper_unableToLoadDAM;

    public static String XSLTTemplateGenerationWizard_title;

    public static String XSLTTemplateGenerationWizard_ele_or_attrib_pagename;

    public static String XSLTTemplateGenerationWizard_elem_list_pagename;

    public static String XSLTTemplateGenerationWizard_elem_list_page_title;

    public static String XSLTTemplateGenerationWizard_elem_list_page_msg;

    public static String XSLTTemplateGenerationWizard_attrib_list_pagename;

    public static String XSLTTemplateGenerationWizard_attrib_list_page_title;

    public static String XSLTTemplateGenerationWizard_attrib_list_page_msg;

    public static String XSLTTemplateGenerationWizard_summaryTitle;

    public static String XSLTTemplateGenerationWizard_summaryDescription;

    public static String XSLTTemplateGenerationWizard_stylesheetOpenErrorTitle;

    public static String XSLTTemplateGenerationWizard_stylesheetOpenError;

    public static String XSLTTemplateGenerationWizard_copyStylesheetErrorTitle;

    public static String XSLTTemplateGenerationWizard_copyStylesheetProblem;

    public static String ElementOrAttributePage_title;

    public static String ElementOrAttributePage_msg;

    public static String ElementOrAttributePage_no_attribs_msg;

    public static String ElementOrAttributePanel_continueMaskingLabel;

    public static String ElementOrAttributePanel_maskAttributeLabel;

    public static String ElementOrAttributePanel_maskGroupText;

    public static String XSLTTemplatePreviewPage_title;

    public static String TemplateProposalPage_title;

    public static String TemplateProposalPage_msg;

    public static String TemplateProposalPanel_registeredLibraries;

    public static String TemplateProposalPanel_propertiesOptions;

    public static String TemplateProposalPanel_preview;

    public static String TemplateProposalPanel_generateButtonText;

    public static String TemplateProposalPanel_namespaceLabel;

    public static String TemplateProposalPanel_uriLabel;

    public static String TemplateProposalPanel_methodsLabel;

    public static String LookupModelSelectorPage_summaryModelName;

    /**
     * This key shares the ProviderPropertyEditorPanel_ prefix with the entries near
     * maxNoOfValuesTip earlier in the class, but it stands on its own. Its text comes from its own
     * bundle line, not from either neighbouring key.
     */
    public static String ProviderPropertyEditorPanel_maxNoOfValues;

    public static String ProviderPropertyWizardPage_title;

    public static String ProviderPropertyWizardPage_message;

    public static String ProviderPropertyWizardPage_providerMissingTitle;

    public static String ProviderPropertyWizardPage_providerMissingMessage;

    public static String ProviderPropertyWizardPage_recordSelectorTitle;

    public static String ProviderPropertyWizardPage_recordDAMSelectorMessage;

    public static String ProviderPropertyWizardPage_recordColumnSelectorMessage;

    public static String ProviderPropertyWizardPage_missingPropertyValue;

    public static String ProviderPropertyWizardPage_valueInputDilaogTitle;

    public static String ProviderPropertyWizardPage_literalSelectorMessage;

    public static String ProviderPropertyWizardPage_literalSelectorDateFormat;

    public static String ProviderPropertyWizardPage_validationErrorMessage;

    public static String ProviderPropertyWizardPage_invalidDateFormat;

    public static String ProviderPropertyWizardPage_duplicateValueTitle;

    public static String ProviderPropertyWizardPage_duplicateValueMessage;

    public static String DefaultPrivacyPolicyWizard_missingEntitiesTitle;

    public static String DefaultPrivacyPolicyWizard_missingEntitiesMessage;

    public static String DefaultPrivacyPolicyWizard_missingPropertyTitle;

    public static String DefaultPrivacyPolicyWizard_missingRequiredProperty;

    public static String DefaultPrivacyPolicyWizard_policyAlreadyApplied;

    public static String DefaultPrivacyPolicyWizard_policyAlreadyAppliedTitle;

    public static String DefaultPrivacyPolicyWizard_policyBindingLoadErrorTitle;

    public static String DefaultPrivacyPolicyWizard_policyBindingLoadError;

    public static String DefaultPrivacyPolicyWizard_policyBindingSaveErrorTitle;

    public static String DefaultPrivacyPolicyWizard_policyBindingSaveError;

    public static String ConfigureLookupPoliciesForEntityProviderActionDelegate_unableToLaunchWizard;

    public static String ConfigureLookupPoliciesForEntityProviderActionDelegate_noLookupPolicies;

    public static String ConfigureLookupPolicyPage_unableToGetPolicyBindingsTitle;

    public static String ConfigureLookupPolicyPage_unableToGetPolicyBindingsMessage;

    public static String ConfigureLookupPolicyPage_invalidDSMError;

    public static String ConfigureLookupPolicyPanel_dsmLabel;

    public static String ConfigureLookupPolicyPanel_statusColumnName;

    public static String ConfigureLookupPolicyPanel_replacementTableColumnName;

    public static String ConfigureLookupPolicyPanel_actionColumnName;

    public static String ConfigureLookupPolicyActionPanel_editBindButtonText;

    public static String ConfigureLookupPolicyWizard_wizardTitle;

    public static String ConfigureLookupPolicyWizard_configureLookupPolicyPageTitle;

    public static String ConfigureLookupPolicyWizard_configureLookupPolicyPageDescription;

    public static String ConfigureLookupPolicyWizard_bindPrivacyModelToDSMRunnableFailed;

    public static String ConfigureLookupPolicyWizard_bindPrivacyModelToDSMErrorTitle;

    public static String ConfigureLookupPolicyWizard_seeErrorLog;

    public static String ConfigureLookupPolicyWizard_updateLookupPoliciesRunnableFailed;

    public static String ConfigureLookupPolicyWizard_updateLookupPoliciesRunnableErrorTitle;

    public static String ConfigureLookupPolicyWizard_summaryTitle;

    public static String ConfigureLookupPolicyWizard_summaryDescription;

    public static String ConfigureLookupPolicyWizard_jarNameProperty;

    public static String BindPrivacyModelToDSMRunnable_taskName;

    public static String BindPrivacyModelToDSMRunnable_loadDSMSubTask;

    public static String BindPrivacyModelToDSMRunnable_bindPolicySubTask;

    public static String BindPrivacyModelToDSMRunnable_tableNotFound;

    public static String BindPrivacyModelToDSMRunnable_columnNotFound;

    public static String BindPrivacyModelToDSMRunnable_serviceName;

    public static String BindPrivacyModelToDSMRunnable_damName;

    public static String BindPrivacyModelToDSMRunnable_damDescription;

    public static String UpdateLookupPoliciesRunnable_taskName;

    public static String UpdateLookupPoliciesRunnable_findLatestVersionSubTask;

    public static String UpdateLookupPoliciesRunnable_loadingServicesSubTask;

    public static String UpdateLookupPoliciesRunnable_updatingVersionSubTask;

    public static String UpdateLookupPoliciesRunnable_savingServicesSubTask;

    public static String UpdateLookupPoliciesRunnable_savingDSMSubTask;

    public static String UpdateLookupPoliciesRunnable_savingPrivacyModelSubTask;

    /**
     * These are still ordinary String fields. The class offers no lookup by a computed key, so
     * each one is reached only through its exact field name.
     */
    public static String DataPrivacyPolicyBindingStatus_BOUND;

    public static String DataPrivacyPolicyBindingStatus_NOT_BOUND;

    public static String DataPrivacyPolicyBindingStatus_TABLE_NOT_FOUND;

    public static String DataPrivacyPolicyBindingStatus_NO_SEQUENCE_COLUMN;

    public static String PrivacyCategorySelectorPage_title;

    public static String PrivacyCategorySelectorPage_privacyModelSelectorMessage;

    public static String PrivacyCategorySelectorPage_selectCategoryMessage;

    public static String PrivacyCategorySelectorPage_unboundLabel;

    public static String PrivacyCategorySelectorPage_unboundMessage;

    public static String PrivacyCategorySelectorPage_noProviderMessage;

    public static String PrivacyCategorySelectorPage_noWizardMessage;

    public static String PrivacyCategorySelectorPage_drillDownMessage;

    public static String ApplyDAMPolicyActionDelegate_damNotSuitableTitle;

    public static String ApplyDAMPolicyActionDelegate_damNotSuitableMessage;

    public static String SwitchOptionPage_text;

    public static String DataMaskOperationPage_dataPathSelectorTitle;

    public static String DataMaskOperationPage_inputPathSelectorTitle;

    public static String PrivacyPolicyBindingEditor_viewerBindings;

    public static String PrivacyPolicyBindingEditor_viewerProperties;

    public static String PrivacyPolicyBindingEditor_errorSaving;

    public static String PrivacyPolicyBindingEditor_needsDataPath;

    public static String PolicyJarWizard_wizardTitle;

    public static String PolicyJarWizard_contentPageTitle;

    public static String PolicyJarWizard_contentPageDescription;

    public static String PolicyJarWizard_filePageTitle;

    public static String PolicyJarWizard_filePageDescription;

    public static String PolicyJarWizard_optionsPageTitle;

    public static String PolicyJarWizard_optionsPageDescription;

    public static String PolicyJarWizard_summaryPageTitle;

    public static String PolicyJarWizard_summaryPageDescription;

    public static String PolicyJarWizard_jarBuilderFailedTitle;

    public static String PolicyJarWizard_jarBuilderFailedMessage;

    public static String JarContentPage_latestJarProperty;

    public static String JarOptionsPage_versionProperty;

    public static String JarOptionsPage_jarProperty;

    public static String JarOptionsPage_includeLatestJarProperty;

    public static String JarOptionsPage_includeClassFilesProperty;

    public static String JarOptionsPage_includePropertiesFilesProperty;

    /**
     * JarOptionsPage_yes and JarOptionsPage_no are separate from the designtools_privacy_yes and
     * designtools_privacy_no fields and from PreserveOptionsPanel_YES and PreserveOptionsPanel_NO.
     * Each reads its own key, so new text for one leaves the others as they are.
     */
    public static String JarOptionsPage_yes;

    public static String JarOptionsPage_no;

    public static String JarOptionsPage_notApplicable;

    public static String JarOptionsPage_emptyVersionMessage;

    public static String JarOptionsPage_invalidVersionMessage;

    public static String JarOptionsPage_tooLowVersionMessage;

    public static String JarOptionsPanel_versionLabel;

    public static String JarOptionsPanel_latestJarGroup;

    public static String JarOptionsPanel_includeLatestContentCheckbox;

    public static String JarOptionsPanel_additionalJarContentGroup;

    public static String JarOptionsPanel_classFilesCheckbox;

    public static String JarOptionsPanel_propertiesFilesCheckbox;

    public static String PolicyJarBuilder_taskName;

    public static String PolicyJarBuilder_subTaskLatestJar;

    public static String PolicyJarBuilder_subTaskLoadingModel;

    public static String PolicyJarBuilder_subTaskCreatingJar;

    public static String PolicyJarBuilder_jarAlreadyExistsMessage;

    public static String CreatePolicyJarActionDelegate_createJarTitle;

    public static String CreatePolicyJarActionDelegate_createJarMessage;

    public static String CreatePolicyJarActionDelegate_createJarJobName;

    public static String CreatePolicyJarActionDelegate_getVersionErrorTitle;

    public static String CreatePolicyJarActionDelegate_getVersionErrorMessage;

    public static String CreatePrivacyBundleActionDelegate_overwriteBundleTitle;

    public static String CreatePrivacyBundleActionDelegate_overwriteBundleMessage;

    public static String CreatePrivacyBundleActionDelegate_createBundleJobName;

    public static String CreatePrivacyBundleActionDelegate_bundleCreatedMessage;

    public static String PolicyBundleBuilder_taskName;

    public static String PolicyBundleBuilder_subTaskOverwriteModel;

    public static String PolicyBundleBuilder_subTaskLoadingModel;

    public static String PolicyBundleBuilder_subTaskCreatingBundle;

    public static String CreatePrivacyPoliciesActionDelagate_createTitle;

    public static String CreatePrivacyPoliciesActionDelagate_createdMessage;

    public static String CreatePrivacyPoliciesActionDelagate_createErrorMessage;

    /**
     * Keys without a class-style prefix load exactly like the rest. NLS needs no prefix, only an
     * exact match between the field name and the bundle key.
     */
    public static String notificationLabel;

    public static String notificationFrequencyLabel;

    public static String logLevelLabel;

    public static String serviceDiagnosticsTitle;

    public static String serviceDiagnosticsMessage;

    public static String serviceDiagnosticsIntervalInSeconds;

    public static String serviceDiagnosticsIntervalInEntities;

    public static String serviceDiagnosticsMaxSeconds;

    public static String GenericPolicyPropertySection_Discription;

    public static String AddPolicyBindWizard_errorAddingPolicyTitle;

    public static String AddPolicyBindWizard_errorAddingPolicy;

    public static String PreserveOptionsPanel_Attribute_Column;

    public static String PreserveOptionsPanel_CheckAll;

    public static String PreserveOptionsPanel_UncheckAll;

    public static String PreserveOptionsPanel_title;

    public static String PreserveOptionsPanel_RegexColumn;

    public static String PreserveOptionsPanel_Description;

    public static String PreserveOptionsPanel_YES;

    public static String PreserveOptionsPanel_NO;

    public static String GeneralPropertyPage_Attribute;

    public static String GeneralPropertyPage_OptionAttribute;

    public static String GeneralPropertyPage_PolicyName;

    public static String SwitchRegexPage_pageTitle;

    public static String SwitchRegexPanel_PolicyColumn;

    public static String SwitchRegexPanel_RegexColumn;

    public static String PrivacyPreferencePage_ApplyPolicyConfirmation;

    public static String EmailMaskPageProvider_FormattedEmailPageTitle;

    public static String EmailMaskPageProvider_Unchanged;

    public static String EmailMaskPageProvider_LowerCase;

    public static String EmailMaskPageProvider_UpperCase;

    public static String FormattedEmailWizardPage_Title;

    public static String FormattedEmailWizardPage_Description;

    public static String FormattedEmailPanel_UserNameOptionsGroup;

    public static String FormattedEmailPanel_FirstPartLabel;

    public static String FormattedEmailPanel_FirstCharacterLabel;

    public static String FormattedEmailPanel_SecondPartLabel;

    public static String FormattedEmailPanel_SeparatorCharacterLabel;

    public static String FormattedEmailPanel_CapitalizationLabel;

    public static String FormattedEmailPanel_CapitalizationOptionsGroup;

    public static String MultiAttributeSelectorPage_MustSelectAppliedAttributeErrorMessage;

    /**
     * This is the last field before the static block. A field declared after that block with its
     * own initializer would have that initializer run after NLS had filled it, overwriting the
     * loaded text. New message fields therefore belong above the block and without initializers.
     */
    public static String MultiAttributeSelectorPage_Title;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor to enforce singleton usage.
     */
    private Messages() {
    }

    /**
     * Returns whatever the static field holds at the time of the call. That is the bundle text
     * after class initialization, the missing-key placeholder if the bundle lacks the key, or the
     * last value passed to setDataAccessPlanEditor_InvalidInput.
     */
    public static String getDataAccessPlanEditor_InvalidInput() {
        return DataAccessPlanEditor_InvalidInput;
    }

    /**
     * Returns the one object built during class initialization, so every call yields the same
     * reference. It exposes no messages through itself, because all of them are static fields read
     * through the class.
     */
    public static Messages getMessages() {
        return instance;
    }

    /**
     * Overwrites the static field for every reader of this class in the same class loader,
     * including code that reads Messages.DataAccessPlanEditor_InvalidInput directly. Nothing
     * reloads the bundle text afterwards, so the new value stays until the setter is called again.
     * Passing null stores null, and later reads then return null rather than text.
     */
    public static void setDataAccessPlanEditor_InvalidInput(String dataAccessPlanEditor_InvalidInput) {
        DataAccessPlanEditor_InvalidInput = dataAccessPlanEditor_InvalidInput;
    }

}
