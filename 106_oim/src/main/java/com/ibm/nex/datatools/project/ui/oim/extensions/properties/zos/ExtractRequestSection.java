/*
 * Builds the extract request's property page and keeps one control live across refreshes.
 * doCreateControls creates a labeled control for each of the seventeen ExtractRequestProperties
 * keys in order and stores the run-convert combo in a field. Before each refresh, preRefresh reads
 * the ExtractRequest behind the current property source and enables that combo only when a convert
 * request is attached. doCreateControls must therefore run before preRefresh, because the field is
 * null until then.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ExtractRequest;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>ExtractRequestSection</code> defines the properties displayed in the UI.
 */
public class ExtractRequestSection extends AbstractDefinitionPropertySection implements ExtractRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Set once by doCreateControls and read by preRefresh. It is the only control whose enabled
	 * state this class changes.
	 */
	private Combo runConvertAfterExtractCombo;

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.ExtractRequestSection_NameLabel);
		createText(parent, DESCRIPTION, Messages.ExtractRequestSection_DescriptionLabel);
		createText(parent, EXTRACT_FILE_NAME, Messages.ExtractRequestSection_ExtractFileNameLabel);
		// The source type is the one combo here backed by DataObjectsBothChoice; the include flags
		// that follow all use YesNoChoice.
		createCombo(parent, EXTRACT_SOURCE_TYPE, Messages.ExtractRequestSection_ExtractSourceTypeLabel, 
				DataObjectsBothChoice.class);
		createText(parent, VARIABLE_NAME_VALUE_PAIRS, 
				Messages.ExtractRequestSection_VariableNameValuePairsLabel);
		// The row limit is the only field here given a verify listener. SWT runs the
		// IntegerVerifyListener before each edit to the text.
		Text rowLimitText = createText(parent, 
				ROW_LIMIT, Messages.ExtractRequestSection_RowLimitLabel);
		rowLimitText.addVerifyListener(new IntegerVerifyListener());
		createCombo(parent, INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS, 
				Messages.ExtractRequestSection_IncludePrimaryKeysAndRelationshipsLabel, 
				YesNoChoice.class);
		createCombo(parent, INCLUDE_INDEXES, 
				Messages.ExtractRequestSection_IncludeIndexesLabel, YesNoChoice.class);
		createCombo(parent, INCLUDE_VIEWS, 
				Messages.ExtractRequestSection_IncludeViewsLabel, YesNoChoice.class);
		createCombo(parent, INCLUDE_MATERIALIZED_QUERY_TABLES, 
				Messages.ExtractRequestSection_IncludeMaterializedQueryTablesLabel, 
				YesNoChoice.class);
		createCombo(parent, INCLUDE_ALIASES, 
				Messages.ExtractRequestSection_IncludeAliasesLabel, YesNoChoice.class);
		createCombo(parent, INCLUDE_SYNONYMS, 
				Messages.ExtractRequestSection_IncludeSynonymsLabel, 
				YesNoChoice.class);
		createCombo(parent, INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES, 
				Messages.ExtractRequestSection_IncludeColumnFieldProcedureNamesLabel, 
				YesNoChoice.class);
		createCombo(parent, INCLUDE_TRIGGERS, 
				Messages.ExtractRequestSection_IncludeTriggersLabel, YesNoChoice.class);
		createCombo(parent, INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS, 
				Messages.ExtractRequestSection_IncludeUserDefinedTypesAndFunctionsLabel, 
				YesNoChoice.class);
		createCombo(parent, INCLUDE_STORED_PROCEDURES, 
				Messages.ExtractRequestSection_IncludeStoredProceduresLabel, 
				YesNoChoice.class);
		// Unlike the others, the returned Combo is kept, because its enabled state depends on the
		// model and is reset on each refresh.
		runConvertAfterExtractCombo = createCombo(parent, RUN_CONVERT_AFTER_EXTRACT, 
				Messages.ExtractRequestSection_RunConvertAfterExtractLabel, 
				YesNoChoice.class);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#preRefresh()
	 */
	@Override
	protected void preRefresh() {
		// Disabled is the default; the combo is enabled only when the condition below holds.
		boolean enabled = false;
		
		ExtractRequestPropertySource propertySource = 
			getPropertySource(ExtractRequestPropertySource.class);
		ExtractRequest extractRequest = propertySource.getObject(ExtractRequest.class);
		
		// An attached convert request is required, whatever the current YES or NO value. Without
		// a convert request the combo stays disabled.
		if (extractRequest.getConvertRequest() != null) {
			enabled = true;
		}
		
		// This is applied on every refresh, so the state follows the model. Attaching a convert
		// request enables the combo at the next refresh, and removing it disables the combo again.
		// Only the enabled flag changes; this code leaves the combo's selected value as it is.
		runConvertAfterExtractCombo.setEnabled(enabled);
	}
	
}
