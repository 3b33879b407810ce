package com.ibm.nex.design.dir.ui.explorer.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * The base of the actions of the design directory explorer: they act on the selection of its
 * viewer, in the workbench site of the explorer.
 */
public abstract class AbstractDesignDirectoryAction extends Action {

	private StructuredViewer viewer;

	private ICommonViewerWorkbenchSite workbenchSite;

	public AbstractDesignDirectoryAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		this.viewer = viewer;
		this.workbenchSite = workbenchSite;
	}

	public StructuredViewer getViewer() {
		return viewer;
	}

	public ICommonViewerWorkbenchSite getWorkbenchSite() {
		return workbenchSite;
	}

	/**
	 * The selection of the viewer, empty when there is no viewer or its selection is not a
	 * structured one.
	 */
	protected IStructuredSelection getSelection() {
		// A null viewer and a selection that is not structured both end up as the empty selection
		// below.
		ISelection selection = viewer == null ? null : viewer.getSelection();
		// Never returns null, so subclasses can call isEmpty or size on the result without
		// checking.
		return selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
	}
}
