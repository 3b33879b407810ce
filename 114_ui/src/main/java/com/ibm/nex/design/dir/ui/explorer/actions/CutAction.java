package com.ibm.nex.design.dir.ui.explorer.actions;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Cuts the selected entities out of their folder: as the directory keeps no entity outside a
 * folder, this moves them to the folder the user chooses.
 */
public class CutAction extends MoveAction {

	/**
	 * Cut behaves exactly as a move. It differs only in being bound to the workbench cut command,
	 * so the cut key binding runs it.
	 */
	public CutAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		super(viewer, workbenchSite);
		setActionDefinitionId(IWorkbenchCommandConstants.EDIT_CUT);
	}
}
