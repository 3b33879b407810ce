/*
 * Feeds a JFace tree viewer with a physical database model, whose roots are the elements of a List
 * input. getChildren, hasChildren and getParent walk the same hierarchy: database, catalog or
 * schema, table, then grouping nodes for a table's columns and foreign keys. inputChanged stores
 * the viewer and input and dispose clears them. getElements reads only the stored input and
 * ignores its argument. Elements that are VirtualNode instances answer children, parent and
 * hasChildren themselves, so the provider just delegates to them.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Physical data model content provider used to provide content
 * for physical data model viewers.
 *  
 *
 */
public class PhysicalDataModelContentProvider implements
		ITreeContentProvider {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	/**
	 * One shared zero-length array is returned whenever an element has no children, so no new
	 * array is allocated for each leaf.
	 */
	private static Object[] EMPTY_CHILDREN = new Object[] {};
	
	private Viewer viewer;
	
	private Object input;
	
	/**
	 * Creates an instance of <code>PhysicalDataModelContentProvider</code>.
	 */
	public PhysicalDataModelContentProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		this.viewer = null;
		this.input = null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		this.input = newInput;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Only a List input produces roots. A null input or any other type gives an empty tree.
		if ((input != null) && (input instanceof List<?>)) {
			return ((List<?>) input).toArray();
		} else {
			return EMPTY_CHILDREN;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof VirtualNode<?>) {
			VirtualNode<?> virtualNode = (VirtualNode<?>) parentElement;
			return virtualNode.getChildren();
			
			// databases can have schemas or catalogs
		} else if (parentElement instanceof Database) {
			Database database = (Database) parentElement;
			List<Catalog> catalogs = database.getCatalogs();
			List<Schema> schemas = database.getSchemas();
			if (catalogs.isEmpty() && schemas.isEmpty()) {
				return EMPTY_CHILDREN;
			} else {
				// Catalogs come before schemas in the single child array.
				List<Object> children = new ArrayList<Object>(catalogs.size() + schemas.size());
				children.addAll(catalogs);
				children.addAll(schemas);
				return children.toArray();
			}
		} else if (parentElement instanceof Catalog) {
			Catalog catalog = (Catalog) parentElement;
			List<Schema> schemas = catalog.getSchemas();
			return schemas.toArray();
		} else if (parentElement instanceof Schema) {
			Schema schema = (Schema) parentElement;
			List<BaseTable> tables = schema.getTables();
			return tables.toArray();
		} else if (parentElement instanceof BaseTable) {
			BaseTable table = (BaseTable) parentElement;
			List<Column> columns = table.getColumns();
			List<ForeignKey> foreignKeys = table.getForeignKeys();
			if (columns.isEmpty() && foreignKeys.isEmpty()) {
				return EMPTY_CHILDREN;
			} else {
				// count is the number of non-empty groups. For example, a table with columns but
				// no foreign keys gives count 1, with the columns node at index 0.
				int count = (columns.isEmpty() ? 0 : 1 ) + (foreignKeys.isEmpty() ? 0 : 1);
				Object[] children = new Object[count];
				int index = 0;
				if (!columns.isEmpty()) {
					// Grouping nodes are built anew on every call and are not cached.
					ColumnsNode columnsNode = new ColumnsNode(table, columns);
					children[index++] = columnsNode;
				}
				if (!foreignKeys.isEmpty()) {
					RelationshipsNode relationshipsNode = new RelationshipsNode(table, foreignKeys);
					children[index++] = relationshipsNode;
				}
				return children;
			}
		}

		// Columns, foreign keys and any unlisted type are leaves.
		return EMPTY_CHILDREN;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		if (element instanceof VirtualNode<?>) {
			VirtualNode<?> virtualNode = (VirtualNode<?>) element;
			return virtualNode.getParent();
		} else if (element instanceof ForeignKey) {
			ForeignKey foreignKey = (ForeignKey) element;
			return foreignKey.getBaseTable();
		} else if (element instanceof Column) {
			Column column = (Column) element;
			return column.getTable();
		} else if (element instanceof BaseTable) {
			BaseTable table = (BaseTable) element;
			return table.getSchema();
		} else if (element instanceof Schema) {
			Schema schema = (Schema) element;
			// A schema inside a catalog reports the catalog as its parent, otherwise its database.
			// This matches getChildren, where a database lists both catalogs and schemas.
			Catalog catalog = schema.getCatalog();
			if (catalog != null) {
				return catalog;
			} else {
				return schema.getDatabase();
			}
		} else if (element instanceof Catalog) {
			Catalog catalog = (Catalog) element;
			return catalog.getDatabase();
		}
		
		// A Database, like any unlisted type, has no parent and is therefore treated as a
		// top-level element.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof VirtualNode<?>) {
			return ((VirtualNode<?>) element).hasChildren();
			
			// databases will have catalogs or schemas
		} else if (element instanceof Database) {
			Database database = (Database) element;
			List<Catalog> catalogs = database.getCatalogs();
			List<Schema> schemas = database.getSchemas();
			// This uses the same emptiness test as getChildren, so the expand arrow appears
			// exactly when children exist.
			return (catalogs.isEmpty() && schemas.isEmpty()) ? false : true;
		} else if (element instanceof Catalog) {
			Catalog catalog = (Catalog) element;
			List<Schema> schemas = catalog.getSchemas();
			return !schemas.isEmpty();
		} else if (element instanceof Schema) {
			Schema schema = (Schema) element;
			List<BaseTable> tables = schema.getTables();
			return !tables.isEmpty();
		} else if (element instanceof BaseTable) {
			BaseTable table = (BaseTable) element;
			List columns = table.getColumns();
			List foreignKeys = table.getForeignKeys();
			// A table is expandable when it has columns or foreign keys, the same condition under
			// which getChildren creates at least one grouping node.
			if (columns.isEmpty() && foreignKeys.isEmpty()) {
				return false;
			} else {
				return true;
			}
		}

		return false;
	}

}
