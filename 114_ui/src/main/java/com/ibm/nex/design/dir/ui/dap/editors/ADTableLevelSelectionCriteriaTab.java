package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.dialogs.AbstractTableLevelSelectionCriteriaTab;
import com.ibm.nex.design.dir.ui.util.FullyQualifiedTableName;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;

/**
 * The table level selection criteria of a table of the access definition: the WHERE clause of the
 * table, kept in the table on save (an empty clause as none).
 */
public class ADTableLevelSelectionCriteriaTab extends AbstractTableLevelSelectionCriteriaTab {

	private StartRelatedTableItem selectedTable;

	public ADTableLevelSelectionCriteriaTab(CTabFolder tabFolder, EditCriteriaDialog parentDialog, StartRelatedTableItem selectedTable,
			AccessDefinitionEditorPropertyContext propertyContext, ADSelectionCriteriaTab selectionCriteriaTab) {
		super(tabFolder, new FullyQualifiedTableName(selectedTable.getThreePartName(), null), parentDialog, propertyContext);
		this.selectedTable = selectedTable;
	}

	@Override
	protected String getEntityCriteria() {
		String criteria = selectedTable.getEntityCriteria();
		// Missing criteria are shown as empty text.
		return criteria == null ? "" : criteria; //$NON-NLS-1$
	}

	/**
	 * Shows the SELECT again, after the correlation name changed.
	 */
	public void updateSelectClause() {
		// The SELECT text does not exist until the controls are made. Before that, changes are
		// ignored.
		if (selectStatementPrefixText != null) {
			selectStatementPrefixText.setText(getSelectClauseString(false));
		}
	}

	@Override
	public void doSave() {
		// Surrounding whitespace is dropped, and an empty clause is stored as null.
		String criteria = ((StyledText) freeFormText.getControl()).getText().trim();
		selectedTable.setEntityCriteria(criteria.isEmpty() ? null : criteria);
		super.doSave();
	}

	/**
	 * Puts the table's stored criteria back into the text, then the base class undoes the rest.
	 */
	@Override
	public void undoChanges() {
		((StyledText) freeFormText.getControl()).setText(getEntityCriteria());
		super.undoChanges();
	}
}
