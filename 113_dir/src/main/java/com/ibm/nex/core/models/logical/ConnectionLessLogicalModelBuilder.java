package com.ibm.nex.core.models.logical;

import java.util.List;
import java.util.Map;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.ModelBuilder;

/**
 * Builds a logical data model from the names of schemas and tables alone, without connecting to
 * the data stores.
 */
public interface ConnectionLessLogicalModelBuilder extends ModelBuilder<Package> {

	public LogicalModelBuildContext getBuildContext();

	/**
	 * Lists the schema names under each data store alias. That alias is the first part of the
	 * "alias.schema" keys given to setSchemaToTableNamesMap.
	 */
	public void setDBAliasToSchemaNamesMap(Map<String, List<String>> dbAliasToSchemaNamesMap);

	/**
	 * Sets the table names of each schema, keyed by "alias.schema".
	 */
	public void setSchemaToTableNamesMap(Map<String, List<String>> schemaToTableNamesMap);

	public void setReconcileRelationships(List<?> reconcileRelationships);

	public void setAccessDefinitionRelationships(List<?> accessDefinitionRelationships);
}
