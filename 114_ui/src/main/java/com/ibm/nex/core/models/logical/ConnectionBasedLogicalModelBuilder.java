package com.ibm.nex.core.models.logical;

import java.util.List;
import java.util.Map;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.ModelBuilder;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

/**
 * Builds a logical data model from the metadata of live connections: one root package named
 * after the builder, one child package per data store alias, in it one package per schema, one
 * entity per table.
 */
public interface ConnectionBasedLogicalModelBuilder extends ModelBuilder<Package> {

	/**
	 * Holds the progress monitor of a build and the diagnostics of a failed build.
	 */
	public LogicalModelBuildContext getBuildContext();

	public void setDirectoryEntityServiceManager(DirectoryEntityServiceManager directoryEntityServiceManager);

	/**
	 * Sets the connection of each data store alias: a <code>DatabaseConnection</code> or a DTP
	 * <code>IConnectionProfile</code>.
	 */
	public void setODSConnectionMap(Map<String, ?> odsConnectionMap);

	/**
	 * Keyed by data store alias. The same alias is the key of the connection map and the first
	 * part of the "alias.schema" keys.
	 */
	public void setDBAliasToSchemaNamesMap(Map<String, List<String>> dbAliasToSchemaNamesMap);

	/**
	 * Sets the table names of each schema, keyed by "alias.schema".
	 */
	public void setSchemaToTableNamesMap(Map<String, List<String>> schemaToTableNamesMap);

	public void setReconcileRelationships(List<?> reconcileRelationships);

	public void setAccessDefinitionRelationships(List<?> accessDefinitionRelationships);
}
