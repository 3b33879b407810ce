package com.ibm.nex.core.ui.wizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.swt.widgets.List;

/**
 * SlushBucket takes collections of items (Strings) and populates them into two SWT Lists.
 * Items can be moved from the available list (the first list) to the selected list (the
 * second list), either all of them or only the current selection, and back again.
 */
public class SlushBucket  {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2007, 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Each widget shows one sorted set; updateLists copies the sets into the widgets after every
	 * change.
	 */
	private List availableList;
	private SortedSet<String> availableItems = new TreeSet<String>();
	private List selectedList;
	private SortedSet<String> selectedItems = new TreeSet<String>();
	private boolean sorted;	
	
	/**
	 * This class provides a Comparator implementation based on a list. The 
	 * compare method orders two objects by their position in the list.
	 * Objects that are not in the list sort before those that are; two objects
	 * that are both missing are equal.  <p>This class allows
	 * the SlushBucket class to create a SortedSet based on the original input 
	 * ordering of the two items.  That means that these sets neither sort nor 
	 * throw out duplication based on comparison, rather they use the order given
	 * by the list.</p>
	 */
	private class SequenceComparator implements Comparator<String> {
		
		private ArrayList<String> list;
		
		/**
		 * Creates a new SequenceComparator.
		 * 
		 * @param list the list that defines the order of the compared elements
		 */
		public SequenceComparator(ArrayList<String> list) {
			this.list = list;
		}
		
		 /**
		  * @see Comparator#compare(java.lang.Object, java.lang.Object)
		  */
		public int compare(String o1, String o2) {
            // indexOf is a linear search, so each comparison costs O(n) in the list length.
            int index1 = list.indexOf(o1);
            int index2 = list.indexOf(o2);
            if (index1 < index2) {
            	return -1;
            }
            else if (index1 > index2) {
            	return 1;
            }
            else {
            	return 0;
            }
		}

		 /**
		  * @see Comparator#equals(Object)
		  */
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			else if (!(object instanceof SequenceComparator)) {
				return false;
			}
			
			SequenceComparator comparator = (SequenceComparator) object;
			
