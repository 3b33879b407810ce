/*
 * Holds the plug-in's user-visible strings as public static String fields. NLS.initializeMessages
 * fills them once, when the class is first loaded, by matching each field name to a key of the
 * properties bundle named in BUNDLE_NAME. Callers read the fields directly, for example
 * Messages.DataSourceSection_Title, so no lookup method is involved. getMessages only hands out
 * the single instance, which carries no data of its own because every message field is static.
 * Adding a string means adding both a field here and a key with exactly the same name to the
 * bundle.
 */
package com.ibm.nex.datatools.dap.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Externalization for the 
 * com.ibm.nex.datatools.dap.ui plug-in
 */
public class Messages extends NLS {

	/**
	 * NLS fills only public static fields that are not final, so this constant keeps its literal
	 * value and never takes text from the bundle.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * NLS resolves this base name through the class loader as
     * com/ibm/nex/datatools/dap/ui/l10n/messages.properties, and it tries locale-specific
     * variants, such as messages_fr.properties, first for the current locale.
     */
    private static final String BUNDLE_NAME = "com.ibm.nex.datatools.dap.ui.l10n.messages"; //$NON-NLS-1$
	
	/**
	 * Static initialization creates this instance before the static block at the end of the class
	 * runs, so it exists before any message field is filled; that order causes no problem because
	 * the private constructor reads no field.
	 */
	private static final Messages instance = new Messages();
	
	/**
	 * Field names are the bundle keys verbatim, case included, so renaming a field without
	 * renaming its key leaves the field with no text of its own, and NLS then assigns it a
	 * generated missing-message string instead of null.
	 */
	public static String ApplyPolicyConfirmation_Label;
	
	public static String ApplyPolicyConfirmation_Title;
	
	public static String ApplyPolicyConfirmation_Message;
	
	public static String OpenDataAccessPlanFormAction_Open;
	
	// Selection Section
	
	public static String SelectionSection_StartRelatedTitle;
	/**
	 * The order and grouping of these declarations have no effect on loading, since NLS binds each
	 * field by name and not by position.
	 */
	public static String SelectionSection_EntitiesTab_Text;
	public static String SelectionSection_EntitiesTab_Description;
	public static String SelectionSection_EntitiesTab_selectEntity;
	public static String SelectionSection_EntitiesTab_filter_label;
	public static String SelectionSection_EntitiesTab_filter_defaultText; 
	public static String SelectionSection_EntitiesTab_table_schema_entities_column;
	public static String SelectionSection_EntitiesTab_table_type_column;
	public static String SelectionSection_EntitiesTab_table_traversed_column;
	public static String SelectionSection_EntitiesTab_table_criteria_column;
	public static String SelectionSection_EntitiesTab_table_relationship_column;
	public static String SelectionSection_EntitiesTab_table_checkAll;
	public static String SelectionSection_EntitiesTab_table_uncheckAll;
	public static String SelectionSection_EntitiesTab_table_changeRelated;
	public static String SelectionSection_EntitiesTab_table_changeReference;
	public static String SelectionSection_EntitiesTab_table_add;
	public static String SelectionSection_EntitiesTab_table_remove;
	public static String SelectionSection_EntitiesTab_Remove_DialogTitle;
	public static String SelectionSection_EntitiesTab_Remove_DialogText;

	public static String SelectionSection_RelationshipTab_Text;
	public static String SelectionSection_RelationshipTab_Description;
	public static String SelectionSection_RelationshipTab_ShowSelected;
	public static String SelectionSection_RelationshipTab_RelationshipName;
	public static String SelectionSection_RelationshipTab_ShowTraverse;
	
