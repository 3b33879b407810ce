/*
 * Builds the only editing control for a selection criteria: a text field for the start table name.
 * It is keyed by the same START_TABLE_NAME constant the property source uses as its descriptor id.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * This class creates the widgets for an oim selection criteria.
 * 
 */
public class SelectionCriteriaSection extends AbstractDefinitionPropertySection implements SelectionCriteriaProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	protected void doCreateControls(Composite parent) {
		
		createText(
				parent, 
				START_TABLE_NAME,
				Messages.SelectionCriteriaSection_StartTableNameLabel);
	}
}
