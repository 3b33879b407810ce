package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapAssignmentDataItem;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Sorts the rows of the column map editor by the text of the chosen column.
 */
public class ColumnMapAssignmentDataItemComparator extends GenericTableItemComparator<ColumnMapAssignmentDataItem> {

	/**
	 * All sorting comes from GenericTableItemComparator; this class only fixes the row type.
	 */
	public ColumnMapAssignmentDataItemComparator(TableViewer tableViewer) {
		super(tableViewer);
	}
}
