/*
 * Represents one datastore as a node in the directory explorer tree. The node's label is the
 * DataStore entity name, and the same name is used to look up a DatastoreModelEntity, which is
 * loaded lazily and cached in datastoreModel. open, isConnected, canDelete and onDelete all depend
 * on getModelEntity having filled that cache before they use it. Datastore update notifications
 * replace the wrapped entity and re-fire the tree selection. Deleting either removes only the
 * directory entity or first drops the DB alias, through the data store service and registry for
 * Hive or through pr0cnfg otherwise.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.ui.tree.TreeViewerRefreshRunnable;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasHelper;
import com.ibm.nex.design.dir.ui.wizard.dsa.Pr0cnfgProcessingContextHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The <code>DatastoreNode</code> class represents a datastore in the directory tree.
 *
 *
 */
public class DatastoreNode extends AbstractEditableElementNode<DataStore> implements NotificationListener {

    public final static String COPYRIGHT = "© Copyright IBM Corp. 2011";
	
	/**
	 * Cached model entity, filled by getModelEntity or setDatastoreModel; it stays null while the
	 * name lookup fails, and later calls then retry the lookup.
	 */
	private DatastoreModelEntity datastoreModel;
	/**
	 * Only stored and returned by this class; callers set and clear it around their own actions.
	 */
	private boolean actionInProgress;

	/**
	 * Create an instance of <code>DatastoreNode</code>. Register for notifications on the
	 * Datastore entity so that the node follows edits made in the datastore editor.
	 *
	 * @param parent
	 * @param datastore
	 */
	public DatastoreNode(Object parent, DataStore datastore) {
		// The editor id is handed to the base class, which presumably opens that editor for the
		// element.
		super(
				DataStore.class, "com.ibm.nex.design.dir.ui.editors.DatastoreEditor", parent, datastore);
		// Registers only when there is an element, so a node built with a null datastore never
		// receives update notifications.
		if (datastore != null) {
			DesignDirectoryUI.getDefault().addNotificationListener(null, "Datastore", null, this);
		}
	}

	@Override
    public Image getImage() {
		return getImage(ImageDescription.DATASTORE);
	}

	/**
	 * Returns the name of the elements
	 * @return the data source alias name as <code>String</code>
	 */
	@Override
	public String getText() {
		// The label doubles as the lookup key that getModelEntity passes to getDBAliasModelEntity.
		return getElement().getName();
	}

