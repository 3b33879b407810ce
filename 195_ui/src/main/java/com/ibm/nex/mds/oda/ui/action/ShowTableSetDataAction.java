/*
 * Opens the table-set data editor for the first selected table set in a view. selectionChanged
 * stores the table set and its table, or clears both, and run opens the editor only while a table
 * is stored.
 */
package com.ibm.nex.mds.oda.ui.action;

import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;
import com.ibm.nex.mds.oda.ui.editor.MdsTableSetDataEditorInput;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableSet;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowTableSetDataAction implements IViewActionDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private MdsTable table;
	private MdsTableSet tableSet;

	/**
	 * Nothing from the view is needed, because all state comes from selectionChanged.
	 */
	public void init(IViewPart view) {
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Both fields are set and cleared together, so a non-null table means a table set is also
		// stored.
		if (table != null) {
			IWorkbenchPage workbenchPage = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();
			try {
				workbenchPage.openEditor(
						new MdsTableSetDataEditorInput(tableSet),
						"com.ibm.nex.mds.ui.editor.mdsTableSetDataEditor");
			} catch (PartInitException e) {
				// A failure to open the editor is only logged and is not shown to the user.
				MdsOdaUIPlugin.getDefault().log(e.getMessage(), e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			if (obj instanceof MdsTableSet) {
				MdsTableSet newTableSet = (MdsTableSet) obj;
				this.tableSet = newTableSet;
				// Returns early so the clearing below applies only when the first selected element
				// is not a table set, including empty or non-structured selections.
				this.table = tableSet.getMdsTable();
				return;
			}
		}
		this.table = null;
		this.tableSet = null;
	}
}
