/*
 * Builds the property-page controls for the same alias object: a combo for each setting chosen
 * from a fixed set and a text field for each free-form setting, each bound by its property key to
 * the values that SybaseDBAliasPropertySource exposes. Controls are created in the order of the
 * calls below, and the keys are the same literal strings used for the descriptor ids.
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
 * This <code>SybaseDBAliasSection</code> implements an AbstractDefinitionPropertySection for a
 * SybaseDBAlias model object.
 * 
 * 
 * 
 */
public class SybaseDBAliasSection extends AbstractDefinitionPropertySection implements
		SybaseDBAliasProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.
	 *      AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		// The class argument is the enumeration type for that key: YesNoChoice for on/off flags,
		// LoadType for the load mode, and AlwaysNeverPromptChoice for the trigger and constraint
		// settings at the end.
		createCombo(parent, "performLoad", Messages.DBAliasSection_PerformLoadLabel,
				YesNoChoice.class);
		createCombo(parent, "loadType", Messages.DBAliasSection_LoadTypeLabel, LoadType.class);
		createCombo(parent, "deleteFilesIfSuccessful",
				Messages.DBAliasSection_DeleteFilesIfSuccessfulLabel, YesNoChoice.class);
		createCombo(parent, "deleteFilesIfFailure",
				Messages.DBAliasSection_DeleteFilesIfFailureLabel, YesNoChoice.class);
		createCombo(parent, "loadWhenSourceIsEmpty",
				Messages.DBAliasSection_LoadWhenSourceIsEmptyLabel, YesNoChoice.class);
		createCombo(parent, "useNamedPipe", Messages.DBAliasSection_UseNamedPipeLabel,
				YesNoChoice.class);
		createCombo(parent, "useDiscardFile", Messages.DBAliasSection_UseDiscardFileLabel,
				YesNoChoice.class);

		// The returned Text is kept only to attach the integer verify listener, because the row
		// limit is the one numeric field here; the two path fields and the parameters field get no
		// listener.
		Text discardRowLimitText = createText(parent, "discardRowLimit",
				Messages.DBAliasSection_DiscardRowLimitLabel);
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());

		createText(parent, "workstationPathForTemporaryFiles",
				Messages.DBAliasSection_WorkstationPathForTemporaryFilesLabel);
		createText(parent, "serverPathForTemporaryFiles",
				Messages.DBAliasSection_ServerPathForTemporaryFilesLabel);
		createText(parent, "additionalParameters", Messages.DBAliasSection_AdditionalParametersLabel);
		createCombo(parent, "disableTriggers", Messages.DBAliasSection_DisableTriggersLabel,
				AlwaysNeverPromptChoice.class);
		createCombo(parent, "disableConstraints", Messages.DBAliasSection_DisableConstraintsLabel,
				AlwaysNeverPromptChoice.class);
	}
}
