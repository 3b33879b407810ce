/*
 * Builds the controls for a selection criteria table in the property source's order. REFERENCE
 * gets a YesNoChoice combo, PREDICATE_OPERATOR an AndOrChoice combo, and WHERE_CLAUSE a free text
 * field.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * This class creates the widgets for an oim selection criteria table.
 * 
 */
public class SelectionCriteriaTableSection extends AbstractDefinitionPropertySection implements SelectionCriteriaTableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	protected void doCreateControls(Composite parent) {
		
		createCombo(
				parent,
				REFERENCE,
				Messages.SelectionCriteriaTableSection_ReferenceLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				PREDICATE_OPERATOR,
				Messages.SelectionCriteriaTableSection_PredicateOperatorLabel,
				AndOrChoice.class);
		
		// The where clause is taken as a single text value, and no verify listener is attached to
		// it here.
		createText(
				parent, 
				WHERE_CLAUSE,
				Messages.SelectionCriteriaTableSection_WhereClauseLabel);
	}
}
