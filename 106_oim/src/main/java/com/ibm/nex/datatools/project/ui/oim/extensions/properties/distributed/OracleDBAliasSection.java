/*
 * Builds the property-section widgets for an Oracle DB alias. Combos cover the load type, the
 * yes/no switches and the always/never/prompt choices. Text fields cover the discard row limit,
 * temporary-file paths, additional parameters, commit frequency and delimiter. Each widget is
 * keyed by a constant from OracleDBAliasProperties, and the two count fields get an
 * IntegerVerifyListener.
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
 * The OracleDBAliasSection class extends the AbstractDefinitionPropertySection and
 * provides widgets for the properties of an OracleDBAlias object.
 * 
 */
public class OracleDBAliasSection extends AbstractDefinitionPropertySection implements OracleDBAliasProperties {

	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Call order sets the on-screen order, which matches the descriptor order in
	 * OracleDBAliasPropertySource, so keep the two in step when adding an option. No widget is
	 * kept in a field and postModifyText is not overridden, so this class adds no updates from one
	 * option to another.
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createCombo(parent, LOAD_TYPE, Messages.DBAliasSection_LoadTypeLabel, LoadType.class);
		createCombo(parent, PERFORM_LOAD, Messages.DBAliasSection_PerformLoadLabel, YesNoChoice.class);
		createCombo(parent, DELETE_FILES_IF_SUCCESSFUL, Messages.DBAliasSection_DeleteFilesIfSuccessfulLabel, YesNoChoice.class);
		createCombo(parent, DELETE_FILES_IF_FAILURE, Messages.DBAliasSection_DeleteFilesIfFailureLabel,YesNoChoice.class);
		createCombo(parent, LOAD_WHEN_SOURCE_IS_EMPTY, Messages.DBAliasSection_LoadWhenSourceIsEmptyLabel, YesNoChoice.class);
		createCombo(parent, USE_NAMED_PIPE, Messages.DBAliasSection_UseNamedPipeLabel, YesNoChoice.class);
		createCombo(parent, COMPRESSED_FILES, Messages.DBAliasSection_CompressedFilesLabel, YesNoChoice.class);
		createCombo(parent, INLINE_LO_BS, Messages.DBAliasSection_InlineLOBsLabel, YesNoChoice.class);
		createCombo(parent, USE_DISCARD_FILE, Messages.DBAliasSection_UseDiscardFileLabel, YesNoChoice.class);
		createCombo(parent, USE_DIRECT_PATH, Messages.DBAliasSection_UseDirectPathLabel, YesNoChoice.class);
		createCombo(parent, USE_PARALLEL_LOADS, Messages.DBAliasSection_UseParallelLoadsLabel, YesNoChoice.class);
		createCombo(parent, USE_UNRECOVERABLE_LOADS, Messages.DBAliasSection_UseUnrecoverableLoadsLabel, YesNoChoice.class);
		createCombo(parent, CREATE_EXCEPTION_TABLES, Messages.DBAliasSection_CreateExceptionTablesLabel, YesNoChoice.class);
        // The returned Text is kept only to attach the verify listener, which screens each edit
        // before SWT applies it. Commit frequency below is handled the same way.
        Text discardRowLimitText = createText(parent, DISCARD_ROW_LIMIT, Messages.DBAliasSection_DiscardRowLimitLabel);
        discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
		createText(parent, WORKSTATION_PATH_FOR_TEMPORARY_FILES, Messages.DBAliasSection_WorkstationPathForTemporaryFilesLabel);
		createText(parent, SERVER_PATH_FOR_TEMPORARY_FILES, Messages.DBAliasSection_ServerPathForTemporaryFilesLabel);
		createText(parent, ADDITIONAL_PARAMETERS, Messages.DBAliasSection_AdditionalParametersLabel);
		// Triggers and constraints take AlwaysNeverPromptChoice rather than the YesNoChoice used
		// by the switches above.
		createCombo(parent, DISABLE_TRIGGERS, Messages.DBAliasSection_DisableTriggersLabel, AlwaysNeverPromptChoice.class);
		createCombo(parent, DISABLE_CONSTRAINTS, Messages.DBAliasSection_DisableConstraintsLabel, AlwaysNeverPromptChoice.class);
        Text commitFrequencyText = createText(parent, COMMIT_FREQUENCY, Messages.DBAliasSection_CommitFrequencyLabel);
        commitFrequencyText.addVerifyListener(new IntegerVerifyListener());
		// Delimiter is a plain text field with no verify listener.
		createText(parent, DELIMITER, Messages.DBAliasSection_DelimiterLabel);
	}

}
