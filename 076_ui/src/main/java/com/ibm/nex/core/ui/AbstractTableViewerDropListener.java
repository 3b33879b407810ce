package com.ibm.nex.core.ui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.TableItem;

/**
 * <p>
 * Generic drop listener which will handle dropping data within a table. The
 * drop method is implemented in the super class, which will consequently call
 * the overridden methods of this class.
 * 
 */
public abstract class AbstractTableViewerDropListener extends ViewerDropAdapter {

   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	private final TableViewer viewer;
	/**
	 * Index computed in drop and read by performDrop; it holds only the last drop's value.
	 */
	private int previousItem;

	/**
	 * @param viewer
	 */
	protected AbstractTableViewerDropListener(TableViewer viewer) {
		super(viewer);
		this.viewer = viewer;
	}

	/*
	 * Procedural overrides
	 */
	@Override
	public void drop(final DropTargetEvent event) {
		TableItem[] items = viewer.getTable().getItems();
		int beforeItem = 0;
		int loc = 0;

		// Walks the rows in order, asking the super class where the cursor falls relative to each;
		// a row reported as before ends the scan, so beforeItem is one less than that row, and may
		// be -1 for the first row.
		for (int i = 0; i < items.length; i++) {
			event.item = items[i];
			loc = determineLocation(event);
			if (loc == LOCATION_BEFORE) {
				beforeItem = i - 1;
				break;
			} else if (loc == LOCATION_AFTER) {
				beforeItem = i;
			} else {
				// This branch can never fire, since loc is not LOCATION_BEFORE here; rows reported
				// as on or none leave beforeItem unchanged.
				if ((i > beforeItem) && (loc == LOCATION_BEFORE)) {
					beforeItem = i;
					break;
				}
			}
		}
		// Stored for performDrop, which the super class's drop calls afterwards, so it must be set
		// before super.drop.
		previousItem = beforeItem;

		super.drop(event);
	}

	/**
	 * If this method returns false, then the listener will deny the drop.
	 */
	public boolean performDrop(final Object data) {

		int itemIndex = getDataIndex(data);

		// Data not found in the table (-1) skips the reorder step and is only added.
		if (itemIndex != -1) {
			if (itemIndex != previousItem) {
				setObjectToOrder(itemIndex, previousItem); // remove from old
																				// location
			}
		}
		// Runs whether or not the item was already present, always at the index worked out in
		// drop.
		addObjectToTable(data, previousItem); // add in new location

		// refresh specifies the control will need to redraw itself.
		viewer.refresh();
		return true;
	}

	
	/*
	 * Data Methods
	 */
	protected abstract int getDataIndex(Object data);
	protected abstract void setObjectToOrder(int itemIndex, int previousItem2);
	protected abstract void addObjectToTable(Object data, int index);
	
	/**
	 * @return the viewer
	 */
	@Override
	public TableViewer getViewer() {
		return viewer;
	}

}
