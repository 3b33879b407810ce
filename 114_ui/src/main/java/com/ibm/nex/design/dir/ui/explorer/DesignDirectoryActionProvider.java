/*
 * Builds the explorer's actions once per action site. For each selection it decides which actions
 * are bound to the workbench's global commands and which appear in the context menu. init must run
 * first, because fillActionBars and fillContextMenu use the action fields it creates. Context menu
 * membership comes from checking every selected element against private type tests, and move
 * support also implies copy, rename and delete support. The copy action is handed the paste action
 * at construction, and it is the only action disposed with the provider.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.CopyAction;
import com.ibm.nex.design.dir.ui.explorer.actions.CutAction;
import com.ibm.nex.design.dir.ui.explorer.actions.DeleteAction;
import com.ibm.nex.design.dir.ui.explorer.actions.DoubleClickAction;
import com.ibm.nex.design.dir.ui.explorer.actions.MoveAction;
import com.ibm.nex.design.dir.ui.explorer.actions.OpenAction;
import com.ibm.nex.design.dir.ui.explorer.actions.PasteAction;
import com.ibm.nex.design.dir.ui.explorer.actions.RefreshAction;
import com.ibm.nex.design.dir.ui.explorer.actions.RenameAction;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractStorageProfileNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.EditableElementNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * This class provides the action provider for the Explorer view.
 * 
 * 
 */
public class DesignDirectoryActionProvider extends CommonActionProvider {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";
	/**
	 * Viewer and site are captured in init and passed to every action built there.
	 */
	private StructuredViewer viewer;
	private ICommonViewerWorkbenchSite workbenchSite;

	/**
	 * Single instances are created in init and reused by every later fillActionBars and
	 * fillContextMenu call.
	 */
	private RefreshAction refreshAction;
	private OpenAction openAction;
	private CopyAction copyAction;
	private CutAction cutAction;
	private PasteAction pasteAction;
	private DeleteAction deleteAction;
	private RenameAction renameAction;
	private MoveAction moveAction;
	private DoubleClickAction doubleClickAction;

