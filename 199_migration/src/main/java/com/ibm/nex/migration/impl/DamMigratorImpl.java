/*
 * Converts a selection of data access model objects into a logical data model resource.
 * createLogicalModel sorts each selected EMF object by its EClass name into schemas, tables, SQL
 * statements, table properties, data source settings and policy binding files. It then builds one
 * logical package per schema, filled with entities, attributes, keys, inversion entries and
 * relationships taken from the physical tables. Selected table properties become a
 * selection-policy data access plan, and connection details become annotations on each schema
 * package. Inherited fields such as projectName, rootPackage, schemaPackage, dataAccessPlan and
 * resource carry state between these steps, so the plan and policy helpers depend on
 * createLogicalModel having set them first.
 */
package com.ibm.nex.migration.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.transform.ui.util.LogicalPreferenceUtil;
import com.ibm.datatools.transform.ui.util.PhysicalRelationshipHelper;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.migration.MigrationConstants;
import com.ibm.nex.migration.WorkspaceMigratorPlugin;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.AttributeExtension;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;

/**
 * Per-run state lives in inherited fields (projectName, rootPackage, schemaPackage,
 * dataAccessPlan, resource, manager). Each createLogicalModel call overwrites them, and the helper
 * methods below read whatever the current call has set.
 */
public class DamMigratorImpl extends ModelMigratorImpl implements
		MigrationConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Substrings that parseAttribute searches for in the text form of a column's contained
	 * objects; their lengths also set the offsets it uses to cut out the value.
	 */
	public static String DATA_ATTRIBUTE_LENGTH = "length";

	public static String DATA_ATTRIBUTE_PRECISION = "precision";

	public static String DATA_ATTRIBUTE_SCALE = "scale";

	/**
	 * Works in three stages. First it sorts the selected objects by EClass name, matched ignoring
	 * case, into local collections. Next it builds one package per collected schema under a new
	 * root package. Last it writes the model and, when policy files were referenced, applies them
	 * and saves again. sink is a backslash-separated output path and packageName the file path of
	 * the source model.
	 */
	@Override
	public Resource createLogicalModel(String packageName,
			EObject[] selectedObjects, String sink, List<String> resources)
			throws CoreException {

		// The root package always gets the fixed default name; every schema package becomes its
		// child.
		String targetPackageName = DEFAULT_PACKAGE_NAME;
		String outputName = null;
		// A projectName that is already set is kept. Example: sink "C:\ws\Proj\" ends in a
		// backslash, so it is first trimmed to "C:\ws\Proj" and projectName becomes "Proj";
		// "C:\ws\Proj" gives "Proj" directly.
		if (projectName == null) {
			if (sink.lastIndexOf("\\") + 1 == sink.length()) {
				String tsink = sink.substring(0, sink.length() - 1);
				projectName = tsink.substring(tsink.lastIndexOf('\\')+1,tsink.length());
			}else
			projectName = sink.substring(sink.lastIndexOf('\\') + 1, sink.length());
		}
		com.ibm.db.models.logical.Package targetPackage = LogicalDataModelFactory.eINSTANCE
				.createPackage();
		targetPackage.setName(targetPackageName);
		// createResource, the policy path helpers and applyPolicyBindings all read this inherited
		// field.
		rootPackage = targetPackage;

		// schemaMap maps each schema to its tables, where a null value is a schema selected with
		// no tables yet. tableMap maps tables to their columns. statementMap maps "project/name"
		// to SQL text. schemaNames keeps schema names already seen, so a second schema object with
		// the same name gets no empty placeholder.
		Map<Schema, List<Table>> schemaMap = new HashMap<Schema, List<Table>>();
		Map<Table, List<Column>> tableMap = new HashMap<Table, List<Column>>();
		Map<String, String> statementMap = new HashMap<String, String>();
		HashSet<String> schemaNames = new HashSet<String>();

		// dapEntities collects the table property objects used by createDataAccessPlan. Connection
		// annotations are written only when both dataSourceConfig and userCredentials are found.
		HashSet<EObject> dapEntities = new HashSet<EObject>();
		EObject dataSourceConfig = null;
		EObject relationalDataStore = null;
		EList<EObject> userCredentials = null;
		ArrayList<Resource> resourceArray = null;

		for (int i = 0; i < selectedObjects.length; i++) {
			EObject selectedObject = selectedObjects[i];

			if (selectedObject.eClass().getName()
					.equalsIgnoreCase("RelationalDam")) {

				// The output name comes from this object's name attribute. Its policy binding
				// paths are loaded relative to the directory of packageName. If several such
				// objects are selected, the last one wins.
				outputName = setOutputName(selectedObject);
				EList<String> policyBindings = (EList<String>) resolveReference(
						selectedObject, "policyBindings");
				resourceArray = getPolicyBindings(packageName, policyBindings);

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"PersistentTable")) {
				addToTableArray(selectedObject, schemaMap, tableMap, schemaNames);

			} else if (selectedObject instanceof Table) {
				Table table = (Table) selectedObject;
				// The schema is found through the containment service. A table whose container is
				// not a Schema is not collected.
				Object reference = RDBCorePlugin.getDefault()
				.getContainmentService().getContainer(table);
				if (reference instanceof Schema) {
					// The list taken from schemaMap may be null for a schema first added through a
					// RelationalSchema object, and then a new list is used.
					List<Table> tableList = (schemaMap.containsKey(reference)) ? (List) schemaMap
							.get(reference)
							: new ArrayList<Table>();		
					if (tableList == null) {
						tableList = new ArrayList<Table>();
					}
					tableList.add(table);
					if (tableList.size() > 0) {
						schemaMap.put((Schema) reference, tableList);
					}
				}

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"RDBMSJoinAccessPlan")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"ServiceReference")) {

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"RelationalSchema")) {
				// The dtpschema reference must resolve to a non-null Schema, because its name is
				// read right away.
				Schema schema = (Schema) resolveReference(selectedObject,
						"dtpschema");

				if (!schemaMap.containsKey(schema)
						&& !schemaNames.contains(schema.getName())) {
					schemaMap.put(schema, null);
					schemaNames.add(schema.getName());
				}

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"Catalog")) {

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"RelationalStatement")) {

				// Statements without a SQL file reference are not recorded. For the others, the
				// stored text is checked against the file on disk.
				EObject sqlFileReference = (EObject) resolveReference(
						selectedObject, "sqlFilereference");
				if (sqlFileReference != null) {
					String name = getElementAttribute(selectedObject, "name");
					String value = getElementAttribute(selectedObject,
							"statement");
					// Example: projectName "Proj" and statement name "Q1" give the key "Proj/Q1".
					statementMap.put(projectName + "/" + name, value);
					validateSQLFile(packageName, value, sqlFileReference);
				}

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"RelationalTableProperties")) {
				dapEntities.add(selectedObject);

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"oracledatasource")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"db2udbdatasource")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"db2esadatasource")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"informixdatasource")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"sqlserverdatasource")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"sybasedatasource")) {
				// Any of the listed vendor data source classes is accepted. Its users reference
				// becomes the credential list, and a later match replaces an earlier one.
				relationalDataStore = selectedObject;
				if (relationalDataStore != null)
					userCredentials = (EList<EObject>) resolveReference(
							relationalDataStore, "users");

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"DTPDataSourceConfiguration")) {
				dataSourceConfig = selectedObject;
			}
		}

		if (schemaMap.size() > 0) {
			Set<Schema> schemas = schemaMap.keySet();
			Iterator<Schema> schemaIterator = schemas.iterator();
			// Schemas come in HashMap iteration order, which is not defined. Each pass resets the
			// inherited schemaPackage field, which addPolicyReferenceEntity and
			// addPolicyRelatedEntity read while the plan below is built.
			while (schemaIterator.hasNext()) {
				Schema schema = schemaIterator.next();
				schemaPackage = LogicalDataModelFactory.eINSTANCE
						.createPackage();
				schemaPackage.setName(schema.getName());

				if (dataSourceConfig != null && userCredentials != null)
					upDateAnnotations(schemaPackage, dataSourceConfig,
							userCredentials);

				// A plan is built for each schema when table properties were selected, and each
				// one is registered on the root package. The dataAccessPlan field keeps only the
				// last one, and that is the plan createResource and applyPolicyBindings then use.
				if (!dapEntities.isEmpty()) {
					dataAccessPlan = createDataAccessPlan(schemaPackage
							.getName(), dapEntities, statementMap,
							outputName);
					ServiceModelHelper.addDataAccessPlanExtension(rootPackage,
							dataAccessPlan);
				}

				targetPackage.getChildren().add(schemaPackage);
				// A schema whose map value is still null gets an empty package with no entities.
				buildTableEntities(schemaMap, schema, tableMap, schemaPackage);
			}
		}

		// createResource already saves the model once, before any policy bindings are applied.
		final Resource newLDM = createResource(sink, outputName, rootPackage);
		if (resourceArray != null && resourceArray.size() > 0) {
			applyPolicyBindings(resourceArray, dataAccessPlan, rootPackage);

			// Applying the bindings changes the model after that first save, so it is saved again
			// inside the manager's command. A save failure here is only printed, and the resource
			// is returned anyway.
			manager.runCommand(new Runnable() {

				public void run() {
					try {
						newLDM.save(null);

					} catch (IOException e) {

						e.printStackTrace();
					}
				}
			});

		}
		return newLDM;
	}

	/**
	 * Compares the stored statement with the SQL file named by the reference, resolved in the
	 * directory of packageName. packageName must contain File.separator, because the text up to
	 * its last occurrence is taken as the directory. The result is only a log entry: an error when
	 * the file is missing, and a warning when the canonical forms differ. A null file name or null
	 * file content ends the check quietly.
	 */
	private void validateSQLFile(String packageName, String statement,
			EObject sqlFileReference) {
		String sqlFile = getElementAttribute(sqlFileReference, "name");
		if (sqlFile == null) {
			return;
		}
		String currentDirectory = packageName.substring(0, packageName
				.lastIndexOf(File.separator));

		File fullSqlFile = new File(new StringBuilder(currentDirectory)
				.append(File.separator).append(sqlFile).toString());

		if (!fullSqlFile.exists()) {
			WorkspaceMigratorPlugin.getDefault().logError(
					"The SQL related to the Data Access Model does not exist.");
		} else {
			String sqlContent = MigrationUtils.getContents(fullSqlFile);
			if (sqlContent != null) {
				if (!canonicalFormIsEqual(statement, sqlContent)) {
					WorkspaceMigratorPlugin
							.getDefault()
							.logWarning(
									new StringBuilder(
											"The SQL (")
											.append(sqlFile)
											.append(
													") related to the data access model has been modified.")
											.toString());
				}
			}
		}
	}

	/**
	 * Both sides pass through MigrationUtils.trimTightString first, so differences that trimming
	 * removes do not cause the warning.
	 */
	private boolean canonicalFormIsEqual(String baseSQLStatement,
			String sqlContent) {
		return toCanonicalForm(baseSQLStatement).equals(
				toCanonicalForm(sqlContent));
	}

	private String toCanonicalForm(String sqlStatement) {
		return MigrationUtils.trimTightString(sqlStatement);
	}

	/**
	 * Marks the root package as a data access model and records its path. It links the selection
	 * policy of the dataAccessPlan field to data stores, then saves a new resource at
	 * projectName/fileName.ldm in the shared DataTools resource set.
	 */
	private Resource createResource(String containerName,
			final String fileName, final com.ibm.db.models.logical.Package rootPackage)
			throws CoreException {

		String damValue = AnnotationHelper.getAnnotation(rootPackage,
				"ibm.optim.DataAccessModel");
		// Only the second half of this condition decides the outcome: a null or blank value gets a
		// new TRUE annotation. Example: damValue "FALSE" makes the first half true but the second
		// false, so nothing is added and "FALSE" stays.
		if ((damValue == null || damValue.trim().equals("") || damValue
				.equalsIgnoreCase("FALSE"))
				&& (damValue == null || damValue.trim().equals(""))) {
			EAnnotation annotation = AnnotationHelper
					.createEAnnotation(rootPackage);
			AnnotationHelper.addAnnotation(
					annotation,
					"ibm.optim.DataAccessModel",
					"TRUE");
		}

		ServiceModelHelper.addDataAccessModelPath(rootPackage, projectName
				+ "/" + fileName + ".ldm");

		ModelUIHelper.updateSelectionPolicyDataStoreBindingReferences(
				rootPackage, dataAccessPlan);

		try {
			// The work runs as a command of the DataTools command manager. The inherited resource
			// field is set inside it and read after runCommand returns.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {

						public void run() {
							try {
								ResourceSet rs = DataToolsPlugin.getDefault()
										.getResourceSet();
								resource = rs
										.createResource(URI
												.createPlatformResourceURI(
														projectName + "/"
																+ fileName
																+ ".ldm",
														DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS));

								// The root package, its direct children and every nested content
								// object are all added to the resource contents before the save.
								resource.getContents().add(rootPackage);
								resource.getContents().addAll(rootPackage.getChildren());
								resource.getContents().addAll(rootPackage.getContentsRecursively());
								resource.save(null);

							} catch (Exception e) {

								// Failures inside the command are logged, not rethrown. The outer
								// catch sees only failures of runCommand itself, and if a failure
								// came before the assignment, the returned field keeps its earlier
								// value.
								DataAccessModelUIPlugin
										.getDefault()
										.log(
												"com.ibm.nex.datatools.logical.ui.ext",
												e.getMessage(), e);
							}
						}
					});

			return resource;

		} catch (Exception e) {
			error(e.getMessage());
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.migration", "Exception in create resource", e));
		}
	}

	/**
	 * Returns the value of the first attribute, in EAllAttributes order, whose name equals "name"
	 * ignoring case. Returns null when the class has no such attribute. The value must be a String
	 * for the cast.
	 */
	private String setOutputName(EObject selectedObject) {
		EClass eClass = selectedObject.eClass();
		Iterator<?> iterator = eClass.getEAllAttributes().iterator();
		String value = null;

		while (iterator.hasNext()) {
			EAttribute attribute = (EAttribute) iterator.next();
			if (attribute.getName().equalsIgnoreCase("name")) {
				value = (String) selectedObject.eGet(attribute);
				return value;
			}
		}
		return null;
	}

	/**
	 * Registers a PersistentTable under its schema and records its columns. table.getSchema() must
	 * be non-null. The name check guards only the null placeholder: the table list is then always
	 * stored under the table's own schema object, so two schema objects with the same name can
	 * both become keys.
	 */
	private void addToTableArray(EObject selectedObject,
			Map<Schema, List<Table>> schemaMap,
			Map<Table, List<Column>> tableMap, HashSet<String> schemaNames) {
		Table table = (Table) selectedObject;
			
		if (!schemaMap.containsKey(table.getSchema()) && !schemaNames.contains(table.getSchema().getName()) ) {
			
			
			schemaMap.put(table.getSchema(), null);
			schemaNames.add(table.getSchema().getName());
		}
		List<Table> tableList = (schemaMap.containsKey(table.getSchema())) ? (List) schemaMap
				.get(table.getSchema())
				: new ArrayList<Table>();
		if (tableList == null) {
			tableList = new ArrayList<Table>();
		}

		tableList.add(table);
		schemaMap.put(table.getSchema(), tableList);
		// Resetting the column entry to null before collecting means a table selected twice does
		// not get its columns twice.
		tableMap.put(table, null);
		createColumnArray(table, tableMap);

	}

	/**
	 * Appends the table's columns to any list already stored for it. A table with no columns keeps
	 * its current entry, null after addToTableArray, which buildColumnAttributes treats as no
	 * attributes.
	 */
	private void createColumnArray(Table table,
			Map<Table, List<Column>> tableMap) {
		Iterator<?> columnIt = null;
		List<Column> colList = null;
		EList<?> columnList = table.getColumns();
		if (columnList.isEmpty()) {
			return;
		}
		colList = (tableMap.containsKey(table)) ? (List) tableMap.get(table)
				: new ArrayList<Column>();
		if (colList == null) {
			colList = new ArrayList<Column>();
		}
		for (columnIt = columnList.iterator(); columnIt.hasNext();) {
			Column column = (Column) columnIt.next();
			colList.add(column);
		}
		tableMap.put(table, colList);
	}

	/**
	 * Converts one schema's tables in three passes. The first pass makes entities and attributes.
	 * The second makes keys and inversion entries. The third makes relationships. Relationships
	 * come last because a foreign key may refer to a unique constraint on a table converted later
	 * in the key pass, so every entity and key of the schema must be mapped before any
	 * relationship is built.
	 */
	private void buildTableEntities(Map<Schema, List<Table>> schemaMap,
			Schema schema, Map<Table, List<Column>> tableMap,
			com.ibm.db.models.logical.Package schemaPackage) {
		List<?> tables = schemaMap.get(schema);
		if (tables == null) {
			return;
		}
	
		// Maps each converted physical object (table, column, unique constraint, foreign key) to
		// its logical counterpart. Later passes look objects up here, so a missing entry means
		// that object was not converted. The map is local, so lookups never reach tables of
		// another schema.
		Map<SQLObject, Object> transformMapping = new HashMap<SQLObject, Object>();
		for (Iterator<?> tableIt = tables.iterator(); tableIt.hasNext();) {
			Table table = (Table) tableIt.next();
			Entity tableEntity = LogicalDataModelFactory.eINSTANCE
					.createEntity();
			tableEntity.setName(table.getName());
			EAnnotation annotation = AnnotationHelper
					.createEAnnotation(tableEntity);
			annotation.getDetails().put(
					"ibm.optim.OriginalName",
					table.getName());
			// schema.getDatabase() must be non-null for the vendor annotation.
			annotation.getDetails().put(
					"ibm.optim.VendorName",
					schema.getDatabase().getVendor());
			buildColumnAttributes(tableMap, table, tableEntity, transformMapping);
			schemaPackage.getContents().add(tableEntity);
			transformMapping.put(table, tableEntity);

		}
		for (Iterator<?> keyTableIt = tables.iterator(); keyTableIt.hasNext();) {
			Table table = (Table) keyTableIt.next();
			Entity entity = (Entity) transformMapping.get(table);
			// Every table in the list must be a BaseTable for this cast.
			for (Iterator uniqueConstraintIterator = ((BaseTable) table)
					.getUniqueConstraints().iterator(); uniqueConstraintIterator
					.hasNext();) {
				UniqueConstraint currentConstraint = (UniqueConstraint) uniqueConstraintIterator
						.next();
				// The key's name, abbreviation and label all copy the constraint name. Member
				// columns with no converted attribute are skipped. The mapping entry lets
				// processRelationships find the parent key of a foreign key that refers to this
				// constraint.
				AlternateKey alternateKey = createAlternateKey(currentConstraint);
				String name = currentConstraint.getName();
				alternateKey.setName(name);
				alternateKey.setAbbreviation(name);
				alternateKey.setLabel(name);
				for (Iterator keyColumnIterator = currentConstraint
						.getMembers().iterator(); keyColumnIterator.hasNext();) {
					Column column = (Column) keyColumnIterator.next();
					Attribute keyAttribute = (Attribute) transformMapping
							.get(column);
					if (keyAttribute != null)
						alternateKey.getAttributes().add(keyAttribute);
				}

				if (alternateKey != null) {
					entity.getKeys().add(alternateKey);
					transformMapping.put(currentConstraint, alternateKey);
				}
			}
			for (Iterator foreignKeyIterator = ((BaseTable) table)
					.getForeignKeys().iterator(); foreignKeyIterator.hasNext();) {
				ForeignKey currentKey = (ForeignKey) foreignKeyIterator.next();
                boolean createForeignKey = false;
                // The parent is the referenced table, or else the base table of the referenced
                // constraint. Only keys whose parent is among this schema's selected tables are
                // converted. For the others, processRelationships finds no parent entity and logs
                // an error.
                BaseTable parentTable = currentKey.getReferencedTable();
                UniqueConstraint uniqueConstraint = currentKey.getUniqueConstraint();
                if (parentTable == null && uniqueConstraint != null) {
                    parentTable = uniqueConstraint.getBaseTable();
                }
                if (parentTable != null && tables.contains(parentTable)) {
                    createForeignKey = true;
                    
                }
                if (!createForeignKey)
                    continue;
				
				com.ibm.db.models.logical.ForeignKey fKey = LogicalDataModelFactory.eINSTANCE
						.createForeignKey();
				// The logical name is made unique among the entity's existing foreign keys,
				// starting from the expanded FK name preference. The physical name is kept in the
				// abbreviation, the label and the OriginalName annotation.
				String name = LogicalCommandFactory.INSTANCE
						.createUniqueConstraintName(entity.getForeignKeys(),
								LogicalPreferenceUtil.getExpandedFKString(
										entity, null));
				fKey.setName(name);
				fKey.setAbbreviation(currentKey.getName());
				fKey.setLabel(currentKey.getName());
				EAnnotation fkAnnotation = AnnotationHelper
						.createEAnnotation(fKey);
				fkAnnotation
						.getDetails()
						.put(
								"ibm.optim.OriginalName",
								currentKey.getName());
				for (Iterator memberIterator = currentKey.getMembers()
						.iterator(); memberIterator.hasNext();) {
					Column keyColumn = (Column) memberIterator.next();
					Attribute attribute = (Attribute) transformMapping
							.get(keyColumn);
					if (attribute != null)
						fKey.getAttributes().add(attribute);
				}

				if (fKey != null) {
					entity.getKeys().add(fKey);
					// processRelationships builds a relationship only for physical keys that have
					// this mapping entry.
					transformMapping.put(currentKey, fKey);
				}
			}
			// Each index becomes an inversion entry named uniquely from "INVERSION_ENTRY" among
			// the entity's existing entries. It is added through getKeys(), and only index columns
			// with converted attributes become members.
			for (Iterator indexIterator = table.getIndex().iterator(); indexIterator
					.hasNext();) {
				Index currentIndex = (Index) indexIterator.next();
				InversionEntry inversionEntry = (InversionEntry) LogicalDataModelFactory.eINSTANCE
						.create(LogicalDataModelPackage.eINSTANCE
								.getInversionEntry());
				String name = LogicalCommandFactory.INSTANCE.createUniqueName(
						entity.getInversionEntrys(),
						"INVERSION_ENTRY");
				inversionEntry.setName(name);
				EAnnotation indexAnnotation = AnnotationHelper
						.createEAnnotation(inversionEntry);
				indexAnnotation
						.getDetails()
						.put(
								"ibm.optim.OriginalName",
								currentIndex.getName());

				for (Iterator indexMemberIterator = currentIndex.getMembers()
						.iterator(); indexMemberIterator.hasNext();) {
					IndexMember indexMember = (IndexMember) indexMemberIterator
							.next();
					Column memberColumn = indexMember.getColumn();
					Attribute memberAttribute = (Attribute) transformMapping
							.get(memberColumn);
					if (memberAttribute != null)
						inversionEntry.getAttributes().add(memberAttribute);
				}

				entity.getKeys().add(inversionEntry);

			}
		}
		
		// Now add the relationships to the table Entity
		for (Iterator<?> relationshipTableIt = tables.iterator(); relationshipTableIt
				.hasNext();) {
			Table table = (Table) relationshipTableIt.next();
			// This cast is outside processRelationships' try block, so every table here must be a
			// PersistentTable.
			processRelationships(schemaPackage, (PersistentTable) table, transformMapping);

		}
	}

	/**
	 * Turns each physical foreign key of the table into a logical Relationship between the mapped
	 * parent and child entities. An exception for one key, including a failed PersistentTable
	 * cast, is logged and the loop moves on. fkNameSet is local, so the numbering below only
	 * avoids repeats among this table's keys.
	 */
	private void processRelationships(com.ibm.db.models.logical.Package schemaPackage,
			PersistentTable table, Map<SQLObject, Object> transformMapping) {
		Iterator relationshipIterator = table
				.getForeignKeys().iterator();
		Set<String> fkNameSet = new HashSet<String>();
		while (relationshipIterator.hasNext()) {
			ForeignKey fKey = (ForeignKey) relationshipIterator.next();  // source foreign key
			try {
			PersistentTable parentTable = (PersistentTable) fKey.getReferencedTable();
            UniqueConstraint uniqueConstraint = fKey.getUniqueConstraint();
            if (parentTable == null && uniqueConstraint != null) {
                parentTable = (PersistentTable) uniqueConstraint.getBaseTable();
            }
				
			PersistentTable childTable = (PersistentTable) fKey.getBaseTable();
			Entity parentEntity = (Entity) transformMapping.get(parentTable); // Entity corresponding to the source's parent table (referenced)
			Entity childEntity = (Entity) transformMapping.get(childTable); // Entity corresponding to the source's child table
			if (parentEntity == null)
			{
				WorkspaceMigratorPlugin.getDefault().logError(new StringBuilder("can't find parent entity for ").append(fKey.getName()).toString());
				// A missing parent entity skips only this foreign key; the remaining keys of this
				// table are still processed.
				continue;
			}
			if (childEntity != null) {
				AlternateKey alternateKey = null;
				if (uniqueConstraint != null) {
					alternateKey = (AlternateKey) transformMapping.get(uniqueConstraint);
				}
				com.ibm.db.models.logical.ForeignKey foreignKey = null;
				if (fKey != null) {
					foreignKey = (com.ibm.db.models.logical.ForeignKey) transformMapping.get(fKey);
					Relationship relationship = null;
					// Only keys converted in buildTableEntities have a logical foreign key in the
					// mapping; for the rest nothing is created.
					if (foreignKey != null) {
						String fkName = null;
						String fkBaseName = null;
						// Example: a child entity ORDERS with parent CUSTOMER gives
						// "ORDERS_CUSTOMER_FK".
						fkBaseName = new StringBuilder(childEntity.getName()).append("_").append(parentEntity.getName()).append("_FK").toString();
						fkName = fkBaseName;
						// Example: a second key between the same pair fails the first add. The
						// loop then tries "ORDERS_CUSTOMER_FK1", which is new and is kept; a third
						// such key gets "ORDERS_CUSTOMER_FK2".
						if (!fkNameSet.add(fkName)) {
							int fkNumber = 0;
							while ( !fkNameSet.add(fkName)) {
								fkNumber++;
								fkName = new StringBuilder(fkBaseName).append(Integer.toString(fkNumber)).toString();
							}
						}
						// createRelationship attaches the relationship to the child entity itself.
						relationship = createRelationship(parentEntity,
								alternateKey, childEntity, foreignKey, fKey, fkName);
					}
				}

			}
			else
			{
				WorkspaceMigratorPlugin.getDefault().logError(new StringBuilder("can't find child entity for ").append(fKey.getName()).toString());
				// A missing child entity ends the loop for the rest of this table's keys.
				return;
			}
		} catch (Exception e) {			
			WorkspaceMigratorPlugin.getDefault().logError(e.getMessage());
		}
		}
	}
	/**
	 * Creates one logical attribute per recorded column and registers it on the entity. A table
	 * with no column list gets no attributes.
	 */
	private void buildColumnAttributes(Map<Table, List<Column>> tableMap,
			Table table, Entity tableEntity, Map<SQLObject, Object> transformMapping) {
		List<?> columns = tableMap.get(table);

		if (columns == null) {
			return;
		}
		for (Iterator<?> columnIt = columns.iterator(); columnIt.hasNext();) {
			Column column = (Column) columnIt.next();
			EClass eClass = column.eClass();
			Iterator<EStructuralFeature> iterator = eClass
					.getEAllStructuralFeatures().iterator();

			while (iterator.hasNext()) {
				EStructuralFeature feature = iterator.next();
				if (feature != null && feature.eIsProxy()) {
					InternalEObject proxyFeature = (InternalEObject) feature;
					feature = (EStructuralFeature) proxyFeature
							.eResolveProxy(proxyFeature);
				}

			}

			Attribute columnAttribute = LogicalDataModelFactory.eINSTANCE
					.createAttribute();
			columnAttribute.setEntity(tableEntity);
			columnAttribute.setName(column.getName());
			columnAttribute.setDescription(column.getDescription());
			// Example: a VARCHAR column for which parseAttribute returns "20" gets the type
			// "VARCHAR(20)". When parseAttribute returns null, the bare type name is used.
			columnAttribute
					.setDataType(parseAttribute(column) != null ? column
							.getContainedType().getName()
							+ '('
							+ parseAttribute(column) + ')' : column
							.getContainedType().getName());

			// Required mirrors NOT NULL: a column that is not nullable becomes a required
			// attribute.
			columnAttribute.setRequired(!column.isNullable());
			if (column.getDefaultValue() != null) {
				String defaultValue = column.getDefaultValue();
				if (defaultValue != null)
					columnAttribute.setDefaultValue(column.getDefaultValue());

			}

			EAnnotation annotation = AnnotationHelper
					.createEAnnotation(columnAttribute);
			annotation
					.getDetails()
					.put(
							"ibm.optim.OriginalName",
							column.getName());
			// Columns with an identity specifier are flagged in the annotation so the identity
			// property survives the conversion.
			if (column.getIdentitySpecifier() != null)
				annotation
						.getDetails()
						.put(
								"ibm.optim.IdentityColumn",
								"true");

			SQLDataType sqlDataType = column.getContainedType();
			AttributeExtension attributeExtension = SvcFactory.eINSTANCE
					.createAttributeExtension();
			// The extension holds a copy of the SQL data type made by EcoreUtil.copy, so the
			// column keeps its own contained type.
			attributeExtension.setSqlDataType(EcoreUtil
					.copy(sqlDataType));
			attributeExtension.setSQLObject(columnAttribute);
			tableEntity.getAttributes().add(columnAttribute);
			columnAttribute.getExtensions().add(attributeExtension);
			// The key and index passes find attributes through this column entry.
			transformMapping.put(column, columnAttribute);

		}

	}

	/**
	 * Loads the template file with XML declaration and UTF-8 options and returns its first root
	 * element as a package. Any failure is reported through error(), and null is returned.
	 */
	private com.ibm.db.models.logical.Package getRootPackageFromTemplate(Template template) {
		com.ibm.db.models.logical.Package templateRootPackage = null;
		try {
			String pathName = template.getFilename();

			if (pathName != null && pathName.length() > 0) {
				FileInputStream inputStream = new FileInputStream(template.getFilename());
				Map<String, Comparable> options = new HashMap<String, Comparable>();
				options.put("DECLARE_XML", Boolean.TRUE);
				options.put("ENCODING", "UTF-8");
				Resource rootResource = ResourceUtil.importFromTemplate(
						URI.createPlatformResourceURI(template.getFilename()),
						inputStream, options);
				templateRootPackage = (com.ibm.db.models.logical.Package) org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil
						.getRootElements(rootResource)[0];
				inputStream.close();
			}

		} catch (Exception e) {

			error(e.getMessage());
		}
		return templateRootPackage;
	}

	/**
	 * Writes connection details into the package's UDP annotation, reusing it when it already
	 * exists.
	 */
	private void upDateAnnotations (com.ibm.db.models.logical.Package selectedPackage, EObject dataSourceConfig,
			EList<EObject> userCredentials) throws CoreException{
		EAnnotation annotation = selectedPackage.getEAnnotation("UDP");
		if (annotation == null)
			annotation = selectedPackage.addEAnnotation("UDP");
		
		ProfileManager manager = ProfileManager.getInstance();
		IConnectionProfile[] profileList = manager.getProfiles();
		String profileName = resolveReference(dataSourceConfig, "name").toString();

		IConnectionProfile profile = null;
		// The first profile whose name matches ignoring case supplies the values from its base
		// properties, and break stops the search there.
		for (IConnectionProfile profileIt : profileList) {
			if (profileIt.getName().equalsIgnoreCase(profileName)) {
				profile = profileIt;

				Properties properties = profile.getBaseProperties();

				AnnotationHelper.addAnnotation(annotation,
						"ibm.optim.Schema", selectedPackage.getName());
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.providerName", profile.getName());
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.URL",
						properties.getProperty("org.eclipse.datatools.connectivity.db.URL"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.databaseName",
						properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.version",
						properties.getProperty("org.eclipse.datatools.connectivity.db.version"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.vendor",
						properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.driverClass",
						properties.getProperty("org.eclipse.datatools.connectivity.db.driverClass"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.driverDefinitionID",
						properties.getProperty("org.eclipse.datatools.connectivity.driverDefinitionID"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.driverJars",
						properties.getProperty("jarList"));
				AnnotationHelper.addAnnotation(annotation,
						"org.eclipse.datatools.connectivity.db.username",
						properties.getProperty("org.eclipse.datatools.connectivity.db.username"));
				// A stored password is encrypted with the default Cryptor and kept Base64-encoded;
				// any encryption failure is rethrown as IllegalStateException.
				String password = properties.getProperty("org.eclipse.datatools.connectivity.db.password");

				if (password != null) {

					// Only use the default Cryptor
					CryptorFactory factory = CryptorFactory.getInstance();
					Cryptor cryptor = factory.getDefaultCryptor();
					try {

						byte[] encryptedPassword = cryptor.encrypt(password
								.getBytes());
						String encodedPassword = DataValue.Base64.encode(encryptedPassword);
						AnnotationHelper
								.addAnnotation(
										annotation,
										"org.eclipse.datatools.connectivity.db.password",
										encodedPassword);
					} catch (Exception e) {
						throw new IllegalStateException(
								"Unable to encrypt user credentials", e);
					}

				}
				break;

			}

		}
		// With no matching profile, values come from the configuration object itself. Each is read
		// with toString, so every reference used here must resolve to a non-null value.
		if (profile == null) {

			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.providerName",
					resolveReference(dataSourceConfig, "name").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.URL",
					resolveReference(dataSourceConfig, "url").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.databaseName",
					resolveReference(dataSourceConfig, "databaseName").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.version",
					resolveReference(dataSourceConfig, "databaseVersion").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.vendor",
					resolveReference(dataSourceConfig, "vendor").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.driverClass",
					resolveReference(dataSourceConfig, "driverClass").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.driverDefinitionID",
					resolveReference(dataSourceConfig, "driverName").toString());
			AnnotationHelper.addAnnotation(annotation,
					"org.eclipse.datatools.connectivity.db.driverJars",
					resolveReference(dataSourceConfig, "jarList").toString());
		}
	}
	
	
	/**
	 * Builds a plan holding one selection policy, bound at order 0. Each table property object is
	 * classified as start, reference or related entity by its processinghint literal. The
	 * statementMap argument is passed in but not used to build the policy.
	 */
	protected DataAccessPlan createDataAccessPlan(String packageName,
			HashSet<EObject> dapEntities, Map<String, String> statementMap, String outputName)
			throws CoreException {
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName(outputName);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(outputName);

		Policy policy = PolicyModelHelper
				.createPolicy("com.ibm.nex.ois.runtime.policy.selectionPolicy");
		Table firstTable = null;
		EObject firstEntity = null;
		// dapEntities is a HashSet, so "first" means the first object its iterator yields. Objects
		// whose datasourceentity does not resolve are skipped.
		for (Iterator<EObject> dapEntitiesIt = dapEntities.iterator(); dapEntitiesIt
				.hasNext();) {
			EObject entity = dapEntitiesIt.next();
			EObject relationalTable = (EObject) resolveReference(entity,
					"datasourceentity");

			if (relationalTable != null) {
				Table dtpTable = (Table) resolveReference(relationalTable,
						"dtpTable");

				// The first table is held back so it can become the start entity when no other
				// object is marked start.
				if (firstTable == null) {
					firstTable = dtpTable;
					firstEntity = entity;
					continue;
				}
				EEnumLiteralImpl processingType = (EEnumLiteralImpl) resolveReference(
						entity, "processinghint");

				// processinghint must resolve for every later object. Literals other than start,
				// reference and related add nothing.
				if (processingType.getInstance().getLiteral().equalsIgnoreCase(
						"start")) {
					addPolicyStartEntity(policy, dtpTable.getName(), outputName,
							packageName);
				} else if (processingType.getInstance().getLiteral().equalsIgnoreCase(
						"reference")) {
					addPolicyReferenceEntity(policy, outputName, dtpTable.getName());
				} else if (processingType.getInstance().getLiteral().equalsIgnoreCase(
						"related")) {
					addPolicyRelatedEntity(policy, outputName, dtpTable.getName());
				}

			}
		}

		String startEntity = PolicyModelHelper.getPropertyValue(policy, 
				"com.ibm.nex.core.models.policy.startEntity");

		// At least one object must have resolved to a table, since firstTable is used here.
		// Example: A comes first with hint reference and B has hint start, so B is the start and A
		// is added as reference. With no start hint anywhere, A becomes the start whatever its
		// hint.
		if (startEntity == null) {
			addPolicyStartEntity(policy, firstTable.getName(), outputName,
					packageName);
		} else {

			EEnumLiteralImpl processingType = (EEnumLiteralImpl) resolveReference(
					firstEntity, "processinghint");

			if (processingType.getInstance().getLiteral().equalsIgnoreCase(
					"reference")) {
				addPolicyReferenceEntity(policy, outputName, firstTable.getName());
			} else if (processingType.getInstance().getLiteral().equalsIgnoreCase(
					"related")) {
				addPolicyRelatedEntity(policy, outputName, firstTable.getName());
			}
		}

		binding.setPolicy(policy);
		binding.setBindingOrder(0);
		plan.getSourcePolicyBindings().add(binding);

		ModelUIHelper.updateSelectionPolicyDataStoreBindingReferences(
				rootPackage, plan);

		return plan;
	}

	/**
	 * The model path is projectName/path.ldm/root package name/packageName/table name, for example
	 * "Proj/Dam1.ldm/<root>/SALES/ORDERS". Each call replaces the property's binding, so the last
	 * start entity applied wins.
	 */
	protected void addPolicyStartEntity(Policy policy, String propertyId,
			String path, String packageName) throws CoreException {
		
		PolicyProperty startEntity = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.startEntity");
		startEntity.setBinding(PolicyModelHelper.createPropertyBinding(
				PropertyBindingType.MODEL_PATH, projectName + "/" + path
						+ ".ldm/" + rootPackage.getName() + '/'
						+ packageName + '/' + propertyId));
	}

	/**
	 * Reads the paths already bound, appends the new one and rebinds, so entries build up. The
	 * schema segment comes from the schemaPackage field, which must already be the schema being
	 * processed.
	 */
	protected void addPolicyReferenceEntity(Policy policy, String path,
			String entityId) throws CoreException {
		PolicyProperty referencedEntities = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.referenceEntities");
		
		List<String> paths = PolicyModelHelper.getListPropertyPaths(policy,
				"com.ibm.nex.core.models.policy.referenceEntities");
		
		paths.add(projectName + "/" + path + ".ldm/" + rootPackage.getName()
				+ "/" + schemaPackage.getName() + "/" + entityId);
		
		referencedEntities.setBinding(PolicyModelHelper
				.createListPropertyBinding(PropertyBindingType.MODEL_PATH, paths));

	}

	/**
	 * Builds up paths the same way as addPolicyReferenceEntity and shares its need for a current
	 * schemaPackage.
	 */
	protected void addPolicyRelatedEntity(Policy policy, String path,
			String entityId) throws CoreException {
		PolicyProperty relatedEntities = PolicyModelHelper.getInputProperty(
				policy, "com.ibm.nex.core.models.policy.relatedEntities");
		
		List<String> paths = PolicyModelHelper.getListPropertyPaths(policy, 
				"com.ibm.nex.core.models.policy.relatedEntities");
		
		paths.add(projectName + "/" + path + ".ldm/" + rootPackage.getName() + '/'
				+ schemaPackage.getName() + '/' + entityId);
		
		relatedEntities.setBinding(PolicyModelHelper
				.createListPropertyBinding(PropertyBindingType.MODEL_PATH, paths));

	}

	/**
	 * Converts every filter entry into a string-to-string map entry and binds them all as one map
	 * property, replacing any earlier binding.
	 */
	private void addPolicyFilters(Policy policy, Map<String, String> filters) {
		PolicyProperty filterExpressions = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.filterExpressionMap");
		
		List<Map.Entry<String, String>> expressions = new ArrayList<Map.Entry<String, String>>();
		
		for (Map.Entry<String, String> e : filters.entrySet()) {
			expressions
					.add(ServiceModelHelper.createStringToStringMapEntry(e.getKey(),
							e.getValue()));
		}
		
		filterExpressions.setBinding(PolicyModelHelper
				.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
						expressions));
	}

	/**
	 * Reads size details from the text form of the column's contained objects, which in EMF's
	 * default toString appear as "name: value" pairs. The +2 offsets skip the ": " after each
	 * name. The result comes from the first contained object that mentions length or precision, or
	 * null when none does.
	 */
	private String parseAttribute(Column column) {
		String attribute = null;
		EList<EObject> elementList = column.eContents();
		String temporaryString = null;
		for (Iterator<EObject> listIt = elementList.iterator(); listIt.hasNext();) {
			EObject eObject = listIt.next();
			temporaryString = eObject.toString();
			int lengthStart = 0;
			int lengthEnd = 0;
			// Example: text containing "length: 20, " yields "20". Without a comma after the
			// value, null is returned.
			lengthStart = temporaryString.indexOf(DATA_ATTRIBUTE_LENGTH);
			if (lengthStart > -1) {
				lengthEnd = temporaryString
						.indexOf(',', lengthStart
								+ (DATA_ATTRIBUTE_LENGTH.length() + 2));
				if (lengthEnd < 0) {
					return null;
				}
				lengthStart = lengthStart + (DATA_ATTRIBUTE_LENGTH.length() + 2);

				attribute = temporaryString.substring(lengthStart, lengthEnd);
				return attribute;
			}
			int precisionStart = temporaryString
					.indexOf(DATA_ATTRIBUTE_PRECISION);
			// The precision value runs to the next ')'. When scale also appears, its value runs to
			// the next ')' after it, and the two are joined with a comma.
			if (precisionStart > -1) {
				int precisionEnd = temporaryString.indexOf(')', precisionStart
						+ (DATA_ATTRIBUTE_PRECISION.length() + 2));
				precisionStart = precisionStart
						+ (DATA_ATTRIBUTE_PRECISION.length() + 2);
				int scaleStart = temporaryString.indexOf(DATA_ATTRIBUTE_SCALE);
				if (scaleStart < 0) {
					attribute = temporaryString.substring(precisionStart,
							precisionEnd);
					return attribute;
				}
				int scaleEnd = temporaryString.indexOf(')', scaleStart
						+ (DATA_ATTRIBUTE_SCALE.length() + 2));
				scaleStart = scaleStart + (DATA_ATTRIBUTE_SCALE.length() + 2);
				attribute = new StringBuilder(temporaryString.substring(precisionStart,
						precisionEnd)).append(',').append(temporaryString.substring(
								scaleStart, scaleEnd)).toString();
				return attribute;
			}
		}
		return null;
	}

	/**
	 * Resolves each policy binding path against the directory of packageName, split on
	 * backslashes. Example: "C:\ws\dam\m.dam" gives the prefix "C:\ws\dam\". Each file is loaded
	 * through the shared workspace resource set with load on demand, and a load failure is not
	 * caught here.
	 */
	protected ArrayList<Resource> getPolicyBindings(String packageName,
			EList<String> policyList) {
		String[] pathname = packageName.split("[\\\\]");
		StringBuilder builder = new StringBuilder();

		for (int i = 0; i < pathname.length - 1; i++) {
			builder.append(pathname[i] + "\\");
		}

		ResourceSet resourceSet = WorkspaceLoaderImpl.getResourceSet();
		ArrayList<Resource> resourceArray = new ArrayList<Resource>();
		for (Iterator<String> policyIt = policyList.iterator(); policyIt
				.hasNext();) {
			String policyBinding = policyIt.next();
			File file = new File(builder + policyBinding);
			URI policyURI = URI.createFileURI(file.getPath());
			Resource policyResource = resourceSet.getResource(policyURI, true);
			resourceArray.add(policyResource);

		}
		return resourceArray;
	}

	/**
	 * Adds to each logical foreign key the attribute found under its column name in
	 * columnAttributeMap.
	 */
	protected void setForeignKeyAttributes(
			Map<String, com.ibm.db.models.logical.ForeignKey> columnName_foreignKeyMap,
			Map<String, Attribute> columnAttributeMap) {

		for (Map.Entry<String, com.ibm.db.models.logical.ForeignKey> e: columnName_foreignKeyMap
				.entrySet()) {
			String columnName = e.getKey();
			com.ibm.db.models.logical.ForeignKey fKey = e.getValue();
			Attribute columnAttribute = columnAttributeMap.get(columnName);
			fKey.getAttributes().add(columnAttribute);

		}

	}
	public com.ibm.db.models.logical.Package getRootPackage()
	{
		return rootPackage;
	}

	/**
	 * Creates the alternate key
	 * @param uniqueConstraint
	 * @return the created alternate key
	 */
	
	public AlternateKey createAlternateKey(UniqueConstraint uniqueConstraint) {
		EClass keyClass = null;

		// PrimaryKey constraints become logical primary keys and other unique constraints become
		// alternate keys. Callers set the name, abbreviation and label afterwards.
		if (uniqueConstraint instanceof PrimaryKey) {
			keyClass = LogicalDataModelPackage.eINSTANCE.getPrimaryKey();
		} else {
			keyClass = LogicalDataModelPackage.eINSTANCE.getAlternateKey();
		}

		AlternateKey alternateKey = (AlternateKey) LogicalDataModelFactory.eINSTANCE
				.create(keyClass);

		EAnnotation keyAnnotation = AnnotationHelper
				.createEAnnotation(alternateKey);
		keyAnnotation
				.getDetails()
				.put(
						"ibm.optim.OriginalName",
						uniqueConstraint.getName());
		return alternateKey;

	}
	/**
	 * Builds a relationship from parent to child and adds it to the child entity. The physical
	 * constraint supplies the child cardinality and whether the relationship is optional. Any
	 * exception is logged, and null or a partly built relationship is returned.
	 */
	public Relationship createRelationship(Entity parentEntity, AlternateKey alternateKey, 
			 Entity childEntity, com.ibm.db.models.logical.ForeignKey foreignKey, ForeignKey physicalFkConstraint,  
			 String name) {

		Relationship relationship = null;
		try {
			CardinalityType childMultiplicity = PhysicalRelationshipHelper
					.getChildCardinality(physicalFkConstraint);
			boolean isOptional = PhysicalRelationshipHelper
					.isOptional(physicalFkConstraint);

			// A foreign key with no attributes takes them from the child entity by matching the
			// names of the parent key's attributes. Names missing from the child are skipped.
			if (alternateKey != null && foreignKey.getAttributes().isEmpty()) {

				for (Iterator attributeIterator = alternateKey.getAttributes()
						.iterator(); attributeIterator.hasNext();) {
					// Need to get the attributes from the child table

					Attribute currentAttribute = (Attribute) attributeIterator
							.next();
					Attribute attribute = childEntity
							.findAttribute(currentAttribute.getName());

					if (attribute != null)
						foreignKey.getAttributes().add(attribute);
				}
			}
			// The foreign key is added to the child's keys here as well as in buildTableEntities.
			childEntity.getKeys().add(foreignKey);

			relationship = LogicalDataModelFactory.eINSTANCE
					.createRelationship();
			relationship.setName(name);

			RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE
					.createRelationshipEnd();
			RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE
					.createRelationshipEnd();

			parentEnd.setEntity(parentEntity);
			childEnd.setEntity(childEntity);

			if (alternateKey != null) {
				parentEnd.setKey(alternateKey);
			}

			if (foreignKey != null) {
				childEnd.setKey(foreignKey);
			}

			// A non-optional physical key marks the relationship existence as mandatory with a
			// parent cardinality of exactly one; an optional key gives the reverse with
			// zero-to-one.
			if (!isOptional) {
				relationship.setExistenceOptional(false);
				parentEnd.setCardinality(CardinalityType.ONE_LITERAL);
			}

			else {
				relationship.setExistenceOptional(true);
				parentEnd.setCardinality(CardinalityType.ZERO_TO_ONE_LITERAL);
			}

			// The child end's cardinality comes straight from the physical constraint through
			// PhysicalRelationshipHelper.
			childEnd.setCardinality(childMultiplicity);

			relationship.getRelationshipEnds().add(parentEnd);
			relationship.getRelationshipEnds().add(childEnd);
			childEntity.getRelationships().add(relationship);
		} catch (Exception e) {
			WorkspaceMigratorPlugin.getDefault().logError(e.getMessage());
		}
		return relationship;
	}
}