	public static String SelectionSection_RelationshipTab_table_CheckAll;
	public static String SelectionSection_RelationshipTab_table_UnCheckAll;
	public static String SelectionSection_RelationshipTab_table_SelectColumn;
	public static String SelectionSection_RelationshipTab_table_ReferenceColumn;
	public static String SelectionSection_RelationshipTab_table_ParentColumn;
	public static String SelectionSection_RelationshipTab_table_ChildColumn;
	public static String SelectionSection_RelationshipTab_table_RelationshipColumn;
	public static String SelectionSection_RelationshipTab_table_traversed_column;
	
	/**
	 * Each field gets its text once, at class load, and it reads the same for every caller;
	 * changing the bundle file later has no effect until the class is loaded again.
	 */
	public static String SelectionSection_RelationshipTab_YES;
	public static String SelectionSection_RelationshipTab_NO;
	
	public static String SelectionSection_RelationshipTab_AvailableGroup;
	public static String SelectionSection_RelationshipTab_OrphanGroup;
	
	/**
	 * Being non-final, any of these fields could be reassigned at run time, and every later reader
	 * of Messages would then see the new text, because the value is shared through the class and
	 * not held per instance.
	 */
	public static String DiagramFlowSection_DataSource;
	public static String DiagramFlowSection_Selection;
	public static String DiagramFlowSection_Privacy;
	public static String DiagramFlowSection_Services;
	public static String DiagramFlowSection_Title;
	public static String DiagramFlowSection_CompatibilityCheck;
	
	public static String DiagramFlowSection_DataSource_Tooltip;
	public static String DiagramFlowSection_Selection_Tooltip;
	public static String DiagramFlowSection_Privacy_Tooltip;
	
	public static String DiagramFlowSection_MnemonicAccessor;
	
	public static String DataSourceSectionMasterBlock_refreshQuestionTitle;
	public static String DataSourceSectionMasterBlock_refreshQuestion;
	public static String DataSourceSectionMasterBlock_refreshStatusTitle;
	public static String DataSourceSectionMasterBlock_refreshStatus;
	public static String DataSourceSectionMasterBlock_refreshStatusDoNotShowAgain;
	public static String DataSourceSectionMasterBlock_sectionDescription;
	
	public static String DataSourceSection_ChangeDialog;
	
	public static String DataSourceSelectionDialog_Dialog_Title;
	public static String DataSourceSelectionDialog_Dialog_Message;
		
	/*Privacy Section*/
	public static String DataPrivacySection_PrivacyPoliciesSectionTitle;
	public static String DataPrivacySection_PrivacyPoliciesSectionDescription;
	public static String DataPrivacySection_ApplyPrivacyPoliciesSectionTitle;
	public static String DataPrivacySection_ApplyPrivacyPoliciesSectionDescription;
	
