package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.ui.tree.TableNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Sorts the rows of a file table by the text of the column last chosen; choosing the same column
 * again reverses the order.
 */
public class FileTableViewerComparator extends ViewerComparator {

	private int columnIndex = 0;

	private boolean ascending = true;

	public void setColumn(int column) {
		// Choosing the same column again reverses the order; a new column always starts ascending.
		if (column == columnIndex) {
			ascending = !ascending;
		} else {
			columnIndex = column;
			ascending = true;
		}
	}

	/**
	 * The sort direction, as the table header shows it.
	 */
	public int getDirection() {
		return ascending ? SWT.UP : SWT.DOWN;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Rows that are no TableNode fall back to the default comparison.
		if (!(e1 instanceof TableNode) || !(e2 instanceof TableNode)) {
			return super.compare(viewer, e1, e2);
		}
		String text1 = ((TableNode) e1).getText(columnIndex);
		String text2 = ((TableNode) e2).getText(columnIndex);
		// A null text sorts as an empty one, so it comes first in ascending order; case is
		// ignored.
		int result = (text1 == null ? "" : text1).compareToIgnoreCase(text2 == null ? "" : text2);
		return ascending ? result : -result;
	}
}
