/*
 * Turns two name maps into a package tree. The setters supply the maps, and validate rejects a
 * build that lacks either one. doBuild walks the alias map, makes a package for each alias and
 * each schema, and looks up each schema's table names under the key alias.schema. Progress moves
 * one unit per alias, a cancel ends the build with null, and the root is added to the given
 * resource when there is one.
 */
package com.ibm.nex.core.models.logical;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AbstractModelBuilder;

/**
 * Builds a logical data model from object names alone, with no connection: one root package
 * named after the builder, one child package per data store alias, in it one package per schema
 * and in that one entity per table name.
 */
public class ObjectNameLogicalModelBuilder extends AbstractModelBuilder<Package> implements ConnectionLessLogicalModelBuilder {

	private LogicalModelBuildContextImpl buildContext = new LogicalModelBuildContextImpl();

	/**
	 * Children are created in this map's iteration order.
	 */
	private Map<String, List<String>> dbAliasToSchemaNamesMap;

	private Map<String, List<String>> schemaToTableNamesMap;

	private List<?> reconcileRelationships;

	private List<?> accessDefinitionRelationships;

	public ObjectNameLogicalModelBuilder() {
		super(Package.class, "ldm"); //$NON-NLS-1$
	}

	public LogicalModelBuildContext getBuildContext() {
		return buildContext;
	}

	public void setDBAliasToSchemaNamesMap(Map<String, List<String>> dbAliasToSchemaNamesMap) {
		this.dbAliasToSchemaNamesMap = dbAliasToSchemaNamesMap;
	}

	/**
	 * Sets the table names of each schema, keyed by "alias.schema".
	 */
	public void setSchemaToTableNamesMap(Map<String, List<String>> schemaToTableNamesMap) {
		this.schemaToTableNamesMap = schemaToTableNamesMap;
	}

	public void setReconcileRelationships(List<?> reconcileRelationships) {
		this.reconcileRelationships = reconcileRelationships;
	}

	public void setAccessDefinitionRelationships(List<?> accessDefinitionRelationships) {
		this.accessDefinitionRelationships = accessDefinitionRelationships;
	}

	@Override
	protected void validate() {
		super.validate();
		// Empty maps pass this check and yield a root package with no children.
		if (dbAliasToSchemaNamesMap == null || schemaToTableNamesMap == null) {
			throw new IllegalStateException("The model builder has no schema or table names"); //$NON-NLS-1$
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Package doBuild(Resource resource) {
		IProgressMonitor monitor = buildContext.getProgressMonitor();
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package rootPackage = factory.createPackage();
		rootPackage.setName(getName());
		// One unit of work per alias; with three aliases the total is 3.
		monitor.beginTask(getName(), dbAliasToSchemaNamesMap.size());
		try {
			for (Map.Entry<String, List<String>> entry : dbAliasToSchemaNamesMap.entrySet()) {
				// Checked before each alias. On cancel the root is neither returned nor added to
				// the resource, though the finally block still calls done.
				if (monitor.isCanceled()) {
					return null;
				}
				String alias = entry.getKey();
				Package dataStorePackage = factory.createPackage();
				dataStorePackage.setName(alias);
				rootPackage.getChildren().add(dataStorePackage);
				for (String schemaName : entry.getValue()) {
					Package schemaPackage = factory.createPackage();
					schemaPackage.setName(schemaName);
					dataStorePackage.getChildren().add(schemaPackage);
					// For alias DS1 and schema SALES the key is "DS1.SALES". A missing key leaves
					// that schema package without entities.
					List<String> tableNames = schemaToTableNamesMap.get(alias + "." + schemaName); //$NON-NLS-1$
					for (String tableName : tableNames != null ? tableNames : Collections.<String>emptyList()) {
						Entity entity = factory.createEntity();
						entity.setName(tableName);
						schemaPackage.getContents().add(entity);
					}
				}
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
		// With a null resource the root is returned unattached.
		if (resource != null) {
			resource.getContents().add(rootPackage);
		}
		return rootPackage;
	}
}
