package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.datastore.ui.CustomSQLHelper;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Encapsulates the state of a single row in a data store table viewer.
 * 
 */
public class DataStoreSectionTableItem {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";

	// display status of the DB alias in the table viewer
	private IStatus status;

	// alias of the data store
	private String dataStoreAlias;

	// policy binding for the data store
	private PolicyBinding dataStorePolicy;

	// Data Tools Platform abstraction of a connection - maybe null if not yet connected
	private IConnection iConnection;

	// Data Tools Platform connection profile used to obtain a DTP connection
	private IConnectionProfile connectionProfile;

	private DatastoreModelEntity mappedModelEntity;

	/**
	 * Construct an instance of {@link DataStoreSectionTableItem}
	 * 
	 * @param dataStoreAlias the alias of the backing data store
	 */
	public DataStoreSectionTableItem(String dataStoreAlias) {
		// Starts as OK, so the row shows as connected until connect() or getSchemas() records a
		// failure.
		status = new Status(IStatus.OK, "com.ibm.nex.design.dir.ui", Messages.DataStoreSchemaPanel_connectionSuccessful);
		setDataStoreAlias(dataStoreAlias);
	}

	/**
	 * Connects only when a mapped entity has both its registry entry and its directory alias.
	 * Otherwise the connection is cleared to null. A successful connection leaves the current
	 * status unchanged, and a null result always sets an ERROR status.
	 */
	public void connect() {
		// obtain connection for currently selected data store
		try {
			if (mappedModelEntity != null && !mappedModelEntity.isMissingDBAliasRegistry() 
					&& !mappedModelEntity.isMissingDBAliasInOptimDirectory()) {
				iConnection = CustomSQLHelper.getIConnection(connectionProfile);
			} else {
				iConnection = null;
			}
			if (iConnection == null) {
				// The first matching check picks the message; with no mapped entity, or a
				// CoreException, the generic connection failure is reported.
				if (mappedModelEntity != null && mappedModelEntity.isMissingDBAliasRegistry()) {
					status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
							Messages.DatastoreAliasSelectionPanel_connectionMissingRegistryEntry);
				} else if (mappedModelEntity != null && mappedModelEntity.isMissingDBAliasInOptimDirectory()) {
					status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
							Messages.DatastoreAliasSelectionPanel_connectionMissingProperties);
				} else {
					status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
							Messages.DataStoreSchemaPanel_connectionFailure);
				}
			} 
		} catch (CoreException e) {
			status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
					Messages.DataStoreSchemaPanel_connectionFailure);
		}
	}
	
	/**
	 * Rewrites the status on every call: ERROR when the list is empty, including when there is no
	 * connection or the SQL query fails, and OK otherwise. With no connection an empty list is
	 * returned.
	 */
	public List<String> getSchemas() throws CoreException {
		List<String> schemas = new ArrayList<String>();
		if (iConnection != null) {
			try {
				schemas = CustomSQLHelper.getSchemas(iConnection);
			} catch (SQLException e) {
				status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
						Messages.DataStoreSchemaPanel_getSchemasFailure);
				new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.datastore.ui", e.getMessage(), e));
			}
		}
		// report an empty schema selection list as an error.
		if (schemas.isEmpty()) {
			status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
					Messages.DataStoreSchemaPanel_emptySchemaList);
		} else {
			status = new Status(IStatus.OK, "com.ibm.nex.design.dir.ui",
					Messages.DataStoreSchemaPanel_connectionSuccessful);
		}
		return schemas;
	}

	public IStatus getStatus() {
		return status;
	}

	public String getDataStoreAlias() {
		return dataStoreAlias;
	}

	public void setDataStoreAlias(String dataStoreAlias) {
		this.dataStoreAlias = dataStoreAlias;
	}

	public PolicyBinding getDataStorePolicy() {
		return dataStorePolicy;
	}
	
	public IConnection getIConnection() {
		return iConnection;
	}
	
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Returns the data store model entity mapped to this item.
	 * 
	 * @return the mapped {@link DatastoreModelEntity}
	 */
	public DatastoreModelEntity getMappedModelEntity() {
		return mappedModelEntity;
	}

	/**
	 * Sets the mapped model entity and connects to the model.
	 * 
	 * @param mappedModelEntity the model entity to connect
	 */
	public void setMappedModelEntity(DatastoreModelEntity mappedModelEntity) {
		this.mappedModelEntity = mappedModelEntity;
		// Mapping an entity connects straight away, so the status and connection follow the new
		// entity; passing null clears the connection and marks the row as failed.
		connect();
	}
}
