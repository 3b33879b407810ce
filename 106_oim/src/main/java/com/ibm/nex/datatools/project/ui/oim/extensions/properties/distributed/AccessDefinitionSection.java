/*
 * Builds the access definition property view and keeps its two dependent combos filled from the
 * model. doCreateControls lays out the top-level fields, then a group box holding the column name
 * and counts, then a point-and-shoot box. Before each refresh, preRefresh loads the start table
 * combo from the definition's tables, and the column combo from the current start table's columns.
 * When the start table combo changes, postModifyText rebuilds the column list and clears the
 * stored group column. Both fill methods detach this section as a modify listener while they
 * rewrite a combo.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.Table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides the properties view for an {@link AccessDefinition}.
 */
public class AccessDefinitionSection extends AbstractDefinitionPropertySection
		implements AccessDefinitionProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Kept so postModifyText can tell start table edits apart from other modify events, and so
	 * populateStartTableCombo can refill it.
	 */
	private Combo startTableNameCombo;

	/**
	 * Its items depend on the current start table; kept so that populateColumnNameCombo can
	 * rebuild them.
	 */
	private Combo columnNameCombo;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.AccessDefinitionSection_NameLabel);

		createText(parent, DESCRIPTION,
				Messages.AccessDefinitionSection_DescriptionLabel);

		createText(parent, DEFAULT_QUALIFIER,
				Messages.AccessDefinitionSection_DefaultQualifierLabel);

		// Created with the three-argument createCombo and no choice class; its items are added by
		// populateStartTableCombo.
		startTableNameCombo = createCombo(parent, START_TABLE_NAME,
				Messages.AccessDefinitionSection_StartTableNameLabel);

		Combo useNewCombo = createCombo(parent, USE_NEW,
				Messages.AccessDefinitionSection_UseNewLabel,
				YesNoChoice.class);

		Group groupGroup = createGroup(parent,
				Messages.AccessDefinitionSection_GroupGroup, true, useNewCombo);
		// The group box's fields go on a flat form composite inside it, so the group/ keys are
		// laid out apart from the top-level ones.
		Composite groupComposite = getWidgetFactory().createFlatFormComposite(
				groupGroup);

		columnNameCombo = createCombo(groupComposite, COLUMN_NAME,
				Messages.AccessDefinitionSection_ColumnNameLabel);

		Text rowCountText = createText(groupComposite, ROW_COUNT,
				Messages.AccessDefinitionSection_RowCountLabel);
		rowCountText.addVerifyListener(new IntegerVerifyListener());
		Text valueCountText = createText(groupComposite, VALUE_COUNT,
				Messages.AccessDefinitionSection_ValueCountLabel);
		valueCountText.addVerifyListener(new IntegerVerifyListener());

		Group pointAndShootStateGroup = createGroup(parent,
				Messages.AccessDefinitionSection_PointAndShootStateGroup, true,
				groupGroup);

		Composite pointAndShootStateComposite = getWidgetFactory()
				.createFlatFormComposite(pointAndShootStateGroup);

		createCombo(pointAndShootStateComposite, TYPE,
				Messages.AccessDefinitionSection_TypeLabel,
				NoneLocalNamedChoice.class);

		createText(pointAndShootStateComposite, LOCAL_ROW_LIST_DEFINITION,
				null, true, true,
				Messages.AccessDefinitionSection_LocalRowListDefinitionLabel);

		createText(pointAndShootStateComposite, FILE_NAME,
				Messages.AccessDefinitionSection_FileNameLabel);

		createText(pointAndShootStateComposite, SERVER,
				Messages.AccessDefinitionSection_ServerLabel);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void postModifyText(ModifyEvent event) {
		// Every modify event of the section reaches this method, but only start table edits
		// matter, because the column list depends on the start table alone.
		if (event.widget != startTableNameCombo) {
			return;
		}

		// populateColumnNameCombo reads the start table from the model, so this relies on the new
		// name already being stored when postModifyText runs. COLUMN_NAME is cleared after the
		// fill. That fill still sees the old group column and appends it if the new table lacks
		// it, so the old name stays in the list until the next refresh.
		populateColumnNameCombo();
		AccessDefinitionPropertySource propertySource = getPropertySource(AccessDefinitionPropertySource.class);
		propertySource.setPropertyValue(COLUMN_NAME, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void preRefresh() {
		// The start table combo is filled first, then the column combo; both read the model fresh
		// on every refresh.
		populateStartTableCombo();
		populateColumnNameCombo();
	}

	/**
	 * Queries the {@link AccessDefinition} to determine the list of available
	 * startTableName values.
	 */
	private void populateStartTableCombo() {
		AccessDefinitionPropertySource propertySource = getPropertySource(AccessDefinitionPropertySource.class);
		AccessDefinition accessDefinition = propertySource
				.getObject(AccessDefinition.class);

		// Detaches this section while the items are replaced, so modify events raised by removeAll
		// and add do not reach postModifyText and clear the group column. The listener is restored
		// only if it was attached before.
		boolean isListener = isListener(startTableNameCombo, 24);
		if (isListener) {
			startTableNameCombo.removeModifyListener(this);
		}

		startTableNameCombo.removeAll();
		// Adds one item per table, in model order. Duplicate names are added twice, and an empty
		// table list leaves the combo empty.
		for (Table table : accessDefinition.getTables()) {
			startTableNameCombo.add(table.getName());
		}

		if (isListener) {
			startTableNameCombo.addModifyListener(this);
		}

	}

	/**
	 * Queries the {@link AccessDefinition} to determine the list of available
	 * columnName values.
	 */
	private void populateColumnNameCombo() {
		AccessDefinitionPropertySource propertySource = getPropertySource(AccessDefinitionPropertySource.class);
		AccessDefinition accessDefinition = propertySource
				.getObject(AccessDefinition.class);

		// Uses the same detach-and-restore pattern as populateStartTableCombo, here around the
		// column combo.
		boolean isListener = isListener(columnNameCombo, 24);
		if (isListener) {
			columnNameCombo.removeModifyListener(this);
		}

		/* Get the column names of the currently selected start table. */
		List<String> columnNames = new ArrayList<String>();

		String startTableName = accessDefinition.getStartTableName();
		// With no start table, the return comes before removeAll, so the combo keeps its previous
		// items. The listener is reattached on this path too, so that it is not lost.
		if (startTableName == null) {
			if (isListener) {
				columnNameCombo.addModifyListener(this);
			}
			return;
		}

		// Only the first table whose name equals the start table contributes columns. If none
		// matches, the list stays empty except for the group column that may be appended below.
		for (Table table : accessDefinition.getTables()) {
			if (startTableName.equals(table.getName())) {
				for (Column column : table.getColumns()) {
					columnNames.add(column.getName());
				}
				break;
			}
		}

		/*
		 * Check if the current value of the group is a valid value. If not,
		 * then add it to the list.
		 */
		com.ibm.nex.model.oim.Group group = accessDefinition.getGroup();
		// A stored column name missing from the table's columns is appended last, so the combo can
		// still show it. For example, columns [ID, NAME] with stored CODE give the items ID, NAME,
		// CODE, while a stored NAME adds nothing.
		if (group != null) {
			String columnName = group.getColumnName();
			if (columnName != null && !columnNames.contains(columnName)) {
				columnNames.add(columnName);
			}
		}

		// Items are replaced only after the whole list is built, so the combo never holds a
		// partial mix of old and new columns.
		columnNameCombo.removeAll();
		for (String columnName : columnNames) {
			columnNameCombo.add(columnName);
		}

		if (isListener) {
			columnNameCombo.addModifyListener(this);
		}

	}
}
