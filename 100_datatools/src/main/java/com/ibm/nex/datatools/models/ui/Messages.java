package com.ibm.nex.datatools.models.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Plugin messages.
 */
public final class Messages extends NLS {
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";		 //$NON-NLS-1$
	
	/**
	 * Fields below are filled by name from this bundle's properties file, so each field name must
	 * match a key there.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.models.ui.l10n.messages"; //$NON-NLS-1$

    /**
     * A field with no key in the bundle is left with a placeholder message by NLS rather than
     * null.
     */
    private static final Messages instance = new Messages();

    /**
     * @return the shared instance
     */
    public static Messages getMessages() {
        return instance;
    }

    /**
     * String for title of message dialog for no package.
     */
    public static String LDMSchemaMapPanel_availabelSchemasColTitle;
    public static String LDMSchemaMapPanel_matchEntitiesButton;
    public static String LDMSchemaMapPanel_noEntitiesMatchedColTitle;
    public static String LDMSchemaMapPanel_numberOfEntitiesMatchedLabel;
    public static String LDMSchemaMapPanel_numberOfEntitiesToMatchLabel;
    public static String LDMSchemaMapPanel_profileLabel;
    public static String LDMSchemaMapPanel_saveModelButton;
    public static String LDMSchemaMapPanel_selectedModelLabel;
    public static String LDMSchemaMatchDialogPanel_beginMatchButton;
    public static String LDMSchemaMatchDialogPanel_filterLabel;
    public static String LDMSchemaMatchDialogPanel_filter_expression_contains;
    public static String LDMSchemaMatchDialogPanel_filter_expression_end_with;
    public static String LDMSchemaMatchDialogPanel_filter_expression_no_filter;
    public static String LDMSchemaMatchDialogPanel_filter_expression_not_contains;
    public static String LDMSchemaMatchDialogPanel_filter_expression_not_end_with;
    public static String LDMSchemaMatchDialogPanel_filter_expression_not_start_with;
    public static String LDMSchemaMatchDialogPanel_filter_expression_start_with;
    public static String LDMSchemaMatchDialogPanel_numberOfMatchedEntities;
    public static String LDMSchemaMatchDialogPanel_removeAllButton;
    public static String LDMSchemaMatchDialogPanel_removeSelectedButton;
    public static String LDMSchemaMatchDialog_message;
    public static String LDMSchemaMatchDialog_title;
    public static String LDMSchemaMatchPage_entities;
    public static String LDMSchemaMatchPage_saveModelDuplicate;
    public static String LDMSchemaMatchPage_saveModelFileFormat;
    public static String LDMSchemaMatchPage_saveModelMessage;
    public static String LDMSchemaMatchPage_saveModelTitle;
    public static String PackageSelectorPage_NoPackage_Error_title;

    /**
     * String for message of message dialog for no package.
     */
    public static String PackageSelectorPage_NoPackage_Error_msg;

    /**
     * String for prompt for name.
     */
    public static String NewDataAccessPlanNamePage_NameRequired;

    /**
     * String for non-unique file error.
     */
    public static String NewDataAccessPlanNamePage_nonUniqueNameError;

    /**
     * String for invalid name.
     */
    public static String NewDataAccessPlanNamePage_invalidName;

    /**
     * Title of wizard page.
     */
    public static String NewDataAccessPlanNamePage_title;

    /**
     * Description of wizard page.
     */
    public static String NewDataAccessPlanNamePage_description;

    /**
     * String for selection panel title 1.
     */
    public static String SelectionPolicyTypePanel_sel_one;

    /**
     * String for selection panel title 2.
     */
    public static String SelectionPolicyTypePanel_sel_manual;

    /**
     * String for selection panel title related set.
     */
    public static String SelectionPolicyTypePanel_start_n_rel;

    /**
     * String for selection panel's "all tables" message.
     */
    public static String SelectionPolicyTypePanel_all_tables;

    /**
     * Title of entity selection wizard page
     */
    public static String SelectionPolicyTypePage_entitySelectorTitle;

    /**
     * Message of entity selection wizard page
     */
    public static String SelectionPolicyTypePage_entitySelectorMessage;

    /**
     * Client message
     */
    public static String SelectionPolicyTypePage_all_tables;

    /**
     * "true" value
     */
    public static String SelectionPolicyTypePage_true;

