/*
 * Builds three text fields for a selection criteria column, one each for the name, operator and
 * predicate keys, in the order the property source lists them. The operator is entered as free
 * text here, not through a combo.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * This class creates the widgets for an oim selection criteria column.
 * 
 */
public class SelectionCriteriaColumnSection extends AbstractDefinitionPropertySection implements SelectionCriteriaColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	protected void doCreateControls(Composite parent) {
		
		createText(
				parent, 
				NAME,
				Messages.SelectionCriteriaColumnSection_NameLabel);
		
		createText(
				parent, 
				OPERATOR,
				Messages.SelectionCriteriaColumnSection_OperatorLabel);
		
		createText(
				parent, 
				PREDICATE,
				Messages.SelectionCriteriaColumnSection_PredicateLabel);
	}
}
