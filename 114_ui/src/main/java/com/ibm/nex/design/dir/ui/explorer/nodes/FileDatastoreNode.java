/*
 * Shows a file datastore as an editable explorer node that opens the datastore editor and is
 * labelled by the entity name, but supplies no editor input or model entity. Deletion works in two
 * matching passes over the datastores defined on this file. canDelete loads each datastore's model
 * entity and refuses deletion if any of its Optim entities is in use. onDelete deletes each of
 * those model entities and then deletes the file datastore entity itself. Both methods log a
 * database error and return false.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelPersistenceManager;
import com.ibm.nex.model.svc.DataStoreType;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class defines an editable model viewer node for file datastores.
 * 
 */
public class FileDatastoreNode extends
		AbstractEditableElementNode<FileDatastore> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param element
	 */
	public FileDatastoreNode(Object parent, FileDatastore element) {
		// The second argument is the id of the editor that the editable-node base class opens for
		// this node.
		super(FileDatastore.class, "com.ibm.nex.design.dir.ui.editors.DatastoreEditor", parent, element); //$NON-NLS-1$
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.FILE_DATASTORE);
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
	 * {@inheritDoc}
	 * 
	 * This method is not supported.
	 */
	@Override
	public <I extends DesignDirectoryEditorInput<AbstractModelEntity>> I getEditorInput() {
		return null;
	}

	/*
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#
	 * getDisplayType()
	 */
	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_FileDataStore;
	}
	
	/*
	 * {@inheritDoc}
	 */
	@Override
	public boolean canDelete() {
		
		// ensure data is available
		if (getPersistenceManager() == null || getElement() == null) {
			return false;
		} 
		
		// ensure a datastore does not have local definitions that are in use
		try {
			// Datastores are looked up by this file datastore's id, so only datastores defined
			// against this file are checked.
			List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(getPersistenceManager(), getElement().getId());
			for (Datastore datastore: datastores) {
				DatastoreModelEntity datastoreEntity = DatastoreModelEntity.getDataStoreModelEntity(getPersistenceManager(), datastore.getName(), DataStoreType.FILE, getElement().getId());
				if (datastoreEntity != null) {
					for (OptimEntity optimEntity: datastoreEntity.getAllOptimEntities()) {
						// One in-use Optim entity under any datastore is enough to block deletion
						// of the whole file datastore.
						if (ModelPersistenceManager.isInUse(getPersistenceManager(), optimEntity, true)) {
							return false;
						}
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			// A failed lookup counts as not deletable, so the node is never removed on partial
			// information.
			return false;
		}
		
		return true;
	}
	
	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public AbstractModelEntity getModelEntity() throws SQLException {
		return null;
	}
	
	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public boolean onDelete() {
		
		// ensure data is available
		if (getPersistenceManager() == null || getElement() == null) {
			// With no persistence manager or element there is nothing to cascade, so deletion
			// falls back to the base class behaviour.
			return super.onDelete();
		} 
		
		// delete any local definition object models associated to the data source
		try {
			List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(getPersistenceManager(), getElement().getId());
			for (Datastore datastore: datastores) {
				DatastoreModelEntity datastoreEntity = DatastoreModelEntity.getDataStoreModelEntity(getPersistenceManager(), datastore.getName(), DataStoreType.FILE, getElement().getId());
				if (datastoreEntity != null) {
					// Returning on the first failed delete leaves the file entity and any later
					// datastores in place, but datastores deleted before it stay deleted.
					if (!datastoreEntity.delete()) {
						return false;
					}
				}
			}
			
			// The file entity is deleted last, only after every dependent datastore model has been
			// removed.
			getPersistenceManager().deleteEntity(getElement());
			return true;
		} catch (Exception e) {
			// This catches any Exception, not only SQLException, so any failure raised by the
			// model deletes is logged and reported as false.
			DesignDirectoryUI.getDefault().logException(e);
			return false;
		}
	}


}