    /**
     * "false" value
     */
    public static String SelectionPolicyTypePage_false;

    /**
     * New source data access module.
     */
    public static String SelectionPolicyTypePage_newSrcDAM;

    /**
     * New destination data access module.
     */
    public static String SelectionPolicyTypePage_newDestDAM;

    /**
     * Label for available entities.
     */
    public static String SlushBucketListPanel_available_entities;

    /**
     * Label to check all available entities button.
     */
    public static String SlushBucketListPanel_check_uncheck;

    /**
     * Label to check all selected entities button.
     */
    public static String SlushBucketListPanel_check_uncheck_selected;

    /**
     * Pattern field.
     */
    public static String SlushBucketListPanel_pattern;

    /**
     * Star pattern.
     */
    public static String SlushBucketListPanel_star;

    /**
     * Refresh button.
     */
    public static String SlushBucketListPanel_refresh;

    /**
     * Add button.
     */
    public static String SlushBucketListPanel_add;

    /**
     * Remove button.
     */
    public static String SlushBucketListPanel_remove;

    /**
     * Add all button.
     */
    public static String SlushBucketListPanel_addAll;

    /**
     * Remove all button.
     */
    public static String SlushBucketListPanel_removeAll;

    /**
     * List label for selected entities.
     */
    public static String SlushBucketListPanel_selected_entities;

    /**
     * Title for multi entity selection.
     */
    public static String MultiEntitySelectorPage_title;

    /**
     * Message for multi entity selection.
     */
    public static String MultiEntitySelectorPage_msg;

    /**
     * String for considering no of selected tables.
     */
    public static String MultiEntitySelectorPage_no_of_selected_tables;

    /**
     * Available entities title
     */
    public static String MultiEntitySelectorPage_availableEntities;

    /**
     * Selected entities title
     */
    public static String MultiEntitySelectorPage_selectedEntities;

    /**
     * String to select start table.
     */
    public static String StartRelatedSetPage_selectStartTable;

    /**
     * Title of start related set wizard page.
     */
    public static String StartRelatedSetPage_title;

    /**
     * Start table label.
     */
    public static String StartRelatedSetPage_startTable;

    /**
     * Number of related tables label.
     */
    public static String StartRelatedSetPage_numberOfRelatedTables;

    /**
     * String to select relationship type.
     */
    public static String StartRelatedSetPage_selectRelationshipType;

    /**
     * String prompting to press Next.
     */
    public static String StartRelatedSetPage_pressNext;

    /**
     * String for related tables not found.
     */
    public static String StartRelatedSetPage_unableToFindRelatedTables;

    /**
     * String for missing start table.
     */
    public static String StartRelatedSetPage_youMustSelectStartTable;

    /**
     * String prompting to press Apply to retrieve tables.
     */
    public static String StartRelatedSetPage_pressApplyToRetrieveTables;

    /**
     * String prompting to select a start table and press Apply.
     */
    public static String StartRelatedSetPage_selectStartTablePressApply;

    /**
     * String for start entity label.
     */
    public static String StartRelatedSetPanel_startEntity;

    /**
     * String for related entities label.
     */
    public static String StartRelatedSetPanel_relatedEntities;

    /**
     * String for relationship type label.
     */
    public static String StartRelatedSetPanel_relationshipType;

    /**
     * String for parents relationship button.
     */
    public static String StartRelatedSetPanel_parents;

    /**
     * String for children relationship button.
     */
    public static String StartRelatedSetPanel_children;

    /**
     * String for both relationship button.
     */
    public static String StartRelatedSetPanel_both;

    /**
     * String for relationship levels label.
     */
    public static String StartRelatedSetPanel_relationshipLevels;

    /**
     * String for one level option.
     */
    public static String StartRelatedSetPanel_oneLevel;

    /**
     * String for limit relationship search option.
     */
    public static String StartRelatedSetPanel_limitRelationshipSearch;

    /**
     * String for all levels option.
     */
    public static String StartRelatedSetPanel_allLevels;

    /**
     * String for the apply action
     */
    public static String StartRelatedSetPanel_apply;

    /**
     * Label of the filter text in name pattern filter control
     */
    public static String EntityPatternFilter_FilterName;

    /**
     * Message shown when the user needs to select the datatools models
     */
    public static String EntitySelectionWithFilterPage_InvalidSelectionError;

