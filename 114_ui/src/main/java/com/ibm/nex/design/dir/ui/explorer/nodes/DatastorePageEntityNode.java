package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * Table node wrapping a <code>DataStore</code> for the directory view.
 *
 *
 */
public class DatastorePageEntityNode extends AbstractTableNode<Service> {

    public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	private DataStore datastore;
	private DesignDirectoryEntityService persistenceManager;

	/**
	 * The constructor;
	 *
	 * @param datastore the <code>DataStore</code> shown by this node
	 */
	public DatastorePageEntityNode(DataStore datastore) {
		this.datastore = datastore;
		// Without a model entity service manager, persistenceManager stays null and is still
		// handed to the model lookup.
		ModelEntityServiceManager modelService = DesignDirectoryUI.getDefault()
				.getModelEntityServiceManager();
		if (modelService != null) {
			persistenceManager = modelService.getEntityService();
		}
	}

	public Image getImage(int columnIndx) {
		if (columnIndx == 0) {
			return DesignDirectoryUI.getImage(ImageDescription.DATASTORE);
		} 
        return null;
	}

	@Override
	public String getName() {
		if (datastore != null) {
			return datastore.getName();
		}
		return null;
	}

	@Override
	public String getText(int columnIndx) {
		
		// Columns 0 to 4 are name, type, version, connection string and user; any other index
		// yields null.
		switch(columnIndx)
        {
        case 0: //name
                return getName();
                
        case 1: // DBType
                return getDBType();
                        
        case 2: // Version
        		return getVersion();
        		
        case 3: // Connection String
        		return getConnectionURL();
        
        case 4: // user
        	return getUser();
        }
		return null;
	}

	public String getToolTipsString(int columnIndex) {
		return null;
	}

	public void setImage(Image image, int columnIndex) {
	}

	public void setName(String name) {
	}

	/**
	 * Decription for export resources.
	 *
	 * @return description string
	 */
	public String getDescription() {
		
		if (datastore != null) {
			return datastore.getDescription();
		}
			return null;
	}

	/**
	 * @return a <code>DatastoreModelEntity</code>
	 */
	public DatastoreModelEntity getDatastoreModelEntity() {
		if (datastore != null) {
			try {
				return
					 DatastoreModelEntity.getDBAliasModelEntity(
						   persistenceManager,
						   datastore.getName());
		    } catch (SQLException e) {
		    	DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", 
		    			"Cannot get data access plan model entity for " + datastore.getName(), e);
		    	return null;
        	}
		}
		return null;
	}

	/**
	 * @return Returns the datastore.
	 */
	public DataStore getDatastore() {
		return datastore;
	}

	/**
	 * @param datastore the datastore to set
	 */
	public void setDataStore(DataStore datastore) {
		this.datastore = datastore;
	}

	/**
	 * Return the last modifying user name
	 *
	 * @return user name
	 */
	public String getModifiedBy() {
		if (datastore != null) {
			return datastore.getUpdateUser();
		} 
        return null;
	}

	/**
	 * Return the last modifying date
	 *
	 * @return modifying date
	 */
	public String getModifiedDate() {
		if (datastore != null) {
	        // Throws NullPointerException when the update time is null.
	        return datastore.getUpdateTime().toString();
	    }
		return null;
	}
	
	/**
	 * Returns the DBAlias DBType value
	 * @return the Java DB type as <code>String</code>
	 */
	public String getDBType() {
		// Unlike getName, these column getters assume a non-null datastore.
		return datastore.getType();
	}

	/**
	 * Returns the DBAlias Version value
	 * @return the Java Version type as <code>String</code>
	 */
	public String getVersion() {
		// A null version shows as an empty string rather than "null".
		return datastore.getVersion() instanceof Integer?Integer.toString(datastore.getVersion().intValue()):"";
	}


	/**
	 * Returns the connection string column value, which is always empty.
	 * @return an empty <code>String</code>
	 */
	public String getConnectionURL() {
		// The model lookup runs each time the column is drawn, but its result is discarded.
		getDatastoreModelEntity();
			return "";
	}

	/**
	 * Returns the value of the user column, the datastore id
	 * @return the datastore id as <code>String</code>
	 */
	public String getUser() {
		return this.datastore.getId();
	}
}
