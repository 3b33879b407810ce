package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <code>SelectionCriteriaSection</code> provides the property section for 
 * the <code>SelectionCriteriaProperites</code> definition.
 *
 */
public class SelectionCriteriaSection extends AbstractDefinitionPropertySection implements SelectionCriteriaProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		// Restricts the table operator to AndOrChoice values.
		createCombo(parent,
				TABLE_OPERATOR,
				Messages.SelectionCriteriaSection_TableOperatorLabel,
				AndOrChoice.class);
	}

}
