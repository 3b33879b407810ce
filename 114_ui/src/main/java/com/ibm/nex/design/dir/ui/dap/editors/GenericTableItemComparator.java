package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.tree.TableNode;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The Class GenericTableItemComparator.
 *
 * @param <T> the generic type
 */
public class GenericTableItemComparator<T extends TableNode> extends
	ViewerComparator implements SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	private TableViewer tableViewer;
	private int columnIndex = 0;
	private static final int ASCENDING = 1;
	/**
	 * Direction is stored as 1 (ascending) or 0 (descending) so that 1 - direction flips it.
	 */
	private int direction = ASCENDING;

	/**
	 * Instantiates a new generic table item comparator.
	 *
	 * @param tableViewer
	 *            the table viewer
	 */
	protected GenericTableItemComparator(TableViewer tableViewer) {
		this.tableViewer = tableViewer;
		init();
	}

	/**
	 * Gets the direction.
	 *
	 * @return the direction
	 */
	protected int getDirection() {
		return direction == ASCENDING ? SWT.UP : SWT.DOWN;
	}

	/**
	 * Sets the column.
	 *
	 * @param column
	 *            the new column
	 */
	public void setColumn(int column) {
		if (column == columnIndex) {
			// Clicking the same column again toggles the order: 1 becomes 0, 0 becomes 1.
			direction = 1 - direction;
		} else {
			columnIndex = column;
			// A newly chosen column always starts ascending.
			direction = ASCENDING;
		}
	}

	/**
	 * Inits the.
	 */
	private void init() {
		// Registers this comparator with the viewer and listens on every column that exists now;
		// columns added later get no listener.
		tableViewer.setComparator(this);
		for (TableColumn column : tableViewer.getTable().getColumns()) {
			column.addSelectionListener(this);
		}
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() instanceof TableColumn) {
			TableColumn column = (TableColumn) e.getSource();
			// The viewer's column index, which is passed to getText on each node.
			int index = tableViewer.getTable().indexOf(column);
			setColumn(index);
			int dir = getDirection();
			// Only the header arrow is set here; the actual reordering happens in refresh through
			// compare.
			tableViewer.getTable().setSortDirection(dir);
			tableViewer.getTable().setSortColumn(column);
			tableViewer.refresh();
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		try {
			// The generic casts are unchecked, so a wrong element type surfaces when the items are
			// used, and the catch falls back to the viewer's default ordering.
			T node1 = (T)e1;
			T node2 = (T)e2;
			int compareResult = compare(viewer, node1, node2, columnIndex);
			if (direction != ASCENDING) {
				// Descending order negates the column comparison.
				compareResult = -compareResult;
			}
			return compareResult;
		} catch (ClassCastException e) {
			return super.compare(viewer, e1, e2);
		}
	}

	/**
	 * Compare utility method to be overridden if necessary. Compares two
	 * items by the text of the given column.
	 *
	 * @param viewer
	 *            the viewer
	 * @param item1
	 *            item 1
	 * @param item2
	 *            item 2
	 * @param columnIndex
	 *            the column index
	 * @return the compare results
	 */
	protected int compare(Viewer viewer, T item1, T item2, int columnIndex) {
		String item1Text = normalize(((TableNode)item1).getText(columnIndex));
		String item2Text = normalize(((TableNode)item2).getText(columnIndex));
		// Plain String.compareTo, so the order is case-sensitive and numbers sort as text, for
		// example "10" before "9".
		return item1Text.compareTo(item2Text);
	}

	/**
	 * Normalize.
	 *
	 * @param text
	 *            the text
	 * @return the string
	 */
	protected String normalize(String text) {
		// Null column text is treated as empty, so it sorts first in ascending order.
		return text != null ? text : "";
	}
}
