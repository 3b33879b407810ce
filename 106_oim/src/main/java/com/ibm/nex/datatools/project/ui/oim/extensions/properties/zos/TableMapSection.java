/*
 * Lays out the table map editor as ten fields bound to the TableMapProperties keys, in on-screen
 * order. Free-form values use text fields, while the two source types take their choices from
 * MapSourceType and the validation rule from MoveCompareChoice through combos. It overrides only
 * control creation.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.distributed.MapSourceType;

import org.eclipse.swt.widgets.Composite;

public class TableMapSection extends AbstractDefinitionPropertySection
		implements TableMapProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.TableMapSection_NameLabel);

		createText(parent, DESCRIPTION,
				Messages.TableMapSection_DescriptionLabel);

		createText(parent, SOURCE_CREATOR_ID_1,
				Messages.TableMapSection_SourceCreatorID1Label);

		createText(parent, SOURCE_CREATOR_ID_2,
				Messages.TableMapSection_SourceCreatorID2Label);

		// The default column map id is placed after both creator ids, the same position it has in
		// the property source.
		createText(parent, DEFAULT_COLUMN_MAP_ID,
				Messages.TableMapSection_DefaultColumnMapIdLabel);

		createCombo(parent, SOURCE_TYPE_1,
				Messages.TableMapSection_SourceType1Label, MapSourceType.class);

		createText(parent, SOURCE_VALUE_1,
				Messages.TableMapSection_SourceValue1Label);

		createCombo(parent, SOURCE_TYPE_2,
				Messages.TableMapSection_SourceType2Label, MapSourceType.class);

		createText(parent, SOURCE_VALUE_2,
				Messages.TableMapSection_SourceValue2Label);

		createCombo(parent, VALIDATION_RULE,
				Messages.TableMapSection_ValidationRuleLabel, MoveCompareChoice.class);

	}
}
