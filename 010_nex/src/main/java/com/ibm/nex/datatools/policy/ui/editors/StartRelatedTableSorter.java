package com.ibm.nex.datatools.policy.ui.editors;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

class StartRelatedTableSorter extends ViewerSorter {
	// indicates the column to sort, default to first column
	private int columnIndex = 0;

	// sort directions
	private static final int ASCENDING = 0;
	private static final int DESCENDING = 1;

	// indicates the start direction
	private int direction = ASCENDING;
	
	/**
	 * The Constructor.
	 */
	public StartRelatedTableSorter() {
		super();
	}

	/**
	 * does the sort. If it's a different column from the previous sort, do an
	 * ascending sort. If it's the same column as the last sort, toggle the sort
	 * direction.
	 * 
	 * @param column
	 */
	public void setColumn(int column) {
		// Clicking the same column twice flips the direction; 1 - direction swaps 0 and 1.
		if (column == this.columnIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do an ascent sorting
			this.columnIndex = column;
			direction = ASCENDING;
		}
	}

	/**
	 * compares the object for sorting.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		StartRelatedTableEntity entity1 = (StartRelatedTableEntity) e1;
		StartRelatedTableEntity entity2 = (StartRelatedTableEntity) e2;

		int rc = 0;
		
		// Column 0 sorts by type code, column 1 by entity name; any other column leaves the order
		// unchanged.
		switch (columnIndex) {
		// type column
		case 0:
			// Subtracting the small type codes 0..2 cannot overflow.
			rc = entity1.getType() - entity2.getType();
			break;
		case 1:
			rc = entity1.getEntity().getName().compareTo(entity2.getEntity().getName());
			break;
		default:
			rc = 0;
		}
		
		// determine sort direction
		if (direction != DESCENDING) {
			rc = -rc;
		}

		return rc;
	}

}
