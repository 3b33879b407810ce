/*
 * Builds the properties-view widgets for an access definition and keeps two combos in step with
 * the model. The start-table combo lists the names of the definition's tables. The column combo
 * lists the columns of the table whose name matches the start table name. preRefresh refills both,
 * start tables first. When the user edits the start table, postModifyText refills the column list
 * and clears the stored column name. While items are being refilled, this section is detached as a
 * modify listener so the item changes do not come back to it as user edits.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionDisplayOption;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * This implementation renders the access definition properties in a properties view section.
 * 
 *
 */
public class AccessDefinitionSection extends AbstractDefinitionPropertySection implements AccessDefinitionProperties {

	/**
	 * The copyright declaration
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Kept so that postModifyText can tell start-table edits apart and the list can be refilled on
	 * refresh.
	 */
	private Combo startTableNameCombo;
	/**
	 * Kept so that the column list can be refilled for whichever table is the start table.
	 */
	private Combo columnNameCombo;
	
	
	@Override
	@SuppressWarnings("unchecked")
	protected void doCreateControls(Composite parent) {
	    
	    createText(parent, NAME, Messages.AccessDefinitionSection_NameLabel);
        createText(parent, DESCRIPTION, Messages.AccessDefinitionSection_DescriptionLabel);
        createText(parent, DEFAULT_CREATOR_ID, Messages.AccessDefinitionSection_DefaultCreatorIdLabel);
        // No enum class is given here; the items come from populateStartTableCombo.
        startTableNameCombo = createCombo(parent, START_TABLE_NAME, Messages.AccessDefinitionSection_StartTableNameLabel);
        createCombo(parent, INITIAL_DISPLAY, Messages.AccessDefinitionSection_InitialDisplayLabel, AccessDefinitionDisplayOption.class);
        createCombo(parent, USE_NEW, Messages.AccessDefinitionSection_UseNewLabel, YesNoChoice.class);
        Text pointAndShootRowListDatasetText = createText(parent, POINT_AND_SHOOT_ROW_LIST_DATA_SET, Messages.AccessDefinitionSection_PointAndShootRowListDatasetLabel);

        // Column name, row count and value count go into a flat form composite inside this group,
        // not directly into parent.
        Group groupGroup = createGroup(parent, Messages.AccessDefinitionSection_GroupGroup, true, pointAndShootRowListDatasetText);
        Composite groupComposite = getWidgetFactory().createFlatFormComposite(groupGroup);
        columnNameCombo = createCombo(groupComposite, COLUMN_NAME, Messages.AccessDefinitionSection_ColumnNameLabel);
        Text rowCountText = createText(groupComposite, ROW_COUNT, Messages.AccessDefinitionSection_RowCountLabel);
        rowCountText.addVerifyListener(new IntegerVerifyListener());
        Text valueCountText = createText(groupComposite, VALUE_COUNT, Messages.AccessDefinitionSection_ValueCountLabel);
        valueCountText.addVerifyListener(new IntegerVerifyListener());
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#postModifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	protected void postModifyText(ModifyEvent event) {
		// Edits to any other widget need no follow-up here.
		if (event.widget != startTableNameCombo) return;
		
		// The column list is built from the start table name held in the model. It shows the new
		// table's columns only if the model already holds the new name when this runs.
		populateColumnNameCombo();
		AccessDefinitionPropertySource source = getPropertySource(AccessDefinitionPropertySource.class);
		// The column name is cleared because the previously chosen column may not exist in the new
		// start table.
		source.setPropertyValue(COLUMN_NAME, null);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#preRefresh()
	 */
	@Override
	protected void preRefresh() {
		
		// Start tables are filled before columns, so both lists reflect the same model state.
		populateStartTableCombo();
		populateColumnNameCombo();
	}	
	
	private void populateStartTableCombo() {
		
		AccessDefinition accessDefinition = getPropertySource(AccessDefinitionPropertySource.class).getObject(AccessDefinition.class);
		
		// Detaching the section stops removeAll and add from reaching it as modify events, which
		// could otherwise clear the column name during a refresh.
		boolean isListener = isListener(startTableNameCombo, SWT.Modify);
		
		if (isListener) {
			startTableNameCombo.removeModifyListener(this);
		}
		
		// Clearing first means repeated refreshes replace the items instead of appending to them.
		startTableNameCombo.removeAll();
		
		// Adds one item per table, in model order; duplicate table names appear twice.
		for (AccessDefinitionTable table : accessDefinition.getTables()) {
			startTableNameCombo.add(table.getName());
		}
		
		// The listener is restored only if it was attached before.
		if (isListener) {
			startTableNameCombo.addModifyListener(this);
		}
	}
	
	private void populateColumnNameCombo() {
		
		AccessDefinition accessDefinition = getPropertySource(AccessDefinitionPropertySource.class).getObject(AccessDefinition.class);
		
		boolean isListener = isListener(columnNameCombo, SWT.Modify);
		
		if (isListener) {
			columnNameCombo.removeModifyListener(this);
		}
		
		columnNameCombo.removeAll();
		
		String startTableName = accessDefinition.getStartTableName();
		
		// With no start table, the column list stays empty. The listener is re-added before the
		// early return so it is not lost.
		if (startTableName == null) {
			if (isListener) {
				columnNameCombo.addModifyListener(this);
			}
			return;
		}
		
		// Only the first table whose name matches is used. If none matches, the list stays empty.
		for (AccessDefinitionTable table : accessDefinition.getTables()) {
			if (startTableName.equals(table.getName())) {
				for (AccessDefinitionColumn column : table.getColumns()) {
					columnNameCombo.add(column.getName());
				}
				break;
			}
		}
		
		if (isListener) {
			columnNameCombo.addModifyListener(this);
		}
	}
	

}
