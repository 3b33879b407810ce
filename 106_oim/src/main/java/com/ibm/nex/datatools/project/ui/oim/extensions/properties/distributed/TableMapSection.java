/*
 * Lays out the table map editing controls, one for each TableMapProperties key, in the same order
 * as the descriptors in TableMapPropertySource. Most keys get text fields; the two source types
 * and the validation rule get combos.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.distributed.MapSourceType;

import org.eclipse.swt.widgets.Composite;

/**
 * This <code>TableMapSection</code> implements an AbstractDefinitionPropertySection for a
 * TableMap model object.
 *
 */
public class TableMapSection extends AbstractDefinitionPropertySection implements
		TableMapProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.TableMapSection_NameLabel);
		createText(parent, DESCRIPTION, Messages.TableMapSection_DescriptionLabel);
		createText(parent, SOURCE_QUALIFIER_1, Messages.TableMapSection_SourceQualifier1Label);
		createText(parent, SOURCE_QUALIFIER_2, Messages.TableMapSection_SourceQualifier2Label);
		createText(parent, DEFAULT_COLUMN_MAP_ID, Messages.TableMapSection_DefaultColumnMapIdLabel);
		// Each source type combo sits directly above the value field it pairs with, and both
		// source types share MapSourceType as their choice type.
		createCombo(parent, SOURCE_TYPE_1, Messages.TableMapSection_SourceType1Label, MapSourceType.class);
		createText(parent, SOURCE_VALUE_1, Messages.TableMapSection_SourceValue1Label);
		createCombo(parent, SOURCE_TYPE_2,Messages.TableMapSection_SourceType2Label, MapSourceType.class);
		createText(parent, SOURCE_VALUE_2, Messages.TableMapSection_SourceValue2Label);
		// The choices for the validation rule come from MoveCompareChoice rather than from a
		// yes/no type.
		createCombo(parent, VALIDATION_RULE, Messages.TableMapSection_ValidationRuleLabel, MoveCompareChoice.class);
		createText(parent, SERVER, Messages.TableMapSection_ServerLabel);
	}
}
