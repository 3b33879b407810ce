package com.ibm.nex.core.ui.wizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;

/**
 * A class that manages two tables; one containing items that can be selected
 * and the other containing items that have been selected
 */
public class SlushBucketTable {

	/**
	 * The copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	// The GUI components
	private TableViewer availableTable;
	// The Collection that is used to store the items that can be selected
	private List<Object> availableItems = new ArrayList<Object>();

	
	private TableViewer selectedTable;
	// The Collection that is used to store items that have been selected
	private List<Object> selectedItems = new ArrayList<Object>();

	/**
	 * SlushBucket
	 * 
	 * @param availableList
	 * @param selectedList
	 * @param sorted
	 */
	public SlushBucketTable(TableViewer availableList, TableViewer selectedList,
			boolean sorted) {
		super();
		// Both viewers must be distinct and must not be disposed, because each one is given its
		// own backing list below.
		if (availableList == null) {
			throw new IllegalArgumentException(
					"The argument 'availableList' is null"); //$NON-NLS-1$
		}
		if (availableList.getControl().isDisposed()) {
			throw new IllegalArgumentException(
					"The agument 'availableList' is disposed"); //$NON-NLS-1$
		}
		if (selectedList == null) {
			throw new IllegalArgumentException(
					"The argument 'selectedList' is null"); //$NON-NLS-1$
		}
		if (selectedList.getControl().isDisposed()) {
			throw new IllegalArgumentException(
					"The agument 'selectedList' is disposed"); //$NON-NLS-1$
		}
		if (availableList == selectedList) {
			throw new IllegalArgumentException(
					"The arguments 'availableList' and 'selectedList' are the same"); //$NON-NLS-1$
		}
		this.availableTable = availableList;
		this.selectedTable = selectedList;
		//
		// Clear the item collections
		//
		if(availableItems != null) {
			availableItems.clear();
		}
		if(selectedItems != null) {
			selectedItems.clear();
		}
		
		//
		// Set the content providers
		//
		this.availableTable.setContentProvider(new ArrayContentProvider());
		this.availableTable.setInput(availableItems);
		
		this.selectedTable.setContentProvider(new ArrayContentProvider());
		this.selectedTable.setInput(selectedItems);

	}

	/**
	 * Construct a slush bucket table
	 * 
	 * @param availableList
	 * @param selectedList
	 */
	public SlushBucketTable(TableViewer availableList, TableViewer selectedList) {
		this(availableList, selectedList, true);
	}

	/**
	 * Sets the items available and selected; the available items are placed
	 * in the available list and the selected items in the selected list.
	 * 
	 * @param availableItems
	 *            a collection of the items that can be selected
	 * @param selectedItems
	 *            a collection of the items that have been selected
	 */
	public void setItems(Collection availableItems, Collection selectedItems) {
		if(availableItems == null) {
			throw new IllegalArgumentException("The argument 'availableItems' is null"); //$NON-NLS-1$;
		}
		
		if(selectedItems == null) {
			// A null selected collection is treated as empty, while a null available collection is
			// rejected.
			selectedItems = new ArrayList();
		}
		
		// The lists are cleared and refilled in place, which keeps them the same objects the
		// viewers use as input.
		this.availableItems.clear();
		this.selectedItems.clear();
		
		this.availableItems.addAll(availableItems);
		this.selectedItems.addAll(selectedItems);

		updateLists();
		
	}

	/**
	 * Select all items
	 */
	public void selectAll() {
		move(true, true);
	}

	/**
	 * Select the selected items
	 */
	public void selectSelected() {
		move(true, false);
	}

	/**
	 * Deselect all items
	 */
	public void deselectAll() {
		move(false, true);
	}

	/**
	 * Deselect all selected items
	 */
	public void deselectSelected() {
		move(false, false);
	}

	/**
	 * The "all" moves carry over every item, whatever is highlighted. The other moves use the
	 * source viewer's current selection.
	 */
	private void move(boolean fromSourceToDestintaion, boolean all) {
		if (all) {
			if (fromSourceToDestintaion) {
				// The items are appended after the destination's existing items, and no duplicates
				// are checked for.
				selectedItems.addAll(availableItems);
				availableItems.clear();
			} else {
				availableItems.addAll(selectedItems);
				selectedItems.clear();
			}
		} else {
			
			Iterator selctionIterator = null;
			
			if(fromSourceToDestintaion) {
				selctionIterator = ((IStructuredSelection)availableTable.getSelection()).iterator();
			}
			else {
				selctionIterator = ((IStructuredSelection)selectedTable.getSelection()).iterator();
			}

			if(selctionIterator !=null) {
				while(selctionIterator.hasNext()) {
					Object selectedObject = selctionIterator.next();
					if(fromSourceToDestintaion) {
						// remove drops only the first equal element, while add always appends, so
						// a duplicate can stay in the source list.
						availableItems.remove(selectedObject);
						selectedItems.add(selectedObject);
					}
					else {
						selectedItems.remove(selectedObject);
						availableItems.add(selectedObject);
					}
				}
			}

		}
		// The viewers are refreshed after every move so they show the changed lists.
		updateLists();
	}

	private void updateLists() {

		availableTable.refresh();
		selectedTable.refresh();

	}
	
	/**
	 * Returns the availableTable
	 * @return the availableTable
	 */
	public TableViewer getAvailableTable() {
		return availableTable;
	}

	/**
	 * Returns the selectedTable
	 * @return the selectedTable
	 */
	public TableViewer getSelectedTable() {
		return selectedTable;
	}

	/**
	 * Returns the availableItems
	 * @return the availableItems
	 */
	public List<Object> getAvailableItems() {
		// This returns the live backing list, so changing it changes what the viewer shows after
		// its next refresh.
		return availableItems;
	}

	/**
	 * Sets the availableItems
	 * @param availableItems the availableItems to set
	 */
	public void setAvailableItems(List<Object> availableItems) {
		this.availableItems = availableItems;
		this.availableTable.setInput(availableItems);
	}

	/**
	 * Returns the selectedItems
	 * @return the selectedItems
	 */
	public List<Object> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Sets the selectedItems
	 * @param selectedItems the selectedItems to set
	 */
	public void setSelectedItems(List<Object> selectedItems) {
		this.selectedItems = selectedItems;
		this.selectedTable.setInput(selectedItems);
	}


}
