/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.SQLModelContentProviderExtension
 * (the explorer content of the SQL model of a connection: databases, schemas, tables, columns), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Lists a connected profile's database, then its catalogs or schemas, a schema's tables and a
 * table's columns directly under one another. The public Data Source Explorer places grouping
 * folder nodes, such as Tables and Columns, between these levels, and this stub never creates
 * them.
 */
public class SQLModelContentProviderExtension implements ITreeContentProvider {

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * Returns the database of a connected profile, the catalogs or schemas of a database, the
	 * schemas of a catalog, the tables of a schema, the columns of a table.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IConnectionProfile) {
			IConnectionProfile profile = (IConnectionProfile) parentElement;
			if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				return new Object[0];
			}
			Object info = profile.getManagedConnection(ConnectionInfo.class.getName()) == null ? null
					: profile.getManagedConnection(ConnectionInfo.class.getName()).getConnection().getRawConnection();
			return info instanceof ConnectionInfo && ((ConnectionInfo) info).getSharedDatabase() != null
					? new Object[] { ((ConnectionInfo) info).getSharedDatabase() } : new Object[0];
		}
		if (parentElement instanceof Database) {
			Database database = (Database) parentElement;
			List<Object> children = new ArrayList<Object>(database.getCatalogs());
			boolean onlyEmptyCatalogs = true;
			for (Object catalog : database.getCatalogs()) {
				if (((Catalog) catalog).getName() != null && ((Catalog) catalog).getName().length() > 0) {
					onlyEmptyCatalogs = false;
				}
			}
			if (children.isEmpty() || onlyEmptyCatalogs) {
				children = new ArrayList<Object>(database.getSchemas());
			}
			return children.toArray();
		}
		if (parentElement instanceof Catalog) {
			return ((Catalog) parentElement).getSchemas().toArray();
		}
		if (parentElement instanceof Schema) {
			return ((Schema) parentElement).getTables().toArray();
		}
		if (parentElement instanceof Table) {
			return ((Table) parentElement).getColumns().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof Table) {
			return ((Table) element).getSchema();
		}
		if (element instanceof Schema) {
			Schema schema = (Schema) element;
			return schema.getCatalog() != null ? schema.getCatalog() : schema.getDatabase();
		}
		if (element instanceof Catalog) {
			return ((Catalog) element).getDatabase();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		return !(element instanceof org.eclipse.datatools.modelbase.sql.tables.Column);
	}

	public void dispose() {
	}
}
