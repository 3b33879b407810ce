/*
 * Feeds a JFace tree viewer from one fixed database and ignores the viewer's input. Children and
 * parents are looked up through the shared DataTools containment service. getChildren keeps only
 * the schema elements the service lists as displayable under a database. hasChildren simply calls
 * getChildren, so each expansion check repeats the lookup and the sort. Any element other than a
 * database has no children.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides a tree with a single root database whose children are its
 * schemas, sorted by name.
 */

public class DatabaseTreeContentProvider  implements ITreeContentProvider {

	/**
	 * Static, so every provider instance uses the same containment service, fetched once when the
	 * class loads.
	 */
	public static ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();

	private Database rootDatabase;

	/**
	 * 
	 * @param rootDatabase the database shown as the root of the tree
	 */
	public DatabaseTreeContentProvider(Database rootDatabase) {
		this.rootDatabase = rootDatabase;
	}

	/**
	 * inputElement is not consulted; the array always holds just the constructor's database, even
	 * if that is null.
	 */
	public Object[] getElements(Object inputElement) {
		List rootElements = new ArrayList();
		rootElements.add(this.rootDatabase);
		return rootElements.toArray();
	}

	public Object[] getChildren(Object parent) {
		
		List children = new ArrayList();
        
		if (parent instanceof Database) {
			
			Iterator childrenItor = DatabaseTreeContentProvider.service.getContainedDisplayableElements((EObject)parent).iterator();
		
			while (childrenItor.hasNext()) {
				Object aChild = childrenItor.next();
				if (aChild instanceof Schema) {
					children.add(aChild);
				}
			}
			Collections.sort(children, new SchemaComparator());
		} 
		
        return children.toArray();
	}

	public Object getParent(Object element) {
		// Elements that are not EObjects fail the cast with a ClassCastException.
		return DatabaseTreeContentProvider.service.getContainer((EObject)element);
	}

	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

	private class SchemaComparator implements Comparator {

		public int compare(Object schema, Object anotherSchema) {
			
			// String.compareTo orders by character code, so the names HR, app, Sales sort as HR,
			// Sales, app; a null name throws.
			return ((Schema) schema).getName().compareTo(((Schema) anotherSchema).getName());
		}
	}
}
