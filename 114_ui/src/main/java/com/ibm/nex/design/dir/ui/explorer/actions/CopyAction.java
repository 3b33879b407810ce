/*
 * Keeps the copy action enabled only while the explorer's selection is a single node whose element
 * is one of seven entity types. run encodes that element as a type constant plus its id and puts
 * it on the clipboard shared through CopyPasteActionHelper. It then passes the same selection to
 * the paste action so that the paste action can re-check its own enablement against the new
 * clipboard contents.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Puts the design directory entity of the selected node on the clipboard, for the paste action.
 */
public class CopyAction extends BaseSelectionListenerAction implements DesignDirectoryEntityTypeConstant {

	/**
	 * May be null; run still copies, but then no paste action is told about the new contents.
	 */
	private PasteAction pasteAction;

	private ICommonViewerWorkbenchSite workbenchSite;

	public CopyAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite, PasteAction pasteAction) {
		super(Messages.Actions_CopyAction);
		this.pasteAction = pasteAction;
		this.workbenchSite = workbenchSite;
		setActionDefinitionId(IWorkbenchCommandConstants.EDIT_COPY);
		// Registering as a listener and then applying the current selection at once makes
		// enablement match the selection already in place, instead of waiting for the first
		// change.
		workbenchSite.getSelectionProvider().addSelectionChangedListener(this);
		ISelection selection = workbenchSite.getSelectionProvider().getSelection();
		selectionChanged(selection instanceof IStructuredSelection ? (IStructuredSelection) selection
				: StructuredSelection.EMPTY);
	}

	@Override
	public void run() {
		// The transfer data is derived again from the current selection; null leaves the clipboard
		// as it was.
		DesignDirectoryEntityTransferData data = getTransferData(getStructuredSelection());
		if (data == null) {
			return;
		}
		// The single transfer-data item is wrapped in an array, paired by index with the one
		// Transfer that serializes it.
		CopyPasteActionHelper.getClipboard().setContents(new Object[] { new DesignDirectoryEntityTransferData[] { data } },
				new Transfer[] { DesignDirectoryEntityTransfer.getInstance() });
		if (pasteAction != null) {
			pasteAction.selectionChanged(getStructuredSelection());
		}
	}

	/**
	 * Stops following the selection of the explorer.
	 */
	public void dispose() {
		// Undoes the listener registration made by the constructor.
		workbenchSite.getSelectionProvider().removeSelectionChangedListener(this);
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// Enablement uses the same test as run, so an enabled action always has something to copy.
		return getTransferData(selection) != null;
	}

	/**
	 * Returns what goes on the clipboard for a selection of one node of an entity that can be
	 * copied; <code>null</code> for any other selection.
	 */
	static DesignDirectoryEntityTransferData getTransferData(IStructuredSelection selection) {
		// Rejects null, empty and multi-element selections, and any element that is not a
		// directory node; for example, two selected services give null.
		if (selection == null || selection.size() != 1
				|| !(selection.getFirstElement() instanceof AbstractDesignDirectoryNode<?>)) {
			return null;
		}
		Object element = ((AbstractDesignDirectoryNode<?>) selection.getFirstElement()).getElement();
		// The first matching type wins, and each maps to its own constant from
		// DesignDirectoryEntityTypeConstant together with the entity's id. An element of any other
		// type falls through to null.
		if (element instanceof OptimAccessDefinition) {
			return new DesignDirectoryEntityTransferData(ACCESS_DEFINITION, ((OptimAccessDefinition) element).getId());
		} else if (element instanceof Service) {
			return new DesignDirectoryEntityTransferData(SERVICE, ((Service) element).getId());
		} else if (element instanceof TableMap) {
			return new DesignDirectoryEntityTransferData(TABLE_MAP, ((TableMap) element).getId());
		} else if (element instanceof ColumnMap) {
			return new DesignDirectoryEntityTransferData(COLUMN_MAP, ((ColumnMap) element).getId());
		} else if (element instanceof GlobalPolicy) {
			return new DesignDirectoryEntityTransferData(GLOBAL_POLICY, ((GlobalPolicy) element).getId());
		} else if (element instanceof Relationship) {
			return new DesignDirectoryEntityTransferData(RELATIONSHIP, ((Relationship) element).getId());
		} else if (element instanceof EntityPolicy) {
			return new DesignDirectoryEntityTransferData(ENTITY_POLICY, ((EntityPolicy) element).getId());
		}
		return null;
	}
}
