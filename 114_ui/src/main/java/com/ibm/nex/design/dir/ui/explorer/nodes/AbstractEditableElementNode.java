/*
 * Opens a design directory entity shown in the explorer tree in its editor, upgrading it first
 * when needed, and keeps the node in step with stored changes. open asks isUpgradeRequired, runs
 * upgrade through a progress dialog with the UpgradeRunnable a subclass supplies, then builds the
 * input from the abstract getEditorInput and either reuses or closes an editor already open for
 * the same entity. registerNotificationListener subscribes the node to updates for its element's
 * id, and handleNotification and refreshNode reload the element through the entity service.
 * Deletion goes through the subclass's getModelEntity, and the notify flag records whether a
 * subscription was made so deletion can undo it.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.optim.entity.AbstractCheckSumEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The AbstractEditableElementNode class is an implementation of the EditableElementNode
 * interface for explorer nodes whose element is opened in an editor.
 * 
 *
 */
public abstract class AbstractEditableElementNode<E extends AbstractAuditEntity> extends AllSolutionsNode<E> implements
		EditableElementNode<E>, NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011" //$NON-NLS-1$
			+ " © Copyright UNICOM® Systems, Inc. 2017"; //$NON-NLS-1$

	/**
	 * Set by open to the input it hands to the editor; this may be the input of an editor already
	 * open on the same entity.
	 */
	private DesignDirectoryEditorInput<AbstractModelEntity> editorInput;

	/**
	 * Workbench editor id used both to open the editor and to pick out matching editor references
	 * in findOpenEditor.
	 */
	private String editorId;
	/**
	 * Becomes true once registerNotificationListener has subscribed this node; deleteModelEntity
	 * checks it before unsubscribing.
	 */
	private boolean notify;

	public AbstractEditableElementNode(Class<E> type, String editorId, Object parent, E element) {
		super(type, parent, element);
		this.editorId = editorId;
		// Only a design directory parent passes on its entity service; with any other parent,
		// including the null from the three-argument constructor, this constructor sets none, and
		// refreshNode skips its reload while the service is null.
		if (parent instanceof AbstractDesignDirectoryNode<?>) {
			AbstractDesignDirectoryNode<?> node = (AbstractDesignDirectoryNode<?>) parent;
			setDesignerDirectoryEntityService(node.getDesignDirecotryEntityService());
		}

	}

	public AbstractEditableElementNode(Class<E> type, String editorId, E element) {
		this(type, editorId, null, element);
	}

	@Override
	public void open(IWorkbenchPage page) {

		// Records whether an upgrade ran, so that an editor still open on the pre-upgrade entity
		// is closed rather than reused.
		boolean upgraded = false;
		
		if (this.isUpgradeRequired()) {
			upgraded = this.upgrade();
			// A failed or interrupted upgrade, or one with no runnable, stops the open so no
			// editor shows an entity that still needs transforming.
			if (!upgraded) {
				return;
			}
		}
		
		editorInput = getEditorInput();
		// No input could be built, so nothing is opened.
		if (editorInput == null) {
			return;
		}
		try {
			//Check if the editor is already open
			IEditorPart editorPart = findOpenEditor(editorInput, editorId);
			IEditorInput openEditorInput = null;
			// This branch covers an editor matched by entity id that holds a different input
			// object. After an upgrade that editor is closed, so a fresh one opens on the new
			// entity. Otherwise its existing DesignDirectoryEditorInput becomes the input passed
			// to openEditor.
			if(editorPart != null && editorPart.getEditorInput() != editorInput && !editorPart.getEditorInput().equals(editorInput) ) {
				openEditorInput = editorPart.getEditorInput();
				if (upgraded) {
				//We upgraded the node, the editor is already open but the entity has changed, close the editor
					EditorUtil.closeEditor(editorPart.getEditorInput(), editorId, false);
					
				}
				else if(openEditorInput instanceof DesignDirectoryEditorInput) {
					//Reuse the input of the editor that is already open
					editorInput = (DesignDirectoryEditorInput<AbstractModelEntity>)editorPart.getEditorInput(); 
				}	
			}

			EditorUtil.openEditor(page, editorInput, editorId);
			
			//Give focus to the header of the opened editor.
			editorPart = EditorUtil.findOpenEditor(editorInput, editorId);
			if (editorPart instanceof AbstractDesignDirectoryEditor<?>) {
				((AbstractDesignDirectoryEditor<?>) editorPart).foucusOnHeader();
			}
		} catch (PartInitException e) {
			// Only PartInitException is caught here; it is logged and the open is abandoned.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}

	}

	/**
	 * Scans the active window's active page for an editor with the given id. Its input must be the
	 * same object as input, equal to it, or a DesignDirectoryEditorInput whose model entity has
	 * the same non-null design directory entity id. For example, two inputs built separately for
	 * an entity with id A1 are not equal but still match on the id. Returns null when there is no
	 * active window, no active page or no match. input's model entity must be non-null once a
	 * candidate reaches the id comparison, and getEditor(true) restores a not-yet-created editor.
	 */
	private IEditorPart findOpenEditor(DesignDirectoryEditorInput<?> input, String editorID) throws PartInitException {
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page;
		if (workbenchWindow != null) {
			page = workbenchWindow.getActivePage();
			if (page != null) {
				IEditorReference[] editors = page.getEditorReferences();
				if (editors != null) {
					for (IEditorReference editor : editors) {
						if (editor != null && editor.getId().equals(editorID)) {
							IEditorInput editorInput = editor.getEditorInput();
							if (editorInput != null && ((editorInput == input) || editorInput.equals(input))) {
								return editor.getEditor(true);
							}
							else if(editorInput instanceof DesignDirectoryEditorInput) {
								AbstractModelEntity modelEntity = ((DesignDirectoryEditorInput)editorInput).getModelEntity();
								if(modelEntity != null) {
									String editorInputId = modelEntity.getDesignDirectoryEntityId();
									String inputId = input.getModelEntity().getDesignDirectoryEntityId();
									if(editorInputId != null && inputId != null && editorInputId.equals(inputId) ) {
										return editor.getEditor(true);
									}
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	
	/**
	 * Utility method to determine if the object represented by the current node requires
	 * an upgrade.
	 * 
	 * @return boolean <code>true</code> if an upgrade is needed
	 */
	public boolean isUpgradeRequired() {

		// Only checksum entities carry an object state, and an upgrade is needed exactly when that
		// state equals the TRANSFORM_NEEDED literal.
		if (getElement() != null && getElement() instanceof AbstractCheckSumEntity) {
			String objectState = ((AbstractCheckSumEntity) getElement()).getObjectState();
			if (objectState != null && objectState.equals(ObjectState.TRANSFORM_NEEDED.getLiteral()))	{
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Get the appropriate upgrade runnable
	 * 
	 * @return UpgradeRunnable
	 */
	public UpgradeRunnable getUpgradeRunnable() {
		// A null here makes upgrade return false, so open stops for any node that needs an upgrade
		// unless a subclass supplies a runnable.
		return null;
	}
	

	
	/**
	 * Runs the upgrade runnable with a progress dialog and refreshes the node.
	 * 
	 * @return <code>true</code> if the upgrade completed without error
	 */
	protected boolean upgrade() {

		if(getElement() != null) {
			ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(Display.getDefault()
					.getActiveShell());
			
			UpgradeRunnable runnable = getUpgradeRunnable();
			
			try {
				// Without a runnable no upgrade can happen, and open treats this like a failed
				// upgrade.
				if(runnable == null) {
					return false;
				}
				// Forks the work and allows cancelling; exceptions thrown by the runnable arrive
				// wrapped in InvocationTargetException.
				progressMonitorDialog.run(true, true, runnable);

				// Only ERROR severity in the runnable's status counts as failure, so a warning
				// still lets the editor open.
				if (runnable.getStatus().getSeverity() == IStatus.ERROR) {
					return false;
				} 
				
				// Reloads the element by its id so that the editor input built next in open uses
				// the upgraded entity.
				refreshNode(((AbstractAuditEntity)getElement()).getIdAttributeValue());
				
				return true;
			} catch (InvocationTargetException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			} catch (InterruptedException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		return false;
	}
	
	/**
	 * Gets the editor input.
	 *
	 * @return the editor input
	 */
	public abstract <I extends DesignDirectoryEditorInput<AbstractModelEntity>> I getEditorInput();

	/**
	 * Gets the model entity of the element.
	 * 
	 * @return the model entity
	 * @throws SQLException
	 * @throws IOException
	 */
	public abstract AbstractModelEntity getModelEntity() throws SQLException, IOException;

	/**
	 * @return returns the editorId
	 */
	public String getEditorId() {
		return editorId;
	}

	@Override
	public boolean onDelete() {
		return deleteModelEntity();
	}

	/**
	 * Loads the model entity before unsubscribing, then deletes it. A missing model entity counts
	 * as a successful delete, and any exception is logged and reported as false.
	 */
	private boolean deleteModelEntity() {
		try {
			AbstractModelEntity modelEntity = getModelEntity();
			/*
			 * unregister notification after the model entity is retrieved
			 */
			if(notify) unregisterNotificationListener();
			if (modelEntity == null) {
				return true;
			}
			
			return modelEntity.delete();

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			return false;
		}

	}

	@Override
	public void handleNotification(NotificationEvent event) {
		// Only elements with a directory id can be matched; a refresh runs just for ENTITY_UPDATED
		// events whose entity id equals this element's id.
		if( getElement() instanceof AbstractDirectoryIdContentEntity) {
			String id = ((AbstractDirectoryIdContentEntity) getElement()).getId();
			if ((event.getType() == NotificationType.ENTITY_UPDATED) && event.getEntityId().equals(id) ) {
				refreshNode(event.getEntityId());
			}
		}
	}

	@Override
	public void registerNotificationListener() {
		if( getElement() != null && getElement() instanceof AbstractDirectoryIdContentEntity) 
		{
			
			String id = ((AbstractDirectoryIdContentEntity) getElement()).getId();
			// The notification entity type is the simple name of the node's type, for example
			// com.ibm.nex.design.dir.optim.entity.Service becomes Service.
			// unregisterNotificationListener derives it the same way so that the removal matches
			// the registration.
			String notifyEntityType = getType().getName();
			int index = notifyEntityType.lastIndexOf(".");
			if(index != -1){
				notifyEntityType = notifyEntityType.substring(index + 1);
			}
			if(notifyEntityType != null) 
			{
				DesignDirectoryUI.getDefault().addNotificationListener( null, notifyEntityType, id, this);   
			}
			notify = true;
		}
		
	}

	@Override
	public void unregisterNotificationListener() {
		if( getElement() != null &&  getElement() instanceof AbstractDirectoryIdContentEntity) 
		{
			String id = ((AbstractDirectoryIdContentEntity) getElement()).getId();
			String notifyEntityType = getType().getName();
			int index = notifyEntityType.lastIndexOf(".");
			
			if(index != -1){
				notifyEntityType = notifyEntityType.substring(index + 1);
			}
			if(notifyEntityType != null) 
			{
				DesignDirectoryUI.getDefault().removeNotificationListener( null, notifyEntityType, id, this);   
			}
		}
	}

	@Override
	public void refreshNode(String entityId) {
		try {
			if( getDesignDirecotryEntityService()!= null ) {
				Class clazz = getType();
				// Service entities are loaded through the getById query and every other type
				// through getDesignDirectoryEntityWithId; either way the element object is
				// replaced before the node refreshes.
				if ( clazz.getName().equals("com.ibm.nex.design.dir.optim.entity.Service")){
					setElement(getDesignDirecotryEntityService().queryEntity(getType(), "getById", new Object[]{entityId}));
				}else{
					setElement(getDesignDirecotryEntityService().getDesignDirectoryEntityWithId(getType(), entityId));
				}

				
				refresh();
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Unlike refreshNode, this keeps the current element object and copies only the update time
	 * and checksum from the stored copy, so the rest of its in-memory state stays. The node is
	 * refreshed even when the element is not a checksum entity.
	 */
	public void refreshCheckSum(String entityId) {
		try {
			if( getDesignDirecotryEntityService()!= null ) {
				/*
				 * For an AbstractCheckSumEntity, copy the update time and checksum from the stored entity
				 */
				
				if(getElement() instanceof AbstractCheckSumEntity)
				{
					Class clazz = getType();
					AbstractCheckSumEntity newElement = null ;
					if ( clazz.getName().equals("com.ibm.nex.design.dir.optim.entity.Service")){
						newElement = (AbstractCheckSumEntity) getDesignDirecotryEntityService().queryEntity(getType(), "getById", new Object[]{entityId});
					}else{
						newElement = (AbstractCheckSumEntity)getDesignDirecotryEntityService().getDesignDirectoryEntityWithId(getType(), entityId);
					}
					
					((AbstractCheckSumEntity)this.getElement()).setUpdateTime(newElement.getUpdateTime());
					((AbstractCheckSumEntity)this.getElement()).setPstCheckSum(newElement.getPstCheckSum());
				}
				
				refresh();
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * A local entity is not deleted here: the user sees an information dialog and true is returned
	 * with nothing removed. A named entity is first removed from the Optim directory, and its
	 * model entity is deleted only if that succeeds.
	 */
	protected boolean deleteIfNamedElement() {
		AbstractAuditEntity element = (AbstractAuditEntity) getElement();
		if (OptimDirectoryMaintenanceHelper.isEntityLocal(element)) {

			MessageDialog.openInformation(Display.getDefault().getActiveShell(),
					Messages.LocalEntityCannotBeDeletedDialog_Title, Messages.LocalEntityCannotBeDeletedDialog_Message);

			return true;
		
		}
		
		if ( !OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(element) ) {
			return false;
		}
		return this.deleteModelEntity();
	}
}
