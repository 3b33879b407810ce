/*
 * Variant of the file datastore alias page that, given a schema node, loads the model entity for
 * the node's parent datastore. It stores that entity in the shared property context together with
 * a one-item schema list and a table pattern, in place of the datastore and schema names the
 * parent page stores. It relies on the inherited persistence manager and writes nothing while that
 * manager is unset.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.StringListProperty;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

public class ColumnMapFileDataStoreAliasSelectionPage extends FileDataStoreAliasSelectionPage {
	
	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public ColumnMapFileDataStoreAliasSelectionPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ColumnMapFileDataStoreAliasSelectionPage(String pageName) {
		super(pageName);
	}
	/**
	 * The parent node must be a FileDataStoreNameNode or the cast fails. If the entity lookup
	 * throws, the error is logged and none of the three properties is added. For schema SALES,
	 * SCHEMAS_LIST holds just SALES and TABLE_PATTERN becomes SALES.%.
	 */
	@Override
	protected void handleTableTreeViewerSelection(FileDataStoreSchemaNameNode schemaNode) {

		PersistenceManager persistenceManager = this.getPersistenceManager();
		if(persistenceManager != null) {
			
			FileDataStoreNameNode dataStoreNode = (FileDataStoreNameNode) schemaNode.getParent();
			String fileDatastoreId = dataStoreNode.getDatastore().getFileDataStoreId();
			String dataStoreAliasName = dataStoreNode.getDatastore().getName();
			String schemaName = schemaNode.getSchema().getName();
			
			try {
				DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntityForFile(persistenceManager, dataStoreAliasName, fileDatastoreId);			

				((PropertyContext)getContext()).addProperty(new DatastoreModelEntityProperty(datastoreModelEntity));				
				List<String> schemas = new ArrayList<String>();
				schemas.add(schemaName);
				((PropertyContext)getContext()).addProperty(new StringListProperty("SCHEMAS_LIST",schemas));
				((PropertyContext)getContext()).addStringProperty("TABLE_PATTERN", MessageFormat.format("{0}.%", new Object[]{schemaName}));
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}	
	}	
}
