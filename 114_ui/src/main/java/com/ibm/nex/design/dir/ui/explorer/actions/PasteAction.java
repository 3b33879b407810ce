/*
 * Implements the explorer's paste command for design directory entities. Paste is enabled only
 * when one node is selected and the clipboard holds a design directory entity array whose first
 * entity's kind fits that node. Running it opens a name dialog for that entity. On finish, a
 * runnable executes under a progress dialog: it deep-copies the entity's EMF model with the new
 * name and description and creates the copy under the target folder. Non-local copies are imported
 * into the Optim directory named by the entity service. The fields persistenceManager,
 * targetFolderId and sourceEntity are shared by the action, the dialog and the runnable, and must
 * be set by run() before the dialog is built. Failures are logged and kept as an ERROR status,
 * which the dialog turns into a generic error message.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractNamedAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.models.AbstractBuildContext;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.TableMapNode;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.EntityPolicyModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.ColumnMapProcedureCreateUpdateRunnable;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Paste action for copy.
 * 
 */
public class PasteAction extends BaseSelectionListenerAction {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Entity service taken from the selected node in run(); the dialog constructor and every copy
	 * method read it.
	 */
	private DesignDirectoryEntityService persistenceManager;
	/**
	 * Folder that new copies are created in, resolved in run(); null when the selection has no
	 * folder node at or above it.
	 */
	private String targetFolderId;
	/**
	 * First entity on the clipboard. Both updateSelection and run() assign it, so the runnable
	 * copies whatever was read last.
	 */
	private AbstractAuditEntity sourceEntity;
	/**
	 * Kept so this action can unregister itself from the old provider when a new one is set.
	 */
	private ISelectionProvider selectionProvider;

	/**
	 * Constructor.
	 * 
	 * @param viewer
	 * @param workbenchSite
	 */
	public PasteAction(StructuredViewer viewer, final ICommonViewerWorkbenchSite workbenchSite) {
		super(Messages.DesignDirectoryActionProvider_PasteAction);
		// Registers with the site's selection provider and computes enablement from its current
		// selection at once.
		setSelectionProvider(workbenchSite.getSelectionProvider());
		// Binds the action to the standard workbench paste command, so the usual paste key binding
		// triggers it.
		setActionDefinitionId(IWorkbenchCommandConstants.EDIT_PASTE);
	}

	/**
	 * Runs action.
	 */
	@Override
	public void run() {
		// Only design directory nodes supply the entity service, so for any other first element
		// the action does nothing.
		if (getStructuredSelection().getFirstElement() instanceof AbstractDesignDirectoryNode) {
			this.persistenceManager = ((AbstractDesignDirectoryNode) getStructuredSelection().getFirstElement())
					.getDesignDirecotryEntityService();
			// Resolved here, while the selection is current, because the copy methods read
			// targetFolderId later inside the progress runnable.
			this.targetFolderId = getTargetFolderId();

			// The contents are cast to an entity array, the form the same transfer type yields for
			// entities copied in this explorer.
			Object contents = CopyPasteActionHelper.getClipboard()
					.getContents(DesignDirectoryEntityTransfer.getInstance());
			AbstractDesignDirectoryContentEntity[] sourceEntities = (AbstractDesignDirectoryContentEntity[]) contents;

			if (sourceEntities != null) {
				// Only the first entity is pasted; any further clipboard entries are ignored.
				sourceEntity = sourceEntities[0];
				
				String sourceEntityName = null;
				
				// Named content entities and named audit entities each expose getName, so both are
				// checked. Any other kind leaves the name null, and the window title falls back to
				// the bare header.
				if(AbstractNamedContentEntity.class.isAssignableFrom(sourceEntity.getClass())){
					
					sourceEntityName = ((AbstractNamedContentEntity) sourceEntity).getName();
				} else if (AbstractNamedAuditEntity.class.isAssignableFrom(sourceEntity.getClass())){
					
					sourceEntityName = ((AbstractNamedAuditEntity) sourceEntity).getName();
				} 
				
				// For a header H and an entity named N the title becomes "H N"; with no name it is
				// just H.
				String dialogWindowTitle = sourceEntityName == null ? Messages.PasteActionDialog_Header : Messages.PasteActionDialog_Header + " " + sourceEntityName;

				// These stay empty when no branch below matches, for example a policy whose id is
				// not one of the two Lua procedure policy ids.
				String dialogTitle = "";
				String dialogMessage = "";

				if (sourceEntity instanceof OptimAccessDefinition) {
					dialogTitle = Messages.AccessDefinitionNamePage_title;
					dialogMessage = Messages.AccessDefinitionNamePage_description;
				} else if (sourceEntity instanceof Service) {
					dialogTitle = Messages.CopyServiceNamePage_Title;
					dialogMessage = Messages.CopyServiceNamePage_Message;
				} else if (sourceEntity instanceof TableMap) {
					dialogTitle = Messages.TableMapEditorNamePage_Title;
					dialogMessage = Messages.TableMapEditorNamePage_Description;
				} else if (sourceEntity instanceof ColumnMap) {
					dialogTitle = Messages.NewColumnMapWizard_columnMapNamePageTitle;
					dialogMessage = Messages.NewColumnMapWizard_columnMapNamePageDescription;
				} else if (sourceEntity instanceof Relationship) {
					dialogTitle = Messages.RelationshipNamePage_title;
					dialogMessage = Messages.RelationshipNamePage_descriptionText;
				}else if (sourceEntity instanceof GlobalPolicy && ((GlobalPolicy)sourceEntity).getPolicyId().equals("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy")) {
			        dialogTitle = Messages.ProcedureNamePage_Title;
			        dialogMessage = Messages.ProcedureNamePage_Description;
				}else if (sourceEntity instanceof EntityPolicy && ((EntityPolicy)sourceEntity).getPolicyId().equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")) {
			        dialogTitle = Messages.ProcedureNamePage_Title;
			        dialogMessage = Messages.ProcedureNamePage_Description;
			    }

				// The dialog takes sourceEntity and persistenceManager in its constructor, so both
				// must already be set at this point.
				PasteDialog pasteDialog = new PasteDialog(Display.getDefault().getActiveShell(), 
						dialogWindowTitle, dialogTitle, dialogMessage);

				// The copy itself happens in PasteDialog.onFinish, not in this method.
				pasteDialog.open();
			}
		}
	}

