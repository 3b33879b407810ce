package com.ibm.nex.design.dir.ui.dap.editors;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier of the selection criteria table: only the value of a row that has a column is
 * edited in place; column, operator and AND/OR are edited through the combos over their cells.
 */
public class CriteriaModifier implements ICellModifier {

	/**
	 * Only the value cell is edited in place, and never on the empty row.
	 */
	public boolean canModify(Object element, String property) {
		return CriteriaTableViewer.VALUE_COLUMN.equals(property) && element instanceof CriteriaElement
				&& ((CriteriaElement) element).getColumn() != null;
	}

	public Object getValue(Object element, String property) {
		if (element instanceof CriteriaElement && CriteriaTableViewer.VALUE_COLUMN.equals(property)) {
			// Index 3 is the value column of CriteriaElement.getText.
			return ((CriteriaElement) element).getText(3);
		}
		return null;
	}

	public void modify(Object element, String property, Object value) {
		// JFace hands modify the table item rather than the element, so the element is taken from
		// its data. An element passed directly is also accepted.
		Object data = element instanceof Item ? ((Item) element).getData() : element;
		if (data instanceof CriteriaElement && CriteriaTableViewer.VALUE_COLUMN.equals(property) && value instanceof String) {
			CriteriaElement criteriaElement = (CriteriaElement) data;
			criteriaElement.setExpressionString((String) value);
			// The cell text is set here instead of refreshing the viewer; index 3 must stay the
			// value column.
			if (element instanceof TableItem) {
				((TableItem) element).setText(3, criteriaElement.getText(3));
			}
		}
	}
}
