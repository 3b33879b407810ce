/*
 * Builds the property page for an Informix DB alias, creating one labelled control per id from
 * InformixDBAliasProperties, in the same order as the property source. Choice-valued properties
 * get combos tied to a model choice type. The two numeric ones, discard row limit and commit
 * frequency, get text fields guarded by an IntegerVerifyListener. The class keeps no widget
 * references and overrides no refresh hook.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class InformixDBAliasSection extends
		AbstractDefinitionPropertySection implements
		InformixDBAliasProperties {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Labels come from the shared DBAliasSection keys in Messages rather than Informix-specific
	 * ones.
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createCombo(parent, LOAD_TYPE,
				Messages.DBAliasSection_LoadTypeLabel, LoadType.class);
		
		createCombo(parent, PERFORM_LOAD,
				Messages.DBAliasSection_PerformLoadLabel, YesNoChoice.class);
		
		createCombo(parent, DELETE_FILES_IF_SUCCESSFUL,
				Messages.DBAliasSection_DeleteFilesIfSuccessfulLabel, YesNoChoice.class);
		
		createCombo(parent, DELETE_FILES_IF_FAILURE,
				Messages.DBAliasSection_DeleteFilesIfFailureLabel, YesNoChoice.class);
		
		createCombo(parent, LOAD_WHEN_SOURCE_IS_EMPTY,
				Messages.DBAliasSection_LoadWhenSourceIsEmptyLabel, YesNoChoice.class);
		
		createCombo(parent, USE_NAMED_PIPE,
				Messages.DBAliasSection_UseNamedPipeLabel, YesNoChoice.class);
		
		createCombo(parent, CREATE_EXCEPTION_TABLES,
				Messages.DBAliasSection_CreateExceptionTablesLabel, YesNoChoice.class);
		
		createCombo(parent, DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES, 
				Messages.DBAliasSection_DeleteRowsFromExistingExceptionTablesLabel, YesNoChoice.class);
		
		// Each numeric field gets its own listener instance, attached to the SWT Text so it sees
		// each proposed edit before it is applied.
		Text discardRowLimitText = createText(parent, DISCARD_ROW_LIMIT,
				Messages.DBAliasSection_DiscardRowLimitLabel);
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
		
		createText(parent, WORKSTATION_PATH_FOR_TEMPORARY_FILES,
				Messages.DBAliasSection_WorkstationPathForTemporaryFilesLabel);
		
		createText(parent, ADDITIONAL_PARAMETERS,
				Messages.DBAliasSection_AdditionalParametersLabel);
		
		// Triggers and constraints use AlwaysNeverPromptChoice instead of YesNoChoice, so their
		// combos carry a different set of options from the other flags.
		createCombo(parent, DISABLE_TRIGGERS,
				Messages.DBAliasSection_DisableTriggersLabel, AlwaysNeverPromptChoice.class);
		
		createCombo(parent, DISABLE_CONSTRAINTS,
				Messages.DBAliasSection_DisableConstraintsLabel, AlwaysNeverPromptChoice.class);
		
		Text commitFrequencyText = createText(parent, COMMIT_FREQUENCY,
				Messages.DBAliasSection_CommitFrequencyLabel);
		commitFrequencyText.addVerifyListener(new IntegerVerifyListener());
	}

}
