package com.ibm.nex.design.dir.ui.relationship.editors;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The column mapping panel of a relationship as the properties view shows it: read only.
 */
public class RelationshipColumnMappingPropertyPanel extends RelationshipColumnMappingPanel {

	public RelationshipColumnMappingPropertyPanel(Composite parent, int style, IManagedForm managedForm) {
		super(parent, style, managedForm);
		// The superclass builds the whole panel first. Only then are the description and generic
		// check box locked against editing.
		getDescriptionText().setEditable(false);
		getGenericCheckbox().setEnabled(false);
	}
}
