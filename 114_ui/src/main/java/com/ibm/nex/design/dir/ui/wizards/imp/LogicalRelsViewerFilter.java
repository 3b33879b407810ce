package com.ibm.nex.design.dir.ui.wizards.imp;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A {@link ViewerFilter} that hides enforced foreign keys, so that only
 * logical relationships are shown.
 * 
 *
 */
public class LogicalRelsViewerFilter extends ViewerFilter {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates an instance of <code>LogicalRelsViewerFilter</code>.
	 */
	public LogicalRelsViewerFilter() {
		super();
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Anything that is not a foreign key passes, so only enforced foreign keys are hidden.
		if (!(element instanceof ForeignKey)) {
			return true;
		}
		
		ForeignKey foreignKey = (ForeignKey) element;
		
		return !foreignKey.isEnforced();
	}

}