			// Two comparators are equal when their ordering lists are equal.
			return list.equals(comparator.list);
		} 
	}
	
	/**
	 * Creates a SlushBucket
	 * 
	 * @param availableList the Available List
	 * @param selectedList the Selected List
	 */
	public SlushBucket(List availableList, List selectedList) { 
		this(availableList, selectedList, true);
	}

	/**
	 * Creates a SlushBucket
	 * 
	 * @param availableList the Available List
	 * @param selectedList the Selected List
	 * @param sorted true if the lists are to be sorted
	 */
	public SlushBucket(List availableList, List selectedList, boolean sorted) { 
		super();
		this.sorted = sorted;
		if (availableList == null) {
			throw new IllegalArgumentException("The argument 'availableList' is null"); //$NON-NLS-1$
		}
		if (availableList.isDisposed()) {
			throw new IllegalArgumentException("The agument 'availableList' is disposed"); //$NON-NLS-1$			
		}
		if (selectedList == null) {
			throw new IllegalArgumentException("The argument 'selectedList' is null"); //$NON-NLS-1$
		}
		if (selectedList.isDisposed()) {
			throw new IllegalArgumentException("The agument 'selectedList' is disposed"); //$NON-NLS-1$			
		}
		if (availableList == selectedList) {
			throw new IllegalArgumentException("The arguments 'availableList' and 'selectedList' are the same"); //$NON-NLS-1$
		}
		this.availableList = availableList;
		this.selectedList = selectedList;
		// Any items already in the widgets are cleared and the sets start empty, so the widgets
		// match the sets.
		this.availableList.removeAll();
		this.selectedList.removeAll();
	}

	/**
	 * Returns the available list associated with this SlushBucket
	 * 
	 * @return List
	 */
	public List getAvailableList() {
		return availableList;
	}
	
	/**
	 * @return Returns a set of the available items in this SlushBucket.
	 */
	public Set<String> getAvailableItems() {
		return availableItems;
	}

	/**
	 * Returns the selected list associated with this SlushBucket
	 * 
	 * @return List
	 */
	public List getSelectedList() {
		return selectedList;
	}
	
	/**
	 * @return Returns a set of the selected items of this SlushBucket
	 */
	public Set<String> getSelectedItems() {
		return selectedItems;
	}

    /**
     * @return Returns the sorted.
     */
    public boolean isSorted() {
        return sorted;
    }

    /**
	 * Sets the string contents of the available list. This method removes all
	 * preexisting strings from both lists before adding the strings in the
	 * items collection to the available list.
	 * 
	 * Note: This method is a synonym for setItems(items, null).
	 * 
	 * @param items
	 *            a collection of Strings to show as available
	 */
	public void setItems(Collection<String> items) {
		setItems(items, null);
	}

	/**
	 * Sets the string contents of the available list and selected list. This method removes 
	 * all preexisting strings from both lists before adding the strings in the selectedItems
	 * collection to the selected list and the remaining availableItems to the available list.
	 * The selectedItems list does not have to exist in the availableItems list.
	 * 
	 * @param availableItems
	 *            a collection of Strings to show as available
     * @param selectedItems
     *            a collection of items to move to the selected list
	 */
	public void setItems(Collection<String> availableItems, Collection<String> selectedItems) {
		if (availableItems == null) {
			throw new IllegalArgumentException("The argument 'availableItems' is null"); //$NON-NLS-1$
		}
        if (selectedItems == null) {
            // A null selection means nothing selected.
            selectedItems = new ArrayList<String>();
        }
        if (!sorted) {
            ArrayList<String> list = new ArrayList<String>(availableItems.size());
            list.addAll(availableItems);
            // Selected items not present in availableItems are appended, so they still get a
            // position and are not collapsed together at index -1.
            for (String selectedItem : selectedItems) {
                if (!list.contains(selectedItem)) {
                    list.add(selectedItem);
                }
            }
            SequenceComparator comparator = new SequenceComparator(list);
            // Both sets share one comparator, so an item moved back keeps its place in the
            // original order.
            this.availableItems = new TreeSet<String>(comparator);
            this.selectedItems = new TreeSet<String>(comparator);
        }
        else {
            this.availableItems = new TreeSet<String>();
            this.selectedItems = new TreeSet<String>();
        }
        if (availableItems.size() > 0) {
            this.availableItems.addAll(availableItems);
        }
        if (selectedItems.size() > 0) {
            // Selected items are taken out of the available set, so no item is shown in both
            // lists.
            this.availableItems.removeAll(selectedItems);
            this.selectedItems.addAll(selectedItems);
        }
		updateLists();
	}
	
	/**
	 * This method moves all of the availableItems to the selected items.
	 */
	public void selectAll() {
		move(true, true);	
	}
	
	/**
	 * This method moves the selected availableItems to the selected items.
	 */
	public void selectSelected() {
		move(true, false);
	}
	
	/**
	 * This method moves all of the selectedItems to the available items.
	 */
	public void deselectAll() {
		move(false, true);
	}

	/**
	 * This method moves the selected selectedItems to the available items.
	 */
	public void deselectSelected() {
		move(false, false);
	}

	/**
	 * This method is used to move the items from one set to the other set.
	 * 
	 * @param select a boolean that determines the direction to move the items
	 *		true means from availableItems to selectedItems
	 *		false means from selectedItems to availableItems
	 * @param all a boolean that determines how to move the items
	 *		true means move all items
	 *		false means move the current selection
	 */
	private void move(boolean select, boolean all) {
		List list;	// local reference to a List
		Set<String> sourceItems, destinationItems;	// local references to the item sets
		
		// assign local reference based of value of select
		if (select) {
			list = availableList;
			sourceItems = availableItems;
			destinationItems = selectedItems;
		}
		else {
			list = selectedList;
			sourceItems = selectedItems;
			destinationItems = availableItems;
		}

        // assign local reference based of value of all
		String[] items;
		if (all) {
			// Takes the strings from the widget, not from the set; the two match because
			// updateLists runs after every change.
			items = list.getItems();
		}
		else {
			items = list.getSelection();
		}
		
		// Move all of the items found
		for (String item : items) {
			// The sets ignore duplicates, so moving an item that is already in the destination
			// leaves a single copy.
			sourceItems.remove(item);
			destinationItems.add(item);
		}
		
		updateLists();
	}
	
	/**
	 * This method updates the lists based on the current item sets of availableItems and selectedItems.
	 */
	private void updateLists() {
		// setItems replaces all widget contents, which also clears the current selection in both
		// lists.
		availableList.setItems(availableItems.toArray(new String[availableItems.size()]));
		selectedList.setItems(selectedItems.toArray(new String[selectedItems.size()]));		
	}
	
}
