/*
 * Lays out the column map editor from top to bottom: seven text fields and two combos, each bound
 * to a key from ColumnMapProperties with a localized label. The validation rule combo draws its
 * choices from MoveCompareChoice, and the destination flag draws its choices from TrueFalseChoice.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * Displays and edits the column map in a column map range for use with the property section and property source facilities.
 *
  */
public class ColumnMapSection extends AbstractDefinitionPropertySection implements ColumnMapProperties {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * The widgets returned by the create calls are not kept, so nothing in this class reads them
	 * back after creation.
	 */
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.ColumnMapSection_NameLabel);
		createText(parent, DESCRIPTION, Messages.ColumnMapSection_DescriptionLabel);
		createCombo(parent, VALIDATION_RULE, Messages.ColumnMapSection_ValidationRuleLabel, MoveCompareChoice.class);
		createText(parent, SERVER, Messages.ColumnMapSection_ServerLabel);
		createCombo(parent, NON_EXISTANT_DESTINATION_USES_SOURCE, Messages.ColumnMapSection_NonExistantDestinationUsesSourceLabel, TrueFalseChoice.class);
		createText(parent, SOURCE_EXTRACT_FILE_NAME, Messages.ColumnMapSection_SourceExtractFileNameLabel);
		createText(parent, DESTINATION_EXTRACT_FILE_NAME, Messages.ColumnMapSection_DestinationExtractFileNameLabel);
		createText(parent, SOURCE_TABLE_NAME, Messages.ColumnMapSection_SourceTableNameLabel);
		createText(parent, DESTINATION_TABLE_NAME, Messages.ColumnMapSection_DestinationTableNameLabel);
		
	}
}
