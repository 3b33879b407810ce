package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.DataAccessPlanFolder;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class defines a data access plan folder viewer node.
 * 
 */
public class DataAccessPlanFolderNode extends AbstractDesignDirectoryVirtualFolderNode<DataAccessPlanFolder> implements NotificationListener {
	

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param element
	 */
	public DataAccessPlanFolderNode(Object parent, DataAccessPlanFolder element) {
		super(DataAccessPlanFolder.class, parent, element);

	}
	
	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.DATA_ACCESS_PLAN);
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getText() {
		return getElement().getName();
	}
	
	/**
	 * handles an entity inserted notification for a data access plan
	 * 
	 * @param event
	 *            The entity inserted event to handle.
	 */
	@Override
	protected void handleEntityInsertedEvent(NotificationEvent event) {
		// Re-checks the type so only insert events trigger a folder refresh here.
		if (event.getType() == NotificationType.ENTITY_INSERTED){
			String entityId = event.getEntityId();
			refreshFolder(entityId);
		}
	}
	
	/**
	 * Handles an entity updated notification for a data access plan
	 * 
	 * @param event
	 *            the entity updated event to handle
	 */
	protected void handleEntityUpdatedEvent(NotificationEvent event) {
		// The superclass handling runs first, then the folder refresh.
		super.handleEntityUpdatedEvent(event);
		String entityId = event.getEntityId();
		refreshFolder(entityId);
	}	
	
	/**
	 * Refreshes the folder view node if a data access plan in the folder has been altered
	 * 
	 * @param entityId
	 *            the entity id of the data access plan that was updated
	 */

	@Override 
	protected void refreshFolder(String entityId) {
		
		try {
			// Looks the plan up by id; an unknown id yields null and no refresh.
			DataAccessPlan dap = getPersistenceManager().getEntityWithId(DataAccessPlan.class, entityId);
			if (dap != null) {
				String dapFolderId = dap.getFolderId();
				// if this node parent is also a Folder node
				if(getParent() instanceof FolderNode){					
					// parent folder node's id
					String folderId = ((FolderNode)getParent()).getElement().getId();
					
						// if the ids match, refresh
						if(dapFolderId.equals(folderId)){
							refresh();
						}					
				}				
			}
		} catch (SQLException e) {
			// Lookup failures are logged, not rethrown, so notification handling continues.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDisplayType() {
		return null;
	}

}