	/**
	 * Takes the viewer and the view site from the action site. The cast throws ClassCastException
	 * if the view site is not an ICommonViewerWorkbenchSite.
	 */
	@Override
	public void init(ICommonActionExtensionSite actionSite) {
		super.init(actionSite);

		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

		viewer = actionSite.getStructuredViewer();
		workbenchSite = (ICommonViewerWorkbenchSite) actionSite.getViewSite();

		refreshAction = new RefreshAction(viewer, workbenchSite);
		openAction = new OpenAction(viewer, workbenchSite);
		doubleClickAction = new DoubleClickAction(viewer, workbenchSite);

		// Paste is created before copy because the copy action receives this paste instance in its
		// constructor.
		pasteAction = new PasteAction(viewer, workbenchSite);
        pasteAction.setDisabledImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
        pasteAction.setImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		copyAction = new CopyAction(viewer, workbenchSite, pasteAction);
		copyAction.setDisabledImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		copyAction.setImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		
		cutAction = new CutAction(viewer, workbenchSite);
		cutAction.setDisabledImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
        cutAction.setImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		
		moveAction = new MoveAction(viewer, workbenchSite);
		deleteAction = new DeleteAction(viewer, workbenchSite);
		deleteAction.setDisabledImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
        deleteAction.setImageDescriptor(sharedImages
                .getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		// Sets the Delete key as the accelerator shown for the delete action.
		deleteAction.setAccelerator(SWT.DEL);
		renameAction = new RenameAction(viewer, workbenchSite);
	}

	/**
	 * Refreshes the enablement of copy, paste, cut and delete for the current selection, then
	 * registers each action as the handler of its matching global command. Returns early without
	 * binding anything when there is no context or no selection.
	 */
	@Override
	public void fillActionBars(IActionBars actionBars) {
		ActionContext actionContext = this.getContext();
		if (actionContext == null) {
			return;
		}
		IStructuredSelection selection = (IStructuredSelection) actionContext
				.getSelection();

		if (selection == null) {
			return;
		}

		// Enablement is updated before the handlers are registered, so the global commands reflect
		// this selection.
		copyAction.selectionChanged(selection);

		pasteAction.selectionChanged(selection);

		cutAction.selectionChanged(selection);

		deleteAction.selectionChanged(selection);

		actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(),
				refreshAction);
		
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(),
				deleteAction);

		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),
				copyAction);

		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),
				pasteAction);

		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(),
				renameAction);

		actionBars.setGlobalActionHandler(ActionFactory.MOVE.getId(),
				moveAction);
		
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(),
				cutAction);

		// Open is decided by the first selected element only. Editable nodes open through
		// openAction, and compare and archive-file-folder nodes through doubleClickAction. Any
		// other element sets the handler to null so that a binding made for an earlier selection
		// is cleared.
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof EditableElementNode) {
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN,
					openAction);
		} else if (firstElement instanceof CompareNode) {
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN,
					doubleClickAction);
		} else if (firstElement instanceof ArchiveFileFolderNode) {
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN,
					doubleClickAction);
		} else {
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, null);
		}

	}

	/**
	 * Builds the context menu from the same shared action instances. An entry is added only when
	 * every selected element passes that action's test. Open and delete can also be added in a
	 * disabled state.
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		ActionContext actionContext = this.getContext();
		if (actionContext == null) {
			return;
		}
		IStructuredSelection selection = (IStructuredSelection) actionContext
				.getSelection();

		if (selection == null) {
			return;
		}

		// Each flag starts true and is cleared by any selected element that fails its test. With
		// an empty selection no test runs, so every action is added and open and delete stay
		// enabled.
		boolean addRefreshAction = true;
		boolean addOpenAction = true;
		boolean addCopyAction = true;
		boolean addPasteAction = true;
		boolean addDeleteAction = true;
		boolean addDeleteActionEnabled = true;
		boolean addMoveAction = true;
		boolean addRenameAction = true;
		boolean addOpenActionEnabled = true;

		Object[] rawSelection = selection.toArray();
		for (Object object : rawSelection) {
			// Refresh requires every selected element to be a DesignDirectoryNode.
			if (!(object instanceof DesignDirectoryNode)) {
				addRefreshAction = false;
			}

			// Open is offered only for editable nodes that are not folder nodes.
			if (!(object instanceof EditableElementNode)
					|| object instanceof FolderNode) {
				addOpenAction = false;
			}

			// For a DefaultOCMNode the open entry is disabled when the UI reports OCM
			// authorization. Every other element goes through the local column map editor check
			// instead.
			if (object instanceof DefaultOCMNode) {
				DesignDirectoryUI ui = DesignDirectoryUI.getDefault();
				boolean isOCMAuthorized = ui.isOcmAuthorized();
				if (isOCMAuthorized) {
					addOpenActionEnabled = false;
				}
			} else {
				boolean canOpenColumnMapsOpenTableMapEditor = canOpenLocalColumnMapEditor(object);
				if (!canOpenColumnMapsOpenTableMapEditor) {
					addOpenActionEnabled = false;
				}
			}

			// An element keeps copy and paste if the type test accepts it or if it is a
			// FolderNode. One failing element removes both entries for the whole selection.
			if (!addCopyPasteAction(object) && !(object instanceof FolderNode)) {
				addCopyAction = false;
				addPasteAction = false;
			}

			// Delete is removed when an element's type is not deletable at all, but only greyed
			// out when an editable node's canDelete returns false. For example, two column map
			// nodes where one refuses deletion give a disabled delete entry.
			boolean canDelete = addDeleteAction(object);
			if (canDelete) {
				if (object instanceof EditableElementNode) {
					if (!((EditableElementNode) object).canDelete()) {
						addDeleteActionEnabled = false;
					}
				}
			} else {
				addDeleteAction = false;
			}

			if (!addMoveAction(object)) {
				addMoveAction = false;
			}

			if (!addRenameAction(object)) {
				addRenameAction = false;
			}

		}

		// Entries are added in a fixed order: refresh and open, then the named group, then copy,
		// paste, delete, move and rename.
		if (addRefreshAction) {
			menu.add(refreshAction);
		}

		if (addOpenAction) {
			menu.add(openAction);
			// openAction is a single shared instance, so the enabled state set here stays until
			// the next menu sets it again.
			openAction.setEnabled(addOpenActionEnabled);
		}

		// The group named "additions" gives other menu contributors a place to insert items,
		// between open and the editing actions.
		menu.add(new Separator("additions"));

		if (addCopyAction) {
			menu.add(copyAction);
			// Copy and paste compute their own enablement from the selection, while delete takes
			// the flag computed in the loop.
			copyAction.selectionChanged(selection);
		}

		if (addPasteAction) {
			menu.add(pasteAction);
			pasteAction.selectionChanged(selection);
		}

		if (addDeleteAction) {
			// Enablement is set before adding, because deleteAction is shared and may carry a
			// disabled state from an earlier menu.
			deleteAction.setEnabled(addDeleteActionEnabled);
			menu.add(deleteAction);
		}

		if (addMoveAction) {
			menu.add(moveAction);
		}

		if (addRenameAction) {
			menu.add(renameAction);
		}

	}

	/**
	 * Check if the column map editor can be opened.
	 * 
	 * @param object
	 *            The design directory node.
	 * @return True if the editor can be opened, otherwise false.
	 */
	private boolean canOpenLocalColumnMapEditor(Object object) {
		// Returns false only for a ColumnMapNode whose column map is local and whose table map
		// editor the node reports as already open. Any other object passes.
		boolean addOpenActionEnabled = true;
		if (object instanceof ColumnMapNode) {
			ColumnMap columnMapPersistenceEntity = ((ColumnMapNode) object)
					.getElement();

			if (columnMapPersistenceEntity.isLocal()) {
				boolean columnMapsTableMapEditorAlreadyOpen = ((ColumnMapNode) object)
						.localColumnMapsTableMapEditorIsOpen(columnMapPersistenceEntity
								.getId());
				if (columnMapsTableMapEditorAlreadyOpen) {
					addOpenActionEnabled = false;
				}
			}
		}
		return addOpenActionEnabled;
	}

	/**
	 * Checks whether the copy and paste actions apply to the given object.
	 * 
	 * @param object
	 *            for which to add the copy and paste actions.
	 * @return true if the object supports copy and paste action.
	 */
	private boolean addCopyPasteAction(Object object) {
		// Movable nodes can also be copied. Relationship nodes and the listed folder, entity and
		// procedure nodes are accepted as well.
		if (addMoveAction(object)) {
			return true;
		}

		if (object instanceof RelationshipNode) {
			return true;
		}

		if (object instanceof ServiceFolderNode
				|| object instanceof AccessDefinitionFolderNode
				|| object instanceof TableMapFolderNode
				|| object instanceof ColumnMapFolderNode) {
			return true;
		}

		if (object instanceof OptimRelationshipFolderNode
				|| object instanceof ColumnMapProcedureFolderNode
				|| object instanceof ColumnMapProcedureEntityFolderNode
				|| object instanceof OptimEntityNode
				|| object instanceof ProcedureNode
				|| object instanceof ProcedureEntityNode) {
			return true;
		}
		
		return false;
	}

	/**
	 * Checks whether the move action applies to the given object.
	 * 
	 * @param object
	 *            for which to add the move action.
	 * @return true if the object supports move action.
	 */
	private boolean addMoveAction(Object object) {
		// Service, access definition, table map and column map nodes are the only types accepted
		// here. The copy, rename and delete tests all reuse this result.
		if (object instanceof ServiceNode
				|| object instanceof AccessDefinitionNode
				|| object instanceof TableMapNode
				|| object instanceof ColumnMapNode) {
			return true;
		}

		return false;
	}

	/**
	 * Checks whether the rename action applies to the given object.
	 * 
	 * @param object
	 *            for which to add rename action.
	 * @return true if the object supports rename action.
	 */
	private boolean addRenameAction(Object object) {
		// Beyond movable nodes, rename also accepts folder, relationship and procedure nodes.
		if (addMoveAction(object)) {
			return true;
		}

		if (object instanceof FolderNode) {
			return true;
		}

		if (object instanceof RelationshipNode) {
			return true;
		}
		
		if (object instanceof ProcedureNode
				|| object instanceof ProcedureEntityNode) {
			return true;
		}

		return false;
	}

	/**
	 * Checks whether the delete action applies to the given object.
	 * 
	 * @param object
	 *            for which to add delete action.
	 * @return true if the object supports delete action.
	 */
	private boolean addDeleteAction(Object object) {
		// Beyond movable nodes, delete accepts folders, primary keys, data stores, compare nodes,
		// access control domains, file access definitions, procedures and storage profiles.
		if (addMoveAction(object)) {
			return true;
		}
		
		if (object instanceof FolderNode) {
			return true;
		}

		if (object instanceof OptimPrimaryKeyNode) {
			return true;
		}

		// A relationship node is deletable only when isOptimRelationship is true. Otherwise the
		// remaining type checks run and end in false unless one of them matches.
		if (object instanceof RelationshipNode) {
			RelationshipNode relationshipNode = (RelationshipNode) object;
			if (relationshipNode.isOptimRelationship()) {
				return true;
			}
		}
		
		if (object instanceof DatastoreNode) {
			return true;
		}
		
		if (object instanceof CompareNode) {
			return true;
		}
		
		if (object instanceof AccessControlDomainNode) {
			return true;
		}
		
		if (object instanceof FileAccessDefinitionNode) {
			return true;
		}
		
		if (object instanceof ProcedureNode
				|| object instanceof ProcedureEntityNode) {
			return true;
		}
		
		if (object instanceof AbstractStorageProfileNode) {
			return true;
		}
		
		
		return false;
	}

	/**
	 * Only the copy action is disposed here. The null check covers a provider disposed before init
	 * ran.
	 */
	@Override
	public void dispose() {
		if (copyAction != null) {
			copyAction.dispose();
		}
		super.dispose();
	}
}