	/*PrivacyPoliciesPanel*/
	public static String PrivacyPoliciesPanel_StatusLabel;
	public static String PrivacyPoliciesPanel_AllStatuses;
	public static String PrivacyPoliciesPanel_PoliciesWithErrors;
	public static String PrivacyPoliciesPanel_PoliciesWithNoErrors;
	public static String PrivacyPoliciesPanel_PolicyNameLabel;
	public static String PrivacyPoliciesPanel_AllPolicyNames;	
	public static String PrivacyPoliciesPanel_ComplianceLabel;
	public static String PrivacyPoliciesPanel_AllComplianceStatuses;
	public static String PrivacyPoliciesPanel_EntityLabel;
	public static String PrivacyPoliciesPanel_AllEntities;
	public static String PrivacyPoliciesPanel_AttributeLabel;
    public static String PrivacyPoliciesPanel_EnterFilterText;
    public static String PrivacyPoliciesPanel_ShowAllButton;
	public static String PrivacyPoliciesPanel_RemoveButton;
	public static String PrivacyPoliciesPanel_MoveUpButton;
    public static String PrivacyPoliciesPanel_MoveDownButton;
    public static String PrivacyPoliciesPanel_PolicyNameColumnHeader;
	public static String PrivacyPoliciesPanel_EntityColumnHeader;
	public static String PrivacyPoliciesPanel_AttributeColumnHeader;
	public static String PrivacyPoliciesPanel_EnforcementColumnHeader;
	public static String PrivacyPoliciesPanel_CompliantColumnHeader;
	public static String PrivacyPoliciesPanel_PoliciesInUseLabel;
	public static String PrivacyPoliciesPanel_Filters;
	public static String PrivacyPoliciesPanel_PackageLabel;
	public static String PrivacyPoliciesPanel_EntitiesGroupDescription;
	/**
	 * These label-provider keys sit among the panel strings but load the same way; any public
	 * static non-final String field declared anywhere in this class is matched against the bundle.
	 */
	public static String PrivacyPoliciesLabelProvider_EnforcementNone;
	public static String PrivacyPoliciesLabelProvider_EnforcementRequiredLabel;
	public static String PrivacyPoliciesLabelProvider_EnforcementRequiredDescription;
	public static String PrivacyPoliciesLabelProvider_EnforcementBestpracticeLabel;
	public static String PrivacyPoliciesLabelProvider_EnforcementBestpracticeDescription;
	public static String PrivacyPoliciesLabelProvider_CompliantNA;
	public static String PrivacyPoliciesLabelProvider_Compliant;
	public static String PrivacyPoliciesLabelProvider_NonCompliant;
	public static String PrivacyPoliciesPanel_CompliancePoliciesTitle;
	public static String PrivacyPoliciesPanel_CompliancePoliciesMessage;
	public static String PrivacyPoliciesPanel_ComplianceRemovePoliciesTitle;
	public static String PrivacyPoliciesPanel_ComplianceRemovePoliciesMessage;
	public static String PrivacyPoliciesPanel_Entities_RemovedMessageTitle;
	public static String PrivacyPoliciesPanel_Entities_RemovedMessage;
	public static String PrivacyPoliciesLabelProvider_MultipleAttributes;
	
	
	/*ApplyPrivacyPolicyPanel*/
	public static String ApplyPrivacyPolicyPanel_DataTypeColumnHeader;
	public static String ApplyPrivacyPolicyPanel_EnforcementLabel;
	public static String ApplyPrivacyPolicyPanel_AllEnforcements;
	public static String ApplyPrivacyPolicyPanel_PolicyTreeFilterLabel;
	public static String ApplyPrivacyPolicyPanel_PolicyGroupLabel;	
	public static String ApplyPrivacyPolicyPanel_EntitiesGroupLabel;
	public static String ApplyPrivacyPolicyPanel_PlatformLabel;
	public static String ApplyPrivacyPolicyPanel_VersionLabel;
	public static String ApplyPrivacyPolicyPanel_AllPlatformLabel;
	public static String ApplyPrivacyPolicyPanel_AllVersionsLabel;
	public static String ApplyPrivacyPolicyPanel_ApplyButton;
	/**
	 * NLS stores each bundle value as raw text without formatting it, so if a value contains
	 * placeholders such as {0}, callers must substitute them, for instance with NLS.bind, before
	 * showing the message.
	 */
	public static String ApplyPrivacyPolicyPanel_ReapplyDefaultMessage;
	public static String ApplyPrivacyPolicyPanel_ReapplyLookupMessage;
	public static String ApplyPrivacyPolicyPanel_PoliciesGroupDescription;
	
	/*ApplyPrivacyPolicySection*/
	public static String ApplyPrivacyPolicySection_policyOverWriteTitlle;
	public static String ApplyPrivacyPolicySection_policyOverWriteMessage;	
	public static String ApplyPrivacyPolicySection_noPageProviderTitle;
	public static String ApplyPrivacyPolicySection_noPageProviderMessage;
	public static String ApplyPrivacyPolicySection_policyCreateErrorTitle;
	public static String ApplyPrivacyPolicySection_policyCreateErrorMessage;
	public static String ApplyPrivacyPolicySection_PolicyGroupDescription;	
		
	
	/* Selection Criteria dialog*/
	public static String SelectionCriteriaDialog_Name;
	public static String SelectionCriteriaDialog_Title;
	public static String SelectionCriteriaDialog_DataType;
	
