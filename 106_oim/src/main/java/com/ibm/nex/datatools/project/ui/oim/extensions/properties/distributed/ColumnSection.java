/*
 * Lays out the column editor: text fields for name, association and predicate, and combos for the
 * yes/no options and the heading display and position. The keys come from ColumnProperties and the
 * labels are localized.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * Displays and edits the column in a column range for use with the property section and property source facilities.
 *
  */
public class ColumnSection extends AbstractDefinitionPropertySection implements ColumnProperties {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	public ColumnSection() {
		super();
		// This is set in the constructor, so the wider label factor is already in place when
		// doCreateControls later builds the labelled controls.
		setLabelWidthFactor(1.8);
	}
	
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.ColumnSection_NameLabel);
		// Displayed, native LOB and extract all draw from YesNoChoice. The heading options use
		// NameLabelChoice and LeftCenterRightChoice.
		createCombo(parent, DISPLAYED, Messages.ColumnSection_DisplayedLabel, YesNoChoice.class);
		createCombo(parent, HEADING_DISPLAY, Messages.ColumnSection_HeadingDisplayLabel, NameLabelChoice.class);
		createCombo(parent, HEADING_POSITION, Messages.ColumnSection_HeadingPositionLabel, LeftCenterRightChoice.class);
		createCombo(parent, NATIVE_LOB, Messages.ColumnSection_NativeLOBLabel, YesNoChoice.class);
		createCombo(parent, EXTRACT, Messages.ColumnSection_ExtractLabel, YesNoChoice.class);
		createText(parent, ASSOCIATION, Messages.ColumnSection_AssociationLabel);
		createText(parent, PREDICATE, Messages.ColumnSection_PredicateLabel);
		
	}
}
