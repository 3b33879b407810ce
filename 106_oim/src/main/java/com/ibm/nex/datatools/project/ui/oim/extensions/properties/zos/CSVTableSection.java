/*
 * Shows a single text field for a CSV table's destination dataset, bound by the key inherited from
 * CSVTableProperties.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * The property section for {@link CSVTable} objects.
 */
public class CSVTableSection extends AbstractDefinitionPropertySection
		implements CSVTableProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		// Uses the same DESTINATION_DATASET key as the descriptor in CSVTablePropertySource.
		createText(parent, DESTINATION_DATASET,
				Messages.CSVTableSection_DestinationDatasetLabel);
	}
}
