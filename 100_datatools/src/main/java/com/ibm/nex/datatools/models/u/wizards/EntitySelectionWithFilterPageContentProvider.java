/*
 * Supplies the tree's children on demand, chosen by the type of the parent node. The root's
 * elements pass through unless they are EObjects refused by isDisplayable. A file yields the root
 * package ModelUIHelper reads from it. A package yields its sub-packages and then its contents. An
 * entity yields its attributes, and any other node has no children. hasChildren builds the full
 * child list, so checking a file node reads its root package again each time.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content of the entity selection page: the root's elements, a model file's root package,
 * a package's sub-packages and entities, an entity's attributes. Subclasses hide objects through
 * isDisplayable.
 */
public class EntitySelectionWithFilterPageContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof EntitySelectionWithFilterPageRoot) {
			return getChildren(inputElement);
		}
		return new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();
		if (parentElement instanceof EntitySelectionWithFilterPageRoot) {
			Object[] elements = ((EntitySelectionWithFilterPageRoot) parentElement).getElements();
			if (elements != null) {
				for (Object element : elements) {
					// At the root level, elements that are not EObjects, such as files, are always
					// kept; only EObjects go through isDisplayable.
					if (!(element instanceof EObject) || isDisplayable((EObject) element)) {
						children.add(element);
					}
				}
			}
		} else if (parentElement instanceof IFile) {
			try {
				// A file that cannot be read is logged and shown with no children, so the viewer
				// keeps working.
				children.add(ModelUIHelper.getRootPackage((IFile) parentElement));
			} catch (CoreException e) {
				ModelsUIPlugin.getDefault().log(ModelsUIPlugin.PLUGIN_ID, e.getMessage(), e);
			}
		} else if (parentElement instanceof Package) {
			Package pkg = (Package) parentElement;
			addDisplayable(children, pkg.getChildren());
			addDisplayable(children, pkg.getContents());
		} else if (parentElement instanceof Entity) {
			addDisplayable(children, ((Entity) parentElement).getAttributes());
		}
		return children.toArray();
	}

	private void addDisplayable(List<Object> children, List<?> objects) {
		for (Object object : objects) {
			// Members of these lists that are not EObjects are dropped, unlike at the root level.
			if (object instanceof EObject && isDisplayable((EObject) object)) {
				children.add(object);
			}
		}
	}

	/**
	 * Packages, entities and attributes are shown; other model content is not.
	 */
	protected boolean isDisplayable(EObject object) {
		return object instanceof Package || object instanceof Entity
				|| object instanceof com.ibm.db.models.logical.Attribute;
	}

	public Object getParent(Object element) {
		if (element instanceof EObject) {
			// The parent is the EMF container. It is never the EntitySelectionWithFilterPageRoot
			// or the file the package was read from, so a top-level package reports its own
			// container, which may be null.
			return ((EObject) element).eContainer();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the whole child array just to test whether it is empty.
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
