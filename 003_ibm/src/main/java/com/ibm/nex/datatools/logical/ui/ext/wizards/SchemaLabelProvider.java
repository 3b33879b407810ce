package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the packages of the reconciled model in the schema combo of the results page by name.
 */
public class SchemaLabelProvider extends LabelProvider {

	/**
	 * Elements other than packages fall back to the default JFace label.
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof Package) {
			return ((Package) element).getName();
		}
		return super.getText(element);
	}
}
