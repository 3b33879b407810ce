package com.ibm.nex.datatools.models.ui;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Names the objects of a logical model in lists and tables: a model file by its file name, a
 * package, entity or attribute by its own name.
 */
public class LogicalModelLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof IResource) {
			return ((IResource) element).getName();
		}
		// Packages, entities and attributes are SQL objects and show their own name. Anything else
		// gets the default label.
		if (element instanceof SQLObject) {
			return ((SQLObject) element).getName();
		}
		return super.getText(element);
	}
}
