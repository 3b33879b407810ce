/*
 * Wraps an existing Oracle catalog schema for use during an import. The wrapper copies the
 * schema's name and passes database, catalog-database and connection lookups to it. It keeps its
 * own table list, created on first use, so tables added during the import attach to this object
 * and not to the wrapped schema.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.oracle.catalog.OracleCatalogSchema;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;

/**
 * This class extends {@link OracleCatalogSchema} to get requisite information during an import
 *
 */
public class LocalOracleCatalogSchema extends OracleCatalogSchema {
	
	private OracleCatalogSchema schema;

	public LocalOracleCatalogSchema(OracleCatalogSchema schema){
		this.schema = schema;
		this.setName(schema.getName());
	}
	
	@Override
	public EList getTables() {
        // Created lazily on the first call. Because the list resolves inverses, adding a table
        // here also points that table's schema reference at this wrapper.
        if (tables == null) {
            // feature ids of the schema's tables and of the table's schema
            tables = new EObjectWithInverseResolvingEList(Table.class, this, 10, 11);
        }
        return tables;
	}
	
	@Override
	public Database getDatabase() {
		return schema.getDatabase();
	}

	@Override
	public Database getCatalogDatabase() {
		return schema.getCatalogDatabase();
	}

	@Override
	public Connection getConnection() {
		return schema.getConnection();
	}

	@Override
	public Catalog getCatalog() {
		// Unlike the lookups above, the catalog comes from this object's own state, not from the
		// wrapped schema.
		return super.getCatalog();
	}
	
	
}
