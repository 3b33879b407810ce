package com.ibm.nex.datatools.models.u.wizards;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Names the nodes of the entity selection tree: a resource by its file name, a model object by
 * its name.
 */
public class EntitySelectionWithFilterPageLabelProvider extends LabelProvider {

	public String getText(Object element) {
		// Resources are tested first. Anything else falls back to LabelProvider.getText, which
		// uses toString().
		if (element instanceof IResource) {
			return ((IResource) element).getName();
		}
		if (element instanceof ENamedElement) {
			return ((ENamedElement) element).getName();
		}
		return super.getText(element);
	}
}
