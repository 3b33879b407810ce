/*
 * Moves the entities behind the selected explorer nodes into a folder the user picks, carrying
 * along the local pieces each one depends on. The constructor subscribes to the site's selection
 * provider, and updateSelection refuses any selection holding a local access definition, table
 * map, column map or service. run() opens a folder dialog that writes its choice into a shared
 * PropertyContext. It then runs MoveRunnable once per node inside a progress dialog, passing work
 * through the sourceEntity, folderId and folderPath fields, which must be set before each run. At
 * the end it finds the target folder's node and refreshes its parent so the moved items show.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractCheckSumEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryVirtualFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class MoveAction extends BaseSelectionListenerAction {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Entity being moved in the current pass; run() reassigns it per node and MoveRunnable reads
	 * it, so it must not change while a progress run is active.
	 */
	private AbstractDesignDirectoryContentEntity sourceEntity;
	/**
	 * Created fresh in each run() so no earlier folder choice carries over; the dialog writes
	 * SELECTED_FOLDER_ID into it.
	 */
	private PropertyContext propertyContext;
	/**
	 * Taken from the first selected node and used for the whole batch by the dialog, the runnable
	 * and the folder-node queries.
	 */
	private DesignDirectoryEntityService designDirectoryEntityService;
	/**
	 * Target folder id read after the dialog closes; when null, MoveRunnable skips the move
	 * entirely.
	 */
	private String folderId;
	/**
	 * Cached path of the target folder, reset to empty at the start of each run(); the first
	 * service moved resolves it from folderId and later services reuse it.
	 */
	private String folderPath;

	private final static String COMMAND_ID = "org.eclipse.ui.edit.move"; //$NON-NLS-1$

	public MoveAction(StructuredViewer viewer,
			ICommonViewerWorkbenchSite workbenchSite) {
		super(Messages.DesignDirectoryActionProvider_MoveAction);
		setActionDefinitionId(COMMAND_ID);

		// Registering as a listener makes updateSelection run again on every selection change,
		// which keeps enablement current.
		workbenchSite.getSelectionProvider().addSelectionChangedListener(this);

		ISelection selection = workbenchSite.getSelectionProvider()
				.getSelection();
		// A non-structured selection is replaced by the empty one, so enablement is computed right
		// away instead of waiting for the first change event.
		selectionChanged((IStructuredSelection) ((selection instanceof IStructuredSelection) ? selection
				: StructuredSelection.EMPTY));
	}

	public void run() {
		if (getStructuredSelection() == null
				|| getStructuredSelection().isEmpty()) {
			return;
		}

		Object[] selectedNodes = getStructuredSelection().toArray();

		List<AbstractDesignDirectoryNode> moveNodes = new ArrayList<AbstractDesignDirectoryNode>();

		// Selected objects that aren't design directory nodes are dropped without notice.
		for (Object node : selectedNodes) {
			if (node instanceof AbstractDesignDirectoryNode) {
				moveNodes.add((AbstractDesignDirectoryNode) node);
			}
		}

		if (moveNodes.isEmpty())
			return;

		// Only the first node's entity service is used, even when several nodes are selected.
		designDirectoryEntityService = moveNodes.get(0)
				.getDesignDirecotryEntityService();
		propertyContext = new PropertyContext();

		// Returns false both when the user cancels and when the first node holds no content
		// entity; either way nothing moves.
		boolean open = openMoveDialog(moveNodes.get(0));

		if (!open) {
			// User cancelled
			return;
		}
		this.folderId = this.propertyContext
				.getStringProperty("SELECTED_FOLDER_ID"); //$NON-NLS-1$
		// Cleared so the service branch of MoveRunnable resolves the path again for this target.
		folderPath = "";
		for (AbstractDesignDirectoryNode node : moveNodes) {
			if (node == null || node.getElement() == null
					|| !(node.getElement() instanceof AbstractDesignDirectoryContentEntity))
				continue;

			// Kept in a field rather than passed in, because MoveRunnable reads it from the
			// enclosing instance.
			sourceEntity = (AbstractDesignDirectoryContentEntity) node
					.getElement();

			if (sourceEntity == null) {
				continue;
			}

			// Captured before the move so the old parent can be refreshed afterwards, which
			// removes the moved item from its former place.
			Object parentNode = node.getParent();
			MoveRunnable moveRunnable = new MoveRunnable();
			try {
				ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
						Display.getDefault().getActiveShell());

				// Runs on a worker thread with cancel enabled; this call blocks until the runnable
				// ends, so the fields read by the runnable stay stable during the pass.
				progressMonitorDialog.run(true, true, moveRunnable);

				// Only an ERROR status stops the batch; the initial CANCEL status of a run that
				// finished without error counts as success, and nodes after a failed one are left
				// unmoved.
				if (moveRunnable.getStatus().getSeverity() == IStatus.ERROR) {
					// The dialog is queued on the UI thread instead of opened here.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							MessageDialog.openInformation(Display.getDefault()
									.getActiveShell(),
									Messages.CommonMessage_InternalErrorTitle,
									Messages.CommonMessage_InternalError);
						}
					});
					return;
				}
			} catch (InvocationTargetException e) {
				// A failed or interrupted pass is logged and the loop goes on to the next node.
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$

			} catch (InterruptedException e) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}

			if (parentNode instanceof AbstractDesignDirectoryNode) {
				((AbstractDesignDirectoryNode) parentNode).refresh();
			}

		}

		// Get the target folder node
		String folderId = this.propertyContext
				.getStringProperty("SELECTED_FOLDER_ID"); //$NON-NLS-1$
		// For example, a table map under a virtual folder of type X in folder A, moved to folder
		// B, resolves to B's child of type X, whose parent is then refreshed.
		AbstractDesignDirectoryVirtualFolderNode targetFolderNode = getFolderNode(
				moveNodes.get(0), folderId);
		// Refresh the parent node to ensure the target folder will be shown in
		// the tree
		if (targetFolderNode != null && targetFolderNode.getParent() != null) {
			moveNodes.get(0).getTreeViewer()
					.refresh(targetFolderNode.getParent());
		}

	}

	/**
	 * Opens the folder dialog for the given node's entity and returns true only when the user
	 * presses OK, after which the chosen folder id is in propertyContext.
	 */
	private boolean openMoveDialog(AbstractDesignDirectoryNode selectedObject) {
		if (selectedObject != null
				&& selectedObject.getElement() != null
				&& selectedObject.getElement() instanceof AbstractDesignDirectoryContentEntity) {
			AbstractDesignDirectoryContentEntity selectedEntity = (AbstractDesignDirectoryContentEntity) selectedObject
					.getElement();

			// propertyContext is null until run() creates it, so this must be called after that
			// assignment.
			if (selectedEntity != null && propertyContext != null) {
				FolderSelectionDialog moveDialog = new FolderSelectionDialog(
						Display.getDefault().getActiveShell(),
						Messages.MoveActionDialog_Header,
						Messages.FolderSelectionPage_title,
						Messages.MoveActionDialog_Message, selectedEntity,
						designDirectoryEntityService);
				moveDialog.setPropertyContext(propertyContext);
				if (moveDialog.open() == Window.OK) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gathers the entity and the local entities it depends on, points each at the target folder,
	 * and saves them all in a single update.
	 */
	private class MoveRunnable implements IRunnableWithProgress,
			IJobChangeListener {

		/**
		 * Set to ERROR only when the move throws; otherwise the cancel status stays.
		 */
		private IStatus status = Status.CANCEL_STATUS;

		public MoveRunnable() {
		}

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {

			String progressMessage = Messages.MoveActionDialog_Header;

			if (monitor != null) {
				monitor.beginTask(progressMessage, 100);
			}

			// With no folder id or entity the run does nothing and the status stays as it was.
			if (folderId != null && sourceEntity != null) {

				try {
					List<AbstractDesignDirectoryContentEntity> entities = new ArrayList<AbstractDesignDirectoryContentEntity>();

					// Access definitions, column maps and global policies move alone; services
					// pull in their dependencies; table maps pull in local column maps. Any other
					// entity type gives an empty list.
					if (sourceEntity instanceof OptimAccessDefinition) {
						((OptimAccessDefinition) sourceEntity)
								.setFolderId(folderId);
						entities.add(sourceEntity);
					} else if (sourceEntity instanceof Service) {
						entities.addAll(getMoveEntities(
								(Service) sourceEntity, folderId));
					} else if (sourceEntity instanceof TableMap) {
						entities.addAll(getMoveEntities(
								(TableMap) sourceEntity, folderId));
						((TableMap) sourceEntity).setFolderId(folderId);
						entities.add((TableMap) sourceEntity);
					} else if ((Object) sourceEntity instanceof ColumnMap) {
						((ColumnMap) sourceEntity).setFolderId(folderId);
						entities.add(sourceEntity);
					} else if (sourceEntity instanceof GlobalPolicy) {
						((GlobalPolicy) sourceEntity).setFolderId(folderId);
						entities.add((GlobalPolicy) sourceEntity);
					}

					// Entities that need directory content but haven't loaded it are queried
					// first, before the update.
					for (AbstractDesignDirectoryContentEntity entity : entities) {
						if (entity.isContentRequired()
								&& entity.getDirectoryContent() == null) {
							designDirectoryEntityService
									.queryDirectoryContent(entity);
						}
					}

					// One call writes every collected entity, each already carrying the new folder
					// id.
					designDirectoryEntityService.updateDirectoryEntities(entities);

				} catch (Exception e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e); //$NON-NLS-1$
					status = new Status(IStatus.ERROR,
							"com.ibm.nex.design.dir.ui", e.getMessage()); //$NON-NLS-1$
				}

			}

		}

		/**
		 * Looks up the table map's assignments through the named query getTableMapEntities and
		 * returns each assigned column map that is local, already set to the target folder.
		 * Non-local column maps stay in place, and the table map itself isn't added; callers add
		 * it.
		 */
		@SuppressWarnings({ "rawtypes", "unchecked" })
		private List<AbstractCheckSumEntity> getMoveEntities(
				TableMap tableMap, String tagetFolderId)
				throws SQLException {

			List<AbstractCheckSumEntity> entities = new ArrayList<AbstractCheckSumEntity>();

			if (tableMap == null || designDirectoryEntityService == null) {
				return entities;
			}

			List<TableMapAssignment> tableMapAssignments = designDirectoryEntityService
					.queryEntities(TableMapAssignment.class,
							"getTableMapEntities", new Object[] { tableMap.getId() }); //$NON-NLS-1$

			if (tableMapAssignments == null) {
				return entities;
			}

			for (TableMapAssignment tableMapAssignment : tableMapAssignments) {
				String columnMapId = tableMapAssignment.getColumnMapId();
				if (columnMapId != null) {
					ColumnMap columnMap = designDirectoryEntityService
							.getDesignDirectoryEntityWithId(ColumnMap.class,
									columnMapId);
					if (columnMap != null && columnMap.isLocal()) {
						columnMap.setFolderId(tagetFolderId);
						((List) entities).add(columnMap);
					}
				}
			}

			return entities;
		}

		/**
		 * Recursively collects a service's local dependencies set to the target folder, in this
		 * order: its access definition, the table map's column maps, the table map, each local
		 * dependent service with its own dependencies, and the service itself last.
		 */
		private List<AbstractCheckSumEntity> getMoveEntities(
				Service service, String tagetFolderId)
				throws SQLException, IOException {
			List<AbstractCheckSumEntity> entities = new ArrayList<AbstractCheckSumEntity>();
			if (service == null || designDirectoryEntityService == null) {
				return entities;
			}

			// When the folderPath is empty, we need to retrieve the folderPath
			// from the folderId
			if (folderPath != null && folderPath.isEmpty()) {
				if (!tagetFolderId.isEmpty()) {
					DesignDirectoryFolderService designDirectoryFolderService = DesignDirectoryModelPlugin
							.getDefault().getDesignDirectoryFolderService();
					if (designDirectoryFolderService != null) {
						designDirectoryFolderService
								.setEntityService(designDirectoryEntityService);
						try {
							folderPath = designDirectoryFolderService
									.getFolderPath(tagetFolderId);
						} catch (DesignDirectoryFolderServiceException e) {
							DesignDirectoryUI.getDefault().log(
									"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
									e.getMessage(), e);
						}
					}
				}
			}
			String dapId = service.getDapId();

			if (dapId != null) {
				OptimAccessDefinition dap = designDirectoryEntityService
						.getDesignDirectoryEntityWithId(
								OptimAccessDefinition.class, dapId);

				// An access definition moves when it is local or file-based.
				if (dap.isLocal() || dap.isFile()) {
					dap.setFolderId(tagetFolderId);
					entities.add(dap);
				}
			}

			String tableMapId = service.getTableMapId();
			if (tableMapId != null) {
				TableMap tableMap = designDirectoryEntityService
						.getDesignDirectoryEntityWithId(TableMap.class,
								tableMapId);
				// Only a local table map moves; its local column maps are added ahead of it.
				if (tableMap != null && tableMap.isLocal()) {
					entities.addAll(getMoveEntities(tableMap, tagetFolderId));
					tableMap.setFolderId(tagetFolderId);
					entities.add(tableMap);
				}

			}

			ServiceModelEntity sourceModel = ServiceModelEntity
					.getServiceModelEntity(designDirectoryEntityService,
							service);
			if (sourceModel != null) {
				List<Service> dependentServices = sourceModel
						.getDependentServiceEntities();
				// Each recursive call returns that dependent service together with its own
				// dependencies.
				for (Service dependentService : dependentServices) {
					if (dependentService != null && dependentService.isLocal()) {
						entities.addAll(getMoveEntities(dependentService,
								tagetFolderId));
					}
				}
			}

			service.setFolderId(tagetFolderId);
			// The path is written only when it was resolved; the folder id is written regardless.
			if (folderPath != null && !folderPath.isEmpty()) {
				service.setFolderPath(folderPath);
			}
			entities.add(service);
			return entities;
		}

		/**
		 * {@inheritDoc}
		 */
		public void aboutToRun(IJobChangeEvent event) {
			// Do nothing
		}

		/**
		 * {@inheritDoc}
		 */
		public void awake(IJobChangeEvent event) {
			// Do nothing
		}

		/**
		 * {@inheritDoc}
		 */
		public void done(IJobChangeEvent event) {
			// Do nothing
		}

		/**
		 * {@inheritDoc}
		 */
		public void running(IJobChangeEvent event) {
			// Do nothing
		}

		/**
		 * {@inheritDoc}
		 */
		public void scheduled(IJobChangeEvent event) {
			// Do nothing
		}

		/**
		 * {@inheritDoc}
		 */
		public void sleeping(IJobChangeEvent event) {
			// Do nothing
		}

		public IStatus getStatus() {
			return status;
		}

		public void setStatus(IStatus status) {
			this.status = status;
		}
	}

	/**
	 * Climbs from the node to the topmost design directory ancestor, searches from there for the
	 * FolderNode with the given id, and returns that folder's virtual-folder child whose class
	 * equals the class of the node's parent. Returns null for an empty id or when nothing matches.
	 */
	private AbstractDesignDirectoryVirtualFolderNode getFolderNode(
			AbstractDesignDirectoryNode selectedObject, String folderId) {
		if (selectedObject != null && folderId != null && !folderId.isEmpty()) {
			AbstractDesignDirectoryNode rootObject = selectedObject;
			Object parentObject = rootObject.getParent();
			while (parentObject != null
					&& parentObject instanceof AbstractDesignDirectoryNode) {
				rootObject = (AbstractDesignDirectoryNode) parentObject;
				parentObject = rootObject.getParent();
			}
			List<Object> children = rootObject.getChildren();
			FolderNode folderNode = getFolderNode(children, folderId);
			if (folderNode != null) {
				List<Object> objects = folderNode.getChildren();
				for (Object object : objects) {
					if (object instanceof AbstractDesignDirectoryVirtualFolderNode) {
						if (selectedObject.getParent().getClass()
								.equals(object.getClass())) {
							return (AbstractDesignDirectoryVirtualFolderNode) object;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first, pre-order search through nested FolderNodes only; the first folder whose id
	 * equals folderId wins, and other node types are skipped without descending.
	 */
	private FolderNode getFolderNode(List<Object> objects, String folderId) {
		if (objects == null || objects.isEmpty() || folderId == null
				|| folderId.isEmpty()) {
			return null;
		}
		for (Object object : objects) {
			if (object instanceof FolderNode) {
				FolderNode folderNode = (FolderNode) object;
				Folder folderElement = folderNode.getElement();
				if (folderElement != null
						&& folderId.compareTo(folderElement.getId()) == 0) {
					return folderNode;
				}
				List<Object> children = folderNode.getChildren();
				folderNode = getFolderNode(children, folderId);
				if (folderNode != null) {
					return folderNode;
				}
			}
		}
		return null;
	}

	/**
	 * Returns false as soon as any selected design directory node holds one of the local entity
	 * types named below; otherwise the superclass decides.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {

		/**
		 * Disable the move action when a local access definition, table map,
		 * column map or service is selected.
		 */
		if (selection == null || selection.isEmpty()) {
			return super.updateSelection(selection);
		}

		Object[] selectedNodes = selection.toArray();

		for (Object node : selectedNodes) {
			if (node instanceof DesignDirectoryNode) {
				Object element = ((DesignDirectoryNode) node).getElement();

				if (element instanceof AbstractCheckSumEntity) {
					AbstractCheckSumEntity selectedEntity = (AbstractCheckSumEntity) ((DesignDirectoryNode) node)
							.getElement();

					if (selectedEntity instanceof OptimAccessDefinition
							&& ((OptimAccessDefinition) selectedEntity)
									.isLocal()) {
						return false;
					}

					if (selectedEntity instanceof TableMap
							&& ((TableMap) selectedEntity).isLocal()) {
						return false;
					}

					if (element instanceof ColumnMap
							&& ((ColumnMap) element).isLocal()) {
						return false;
					}

					if (selectedEntity instanceof Service
							&& ((Service) selectedEntity).isLocal()) {
						return false;
					}
				}
			}
		}

		return super.updateSelection(selection);
	}

}