	/**
	 * Returns the id of the selected folder node. For any other design directory node it walks up
	 * the parent chain to the nearest folder node and returns that id. With no folder ancestor, or
	 * a selection that is neither kind, it returns null. Example: an access definition node inside
	 * folder F yields F's id.
	 */
	private String getTargetFolderId() {
		String result = null;
		Object obj = getStructuredSelection().getFirstElement();
		if (obj instanceof FolderNode) {
			FolderNode node = (FolderNode) obj;
			result = node.getElement().getId();
		} else if (obj instanceof DesignDirectoryNode) {
			obj = ((DesignDirectoryNode) obj).getParent();
			while (obj != null && !(obj instanceof FolderNode)) {
				obj = ((DesignDirectoryNode) obj).getParent();
			}
			if (obj instanceof FolderNode) {
				FolderNode node = (FolderNode) obj;
				result = node.getElement().getId();
			}
		}
		return result;
	}

	/**
	 * Finds the entity that a pasted entity policy attaches to. That is the selected Optim entity
	 * node, or the parent of a selected procedure entity folder when that parent is an Optim
	 * entity node; otherwise null. Only copyAndInsertEntityPolicy uses it.
	 */
	private String getTargetOptimEntityId() {
		String result = null;
		Object obj = getStructuredSelection().getFirstElement();
		if (obj instanceof OptimEntityNode) {
			OptimEntityNode node = (OptimEntityNode) obj;
			result = node.getElement().getId();
		} else if (obj instanceof ColumnMapProcedureEntityFolderNode) {
			ColumnMapProcedureEntityFolderNode node = (ColumnMapProcedureEntityFolderNode) obj;
			if (node.getParent() instanceof OptimEntityNode) {
			result = ((OptimEntityNode) node.getParent()).getElement().getId();
			}
		}
		return result;
	}
	
