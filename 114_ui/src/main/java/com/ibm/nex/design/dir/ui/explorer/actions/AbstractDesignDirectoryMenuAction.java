package com.ibm.nex.design.dir.ui.explorer.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * The base of the context menu actions of the design directory explorer. The actions act on
 * the selection of the explorer's viewer at the time they run, so they keep no selection of
 * their own.
 */
public abstract class AbstractDesignDirectoryMenuAction implements IObjectActionDelegate, IViewActionDelegate {

	private static final String EXPLORER_ID = "com.ibm.nex.design.dir.ui.explorer.DesignDirectoryExplorer"; //$NON-NLS-1$

	private IWorkbenchPart part;

	/**
	 * This is used when the action is contributed to a part's context menu. A part that is not the
	 * explorer navigator makes getViewer fall back to the explorer view.
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		part = targetPart;
	}

	/**
	 * This is used when the action is contributed to a view. The last call of init or
	 * setActivePart decides which part getViewer tries first.
	 */
	public void init(IViewPart view) {
		part = view;
	}

	/**
	 * Returns the viewer of the design directory explorer: the one of the part the action was
	 * contributed to, or else the one of the explorer view of the active page; <code>null</code>
	 * if there is none.
	 */
	protected StructuredViewer getViewer() {
		IWorkbenchPart navigator = part;
		if (!(navigator instanceof CommonNavigator)) {
			// The active window is null when there is no workbench window or the call is made off
			// the UI thread. getViewer then returns null.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = window != null ? window.getActivePage() : null;
			// This only finds the explorer if it is already open in the active page. findView does
			// not open it.
			navigator = page != null ? page.findView(EXPLORER_ID) : null;
		}
		if (navigator instanceof CommonNavigator) {
			return ((CommonNavigator) navigator).getCommonViewer();
		}
		return null;
	}

	/**
	 * Returns the selection of the explorer's viewer, empty if there is no viewer.
	 */
	protected IStructuredSelection getSelection() {
		// The viewer is looked up again on every call, so the selection is always the current one.
		StructuredViewer viewer = getViewer();
		if (viewer != null) {
			ISelection selection = viewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				return (IStructuredSelection) selection;
			}
		}
		return StructuredSelection.EMPTY;
	}
}