	@Override
	public AbstractModelEntity getModelEntity() throws SQLException {
		// Looks up the model only once per node; a SQLException is logged and null is returned,
		// leaving the cache empty so the next call tries again.
		if (datastoreModel == null) {
			try {
				DataStore datastore = getElement();
				if (datastore != null) {
					datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(getDesignDirecotryEntityService(), getText());
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}
		return (AbstractModelEntity) datastoreModel;
	}

	/**
	 * Set the model
	 *
	 * @param datastoreModel
	 */
	public void setDatastoreModel(DatastoreModelEntity datastoreModel) {
		this.datastoreModel = datastoreModel;
	}

	@Override
	public void open(IWorkbenchPage page) {

		// Each guard below returns silently, with no message to the user, when the default
		// directory connection is missing, disconnected, unnamed or lacks credentials, or when no
		// data store service exists.
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		if (databaseConnectionManager == null)
			return;

		DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
		if (databaseConnection == null || !databaseConnection.isConnected()) {
			return;
		}
		String optimDirName = databaseConnection.getName();
		if (optimDirName == null || optimDirName.isEmpty()) {
			return;
		}
		ConnectionInformation optimDirConnectionInformation = databaseConnection.getConnectionInformation();
		if (optimDirConnectionInformation == null)
			return;
		String optimDirUserName = optimDirConnectionInformation.getUserName();
		String optimDirPassword = optimDirConnectionInformation.getPassword();

		DataStoreService datastoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
		if (optimDirUserName == null || optimDirPassword == null || datastoreService == null) {
			return;
		}

		try {
			// The datastore's own connection information is fetched and its password decrypted in
			// place before it is handed to the alias helper.
			ConnectionInformation connectionInformation = datastoreService.getConnectionInformation(getElement());
			DatastoreModelEntity.decryptPassword(connectionInformation);
			if (connectionInformation == null)
				return;
			// The helper gets the active shell for any dialog it shows; the model is reloaded and
			// reconnected only when it returns true.
			if (DataStoreAliasHelper.fixConnectionCreatingDBAlias(Display.getDefault().getActiveShell(), connectionInformation, getDesignDirecotryEntityService())) {
				// reloadModel goes through getModelEntity, which fills datastoreModel before the
				// next line dereferences it.
				reloadModel();
				// Creates the connection, then connects it only if it is not already connected; a
				// connect failure is logged and the tree is still refreshed.
				datastoreModel.createConnection(true);
				DatabaseConnection connection = datastoreModel.getOrCreateConnection();
				if (connection != null) {
					if (!connection.isConnected()) {
						try {
							connection.connect();
						} catch (SQLException e) {
							DesignDirectoryPlugin.getDefault().logException(e);
						}
					}
				}
				refresh();
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * Checks to see if the datastore's connection has been established
	 * @return true if it has, false otherwise
	 */
	public boolean isConnected() {
		if (datastoreModel == null) {
			try {
				// Falls back to the lazy lookup; getModelEntity already logs its own SQLException
				// and returns null in that case.
				datastoreModel = (DatastoreModelEntity) getModelEntity();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (datastoreModel != null) {
			DatabaseConnection connectionProfile = datastoreModel.getDatabaseConnection();
			if (connectionProfile != null) {
				return connectionProfile.isConnected();
			}
		}
		// Returns false when the model cannot be loaded or has no database connection.
		return false;
	}

	/**
	 * The <code>DatastoreEditorInput</code> class implements an editor input for the
	 * datastore editor.
	 *
	 * @see com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput
	 *
	 *
	 */
	private class DatastoreEditorInput extends
	DesignDirectoryEditorInput<DatastoreModelEntity> {

		/**
		 * Create an instance of DatastoreEditorInput.
		 *
		 * @param datastoreModelEntity
		 * 
		 * @param modelPersistenceManager
		 */
		public DatastoreEditorInput(
				DatastoreModelEntity datastoreModelEntity,
				ModelEntityServiceManager modelPersistenceManager) {
			super(datastoreModelEntity, modelPersistenceManager);
		}
	}

	@Override
	public String getDisplayType() {
		// Localized type label for the node.
		return Messages.DesignDirectoryNode_DataStore; 
	}
	

	/**
	 * Check if an action is in progress
	 *
	 * @return true if an action is in progress
	 */
	public boolean isActionInProgress() {
		return actionInProgress;
	}

	/**
	 * Set the state that an action has started
	 *
	 * @param actionInProgress
	 */
	public void setActionInProgress(boolean actionInProgress) {
		this.actionInProgress = actionInProgress;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#canDelete()
	 */
	@Override
	public boolean canDelete() {
		try {
			// Deletable when there is no model, when the alias is missing from the directory (only
			// the entity remains), or when the registry still holds the alias (it can be dropped).
			// For example, alias present in the directory but missing from the registry gives
			// false || (false || !true), which is false.
			return this.getModelEntity() == null || (datastoreModel.isMissingDBAliasInOptimDirectory() || !datastoreModel.isMissingDBAliasRegistry());
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		// Reached only after a SQLException, so a lookup failure still allows deletion.
		return true;
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#onDelete()
	 */
	@Override
	public boolean onDelete() {
		try {
			// Same preconditions as open, but each failure returns false so the caller knows
			// nothing was deleted.
			DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
			if (databaseConnectionManager == null)
				return false;

			DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
			if (databaseConnection == null || !databaseConnection.isConnected()) {
			    return false;
			}
			String optimDirName = databaseConnection.getName();
			if (optimDirName == null || optimDirName.isEmpty()) {
			    return false;
			}
			ConnectionInformation optimDirConnectionInformation = databaseConnection.getConnectionInformation();
			if (optimDirConnectionInformation == null)
			    return false;
			String optimDirUserName = optimDirConnectionInformation.getUserName();
			String optimDirPassword = optimDirConnectionInformation.getPassword();

			DataStoreService datastoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
			if (optimDirUserName == null || optimDirPassword == null || datastoreService == null) {
			    return false;
			}

			// With an invalid executable the error dialog is shown and deletion stops only if a
			// message is available; a null message lets deletion continue.
			if (!PrivateOptimDirectoryHelper.isValidPr0ConfigExecutable()) {
				String message = PrivateOptimDirectoryHelper.getErrorMessagePr0ConfigExecutable();
				if (message != null) {
			       MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle, message);
			       return false;
				}
			}

			// Fills datastoreModel, which the branches below dereference.
			if (this.getModelEntity() == null) {
				return false;
			}

			String dbaName = null;
			// Mirrors canDelete: a missing directory alias means only the entity is deleted; a
			// present registry alias is dropped first and the entity is deleted only on success;
			// any other combination returns false.
			if (datastoreModel.isMissingDBAliasInOptimDirectory()) {
				// only Datastore is missing. Remove it from Optim solutions.
				return getDesignDirecotryEntityService().deleteDirectoryEntity(getElement());
			} else if (!datastoreModel.isMissingDBAliasRegistry()) {
				dbaName = datastoreModel.getDbAliasName();
				// The model entity's connection information is what decides whether the Java-based
				// or the pr0cnfg drop path is taken.
				if (dropDBAlias(datastoreService, datastoreModel.getModelEntity(), optimDirName, optimDirUserName, optimDirPassword, dbaName)) {
					// after db alias (registry + Datastore) is dropped, delete it from Optim solutions.
					return getDesignDirecotryEntityService().deleteDirectoryEntity(getElement());
				}
			}

		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return false;
	}


	 
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.notification.NotificationListener#handleNotification(com.ibm.nex.design.dir.notification.NotificationEvent)
	 */
	@Override
	public void handleNotification(NotificationEvent event) {
		String entityName = event.getEntityName();
		// The entity name is matched case-insensitively and only updates are handled, so a
		// registration under "Datastore" still matches events for "DataStore".
		if (entityName != null && entityName.equalsIgnoreCase("DataStore") && event.getType() == NotificationType.ENTITY_UPDATED) {
			DataStore datastore = getElement();
			String entityId = event.getEntityId();
			// Only events for this node's own entity id are handled; the new entity is re-read by
			// id instead of being taken from the event.
			if (datastore != null && entityId != null && entityId.equals(datastore.getId())) {
				try {
					DataStore newDatastore = getDesignDirecotryEntityService().getDesignDirectoryEntityWithId(DataStore.class, entityId);
					if (newDatastore != null) {
						// Only the element is replaced; the cached datastoreModel is left as it
						// was.
						setElement(newDatastore);
						fireChange();
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
	    }
	}

	/**
	 * Re-selects this node when it is the current selection so that views
	 * showing the selection pick up the changed element.
	 */
	private void fireChange() {
		final ISelection selection = this.getTreeViewer().getSelection();
		// Acts only when this node is the first selected element, so other selections are left
		// alone.
		if (selection instanceof IStructuredSelection && this.equals(((IStructuredSelection)selection).getFirstElement())) {
			Display.getDefault().asyncExec(new Runnable() {
				 public void run() {
					 // Selecting the parent and then restoring the old selection forces selection
					 // listeners to see a change and re-read the updated element; both steps run
					 // later on the UI thread.
					 getTreeViewer().setSelection(new StructuredSelection(getParent()));
					 getTreeViewer().setSelection(selection);
				 }
			});
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#getEditorInput()
	 */
	@Override
	public <I extends DesignDirectoryEditorInput<AbstractModelEntity>> I getEditorInput() {
		// No editor input is supplied for datastores.
		return null;
	}


	public void reloadModel() {
		try {
			// Reloads the model entity and then takes its reloaded DataStore as the node's
			// element, keeping the label and the model in step.
			getModelEntity().reloadModelEntity();
			setElement((DataStore)getModelEntity().getDesignDirectoryEntity());
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#refresh()
	 */
	@Override
	public void refresh() {
		// Refreshes asynchronously on the UI thread, so the tree is not yet updated when this
		// returns.
		Display.getDefault().asyncExec(new TreeViewerRefreshRunnable(getTreeViewer(), this, null, false));
	}

	public boolean dropDBAlias(DataStoreService dataStoreService, ConnectionInformation info, String optimDirName, String optimDirUserName, String optimDirPassword, String dbaName) {
		// A null info or a non-Hive vendor falls through to the pr0cnfg path.
		if (info != null && isJavaBased(info)) {
			try {
				((DefaultDataStoreService)dataStoreService).deleteDataStore(info, false);
			} catch (Exception e) {
				return false;
			}
			OptimRegistryQueryManager manager = OptimRegistryQueryManager.getInstance();
			// The result reflects only the registry deletion, since the data store deletion has
			// already succeeded at this point.
			return manager.deleteJavaOnlyOptimDBAlias(optimDirName, dbaName);
		}
		Pr0cnfgProcessingContext context = Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContextForDropDBAlias(optimDirName, optimDirUserName, optimDirPassword, dbaName);
		// If no context can be built, nothing is launched and false is returned.
		if (context != null) {
			return PrivateOptimDirectoryHelper.launchPr0cnfgDropDBAlias(context);
		}
		return false;
	}

	private static boolean isJavaBased(ConnectionInformation info) {
		String vendor = info.getVendor();
		// The vendor name is compared exactly and only the Hive vendor counts as Java-based; a
		// null vendor gives false.
		if (vendor != null && vendor.equals(VendorProfile.HIVE.getVendorName())) {
			return true;
		}
		return false;
	}


}
