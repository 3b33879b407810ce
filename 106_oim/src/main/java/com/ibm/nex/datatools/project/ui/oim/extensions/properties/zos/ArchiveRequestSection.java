/*
 * Builds the properties-view widgets for an archive request: text fields for names, files and
 * variables, an integer-checked row limit, and yes/no combos for deferring delete and for each
 * include option. On each refresh, preRefresh enables the defer-delete combo only while the
 * archive request has a delete request attached.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ArchiveRequest;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This implementation renders the archive request in a properties view section.
 * 
 *
 */
public class ArchiveRequestSection extends AbstractDefinitionPropertySection implements ArchiveRequestProperties {

	/**
	 * The copyright declaration
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Kept so that preRefresh can enable or disable the combo on each refresh.
	 */
	private Combo deferDeleteAfterArchiveCombo;

	@Override
	@SuppressWarnings("unchecked")
	protected void doCreateControls(Composite parent) {
        
        createText(parent, NAME, Messages.ArchiveRequestSection_NameLabel);
        createText(parent, DESCRIPTION, Messages.ArchiveRequestSection_DescriptionLabel);
        createText(parent, ARCHIVE_FILE_NAME, Messages.ArchiveRequestSection_ArchiveFileNameLabel);
        createText(parent, ARCHIVE_INDEX_FILE_NAME, Messages.ArchiveRequestSection_ArchiveIndexFileNameLabel);
        createText(parent, GROUP_NAME, Messages.ArchiveRequestSection_GroupNameLabel);
        deferDeleteAfterArchiveCombo = createCombo(parent, DEFER_DELETE_AFTER_ARCHIVE, Messages.ArchiveRequestSection_DeferDeleteAfterArchiveLabel, YesNoChoice.class);
        createText(parent, VARIABLE_NAME_VALUE_PAIRS, Messages.ArchiveRequestSection_VariableNameValuePairsLabel);
        // The row limit gets an integer verify listener, so its text is checked as it is typed.
        Text rowLimitText = createText(parent, ROW_LIMIT, Messages.ArchiveRequestSection_RowLimitLabel);
        rowLimitText.addVerifyListener(new IntegerVerifyListener());
        // The include-option combos use labels from the ExtractRequestSection message entries.
        createCombo(parent, INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS, Messages.ExtractRequestSection_IncludePrimaryKeysAndRelationshipsLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_INDEXES, Messages.ExtractRequestSection_IncludeIndexesLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_VIEWS, Messages.ExtractRequestSection_IncludeViewsLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_MATERIALIZED_QUERY_TABLES, Messages.ExtractRequestSection_IncludeMaterializedQueryTablesLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_ALIASES, Messages.ExtractRequestSection_IncludeAliasesLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_SYNONYMS, Messages.ExtractRequestSection_IncludeSynonymsLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES, Messages.ExtractRequestSection_IncludeColumnFieldProcedureNamesLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_TRIGGERS, Messages.ExtractRequestSection_IncludeTriggersLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS, Messages.ExtractRequestSection_IncludeUserDefinedTypesAndFunctionsLabel, YesNoChoice.class);
        createCombo(parent, INCLUDE_STORED_PROCEDURES, Messages.ExtractRequestSection_IncludeStoredProceduresLabel, YesNoChoice.class);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#preRefresh()
	 */
	@Override
	protected void preRefresh() {
		
		// Disabled unless the request has a delete request, whatever deferDeleteAfterArchive is
		// set to.
		boolean enabled = false;
		
		// The request is fetched on every refresh, so the combo's state follows whichever object
		// the property source currently holds.
		ArchiveRequestPropertySource source = getPropertySource(ArchiveRequestPropertySource.class);
		ArchiveRequest archiveRequest = source.getObject(ArchiveRequest.class);
		
		if (
				archiveRequest.getDeleteRequest() != null
		)
		{
			enabled = true;
		}
		// setEnabled runs on every refresh, so the combo can change both ways. If the delete
		// request is removed, the next refresh disables the combo again.
		deferDeleteAfterArchiveCombo.setEnabled(enabled);
	}
}
