package com.ibm.nex.design.dir.ui.wizards.imp;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that will filter out all but those tables that have data
 * classifications defined.
 */
public class TablesWithPrivacyViewerFilter extends ViewerFilter {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

	/**
	 * Creates an instance.
	 */
	public TablesWithPrivacyViewerFilter() {
		super();
	}

	/**
	 * Returns true if the specified element is not a table, or if it is a
	 * table with data classifications; otherwise false.
	 * 
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Anything that is not a BaseTable always passes, so container nodes stay in the tree and
		// only tables are tested for data classifications.
		if (!(element instanceof BaseTable)) {
			return true;
		} else {
			BaseTable table = (BaseTable) element;
			return PrivacyHelper.hasDataClassifications(table);
		}
	}

}
