/*
 * Builds the column map controls: five text fields and one combo, created in the order that their
 * keys appear in ColumnMapProperties.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.zos.OnOffChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * The property section for {@link ColumnMap} objects.
 */
public class ColumnMapSection extends AbstractDefinitionPropertySection implements ColumnMapProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		// Each control is bound by a ColumnMapProperties key, which must match the descriptor keys
		// in ColumnMapPropertySource.
		createText(parent, NAME, Messages.ColumnMapSection_NameLabel);
		createText(parent, DESCRIPTION, Messages.ColumnMapSection_DescriptionLabel);
		createText(parent, SOURCE_EXTRACT_FILE_NAME, Messages.ColumnMapSection_SourceExtractFileNameLabel);
		createText(parent, SOURCE_TABLE_NAME, Messages.ColumnMapSection_SourceTableNameLabel);
		createText(parent, DESTINATION_TABLE_NAME, Messages.ColumnMapSection_DestinationTableNameLabel);
		// The flag is edited through a combo given the OnOffChoice enum class, not as free text.
		createCombo(parent, VALIDATE_WHEN_CREATED, Messages.ColumnMapSection_ValidateWhenCreatedLabel, OnOffChoice.class);
	}
}