    /**
     * Title and message shown in the entity selection page when a new data access plan is to be created.
     */
    public static String EntitySelectionWithFilterPage_Summary;

    /**
     * Label newly selected policy's description
     */
    public static String PolicySelectorPage_Description_Label;

    /** Shown as the title of the information message dialog when no Optim properties are found */
    public static String noOptimPropertiesFoundTitle;
    /** Shown as the message of the information message dialog when no Optim properties are found */
    public static String noOptimPropertiesFoundMessage;
    /** Shown as the title of the info message shown when entities have been saved as Optim properties */
    public static String addOptimPropertiesPage1Title;
    /** Shown as the message in the dialog info message dialog when entities have been saved as Optim properties */
    public static String addOptimPropertiesPage1Message;
    /** Shown as the title of the message shown when an Optim properties file has been added */
    public static String addOptimPropertiesPage2Title;
    /** Shown as the message in the dialog info message dialog when an Optim properties file has been added */
    public static String addOptimPropertiesPage2Message;
    /** Shown as the task title in the progress monitor dialog */
    public static String matchEntityProgressMessage1;
    /** Shown as the progress message in the progress monitor dialog when matching Optim entities to Rational entities */
    public static String matchEntityProgressMessage2;
    /** Shown as the result message of matching Optim entities to Rational entities */
    public static String matchResultMessage;
    /** Shown as the message in the message dialog box that appears when an Optim model is no longer usable */
    public static String modelUnusableMessage;
    /** Shown as the title of the message dialog box that appears when an Optim model is no longer usable */
    public static String modelUnusableTitle;
    /** Shown as part of the message in the message dialog box that appears when an Optim model is no longer usable */
    public static String modelUnusableMessage2;
    /** Shown as part of the message in the message dialog box that appears when an Optim model is no longer usable */
    public static String forceModelConversionMessage;

    /**
     * Title for package selector page.
     */
    public static String PackageSelectorPage_Package_Selector_Title;

    /**
     * Message displayed in package selector page.
     */
    public static String PackageSelectorPage_Package_Selector_Message;

    /**
     * Column header for data access plan name.
     */
    public static String DataAccessPlanSelectorPage_name;

    /**
     * Column header for plan schema.
     */
    public static String DataAccessPlanSelectorPage_schema;

    /**
     * Column header for schema type.
     */
    public static String DataAccessPlanSelectorPage_type;

    /**
     * Suffix used to indicate that a data access plan file is incomplete.
     */
    public static String DataAccessPlanSelectorPage_fileNameIncompleteSuffix;

    /**
     * Name for properties node displayed in entity selector page.
     */
    public static String EntitySelectionWithFilterPage_Optim_PropertiesNode;

    /**
     * Name for data store node displayed in entity selector page.
     */
    public static String EntitySelectionWithFilterPage_DataSotreNode;

    /**
     * Label of the filter text in name pattern filter control
     */
    public static String AttributeSelectionWithFilterPage_FilterName;

    /** LDMSchemaMatchDialogPanel cancel button label */
    public static String LDMSchemaMatchDialogPanel_cancel_button;

    /** Label of match button in LDM match entities dialog */
    public static String matchEntitiesButton;

    /**
     * Text for errors from ModelUIHelper while locating a data source.
     */
    public static String ModelUIHelper_ErrorlocatingDatasource;

    /**
     * Text for errors from ModelUIHelper while migrating a data source.
     */
    public static String ModelUIHelper_ErrorMigratingDatasource;

    /**
     * Label texts for the OptimModelSelectorPanel filter controls.
     */
    public static String OptimModelSelectorPanel_filters;

    /**
     * Model name label; the column variant below is the table column header.
     */
    public static String OptimModelSelectorPanel_modelName;

    public static String OptimModelSelectorPanel_modelName_column;

    /**
     * Schema label; the column variant below is the table column header.
     */
    public static String OptimModelSelectorPanel_schema;

    public static String OptimModelSelectorPanel_schema_column;

    /**
     * Label for the panel's clear action.
     */
    public static String OptimModelSelectorPanel_clear;

    /**
     * Label for the "no column" entry of a column list.
     */
    public static String SQLObjectLabelProvider_NONE;

    static {
        // Runs once when the class loads and assigns every public static String field above from
        // the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Default constructor.
     */
    private Messages() {
    }

}
