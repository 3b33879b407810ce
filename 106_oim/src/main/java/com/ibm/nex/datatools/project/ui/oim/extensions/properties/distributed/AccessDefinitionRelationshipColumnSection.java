/*
 * Builds the property-view controls for a relationship column: a name field, four yes/no combos
 * for the ignore options, and a field for the number to ignore. Each control is bound to a key
 * from AccessDefinitionRelationshipColumnProperties through the inherited createText and
 * createCombo helpers.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides the properties view for an {@link AccessDefinitionRelationshipColumn}.
 */
public class AccessDefinitionRelationshipColumnSection extends AbstractDefinitionPropertySection implements AccessDefinitionRelationshipColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {		
		createText(parent, NAME, Messages.AccessDefinitionRelationshipColumnSection_NameLabel);
		// Each of the four ignore combos is created with YesNoChoice as its choice type, unlike
		// the name field, which is free text.
		createCombo(parent,IGNORE_NULL_VALUE, Messages.AccessDefinitionRelationshipColumnSection_IgnoreNullValueLabel, YesNoChoice.class);
		createCombo(parent, IGNORE_BLANK_VALUE, Messages.AccessDefinitionRelationshipColumnSection_IgnoreBlankValueLabel, YesNoChoice.class);
		createCombo(parent, IGNORE_ZERO_LENGTH_VALUE, Messages.AccessDefinitionRelationshipColumnSection_IgnoreZeroLengthValueLabel, YesNoChoice.class);
		createCombo(parent, IGNORE_SPECIFIED_NUMBER, Messages.AccessDefinitionRelationshipColumnSection_IgnoreSpecifiedNumberLabel, YesNoChoice.class);
		// The returned Text is kept only to attach a DoubleVerifyListener. SWT calls verify
		// listeners before it applies an edit, so every change to this field passes through that
		// listener first.
		Text numberToIgnoreText = createText(parent, NUMBER_TO_IGNORE, Messages.AccessDefinitionRelationshipColumnSection_NumberToIgnoreLabel);
		numberToIgnoreText.addVerifyListener(new DoubleVerifyListener());

	}

}
