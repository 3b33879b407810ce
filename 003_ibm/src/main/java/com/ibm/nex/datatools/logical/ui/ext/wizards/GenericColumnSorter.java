package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * <p>
 * Provides a generic column sorter, to be used with any tableviewer. Sorts on
 * primary and secondary column
 * </p>
 * 
 * 
 */
public class GenericColumnSorter extends ViewerSorter {
	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Both indexes default to column 0, so with equal indexes a tie on the primary column stays a
	 * tie.
	 */
	int primarySortColumnIndex = 0;
	int secondarySortColumnIndex = 0;
	private ITableLabelProvider labelProvider = null;

	public GenericColumnSorter(ITableLabelProvider labelProvider,
	    int primarySortColumnIndex, int secondarySortColumnIndex) {
	    this.labelProvider = labelProvider;
	    this.primarySortColumnIndex = primarySortColumnIndex;
	    this.secondarySortColumnIndex = secondarySortColumnIndex;

    }

	@Override
    public int compare(Viewer v, Object e1, Object e2) {

		String s1 = labelProvider.getColumnText(e1, primarySortColumnIndex);
		String s2 = labelProvider.getColumnText(e2, primarySortColumnIndex);
		// This compares references, not contents, so it returns 0 only when both texts are the
		// same empty instance. Other equal empty strings fall through to compareTo, which also
		// yields 0.
		if(s1==""&&s2==""){
			return 0;
		}
		// The comparison is case-sensitive and lexical. For example, "B" sorts before "a". Null
		// column text throws NullPointerException.
		if (s1.compareTo(s2) == 0) {// Equals so sort on secondary column
			s1 = labelProvider.getColumnText(e1, secondarySortColumnIndex);
			s2 = labelProvider.getColumnText(e2, secondarySortColumnIndex);
			return s1.compareTo(s2);
		} else {
			return s1.compareTo(s2);
		}

	}

}
