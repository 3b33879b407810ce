/*
 * Builds a new EMF physical data model (a Database) from the database behind a connection profile,
 * copying only the listed tables and then adding the listed relationships as foreign keys. The
 * three setters must be called before building, because doBuild reads all of them. doBuild creates
 * the empty model and loads sourceDatabase, then adds tables (creating schemas as needed and
 * copying columns and primary keys), then adds relationships, which look tables up in both the new
 * model and the source. A relationship that agrees with a source foreign key by name and column
 * names is copied from that key; otherwise a foreign key and a unique constraint are built from
 * the relationship's names and marked with a DRA annotation.
 */
package com.ibm.nex.builder.pdm.dra;

import com.ibm.nex.common.repository.RepositoryHelper;
import com.ibm.nex.core.models.AbstractModelBuilder;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.dra.DRARelationship;
import com.ibm.nex.core.models.dra.DRATable;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DRAPDMBuilder
		extends AbstractModelBuilder<Database> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private IConnectionProfile sourceConnectionProfile;
	/**
	 * Set by createBasicModel and read afterwards by addTables, addRelationships and
	 * getSourceSchema, so it is null until doBuild has started.
	 */
	private Database sourceDatabase;
	/**
	 * Iterated without a null check in addTables, so it must be set before building; each entry
	 * names a source schema and table to copy.
	 */
	private List<DRATable> draTables;
	/**
	 * Iterated without a null check in addRelationships, so it must be set before building, even
	 * if it is empty.
	 */
	private List<DRARelationship> draRelationships;

	public DRAPDMBuilder() {
		// Registers Database as the built model type and "dbm" as the model file extension.
		super(Database.class, DRAPDMBuilderConstants.modelExtension);
	}

	/**
	 * @param sourceConnectionProfile
	 *            the sourceConnectionProfile to set
	 */
	public void setSourceConnectionProfile(IConnectionProfile sourceConnectionProfile) {
		this.sourceConnectionProfile = sourceConnectionProfile;
	}

	/**
	 * @param draTables
	 *            the draTables to set
	 */
	public void setDraTables(List<DRATable> draTables) {
		this.draTables = draTables;
	}

	/**
	 * @param draRelationships
	 *            the draRelationships to set
	 */
	public void setDraRelationships(List<DRARelationship> draRelationships) {
		this.draRelationships = draRelationships;
	}

	@Override
	protected Database doBuild(Resource resource) {
		// The order matters: createBasicModel loads sourceDatabase, which addTables needs, and
		// relationships can only attach to tables that addTables has already created.
		Database physicalDataModel = createBasicModel();
		addTables(physicalDataModel);
		addRelationships(physicalDataModel);
		return physicalDataModel;
	}

	private void addRelationships(Database physicalDataModel) {
		BaseTable sourceParentTable;
		BaseTable sourceChildTable;
		ForeignKey foreignKey;
		RepositoryHelper repositoryHelper = new RepositoryHelper();

		for (DRARelationship draRelationship : draRelationships) {
			// A relationship with any empty column name is skipped, because findColumn would
			// reject an empty name with an exception.
			if (!canUseDRARelationshipInModel(draRelationship)) {
				continue;
			}

			// The parent and child tables are resolved twice: once in the new model, to receive
			// the constraints, and once in the source, to look for an existing foreign key.
			Schema schema = DatabaseHelper.findSchema(physicalDataModel, draRelationship.getParentSchemaName());
			BaseTable newParentTable = (BaseTable) repositoryHelper.getTable(schema,
					draRelationship.getParentTableName());
			schema = DatabaseHelper.findSchema(physicalDataModel, draRelationship.getChildSchemaName());
			BaseTable newChildTable = (BaseTable) repositoryHelper.getTable(schema,
					draRelationship.getChildTableName());
			schema = DatabaseHelper.findSchema(sourceDatabase, draRelationship.getParentSchemaName());
			sourceParentTable = (BaseTable) repositoryHelper.getTable(schema, draRelationship.getParentTableName());
			schema = DatabaseHelper.findSchema(sourceDatabase, draRelationship.getChildSchemaName());
			sourceChildTable = (BaseTable) repositoryHelper.getTable(schema, draRelationship.getChildTableName());
			// The result is non-null only when a source foreign key has the relationship's name
			// and the same parent and child column names in the same order.
			foreignKey = findExistingForeignKey(sourceParentTable, sourceChildTable, draRelationship);

			if (foreignKey != null) {
				createRelationship(newParentTable, newChildTable, foreignKey);
			} else {
				createRelationship(newParentTable, newChildTable, draRelationship);
			}
		}
	}

	private boolean canUseDRARelationshipInModel(DRARelationship draRelationship) {
		// Returns false as soon as any parent or child name is empty; empty name lists pass.
		for (String parentColumnName : draRelationship.getParentColumnNames()) {
			if (parentColumnName.isEmpty()) {
				return false;
			}
		}

		for (String childColumnName : draRelationship.getChildColumnNames()) {
			if (childColumnName.isEmpty()) {
				return false;
			}
		}

		return true;
	}

	private Schema addSchema(Database database, String schemaName) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(schemaName);
		// Setting the database attaches the new schema to the model, so the caller gets a schema
		// that is already part of it.
		schema.setDatabase(database);
		return schema;
	}

	@SuppressWarnings("unchecked")
	// EMF returns a list of proper types.
	private void addTable(Schema schema, BaseTable sourceTable) {
		// The new table starts with only the source name. Columns are deep copies, so the new
		// model does not share column objects with the source, and the primary key is the only
		// constraint copied here; foreign keys come later from the relationships.
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(sourceTable.getName());
		schema.getTables().add(table);

		List<Column> sourceColumns = sourceTable.getColumns();
		for (Column sourceColumn : sourceColumns) {
			Column column = org.eclipse.emf.ecore.util.EcoreUtil.copy(sourceColumn);
			table.getColumns().add(column);
		}

		// Copy the primary key.
		PrimaryKey sourcePrimaryKey = sourceTable.getPrimaryKey();
		if (sourcePrimaryKey != null) {
			addPrimaryKey(table, sourcePrimaryKey);
		}
	}

	@SuppressWarnings("unchecked")
	// The EMF PrimaryKey.getMembers() method returns a proper type.
	private void addPrimaryKey(PersistentTable table, PrimaryKey sourcePrimaryKey) {
		// The key is rebuilt rather than copied so that its members are the new table's copied
		// columns, matched by name, and not the source's columns.
		PrimaryKey newPrimaryKey = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		newPrimaryKey.setName(sourcePrimaryKey.getName());

		for (Column sourceColumn : (List<Column>) sourcePrimaryKey.getMembers()) {
			Column newColumn = findColumn(table, sourceColumn.getName());
			newPrimaryKey.getMembers().add(newColumn);
		}

		table.getConstraints().add(newPrimaryKey);
	}

	private void addTables(Database physicalDataModel) {
		RepositoryHelper repositoryHelper = new RepositoryHelper();

		for (DRATable draTable : draTables) {
			String schemaName = draTable.getSchemaName();
			Schema schema = DatabaseHelper.findSchema(physicalDataModel, schemaName);
			// Each schema is created once, so later tables with the same schema name reuse it.
			if (schema == null) {
				schema = addSchema(physicalDataModel, schemaName);
			}

			Schema sourceSchema = getSourceSchema(schemaName);
			// The schema must exist in the source database; otherwise an IllegalStateException
			// naming the schema stops the build.
			if (sourceSchema == null) {
				throw new IllegalStateException(
						String.format(
								"The schema %s cannot be found in the source connection profile.", schemaName)); //$NON-NLS-1$
			}

			BaseTable sourceTable = (BaseTable) repositoryHelper.getTable(sourceSchema, draTable.getTableName());
			addTable(schema, sourceTable);
		}
	}

	private Database createBasicModel() {
		RepositoryHelper repositoryHelper = new RepositoryHelper();
		// Fills the field that the later table and relationship steps read from.
		sourceDatabase = repositoryHelper.getSharedDatabase(sourceConnectionProfile);
		Database physicalDataModel = SQLSchemaFactory.eINSTANCE.createDatabase();
		// The new model takes its name, description, vendor, version and label from the source
		// database.
		physicalDataModel.setName(sourceDatabase.getName());
		physicalDataModel.setDescription(sourceDatabase.getDescription());
		physicalDataModel.setVendor(sourceDatabase.getVendor());
		physicalDataModel.setVersion(sourceDatabase.getVersion());
		physicalDataModel.setLabel(sourceDatabase.getLabel());

		// Records the connection profile's name on the model under the connection key.
		EAnnotation connectionAnnotation = AnnotationHelper.createEAnnotation(
				physicalDataModel, DRAPDMBuilderConstants.CONNECTION_ANNOTATION_SOURCE);
		AnnotationHelper.addAnnotation(connectionAnnotation, DRAPDMBuilderConstants.CONNECTION_ANNOTATION_KEY,
				sourceConnectionProfile
						.getName());
		return physicalDataModel;
	}

	@SuppressWarnings("unchecked")
	// The EMF FK.getMembers() collection returns a proper type.
	private void createRelationship(BaseTable newParentTable, BaseTable newChildTable, DRARelationship draRelationship) {
		// Built from the relationship alone: it takes the relationship name, uses NO ACTION for
		// both update and delete, and is not deferrable.
		ForeignKey newForeignKey = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		newForeignKey.setName(draRelationship.getRelationshipName());
		newForeignKey.setOnUpdate(ReferentialActionType.NO_ACTION_LITERAL);
		newForeignKey.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
		newForeignKey.setDeferrable(false);
		newChildTable.getConstraints().add(newForeignKey);
		newForeignKey.setReferencedTable(newParentTable);

		List<String> childColumnNames = draRelationship.getChildColumnNames();
		// Child columns are added in the relationship's order. For example, if the relationship
		// lists child column DEPT_ID and the child table has no such column, an
		// IllegalStateException names both the table and DEPT_ID.
		for (String columnName : childColumnNames) {
			Column column = findColumn(newChildTable, columnName);
			if (column == null) {
				throw new IllegalStateException(String.format(
						"Child table %s does not contain DRA-specified column name %s",
						newChildTable.getName(), columnName));
			}
			newForeignKey.getMembers().add(column);
		}

		// Each built relationship gets its own unique constraint on the parent table, named like
		// the foreign key, whose members are the parent columns that the foreign key points to.
		UniqueConstraint newUniqueConstraint = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
		newUniqueConstraint.setName(draRelationship.getRelationshipName());
		newParentTable.getConstraints().add(newUniqueConstraint);
		newForeignKey.setUniqueConstraint(newUniqueConstraint);

		List<String> parentColumnNames = draRelationship.getParentColumnNames();
		for (String columnName : parentColumnNames) {
			Column column = findColumn(newParentTable, columnName);
			if (column == null) {
				throw new IllegalStateException(String.format(
						"Parent table %s does not contain DRA-specified column name %s",
						newParentTable.getName(), columnName));
			}
			newUniqueConstraint.getMembers().add(column);
		}

		// Both new constraints are tagged with the DRA annotation property and value.
		addDRAAnnotation(newForeignKey);
		addDRAAnnotation(newUniqueConstraint);
	}

	private void addDRAAnnotation(SQLObject sqlObject) {
		EAnnotation annotation = AnnotationHelper.createEAnnotation(sqlObject);
		AnnotationHelper.addAnnotation(annotation, DRAPDMBuilderConstants.OPTIM_OBJECT_ANNOTATION_PROPERTY,
				DRAPDMBuilderConstants.OPTIM_OBJECT_ANNOTATION_VALUE_DRA);
	}

	@SuppressWarnings("unchecked")
	// The EMF methods return proper types.
	private void createRelationship(BaseTable newParentTable, BaseTable newChildTable, ForeignKey sourceForeignKey) {
		// The copy keeps the source key's name and other settings, but its members still point at
		// the source columns, because EcoreUtil.copy leaves references outside the copied object
		// unchanged. The members are therefore cleared and rebuilt by name from the new child
		// table.
		ForeignKey newForeignKey = EcoreUtil.copy(sourceForeignKey);
		newForeignKey.getMembers().clear();
		newChildTable.getConstraints().add(newForeignKey);
		newForeignKey.setReferencedTable(newParentTable);

		List<Column> sourceChildColumns = sourceForeignKey.getMembers();
		for (Column sourceColumn : sourceChildColumns) {
			Column newColumn = findColumn(newChildTable, sourceColumn.getName());
			newForeignKey.getMembers().add(newColumn);
		}

		List<Column> sourceParentColumns = null;
		List<Column> newParentColumns = null;
		UniqueConstraint newUniqueConstraint = null;
		UniqueConstraint sourceUniqueConstraint = sourceForeignKey.getUniqueConstraint();
		boolean uniqueConstraintExists = false;
		// There are three cases. If the new parent already has a unique constraint of the same
		// name, for example one made by an earlier relationship, it is reused and its members are
		// left alone. If it has none, the source constraint is copied and its members are rebuilt.
		// If the source key has no unique constraint, its referenced members are rebuilt instead.
		if (sourceUniqueConstraint != null) {
			newUniqueConstraint = findUniqueConstraint(sourceUniqueConstraint, newParentTable);
			uniqueConstraintExists = newUniqueConstraint != null;

			if (!uniqueConstraintExists) {
				newUniqueConstraint = EcoreUtil.copy(sourceUniqueConstraint);
				newUniqueConstraint.getMembers().clear();
				newParentTable.getConstraints().add(newUniqueConstraint);

				sourceParentColumns = sourceUniqueConstraint.getMembers();
				newParentColumns = newUniqueConstraint.getMembers();
			}
			newForeignKey.setUniqueConstraint(newUniqueConstraint);
		} else {
			sourceParentColumns = sourceForeignKey.getReferencedMembers();
			newParentColumns = newForeignKey.getReferencedMembers();
			newParentColumns.clear();
		}

		// The loop runs for a newly copied constraint and for the referenced-members case, but not
		// for a reused constraint.
		if (!uniqueConstraintExists) {
			for (Column sourceColumn : sourceParentColumns) {
				Column newColumn = findColumn(newParentTable, sourceColumn.getName());
				newParentColumns.add(newColumn);
			}
		}
	}

	// Compares the column names position by position.
	private boolean doColumnNamesMatch(List<Column> columns, List<String> names) {
		// Order counts: columns [A, B] against names [B, A] do not match, and lists of different
		// sizes never match.
		if (columns.size() != names.size()) {
			return false;
		}
		for (int i = 0; i < columns.size(); i++) {
			if (!names.get(i).equals(columns.get(i).getName())) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	// The EMF Table.getColumns() collection returns a proper type.
	private Column findColumn(Table table, String columnName) {

		// A null or empty name, or a null table, throws IllegalArgumentException. Otherwise the
		// first column whose name matches exactly, with case counted, is returned, or null if
		// there is none.
		if (columnName == null) {
			throw new IllegalArgumentException("columnName cannot be null."); //$NON-NLS-1$
		}

		if (columnName.length() == 0) {
			throw new IllegalArgumentException("columnName cannot be empty."); //$NON-NLS-1$
		}

		if (table == null) {
			throw new IllegalArgumentException("table cannot be null."); //$NON-NLS-1$
		}

		List<Column> columns = table.getColumns();
		for (Column column : columns) {
			if (column.getName().equals(columnName)) {
				return column;
			}
		}

		return null;
	}

	private ForeignKey findExistingForeignKey(BaseTable sourceParentTable,
			BaseTable sourceChildTable, DRARelationship draRelationship) {
		RepositoryHelper helper = new RepositoryHelper();
		// The source foreign key is found by the relationship's name within the source child
		// table.
		ForeignKey matchingForeignKey = helper.getForeignKey(sourceChildTable,
				draRelationship.getRelationshipName());

		/*
		 * If a FK with the same name and the same parent and child columns
		 * exists, then we have the same relationship. Just return it. If
		 * there's no such FK, then a new relationship will need to be created.
		 */
		if (matchingForeignKey != null) {
			List<Column> parentColumns;
			UniqueConstraint uniqueConstraint = matchingForeignKey.getUniqueConstraint();
			// The parent columns come from the key's unique constraint when it has one, and from
			// its referenced members when it does not.
			if (uniqueConstraint != null) {
				parentColumns = uniqueConstraint.getMembers();
			} else {
				parentColumns = matchingForeignKey.getReferencedMembers();

			}

			if (!doColumnNamesMatch(parentColumns,
					draRelationship.getParentColumnNames())) {
				return null;
			}

			if (!doColumnNamesMatch(matchingForeignKey.getMembers(), draRelationship.getChildColumnNames())) {
				return null;
			}
		}
		// Returns null when no key has that name, and the found key only when both its parent and
		// child column lists agree.
		return matchingForeignKey;
	}

	private UniqueConstraint findUniqueConstraint(UniqueConstraint targetUniqueConstraint,
			BaseTable table) {
		@SuppressWarnings("unchecked")
		List<UniqueConstraint> uniqueConstraints = table.getUniqueConstraints();
		for (UniqueConstraint uniqueConstraint : uniqueConstraints) {
			// Constraints are matched by name only; the first match is returned, and null if none
			// matches.
			if (uniqueConstraint.getName().equals(targetUniqueConstraint.getName())) {
				return uniqueConstraint;
			}
		}
		return null;
	}

	private Schema getSourceSchema(String schemaName) {
		return DatabaseHelper.findSchema(sourceDatabase, schemaName);
	}
}
