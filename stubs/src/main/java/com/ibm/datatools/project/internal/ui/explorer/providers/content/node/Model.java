/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model
 * (the explorer node of a model file: opening it loads the file into the shared resource set), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.ui.node.IModel;

public class Model implements IModel {

	private IFile file;

	private Object parent;

	private Resource resource;

	private final List children = new ArrayList();

	public IFile getModel() {
		return file;
	}

	public void setResource(IFile file) {
		this.file = file;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public Object getParent() {
		return parent;
	}

	public String getName() {
		return file == null ? null : file.getName();
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean isOpen() {
		return resource != null && resource.isLoaded();
	}

	public void open() {
		if (!isOpen() && file != null) {
			resource = EMFUtilities.getEMFResource(file);
		}
	}

	public void close() {
		if (resource != null) {
			EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
			resource = null;
		}
	}

	public Object[] getRoots() {
		return isOpen() ? resource.getContents().toArray() : new Object[0];
	}

	public List getChildren() {
		if (isOpen() && children.isEmpty()) {
			children.addAll(resource.getContents());
		}
		return children;
	}

	public Object[] getChildrenArray() {
		return getChildren().toArray();
	}

	public boolean hasChildren() {
		return !getChildren().isEmpty();
	}

	public void addChildren(Object child) {
		if (!children.contains(child)) {
			children.add(child);
		}
	}

	public void removeChildren(Object child) {
		children.remove(child);
	}

	public String getGroupID() {
		return IModel.class.getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(file)) {
			return adapter.cast(file);
		}
		if (adapter == IResource.class || adapter == IFile.class) {
			return null;
		}
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}

	@Override
	public String toString() {
		return getName();
	}
}
