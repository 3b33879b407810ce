/*
 * The action follows the explorer's selection and is enabled only when every selected element is a
 * directory node that reports it can be deleted. run asks once for confirmation for the whole
 * batch, then deletes node by node. A node whose onDelete returns false does not refresh its
 * parent, and the loop goes on with the remaining nodes.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Deletes the selected nodes that can be deleted, once the user agrees, and refreshes their
 * parents.
 */
public class DeleteAction extends BaseSelectionListenerAction {

	public DeleteAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		super(Messages.DesignDirectoryActionProvider_DeleteAction);
		setActionDefinitionId(IWorkbenchCommandConstants.EDIT_DELETE);
		// Applies the current selection right away so that enablement is correct from
		// construction.
		workbenchSite.getSelectionProvider().addSelectionChangedListener(this);
		ISelection selection = workbenchSite.getSelectionProvider().getSelection();
		selectionChanged(selection instanceof IStructuredSelection ? (IStructuredSelection) selection
				: StructuredSelection.EMPTY);
	}

	@Override
	public void run() {
		List<AbstractDesignDirectoryNode<?>> nodes = getDeletableNodes(getStructuredSelection());
		// A selection with no deletable node, or a cancelled dialog, ends the action with nothing
		// changed.
		if (nodes.isEmpty() || !MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
				Messages.DesignDirectoryActionProvider_DeleteAction, Messages.DesignDirectoryActionProvider_DeleteConfirmMessage)) {
			return;
		}
		for (AbstractDesignDirectoryNode<?> node : nodes) {
			if (node.onDelete()) {
				node.refreshParent();
			}
		}
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// All or nothing: three selected nodes of which two are deletable give 2 != 3, so the
		// action is disabled.
		return !selection.isEmpty() && getDeletableNodes(selection).size() == selection.size();
	}

	private static List<AbstractDesignDirectoryNode<?>> getDeletableNodes(IStructuredSelection selection) {
		List<AbstractDesignDirectoryNode<?>> nodes = new ArrayList<AbstractDesignDirectoryNode<?>>();
		for (Object element : selection.toArray()) {
			// Elements that are not directory nodes, or that refuse deletion, are dropped here,
			// and that makes the count smaller than the selection size.
			if (element instanceof AbstractDesignDirectoryNode<?> && ((AbstractDesignDirectoryNode<?>) element).canDelete()) {
				nodes.add((AbstractDesignDirectoryNode<?>) element);
			}
		}
		return nodes;
	}
}