	/**
	 * Moves this listener from the old provider to the new one. It then pushes the new provider's
	 * current selection through selectionChanged so enablement is right at once; a non-structured
	 * selection counts as empty.
	 */
	public void setSelectionProvider(ISelectionProvider provider) {
		if (selectionProvider != null)
			selectionProvider.removeSelectionChangedListener(this);
		selectionProvider = provider;
		if (selectionProvider != null) {
			selectionProvider.addSelectionChangedListener(this);

			ISelection selection = selectionProvider.getSelection();
			selectionChanged(selection instanceof IStructuredSelection ? (IStructuredSelection) selection
					: StructuredSelection.EMPTY);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.BaseSelectionListenerAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {

		// BaseSelectionListenerAction calls this on each selection change and uses the result as
		// the enabled state. An empty or multiple selection disables paste.
		if (selection == null || selection.isEmpty() || selection.size() != 1) {
			return false;
		}

		Object object = selection.getFirstElement();

		// Design directory nodes must first pass isPasteSupported. Other objects skip that filter,
		// and only the kind-to-node tests below can enable them.
		if (object instanceof DesignDirectoryNode) {
			DesignDirectoryNode node = (DesignDirectoryNode) selection
					.getFirstElement();
			if (!isPasteSupported(node)) {
				return false;
			}
		}

		// The list of available clipboard types is checked first, so the entity array is read only
		// when the entity transfer type is present.
		TransferData[] transfers = CopyPasteActionHelper.getClipboard()
				.getAvailableTypes();
		DesignDirectoryEntityTransfer transfer = DesignDirectoryEntityTransfer.getInstance();
		for (int i = 0; i < transfers.length; i++) {
			if (transfer.isSupportedType(transfers[i])) {

				Object contents = CopyPasteActionHelper.getClipboard()
						.getContents(DesignDirectoryEntityTransfer.getInstance());
				AbstractDesignDirectoryContentEntity[] sourceEntities = (AbstractDesignDirectoryContentEntity[]) contents;

				if (sourceEntities != null) {
					// Each enablement check overwrites sourceEntity, not just a paste.
					sourceEntity = sourceEntities[0];

					// Each entity kind pastes onto a node of its own kind, its own kind's folder,
					// or a generic folder node. For example, a Service is accepted only when a
					// ServiceNode, ServiceFolderNode or FolderNode is selected.
					if (sourceEntity instanceof OptimAccessDefinition
							&& (object instanceof AccessDefinitionNode
									|| object instanceof AccessDefinitionFolderNode || object instanceof FolderNode)) {
						return true;
					} else if (sourceEntity instanceof Service
							&& (object instanceof ServiceNode
									|| object instanceof ServiceFolderNode || object instanceof FolderNode)) {
						return true;
					} else if (sourceEntity instanceof TableMap
							&& (object instanceof TableMapNode
									|| object instanceof TableMapFolderNode || object instanceof FolderNode)) {
						return true;
					} else if (sourceEntity instanceof ColumnMap
							&& (object instanceof ColumnMapNode
									|| object instanceof ColumnMapFolderNode || object instanceof FolderNode)) {
						return true;
					} else if (sourceEntity instanceof Relationship
							&& (object instanceof RelationshipNode
									|| object instanceof RelationshipFolderNode || object instanceof FolderNode)) {
						return true;
					}else if((sourceEntity instanceof GlobalPolicy || sourceEntity instanceof EntityPolicy) && 
							(object instanceof ProcedureNode
                            || object instanceof ProcedureEntityNode
                            || object instanceof ColumnMapProcedureFolderNode
                            || object instanceof ColumnMapProcedureEntityFolderNode
                            || object instanceof FolderNode
                            || object instanceof OptimEntityNode)) {
					    return true;
					}
				}
			}
		}

		// Reached when the entity transfer type is absent, the contents are null, or no
		// kind-to-node pairing matched.
		return false;

	}

	/**
	 * asyncExec queues the message on the UI thread, so it runs after the current event finishes.
	 * The shown text is generic; the status message itself is only in the log.
	 */
	private void displayError() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openInformation(Display.getDefault()
						.getActiveShell(), Messages.CommonMessage_InternalErrorTitle,
						Messages.CommonMessage_InternalError);
			}
		});
	}

	/**
	 * First filter on the selected node. It accepts generic, access definition, service, table
	 * map, column map, relationship and procedure folders, access definition nodes and Optim
	 * entity nodes. Any other node passes only when its parent is a procedure folder. Node kinds
	 * rejected here never reach the per-kind clipboard tests in updateSelection.
	 */
	private boolean isPasteSupported(DesignDirectoryNode selectedNode) {

		if ((selectedNode instanceof FolderNode)
				|| (selectedNode instanceof AccessDefinitionFolderNode)
				|| (selectedNode instanceof ServiceFolderNode)
				|| (selectedNode instanceof TableMapFolderNode)
				|| (selectedNode instanceof ColumnMapFolderNode)
				|| (selectedNode instanceof AccessDefinitionNode)) {
			return true;
		} else if ((selectedNode instanceof OptimRelationshipFolderNode)
				|| (selectedNode instanceof ColumnMapProcedureFolderNode)
	            || (selectedNode instanceof ColumnMapProcedureEntityFolderNode)
	            || (selectedNode instanceof OptimEntityNode)) {
			return true;
		} else {
			
			// A procedure node inside a procedure folder or procedure entity folder passes through
			// this parent test.
			Object parentObject = selectedNode.getParent();
			
			if(parentObject instanceof ColumnMapProcedureFolderNode 
					|| parentObject instanceof ColumnMapProcedureEntityFolderNode)
				return true;
			
			return false;
		}
	}
	
	/**
	 * Name dialog for the copy. Its superclass receives the action's current sourceEntity and
	 * persistenceManager, so the dialog works on the entity read when run() executed.
	 */
	private class PasteDialog extends DesignDirectoryEntityNameDialog{

		/**
		 * @param parentShell
		 * @param windowTitle
		 * @param title
		 * @param message
		 */
		public PasteDialog(Shell parentShell, String windowTitle,	String title, String message) {
			super(parentShell, windowTitle,	title, message, 
					sourceEntity, persistenceManager);
		}
		
		/**
		 * Reads the new name and description from the dialog's property context and runs the copy
		 * forked and cancelable in a progress dialog. An ERROR status then leads to displayError.
		 */
		@Override
		public void onFinish() {
			ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(
					Display.getDefault().getActiveShell());
			

			String newName = propertyContext
					.getStringProperty(namePage.getNameProperty());
			String newDescription = propertyContext
					.getStringProperty(namePage.getDescriptionProperty());

			PasteRunnable pasteRunnable = new PasteRunnable(newName, newDescription);

			try {

				// With fork set to true, the copy runs off the UI thread while the progress dialog
				// stays responsive.
				progressDlg.run(true, true, pasteRunnable);

				// The status starts as the cancel status and only error paths replace it. A
				// successful paste therefore keeps a CANCEL severity, and no message is shown.
				if (pasteRunnable.getStatus().getSeverity() == IStatus.ERROR) {
					displayError();
				}

			} catch (InvocationTargetException e) {
				// Exceptions thrown out of the runnable are only logged, with no dialog for the
				// user.
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e);
			} catch (InterruptedException e) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}			
		}
	}
	
	
	/**
	 * Performs the copy for the entity kind of sourceEntity, using the name and description
	 * entered in the dialog. Each copy method catches its own exceptions and records an ERROR
	 * status. A caller that gets null from a nested copy often carries on, so the final status
	 * holds the last error recorded.
	 */
	private class PasteRunnable implements IRunnableWithProgress,
	IJobChangeListener {
		
		private String newName;
		private String newDescription;
		/**
		 * Later assignments replace earlier ones, so only the most recent failure message
		 * survives.
		 */
		private IStatus status = Status.CANCEL_STATUS;
		
		public PasteRunnable(String name, String description){
			this.newName = name;
			this.newDescription = description;					
		}
		
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			try {
				String progressMessage = MessageFormat.format(
						Messages.CommonMessage_Paste, new Object[] { newName });
				// The task totals 100 units; the copy methods report fixed steps such as 25, 50,
				// 60, 70 and 80 against it.
				monitor.beginTask(progressMessage, 100);

				if (sourceEntity instanceof OptimAccessDefinition) {

					OptimAccessDefinition sourceAccessDefintion = (OptimAccessDefinition) sourceEntity;
					copyAndInsertAccesDefintion(sourceAccessDefintion, newName, newDescription, false, monitor);
				} else if (sourceEntity instanceof ColumnMap) {

					ColumnMap sourceColumnMapEntity = (ColumnMap) sourceEntity;

					copyAndInsertColumnMap(sourceColumnMapEntity, newName, newDescription, false, monitor);
				} else if (sourceEntity instanceof TableMap) {
					TableMap sourceTableMapEntity = (TableMap) sourceEntity;

					copyAndInsertTableMap(sourceTableMapEntity, newName, newDescription, false, monitor);
				} else if (sourceEntity instanceof Service) {

					Service sourceServiceEntity = (Service) sourceEntity;

					// The service copy reads newName and newDescription from this runnable's
					// fields rather than from parameters. The false flag makes it the top-level
					// copy, which gets imported.
					pasteService(sourceServiceEntity, monitor, false);
				} else if (sourceEntity instanceof Relationship) {

					Relationship sourceRelationshipEntity = (Relationship) sourceEntity;

					copyAndInsertRelationship(sourceRelationshipEntity, newName, newDescription, false, monitor);
				} else if (sourceEntity instanceof GlobalPolicy) {

					GlobalPolicy sourceGlobalPolicyEntity = (GlobalPolicy) sourceEntity;

					copyAndInsertGlobalPolicy(sourceGlobalPolicyEntity, newName, newDescription, monitor);
				} else if (sourceEntity instanceof EntityPolicy) {

					EntityPolicy sourceEntityPolicyEntity = (EntityPolicy) sourceEntity;

					copyAndInsertEntityPolicy(sourceEntityPolicyEntity, newName, newDescription, monitor);
					
				}
				
				monitor.done();

			} catch (Exception e) {
				
				// Anything that escapes a per-kind method is logged and recorded as an ERROR
				// status for onFinish.
				DesignDirectoryUI.getDefault().logException(e);
                
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", e.getMessage());
			}
		}
		
		public void aboutToRun(IJobChangeEvent event) {
		}

		public void awake(IJobChangeEvent event) {
		}

		public void done(IJobChangeEvent event) {
		}

		public void running(IJobChangeEvent event) {
		}

		public void scheduled(IJobChangeEvent event) {
		}

		public void sleeping(IJobChangeEvent event) {
		}
		
		public IStatus getStatus() {
			return status;
		}

		public void setStatus(IStatus status) {
			this.status = status;
		}
		
		/**
		 * Loads the source access definition's DataAccessPlan, deep-copies it with EcoreUtil and
		 * renames it. It then creates a model entity under targetFolderId with the source's file
		 * flag. A local copy, as made for a pasted service, is only inserted; any other copy is
		 * imported into the Optim directory. Returns the new model, or null after recording an
		 * ERROR status.
		 */
		private AccessDefinitionModelEntity copyAndInsertAccesDefintion(OptimAccessDefinition sourceAccessDefintion, String newName, String newDescription, boolean isLocal, IProgressMonitor monitor) {

			try {
				
				String directoryName = persistenceManager
						.getOptimDirectoryName();
				
				AccessDefinitionModelEntity sourceModel = AccessDefinitionModelEntity
						.getDataAccessPlanModelEntity(persistenceManager,	sourceAccessDefintion);

				if (sourceModel != null) {
					DataAccessPlan sourceDAP = sourceModel
							.getModelEntity();
					DataAccessPlan copyDAP = EcoreUtil
							.copy(sourceDAP);

					// The PERSISTENCE_ID annotations are removed from the copy's source policy
					// bindings only; EcoreUtil.copy made a separate object tree, so the source
					// plan keeps its own.
					List<PolicyBinding> sourceBindings = copyDAP.getSourcePolicyBindings();
					for (PolicyBinding policyBinding : sourceBindings) {
						AnnotationHelper.removeAnnotation(policyBinding,
								"PERSISTENCE_ID");
						// The new description is also written into the selection policy's access
						// definition description property, so it matches the plan description set
						// below.
						if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
                            PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.accessDefinitionDesc", newDescription);
                        }
					}
					
					copyDAP.setName(newName);
					copyDAP.setDescription(newDescription);

					AccessDefinitionModelEntity dapModel = AccessDefinitionModelEntity
							.createDataAccessPlanModel(copyDAP,					
									persistenceManager, targetFolderId, null,
									isLocal, sourceAccessDefintion.isFile());

					// A null model becomes an exception so the outer catch logs it, sets the ERROR
					// status and returns null.
					if (dapModel == null) {
						String message = MessageFormat.format(
									Messages.AccessDefinitionCreateError,
									new Object[] { copyDAP.getName() });

						IllegalStateException e = new IllegalStateException(
									message);
						DesignDirectoryUI.getDefault().log(
									"com.ibm.nex.design.dir.ui", message, e);

						throw e;
					}
					
					
					// Local copies are inserted into the design directory only and never imported.
					if(isLocal)
						dapModel.insert();
                    else{
                        monitor.worked(50);
                        
                        if (monitor != null) {
                            monitor.subTask(MessageFormat.format(Messages.CommonMessage_Import, new Object[] { newName }));
                        }       

                        if(copyDAP != null) {
                            // Import codes at or above EXIT_ERROR count as failure. The entity has
                            // already been created, but null is returned and an ERROR status is
                            // set.
                            if(ModelEntityServiceManager.importModelEntity(new NullProgressMonitor(), (AbstractModelEntity) dapModel, directoryName,true) >= OIMRootObjectImporter.EXIT_ERROR) {
                                String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage, new Object[]{newName});
                                status = new Status(IStatus.ERROR,"com.ibm.nex.design.dir.ui", message);
                                return null;
                            }
                        } 
                    }

					
					return dapModel;
				}
			} catch (Exception e) {
				
				DesignDirectoryUI.getDefault().logException(e);
				
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", e.getMessage());
			}
			
			return null;
		}

		/**
		 * Copies a service and returns the new service's id, or null on failure. Local or
		 * file-based access definitions and local table maps are first duplicated as
		 * "newName(Local)", and the copy references those duplicates; shared objects keep their
		 * original ids. Local dependent services are duplicated by recursion through
		 * handleDependentService. Example: pasting as "S2" with a local table map creates table
		 * map "S2(Local)".
		 */
		private String pasteService(Service sourceServiceEntity, IProgressMonitor monitor, boolean localService) {

			try {				
				
				if (sourceServiceEntity != null) {
					
					String directoryName = persistenceManager
							.getOptimDirectoryName();
					
					String dapId = sourceServiceEntity.getDapId();
					String tableMapId = sourceServiceEntity.getTableMapId();
					
					if (dapId != null) {
						OptimAccessDefinition sourceAccessDefintion = persistenceManager
								.getDesignDirectoryEntityWithId(
										OptimAccessDefinition.class, dapId);
						
						// File-based access definitions are duplicated as local ones, just like
						// local access definitions.
						if (sourceAccessDefintion.isLocal() || sourceAccessDefintion.isFile()) {
							String newDapName = newName + "(Local)"; //$NON-NLS-1$							
							
							AccessDefinitionModelEntity copyADModel = copyAndInsertAccesDefintion(sourceAccessDefintion, newDapName, newDescription, true, monitor);
														
							if (monitor != null) { 
								monitor.worked(25); 
							} 

							// If the duplicate could not be made, the service keeps the source
							// access definition id.
							if(copyADModel != null)
								dapId = copyADModel.getDesignDirectoryEntityId();
						} 
						
					} 
					
					if (tableMapId != null) {
						TableMap sourceTableMap = persistenceManager
								.getDesignDirectoryEntityWithId(
										TableMap.class, tableMapId);	
						
						if (sourceTableMap != null 
								&& sourceTableMap.isLocal()) {
							
							String newTableMapName = newName + "(Local)"; //$NON-NLS-1$
										
												
							// The local table map copy keeps the source table map's description
							// rather than the entered one.
							TableMapModelEntity newTableMapModel = copyAndInsertTableMap(sourceTableMap, 
									newTableMapName, sourceTableMap.getDescription(), true, monitor);
							
							if(newTableMapModel != null){
								tableMapId = newTableMapModel.getDesignDirectoryEntityId();
								
								if (monitor != null) { 
									monitor.worked(50); 
								} 
							}
						}					
					}
					
					ServiceModelEntity sourceModel = ServiceModelEntity
							.getServiceModelEntity(persistenceManager,					
									sourceServiceEntity);

					if (sourceModel != null) {
						
						List<String> dependentServiceIds = new ArrayList<String>();
						// Dependents are handled before this service is copied, so local
						// dependents already have new ids when the list is attached below.
						handleDependentService(dependentServiceIds, sourceModel, monitor);	
						
						com.ibm.nex.model.svc.Service sourceSVC = sourceModel
								.getModelEntity();
						com.ibm.nex.model.svc.Service copySVC = EcoreUtil
								.copy(sourceSVC);
						
						// Local copies take the runnable's newName plus "(Local)" and keep the
						// source description. Every local dependent of one paste therefore gets
						// the same name; two local dependents of a paste named "S2" are both named
						// "S2(Local)".
						if(localService)
							copySVC.setName(newName + "(Local)"); //$NON-NLS-1$
						else{
							copySVC.setName(newName);
							copySVC.setDescription(newDescription);
						}

					
						// The access plan is cast to ServiceAccessPlan, and PERSISTENCE_ID
						// annotations are removed from the copy's target policy bindings.
						List<PolicyBinding> targetBindings = ((ServiceAccessPlan) copySVC.getAccessPlan()).getTargetPolicyBindings();				
						
						for (PolicyBinding policyBinding : targetBindings) {
							AnnotationHelper.removeAnnotation(policyBinding,
									"PERSISTENCE_ID");
						}
						
						// The new service points at the possibly replaced access definition and
						// table map ids and at the source's point-and-shoot list id.
						ServiceModelEntity newServiceModel = ServiceModelEntity
								.createServiceModelEntity(persistenceManager,
										copySVC, targetFolderId, dapId, tableMapId, sourceServiceEntity.getPointAndShootListId());
						
						if (newServiceModel == null) {
							String message = MessageFormat.format(
										Messages.AccessDefinitionCreateError,
										new Object[] { copySVC.getName() });

							IllegalStateException e = new IllegalStateException(
										message);
							DesignDirectoryUI.getDefault().log(
										"com.ibm.nex.design.dir.ui", message, e);
							throw e;
						}
						
						// An empty list leaves the new service's dependent ids at their defaults.
						if(!dependentServiceIds.isEmpty())
							newServiceModel.setDependentServiceIds(dependentServiceIds);
						
						newServiceModel.setLocal(localService);						
						
						if (newServiceModel != null) {
							
							// If a dependent object is missing, the service is neither imported
							// nor inserted, yet its id is still returned.
							if(newServiceModel.getDependentObjectStatus() != ServiceState.MISSING_DEPENDENT_OBJECT){
							
								if (monitor != null) {
									monitor.worked(80);
								}
								if(!localService){
									// Only the top-level copy is imported. If the import fails, an
									// ERROR status is set, but the id is returned all the same.
									if (ModelEntityServiceManager.importModelEntity(new NullProgressMonitor(),
											(AbstractModelEntity) newServiceModel, directoryName, true) >= OIMRootObjectImporter.EXIT_ERROR) {
	
										String message = MessageFormat
												.format(Messages.DesignDirectoryUI_podImportErrordMessage,
														new Object[] { copySVC.getName() });
	
											status = new Status(IStatus.ERROR,
											"com.ibm.nex.design.dir.ui", message);
	
										return newServiceModel.getDesignDirectoryEntityId();
									}
								}else{
									// Local dependent copies are only inserted into the design
									// directory.
									newServiceModel.insert();
									dependentServiceIds.add(newServiceModel.getDesignDirectoryEntityId());
								}
							}
							return newServiceModel.getDesignDirectoryEntityId();						
						}
					}
				}
			} catch (Exception e) {
				
				DesignDirectoryUI.getDefault().logException(e);
				
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", e.getMessage());
			}
			
			return null;
		}

		/**
		 * Fills the list with one id for each dependent service. A local dependent is copied
		 * through pasteService with the local flag, and its new id is added; any other dependent
		 * is referenced by its own id. With no dependent list the result is empty.
		 */
		private void handleDependentService(List<String> dependentServiceIds,	ServiceModelEntity sourceModel, IProgressMonitor monitor) throws SQLException, IOException {		
			dependentServiceIds.clear();		
			
			List<Service> dependentServices = sourceModel.getDependentServiceEntities();			
			
			if(dependentServices !=null){
				for (Service dependentService : dependentServices) {
					
					if(dependentService.isLocal())
						dependentServiceIds.add(pasteService(dependentService, monitor, true));
					else
						dependentServiceIds.add(dependentService.getId());
				}
			}else{
				dependentServiceIds.clear();
			}		
		}
		
		/**
		 * Deep-copies the table map model and creates an entity carrying the source's access
		 * definition id, file GUID and file time. It then stores the copy and recreates each table
		 * assignment as a separate entity; assignments that use a local column map point at a
		 * fresh copy of it. Returns the new model, or null after recording an ERROR status.
		 */
		private TableMapModelEntity copyAndInsertTableMap(TableMap sourceTableMapEntity, String name, String description, boolean isLocal, IProgressMonitor monitor ) {

			try {
				
				String directoryName = persistenceManager
						.getOptimDirectoryName();
			
				if(sourceTableMapEntity == null)
					return null;
			
				TableMapModelEntity sourceModel = TableMapModelEntity.getTableMapModelEntity(persistenceManager, 
						sourceTableMapEntity);
				
				if(sourceModel == null)
					return null;
							
							
				com.ibm.nex.model.oim.distributed.TableMap  sourceTableMap =
						sourceModel.getModelEntity();
				
				com.ibm.nex.model.oim.distributed.TableMap  copyTableMap = 
						EcoreUtil
							.copy(sourceTableMap);				
				
				copyTableMap.setName(name);
				copyTableMap.setDescription(description);
				
				TableMapModelEntity newTableMapModel = TableMapModelEntity.createTableMapModel(copyTableMap, 
						 persistenceManager, targetFolderId, isLocal, sourceModel.getAccessDefinitionId(),
						 sourceModel.getFileGUID(), sourceModel.getFileTime());

				if (newTableMapModel == null) {
					IllegalStateException e = new IllegalStateException(
								"Error to create table map " + name);
					DesignDirectoryUI.getDefault().logException(e);

					throw e;
				}

				// Only a non-local copy of a READY_TO_RUN source is imported, and the import
				// happens before the design directory insert. Any other copy is only stored in the
				// design directory.
				if(!isLocal && sourceTableMapEntity.getObjectState() != null && sourceTableMapEntity.getObjectState().equals(ObjectState.READY_TO_RUN.getLiteral())){
					
					if (monitor != null) {
						monitor.worked(70);
						monitor.subTask(MessageFormat.format(Messages.CommonMessage_Import, new Object[] { copyTableMap.getName() }));
					}
					
					if (ModelEntityServiceManager.importModelEntity(new NullProgressMonitor(),
							(AbstractModelEntity) newTableMapModel, directoryName, false) >= OIMRootObjectImporter.EXIT_ERROR) {
						String message = MessageFormat
								.format(Messages.DesignDirectoryUI_podImportErrordMessage,
										new Object[] { copyTableMap.getName() });
			
							status = new Status(IStatus.ERROR,
							"com.ibm.nex.design.dir.ui", message);
			
						return null;
					}					
				}
				
				//clear table assignments
				newTableMapModel.getModelEntity().getTableAssignments().clear();
				// The assignments were removed from the model just above because they are rebuilt
				// below as separate TableMapAssignment entities.
				newTableMapModel.insert();
				
				// Only non-local table maps get their checksum updated.
				if(!isLocal)
					newTableMapModel.updateCheckSum();
	
				if (newTableMapModel.getDesignDirectoryEntity() != null) {

					List<TableMapAssignment> tableMapAssignments = sourceModel
							.getTableMapAssignmentEntities();
										

					if(tableMapAssignments != null){
						for (TableMapAssignment tableMapAssignment : tableMapAssignments) {
							
							String columnMapId = tableMapAssignment.getColumnMapId();							
							
							if (columnMapId != null) {
								ColumnMap columnMap = persistenceManager.getDesignDirectoryEntityWithId(
										ColumnMap.class, columnMapId);
								
								// Only local column maps are duplicated; a shared column map keeps
								// its id in the new assignment.
								if(columnMap != null && columnMap.isLocal()){

									String columnMapName = "LOCAL";
									// The name joins the third dot-separated part of the left
									// entity id with the table map name. For example,
									// "DB.SCHEMA.ORDERS" and "TM2" give "ORDERS TM2". The left
									// entity id must have at least three parts.
									String[] sourceTableName = columnMap
											.getLeftEntityId().split("\\.");
									
									columnMapName = MessageFormat
											.format("{0} {1}", new Object[] {
													sourceTableName[2], name });
				
									if (monitor != null) {
										monitor.worked(60);
									}
									
									ColumnMapModelEntity newColumnMapModel = copyAndInsertColumnMap(columnMap,columnMapName, 
											columnMap.getDescription(),	true, monitor);

									// The rebuilt assignment then refers to the duplicated column
									// map instead of the source one.
									columnMapId = newColumnMapModel.getDesignDirectoryEntityId();
								}
							}
				

							// Archive policies are looked up by the source assignment's id, before
							// the new assignment exists.
							List<PolicyBinding> optimTableMapAssignmentPolicies = sourceModel
									.getSourceModelTableAssignmentArchivePolicyList((tableMapAssignment.getId()));
		
							// The new assignment keeps the source's left and right entities and
							// links to the new table map's id.
							TableMapAssignment newTableMapAssignment = TableMapModelEntity.createNewTableMapAssignment(persistenceManager,
									tableMapAssignment.getLeftEntityId(),
									tableMapAssignment.getRightEntityId(),
									columnMapId, newTableMapModel
											.getDesignDirectoryEntity().getId());
							
							persistenceManager
									.insertAbstractEntity(newTableMapAssignment);

					
							if ((optimTableMapAssignmentPolicies != null)
									&& (optimTableMapAssignmentPolicies.size() > 0)) {
								
								for (PolicyBinding policyBinding : optimTableMapAssignmentPolicies) {
									
									// Each source archive policy binding is recreated against the
									// new assignment's id.
									newTableMapModel.createOptimTableMapPolicy(
											persistenceManager,
											newTableMapModel
													.getDesignDirectoryEntity()
													.getId(), policyBinding,
													newTableMapAssignment.getId());
								}																		
							}
						}
					}					
				}
				
				return newTableMapModel;
			} catch (Exception e) {
				
				DesignDirectoryUI.getDefault().logException(e);
				
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", e.getMessage());
			}
			return null;
		}
		
		/**
		 * Deep-copies the column map model and creates an entity with the source's left and right
		 * entity ids, then copies its assignments. A non-local copy is imported and a local copy
		 * is inserted. Afterwards the source object state is applied, the entity is updated, and
		 * the model is reloaded and its assignments written again. Returns the reloaded model, or
		 * null after recording an ERROR status.
		 */
		private ColumnMapModelEntity copyAndInsertColumnMap(ColumnMap sourceColumnMapEntity, String name, String description, boolean isLocal, IProgressMonitor monitor) {
			
			try {
				String directoryName = persistenceManager
						.getOptimDirectoryName();
				
				if(sourceColumnMapEntity == null)
					return null;
				
				ColumnMapModelEntity sourceModel = ColumnMapModelEntity
						.getColumnMapModelEntity(persistenceManager,
								sourceColumnMapEntity);
				
				if(sourceModel == null)
					return null;
				
				com.ibm.nex.model.oim.distributed.ColumnMap sourceColumnMap = sourceModel
						.getModelEntity();
				
				
				com.ibm.nex.model.oim.distributed.ColumnMap copyColumnMap = EcoreUtil
						.copy(sourceColumnMap);
						
				copyColumnMap.setName(name);
				copyColumnMap.setDescription(description);
				
				ColumnMapModelEntity newColumnMapModel = ColumnMapModelEntity.createColumnMapModel(copyColumnMap, 
						persistenceManager, targetFolderId, isLocal, sourceColumnMapEntity.getLeftEntityId(), sourceColumnMapEntity.getRightEntityId());
				
				if(newColumnMapModel == null){
					String message = Messages.NewColumnMapWizard_ErrorColumnMapModelQuery;
					IllegalStateException e = new IllegalStateException(message);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
					
					throw e;
				}				

				newColumnMapModel.copyColumnMapAssignments(sourceModel);
				
				if(!isLocal){
					if (monitor != null) {
						monitor.worked(50);
						monitor.subTask(MessageFormat.format(Messages.CommonMessage_Import, new Object[] { copyColumnMap.getName() }));
					}
					
					if(newColumnMapModel != null){				
						if(ModelEntityServiceManager.importModelEntity(new NullProgressMonitor(),(AbstractModelEntity) newColumnMapModel, directoryName, true) >= OIMRootObjectImporter.EXIT_ERROR ){							
							String message = MessageFormat
									.format(Messages.DesignDirectoryUI_podImportErrordMessage,
											new Object[] { copyColumnMap.getName() });
				
								status = new Status(IStatus.ERROR,
								"com.ibm.nex.design.dir.ui", message);
				
							return null;
						}
					}

				}else{
					newColumnMapModel.insert();
				}
				
				ColumnMap columnMap = newColumnMapModel.getDesignDirectoryEntity();
				// The state is set after import or insert, so the copy ends up with the source's
				// object state.
				columnMap.setObjectState(sourceModel.getDesignDirectoryEntity().getObjectState());
				
				persistenceManager.updateDirectoryEntity(newColumnMapModel.getDesignDirectoryEntity());
				// The reload finds the copy by its new name within targetFolderId, and
				// updateInsert then stores the source assignments on it.
				newColumnMapModel = ColumnMapModelEntity.getColumnMapModelEntity(
						persistenceManager, copyColumnMap.getName(), targetFolderId);
				newColumnMapModel.setColumnMapAssignments(sourceModel.getColumnMapAssignments());
				newColumnMapModel.updateInsert();
				

				return newColumnMapModel;
			} catch (Exception e) {
				
				DesignDirectoryUI.getDefault().logException(e);
				
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", e.getMessage());
			}
			
			return null;
		}
		
		/**
		 * Loads the relationship model by id, deep-copies it, sets the new name and description,
		 * and creates and imports the copy. Unlike the other kinds, the import gets the caller's
		 * progress monitor.
		 */
		private void copyAndInsertRelationship(Relationship  sourceRelationshipEntity, String name, String description, boolean isLocal, IProgressMonitor monitor) {
			
			try {
				
				String directoryName = persistenceManager
						.getOptimDirectoryName();
				
				if (sourceRelationshipEntity != null) {
					RelationshipModelEntity sourceModel = RelationshipModelEntity
							.getRelationshipModelEntity(persistenceManager,
									sourceRelationshipEntity.getId());
					
					
					if (sourceModel != null) {
					
						com.ibm.nex.model.oim.distributed.Relationship sourceRelationship = sourceModel
								.getModelEntity();
						
						
						com.ibm.nex.model.oim.distributed.Relationship copyRelationship = EcoreUtil
								.copy(sourceRelationship);
								
						copyRelationship.setName(name);
						
						copyRelationship.setDescription(description);
						
						
		         		RelationshipModelEntity newRelationshipModel = RelationshipModelEntity.createRelationshipModelEntity(persistenceManager, copyRelationship);
		         		
						if(newRelationshipModel == null){
							
							String message = "Unable to create the relationship entity "
									+ copyRelationship.getName();
							IllegalStateException e = new IllegalStateException(message);
							DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
							
							throw e;
						}
						
						ModelEntityServiceManager.importModelEntity(monitor, 									
									(AbstractModelEntity) newRelationshipModel,									
										directoryName, true);
						
					}
				}
			} catch (Exception e) {
				
				DesignDirectoryUI.getDefault().logException(e);
				
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", e.getMessage());
			}
		}
		
		/**
		 * Recreates a global procedure rather than copying rows. It reads the expression text from
		 * the source binding's policy and runs the procedure create runnable with the global Lua
		 * procedure policy id, the new name and the description. Exceptions become a status
		 * through AbstractBuildContext.toIStatus.
		 */
		private void copyAndInsertGlobalPolicy(GlobalPolicy sourceGlobalPolicyEntity, String procedureName, String description, IProgressMonitor monitor) {
            try { 
                
                if (sourceGlobalPolicyEntity != null) {
                    GlobalPolicyModelEntity sourceModel = GlobalPolicyModelEntity
                            .getGlobalPolicyModelEntity(persistenceManager,
                                    sourceGlobalPolicyEntity.getId());
                    
                    if (sourceModel != null) {
                        PolicyBinding sourcePolicyBinding = sourceModel.getModelEntity();
                        
                        String policyId = "com.ibm.nex.core.models.oim.globalLuaProcedurePolicy";
                        String procedureText = PolicyModelHelper.getPropertyValue(sourcePolicyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText");
                                
                        ColumnMapProcedureCreateUpdateRunnable operation = new ColumnMapProcedureCreateUpdateRunnable(policyId, procedureName, description, procedureText);
                        // The procedure operation runs right away on this thread, reporting to the
                        // paste monitor.
                        operation.run(monitor);
                    }
                }
            } catch (Exception e) {                
                DesignDirectoryUI.getDefault().logException(e);                
                status = AbstractBuildContext.toIStatus(e);
            }
        }
				
		/**
		 * Works like the global policy copy but uses the entity Lua procedure policy id. The
		 * procedure is attached to the Optim entity given by the current selection.
		 */
		private void copyAndInsertEntityPolicy(EntityPolicy sourceEntityPolicyEntity, String procedureName, String description, IProgressMonitor monitor) {
            try { 
                
                if (sourceEntityPolicyEntity != null) {
                    EntityPolicyModelEntity sourceModel = EntityPolicyModelEntity
                            .getEntityPolicyModelEntity(persistenceManager,
                                    sourceEntityPolicyEntity);
                    
                    if (sourceModel != null) {
                        PolicyBinding sourcePolicyBinding = sourceModel.getModelEntity();
                        
                        String policyId = "com.ibm.nex.core.models.oim.luaProcedurePolicy";
                        String procedureText = PolicyModelHelper.getPropertyValue(sourcePolicyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText");
                                
                        // getTargetOptimEntityId reads the action's stored selection, so the
                        // target is the Optim entity node selected when paste ran, or the Optim
                        // entity that owns the selected procedure entity folder.
                        ColumnMapProcedureCreateUpdateRunnable operation = new ColumnMapProcedureCreateUpdateRunnable(policyId, getTargetOptimEntityId(), procedureName, description, procedureText);

                        operation.run(monitor);
                    }
                }
            } catch (Exception e) {                
                DesignDirectoryUI.getDefault().logException(e);                
                status = AbstractBuildContext.toIStatus(e);
            }
        }
	}

}