	/**
	 * Adding a field here without a matching key does not stop class loading; NLS still completes
	 * initialization and gives that field the missing-message text.
	 */
	public static String SelectionCriteriaDialog_Operator;
	public static String SelectionCriteriaDialog_Logical;
	public static String SelectionCriteriaDialog_Attributes;
	public static String SelectionCriteriaDialog_Attributename;
	public static String SelectionCriteriaDialog_DateType_column;
	public static String SelectionCriteriaDialog_Attribute_Description;
	public static String SelectionCriteriaDialog_Entity_Name;
	public static String SelectionCriteriaDialog_Entity_Description;
	public static String SelectionCriteriaDialog_Error;
	public static String SelectionCriteriaDialog_Error_Title;
	public static String SelectionCriteriaDialog_Syntax_Check;
	
	public static String SelectionCriteriaDialog_Syntax_InternalError;
	public static String SelectionCriteriaDialog_Syntax_NoError;
	public static String SelectionCriteriaDialog_Syntax_Check_Title;
	
	/**
	 * A key present in the bundle but with no field here is simply not assigned anywhere, so
	 * removing a field cannot break the loading of the remaining ones.
	 */
	public static String SelectionCriteriaDialog_Error_Confirmation;
	
	public static String DataSourceSection_Title;
	
	public static String DataSourceSection_Refresh;
	
	public static String DataSourceSection_Change;
	
	public static String ChangeStartEntityWizard_Title;
	
	/* DataAccessPlanForm*/
	public static String DataAccessPlanForm_Title;
	
	public static String DataAccessPlanForm_Description;
	
	/* package selection dialog*/
	public static String Package_Selector_Title;
	
	public static String Package_Selector_Message;
	
	/* Policy Property Page */
	public static String DesignTimeDataStorePolicyPropertyPage_Title;
	
	public static String DesignTimeDataStorePolicyPropertyPage_Description;
	
	/**
	 * Only the field name matters for lookup; a key in the properties file with a different
	 * spelling or case leaves this field holding the missing-message text.
	 */
	public static String DesignTimeDataStorePolicyPropertyPage_ZLookupDescription;
	
	public static String DesignTimeDataStorePolicyPropertyPage_ExecutorLookupDescription;
	
	public static String DesignTimeDataStorePolicyPropertyPage_DistributeLookupDescription;
	
	/* Lookup data store preference page */
	public static String LookupDataStorePreferencePage_error;

	public static String LookupDataStorePreferencePage_Message_FailedToConnect;

	public static String LookupDataStorePreferencePage_ErrorTitle;
	
	/*	Schema selector Page */
	public static String SchemaSelectorPage_PropertiesError;
	
	public static String SchemaSelectorPage_PropertiesErrorMessage;
	
	public static String DistributedLookup_LookupPreferenceNotSetMessage;
	
	public static String DistributedLookup_LookupPreferenceNotSetTitle;
	
	/**
	 * This is the last message field; the static block below fills it along with all the others in
	 * a single call.
	 */
	public static String DistributedLookupProvider_incorrectLookupBinding;
	
	
    // static initializer
	static {
        // Reading any message field triggers this block first, so callers never see the fields
        // before they are filled; the Messages.class argument tells NLS which class's fields to
        // set and which class loader finds the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * Returns the one instance created at class load; since every message field is static, holding
     * this instance gives nothing beyond reading Messages fields directly.
     */
    public static Messages getMessages() {
        return instance;
    }
    
    /**
     * Private, so the only instance is the one kept in the instance field; NLS needs no instance
     * to fill static fields.
     */
    private Messages() {
        // prevent instantiation of class
    }
}
