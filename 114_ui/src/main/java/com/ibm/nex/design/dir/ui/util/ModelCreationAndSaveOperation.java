/*
 * Builds a logical data model from a set of datastore connections, then records the model's
 * relationships in the directory. Callers fill the datastore entity map, and optionally the
 * alias-to-schema and schema-to-table maps, before calling run. run calls createModel and passes
 * the resulting package to saveModel only when it is non-null. Every Exception is logged and
 * turned into an error status rather than rethrown. After run, getOperationStatus and
 * getAddedRelationships report the outcome.
 */
package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This runnable gets a connection and builds a model. It also saves the
 * associations back to the repository.
 */
public class ModelCreationAndSaveOperation implements IRunnableWithProgress {

	/** Copyright */
	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2010"; //$NON-NLS-1$

	/**
	 * The keys here are reused unchanged as the keys of the connection map handed to the builder.
	 * The map must be non-empty when run is called.
	 */
	private Map<String, DatastoreModelEntity> odsModelEntityMap = new HashMap<String, DatastoreModelEntity>();
	private Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
	private Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();

	/**
	 * Stays null until saveModel runs, then holds the list returned by addOrCreateRelationships.
	 */
	private List<Relationship> addedRelationships;

	/**
	 * Starts as OK and is only replaced when run catches an exception.
	 */
	private IStatus operationStatus = Status.OK_STATUS;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core
	 * .runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		// Because Exception is caught here, the declared InvocationTargetException and
		// InterruptedException never escape, and the IllegalStateExceptions from createModel also
		// end up as an error status. Callers must check getOperationStatus to detect failure.
		try {
			Package rootPackage = createModel(monitor);
			if (rootPackage != null) {
				saveModel(monitor, rootPackage);
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					e.getMessage(), e);
			operationStatus = new Status(IStatus.ERROR,
					"com.ibm.nex.design.dir.ui", "Error creating model", e);
		}
	}

	/**
	 * Creates the model without saving it. Method reports its progress via the
	 * provided monitor
	 * 
	 * @param monitor
	 *            the monitor to be used for reporting progress and responding
	 *            to cancellation. The monitor is never <code>null</code>
	 * @return The new model
	 * 
	 * @throws CoreException
	 * @throws UnsupportedVendorVersionException
	 *             An unsupported vendor exception
	 * @throws SQLException
	 * @throws IOException
	 */
	private Package createModel(IProgressMonitor monitor) throws CoreException,
			UnsupportedVendorVersionException, SQLException, IOException,
			MissingDriverJarException {

		// Checked before any connection is opened, so an empty map fails fast with no side
		// effects.
		if (odsModelEntityMap.isEmpty()) {
			throw new IllegalStateException("Connection map is empty");
		}
		Map<String, DatabaseConnection> odsConnectionMap = new HashMap<String, DatabaseConnection>(
				odsModelEntityMap.size());

		Set<Entry<String, DatastoreModelEntity>> modelEntityEntries = odsModelEntityMap
				.entrySet();
		// Each entity supplies an existing or new connection. A single null aborts the whole
		// build, so the builder never receives a partial map. For example, with keys A and B where
		// B yields null, the exception names B and the model is not built.
		for (Entry<String, DatastoreModelEntity> modelEntityEntry : modelEntityEntries) {
			DatabaseConnection connection = modelEntityEntry.getValue()
					.getOrCreateConnection();
			if (connection == null) {
				throw new IllegalStateException(
						"Unable to get connection for: "
								+ modelEntityEntry.getKey());
			}
			odsConnectionMap.put(modelEntityEntry.getKey(), connection);
		}

		Package rootPackage = null;

		OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();

		ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder = builderFactory
				.createConnectionBasedBuilder();

		connectionBasedLdmBuilder.setName("DEFAULT");
		connectionBasedLdmBuilder
				.setDirectoryEntityServiceManager(DesignDirectoryPlugin
						.getDefault().getEntityServiceManager());

		connectionBasedLdmBuilder.setODSConnectionMap(odsConnectionMap);
		connectionBasedLdmBuilder.setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
		connectionBasedLdmBuilder.setSchemaToTableNamesMap(schemaToTableMap);
		connectionBasedLdmBuilder.setReconcileRelationships(null);
		connectionBasedLdmBuilder.setAccessDefinitionRelationships(null);
		// The caller's monitor is shared with the builder, so progress during the build is
		// reported through the same dialog or job that runs this operation.
		connectionBasedLdmBuilder.getBuildContext().setProgressMonitor(monitor);

		rootPackage = connectionBasedLdmBuilder.build();
		return rootPackage;
	}

	/**
	 * This method saves the model and associations to the directory
	 * 
	 * @param monitor
	 *            the monitor to be used for reporting progress and responding
	 *            to cancellation. The monitor is never <code>null</code>
	 * @param rootPackage
	 *            the root package of the built model
	 * @throws IOException
	 */
	private void saveModel(IProgressMonitor monitor, Package rootPackage)
			throws SQLException, IOException, CoreException {
		// This repeats the null check in run, so saveModel stays guarded if it is ever called
		// another way.
		if (rootPackage == null) {
			throw new IllegalStateException("Model creation failed.");
		}
		// The previous list is emptied in place before being replaced, so a list obtained earlier
		// from getAddedRelationships becomes empty after a later run.
		if (addedRelationships != null) {
			addedRelationships.clear();
		}
		addedRelationships = DatastoreModelEntity.addOrCreateRelationships(
				DesignDirectoryUI.getDefault().getModelEntityServiceManager()
						.getEntityService(), rootPackage);

	}

	/**
	 * This returns the live map, so callers may fill it in place instead of calling the setter.
	 */
	public Map<String, DatastoreModelEntity> getOdsModelEntityMap() {
		return odsModelEntityMap;
	}

	/**
	 * Passing null here makes createModel fail at its emptiness check, and run reports that as an
	 * error status.
	 */
	public void setOdsModelEntityMap(
			Map<String, DatastoreModelEntity> odsModelEntityMap) {
		this.odsModelEntityMap = odsModelEntityMap;
	}

	public Map<String, List<String>> getDbAliasToSchemaMap() {
		return dbAliasToSchemaMap;
	}

	public void setDbAliasToSchemaMap(
			Map<String, List<String>> dbAliasToSchemaMap) {
		this.dbAliasToSchemaMap = dbAliasToSchemaMap;
	}

	public Map<String, List<String>> getSchemaToTableMap() {
		return schemaToTableMap;
	}

	public void setSchemaToTableMap(Map<String, List<String>> schemaToTableMap) {
		this.schemaToTableMap = schemaToTableMap;
	}

	/**
	 * Meaningful only after run has returned.
	 */
	public IStatus getOperationStatus() {
		return operationStatus;
	}

	/**
	 * Returns null if run never reached saveModel, for example when model creation threw.
	 */
	public List<Relationship> getAddedRelationships() {
		return addedRelationships;
	}
}
