/*
 * Handles a double-click in the explorer tree, acting only on the first selected element. A
 * CompareNode is opened for editing by delegating to an embedded EditCompareAction. Any other
 * element for which DesignDirectoryListViewUtility reports a list view opens that view.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareNode;
import com.ibm.nex.design.dir.ui.listView.DesignDirectoryListViewUtility;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class DoubleClickAction extends AbstractDesignDirectoryAction {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";  //$NON-NLS-1$

	private EditCompareAction editCompareAction = new EditCompareAction();
	
	public DoubleClickAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		super(viewer, workbenchSite);
		// The delegate is bound to this site's workbench part once, at construction, so it has
		// that part when it runs later.
		editCompareAction.setActivePart(null, getWorkbenchSite().getPart());
	}
	
	public void run() {
		if(getViewer() != null && getViewer().getSelection() != null && !getViewer().getSelection().isEmpty()) {
			Object object = ((IStructuredSelection)getViewer().getSelection()).getFirstElement();

			if(object instanceof CompareNode) {
				// The delegate keeps its own selection, so it is handed this action's selection
				// before run is called.
				editCompareAction.selectionChanged(null, getSelection());
				editCompareAction.run(null);
			} else if (DesignDirectoryListViewUtility.hasListView(object)) {
				((AbstractDesignDirectoryNode) object).openListView();
			}
		}
	}

}
