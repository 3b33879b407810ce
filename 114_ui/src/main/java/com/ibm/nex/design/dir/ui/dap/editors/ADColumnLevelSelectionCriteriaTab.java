package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.models.oim.DistributedAccessDefinitionPolicyBuilder;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.dialogs.ColumnLevelSelectionCriteriaTab;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.EntityWithSelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.swt.custom.CTabFolder;

/**
 * The column level selection criteria of a table of the access definition; on save the table is
 * marked as having column level criteria when one of its columns has valid criteria.
 */
public class ADColumnLevelSelectionCriteriaTab extends ColumnLevelSelectionCriteriaTab {

	private StartRelatedTableItem selectedTable;

	public ADColumnLevelSelectionCriteriaTab(PolicyBinding selectionPolicyBinding, CTabFolder tabFolder, EditCriteriaDialog parentDialog,
			EntityWithSelectionCriteria selectedEntity, PropertyContext propertyContext, StartRelatedTableItem selectedTable) {
		super(selectionPolicyBinding, tabFolder, parentDialog, selectedEntity, propertyContext);
		this.selectedTable = selectedTable;
	}

	@Override
	public void doSave() {
		super.doSave();
		// Every column is checked. With no columns the flag is false, which also clears a flag set
		// earlier.
		boolean hasCriteria = false;
		for (SelectionCriteriaColumn column : selectionCriteriaColumns) {
			hasCriteria |= DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column);
		}
		selectedTable.setHasColumnLevelSelectionCriteria(hasCriteria);
	}
}
