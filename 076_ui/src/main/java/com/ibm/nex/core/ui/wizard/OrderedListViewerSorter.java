/*
 * Sorts viewer elements by their position in a given ordered collection instead of by label.
 * compare walks the collection, and whichever of the two elements it meets first sorts first. The
 * collection has to be set, through the constructor or the setter, before the viewer sorts. It
 * must also contain every element being compared, or compare throws IllegalStateException.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class OrderedListViewerSorter extends ViewerSorter {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Stays null until set, in which case compare throws.
	 */
	protected Collection<Object> orderedCollection = null;
	
	public OrderedListViewerSorter() {
		super();
	}
	
	public OrderedListViewerSorter(List<Object> orderedCollection) {
		super();
		this.orderedCollection = orderedCollection;
	}
	
	public Collection<Object> getOrderedCollection() {
		return orderedCollection;
	}

	public void setOrderedCollection(Collection<Object> orderedCollection) {
		this.orderedCollection = orderedCollection;
	}

	@SuppressWarnings("deprecation")
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (orderedCollection == null) {
			throw new IllegalStateException("Field 'orderedCollection' is null."); //$NON-NLS-1$
		}

		// Equal elements return 0 without scanning the collection.
		if (e1.equals(e2)) {
			return 0;
		}
		
		Iterator iterator = orderedCollection.iterator();
		Object element;
		
		// For the collection [X,Y,Z], compare(Z,Y) passes X, then matches Y as e2 and returns 1,
		// so Z sorts after Y.
		while (iterator.hasNext()) {
			element = iterator.next();
			
			if (e1.equals(element)) {
				return -1;
			}
			
			if (e2.equals(element)) {
				return 1;
			}
		}

		// Reached only when neither element occurs in the collection.
		throw new IllegalStateException("Objects not found in the ordered collection."); //$NON-NLS-1$
	}

}
