/*
 * Builds the SQL Server DB alias editing section from thirteen labelled controls. Combos cover the
 * load type, the yes/no flags and the trigger and constraint choices; text fields cover the
 * discard row limit, the workstation temporary-file path, additional parameters and NT
 * authentication. Labels come from shared DBAliasSection messages rather than SQL Server specific
 * ones.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * <code>SQLServerDBAliasSection</code> provides the property section for
 * the <code>SQLServerDBAliasProperties</code> definition.
 *
 */
public class SQLServerDBAliasSection extends AbstractDefinitionPropertySection implements SQLServerDBAliasProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		// The load type combo receives the LoadType model class as its value type.
		createCombo(parent,
				LOAD_TYPE,
				Messages.DBAliasSection_LoadTypeLabel,
				LoadType.class);
		createCombo(parent,
				PERFORM_LOAD,
				Messages.DBAliasSection_PerformLoadLabel,
				YesNoChoice.class);
		createCombo(parent,
				DELETE_FILES_IF_SUCCESSFUL,
				Messages.DBAliasSection_DeleteFilesIfSuccessfulLabel,
				YesNoChoice.class);
		createCombo(parent,
				DELETE_FILES_IF_FAILURE,
				Messages.DBAliasSection_DeleteFilesIfFailureLabel,
				YesNoChoice.class);
		createCombo(parent,
				LOAD_WHEN_SOURCE_IS_EMPTY, 
				Messages.DBAliasSection_LoadWhenSourceIsEmptyLabel,
				YesNoChoice.class);				
		createCombo(parent,
				USE_NAMED_PIPE,
				Messages.DBAliasSection_UseNamedPipeLabel,
				YesNoChoice.class);
		createCombo(parent,
				USE_DISCARD_FILE,
				Messages.DBAliasSection_UseDiscardFileLabel,
				YesNoChoice.class);
		// The Text returned by createText is held only long enough to attach the listener.
		Text discardRowLimitText = createText(parent,
				DISCARD_ROW_LIMIT,
				Messages.DBAliasSection_DiscardRowLimitLabel);
		// SWT calls a verify listener before each edit to the text is applied, which lets
		// IntegerVerifyListener veto the change; this is the only field in the section with such a
		// check.
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());		
		createText(parent, 
				WORKSTATION_PATH_FOR_TEMPORARY_FILES, 
				Messages.DBAliasSection_WorkstationPathForTemporaryFilesLabel);		
		createText(parent,
				ADDITIONAL_PARAMETERS,
				Messages.DBAliasSection_AdditionalParametersLabel);		
		// Triggers and constraints use AlwaysNeverPromptChoice as the value type instead of
		// YesNoChoice.
		createCombo(parent,
				DISABLE_TRIGGERS,
				Messages.DBAliasSection_DisableTriggersLabel,
				AlwaysNeverPromptChoice.class);		
		createCombo(parent,
				DISABLE_CONSTRAINTS,
				Messages.DBAliasSection_DisableConstraintsLabel,
				AlwaysNeverPromptChoice.class);		
		// NT authentication is a free-text field, not a combo.
		createText(parent,
				USE_NT_AUTHENTICATION,
				Messages.DBAliasSection_UseNTAuthenticationLabel);		
	}
}
