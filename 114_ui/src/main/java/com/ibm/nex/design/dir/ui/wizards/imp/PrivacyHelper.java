/*
 * Answers yes-or-no questions about, and collects items from, a tree of SQL model objects. The
 * tree runs from databases through catalogs and schemas to tables, then to their columns and
 * foreign keys. Each has-check walks down the tree with one overload per level and stops at the
 * first match. The three checks are data classification extensions on columns, inferred-key
 * extensions on foreign keys, and foreign keys that are not enforced. getProgramAgents walks the
 * same levels, but every overload appends into one list that the caller creates. That list gathers
 * the program agents that column classifications and foreign keys depend on, with duplicates
 * removed. All members are static.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.optim.extensions.DataClassification;
import com.ibm.db.models.optim.extensions.DataClassificationExtension;
import com.ibm.db.models.optim.extensions.InferredForeignKeyDetails;
import com.ibm.db.models.optim.extensions.ProgramAgent;
import com.ibm.nex.model.privacy.PrivacyInformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class PrivacyHelper {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * An empty list gives false; otherwise the first database with a classified column ends the
	 * loop.
	 */
	public static boolean hasDataClassifications(List<Database> databases) {
		for (Database database : databases) {
			if (hasDataClassifications(database)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * A database may hold schemas under catalogs and also schemas of its own, so both paths are
	 * searched: catalogs first, then the direct schemas.
	 */
	public static boolean hasDataClassifications(Database database) {
		List<Catalog> catalogs = database.getCatalogs();
		for (Catalog catalog : catalogs) {
			if (hasDataClassifications(catalog)) {
				return true;
			}
		}
		
		List<Schema> schemas = database.getSchemas();
		for (Schema schema : schemas) {
			if (hasDataClassifications(schema)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean hasDataClassifications(Catalog catalog) {
		List<Schema> schemas = catalog.getSchemas();
		for (Schema schema : schemas) {
			if (hasDataClassifications(schema)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean hasDataClassifications(Schema schema) {
		List<BaseTable> tables = schema.getTables();
		for (BaseTable table : tables) {
			if (hasDataClassifications(table)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Only columns are examined at this level; a table's foreign keys play no part in the
	 * classification check.
	 */
	public static boolean hasDataClassifications(BaseTable table) {
		List<Column> columns = table.getColumns();
		for (Column column : columns) {
			if (hasDataClassifications(column)) {
				return true;
			}
		}
			
		return false;
	}
	
	/**
	 * The mere presence of a DataClassificationExtension counts; its details are not inspected, so
	 * a true result here does not promise that getDataClassification returns non-null details.
	 */
	public static boolean hasDataClassifications(Column column) {
		List<ObjectExtension> extensions = column.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (extension instanceof DataClassificationExtension) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Unwraps the details of the first DataClassificationExtension found and ignores any later
	 * ones; it returns null when the column has none, so callers must handle null.
	 */
	public static DataClassification getDataClassification(Column column) {
		List<ObjectExtension> extensions = column.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (extension instanceof DataClassificationExtension) {
				DataClassificationExtension dataClassificationExtension = (DataClassificationExtension)extension;
				return dataClassificationExtension.getDetails();
			}
		}
		return null;
	}
	
	/**
	 * Works on a logical-model attribute rather than a physical column, and returns the
	 * PrivacyInformation extension object itself instead of unwrapping details from it; it returns
	 * null if the attribute has none.
	 */
	public static PrivacyInformation getPrivacyInformation(Attribute attribute) {
		List<ObjectExtension> extensions = attribute.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (extension instanceof PrivacyInformation) {
				return (PrivacyInformation)extension;
			}
		}
		return null;
	}
	
	/**
	 * Same shape as the classification walk, but it ends at each table's foreign keys instead of
	 * its columns; an empty list gives false.
	 */
	public static boolean hasInferredForeignKeyDetails(List<Database> databases) {
		for (Database database : databases) {
			if (hasInferredForeignKeyDetails(database)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean hasInferredForeignKeyDetails(Database database) {
		List<Catalog> catalogs = database.getCatalogs();
		for (Catalog catalog : catalogs) {
			if (hasInferredForeignKeyDetails(catalog)) {
				return true;
			}
		}
		
		List<Schema> schemas = database.getSchemas();
		for (Schema schema : schemas) {
			if (hasInferredForeignKeyDetails(schema)) {
				return true;
			}
		}
		
		return false;
	}

	
	public static boolean hasInferredForeignKeyDetails(Catalog catalog) {
		List<Schema> schemas = catalog.getSchemas();
		for (Schema schema : schemas) {
			if (hasInferredForeignKeyDetails(schema)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean hasInferredForeignKeyDetails(Schema schema) {
		List<BaseTable> tables = schema.getTables();
		for (BaseTable table : tables) {
			if (hasInferredForeignKeyDetails(table)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * A table with no foreign keys gives false, even if its columns carry extensions.
	 */
	public static boolean hasInferredForeignKeyDetails(BaseTable table) {
		List<ForeignKey> foreignKeys = table.getForeignKeys();
		for (ForeignKey foreignKey : foreignKeys) {
			if (hasInferredForeignKeyDetails(foreignKey)) {
				return true;
			}
		}
	
		return false;
	}
	
	/**
	 * Only the extension's type is tested; one InferredForeignKeyDetails extension on the key is
	 * enough.
	 */
	public static boolean hasInferredForeignKeyDetails(ForeignKey foreignKey) {
		List<ObjectExtension> extensions = foreignKey.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (extension instanceof InferredForeignKeyDetails) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Follows the same database, catalog, schema and table walk as the other checks; only the test
	 * at table level differs.
	 */
	public static boolean hasUnenforcedForeignKey(List<Database> databases) {
		for (Database database : databases) {
			if (hasUnenforcedForeignKey(database)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean hasUnenforcedForeignKey(Database database) {
		List<Catalog> catalogs = database.getCatalogs();
		for (Catalog catalog : catalogs) {
			if (hasUnenforcedForeignKey(catalog)) {
				return true;
			}
		}
		
		List<Schema> schemas = database.getSchemas();
		for (Schema schema : schemas) {
			if (hasUnenforcedForeignKey(schema)) {
				return true;
			}
		}
		
		return false;
	}

	public static boolean hasUnenforcedForeignKey(Catalog catalog) {
		List<Schema> schemas = catalog.getSchemas();
		for (Schema schema : schemas) {
			if (hasUnenforcedForeignKey(schema)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean hasUnenforcedForeignKey(Schema schema) {
		List<BaseTable> tables = schema.getTables();
		for (BaseTable table : tables) {
			if (hasUnenforcedForeignKey(table)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Unlike the inferred-key check, this reads the key's own enforced flag rather than its
	 * extensions; a single unenforced key makes the table match.
	 */
	public static boolean hasUnenforcedForeignKey(BaseTable table) {
		List<ForeignKey> foreignKeys = table.getForeignKeys();
		for (ForeignKey foreignKey : foreignKeys) {
			if (!foreignKey.isEnforced()) {
				return true;
			}
		}
	
		return false;
	}
	
	/**
	 * One list is shared across every database, so an agent reached from two databases is still
	 * listed once. Catalog schemas come before direct schemas within each database, and databases
	 * come in list order; that walk fixes the result order.
	 */
	public static List<ProgramAgent> getProgramAgents(List<Database> databases) {
		List<ProgramAgent> programAgents = new ArrayList<ProgramAgent>();
		
		for (Database database : databases) {
			List<Catalog> catalogs = database.getCatalogs();
			for (Catalog catalog : catalogs) {
				addProgramAgents(programAgents, catalog);
			}
			
			List<Schema> schemas = database.getSchemas();
			for (Schema schema : schemas) {
				addProgramAgents(programAgents, schema);
			}
		}
		
		return programAgents;
	}
	
	/**
	 * Single-database form of the collector, with the same walk order; a database with no catalogs
	 * or schemas yields an empty list.
	 */
	public static List<ProgramAgent> getProgramAgents(Database database) {
		List<ProgramAgent> programAgents = new ArrayList<ProgramAgent>();
		
		List<Catalog> catalogs = database.getCatalogs();
		for (Catalog catalog : catalogs) {
			addProgramAgents(programAgents, catalog);
		}
		
		List<Schema> schemas = database.getSchemas();
		for (Schema schema : schemas) {
			addProgramAgents(programAgents, schema);
		}
		
		return programAgents;
	}

	/**
	 * The addProgramAgents overloads return nothing; each one appends into the caller's list,
	 * which serves as both the accumulator and the duplicate filter.
	 */
	private static void addProgramAgents(List<ProgramAgent> programAgents, Catalog catalog) {
		List<Schema> schemas = catalog.getSchemas();
		for (Schema schema : schemas) {
			addProgramAgents(programAgents, schema);
		}
	}

	private static void addProgramAgents(List<ProgramAgent> programAgents, Schema schema) {
		List<BaseTable> tables = schema.getTables();
		for (BaseTable table : tables) {
			addProgramAgents(programAgents, table);
		}
	}

	/**
	 * Columns are scanned before foreign keys, so agents found through classifications come ahead
	 * of those found only through keys.
	 */
	private static void addProgramAgents(List<ProgramAgent> programAgents, BaseTable table) {
		List<Column> columns = table.getColumns();
		for (Column column : columns) {
			addProgramAgents(programAgents, column);
		}
		
		List<ForeignKey> foreignKeys = table.getForeignKeys();
		for (ForeignKey foreignKey : foreignKeys) {
			addProgramAgents(programAgents, foreignKey);
		}
	}

	/**
	 * Every DataClassificationExtension on the column is scanned, not just the first, unlike
	 * getDataClassification; extensions of other types are skipped.
	 */
	private static void addProgramAgents(List<ProgramAgent> programAgents, Column column) {
		List<ObjectExtension> extensions = column.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (!(extension instanceof DataClassificationExtension)) {
				continue;
			}
			
			DataClassificationExtension dataClassificationExtension = (DataClassificationExtension)extension;
			List<Dependency> dependencies = dataClassificationExtension.getDependencies();
			
			for (Dependency dependency : dependencies) {
				Object targetEnd = dependency.getTargetEnd();
				// Dependencies whose target is anything other than a ProgramAgent are ignored.
				if (targetEnd instanceof ProgramAgent) {
					ProgramAgent programAgent = (ProgramAgent)targetEnd;
					// contains relies on equals, so an agent already collected keeps its first
					// position. For example, agent A reached from a column and later from a
					// foreign key is added once, at the column's place.
					if (!programAgents.contains(programAgent)) {
						programAgents.add(programAgent);
					}
				}
			}
		}
	}

	private static void addProgramAgents(List<ProgramAgent> programAgents, ForeignKey foreignKey) {
		// A foreign key's dependencies are read directly from the key, not through an extension as
		// with columns.
		List<Dependency> dependencies = foreignKey.getDependencies();
		for (Dependency dependency : dependencies) {
			Object targetEnd = dependency.getTargetEnd();
			if (targetEnd instanceof ProgramAgent) {
				ProgramAgent programAgent = (ProgramAgent)targetEnd;
				if (!programAgents.contains(programAgent)) {
					programAgents.add(programAgent);
				}
			}
		}
	}

	/**
	 * Constructor
	 */
	private PrivacyHelper() {
	}
}
