/*
 * Enables itself only for one selected explorer node whose element is a named audit entity. When
 * run, it asks for a new name, stores it through the node's entity service and refreshes that node
 * in the viewer. If the store fails with an SQL error, the entity gets its old name back and the
 * error is logged and shown.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.entity.directory.AbstractNamedAuditEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Renames the named directory entity (a folder, for instance) of the selected node.
 */
public class RenameAction extends BaseSelectionListenerAction {

	private StructuredViewer viewer;

	public RenameAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		super(Messages.CommonMessage_Rename);
		this.viewer = viewer;
		setActionDefinitionId(IWorkbenchCommandConstants.FILE_RENAME);
		// Listens to selection changes and sets the starting enabled state from the current
		// selection; a selection that is not structured counts as empty, so the action starts
		// disabled.
		workbenchSite.getSelectionProvider().addSelectionChangedListener(this);
		ISelection selection = workbenchSite.getSelectionProvider().getSelection();
		selectionChanged(selection instanceof IStructuredSelection ? (IStructuredSelection) selection
				: StructuredSelection.EMPTY);
	}

	@Override
	public void run() {
		// These casts rely on updateSelection having enabled the action only for exactly one node
		// holding a named entity.
		AbstractDesignDirectoryNode<?> node = (AbstractDesignDirectoryNode<?>) getStructuredSelection().getFirstElement();
		AbstractNamedAuditEntity entity = (AbstractNamedAuditEntity) node.getElement();
		InputDialog dialog = new InputDialog(Display.getDefault().getActiveShell(), Messages.CommonMessage_Rename,
				Messages.CommonMessage_Rename, entity.getName(), null);
		// A cancelled dialog or an unchanged name (old "A", entered "A") returns before anything
		// is written to the directory.
		if (dialog.open() != Window.OK || dialog.getValue().equals(entity.getName())) {
			return;
		}
		// Kept so that a failed update can restore the entity object the viewer still shows.
		String oldName = entity.getName();
		entity.setName(dialog.getValue());
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		try {
			entityService.updateAbstractEntity(entity);
			viewer.refresh(node);
		} catch (SQLException e) {
			entity.setName(oldName);
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_Rename, e.getMessage());
		}
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// The selection must hold one element only, and that element must be a node whose element
		// is an AbstractNamedAuditEntity.
		return selection.size() == 1 && selection.getFirstElement() instanceof AbstractDesignDirectoryNode<?>
				&& ((AbstractDesignDirectoryNode<?>) selection.getFirstElement()).getElement() instanceof AbstractNamedAuditEntity;
	}
}
