/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model
 * (the explorer node of a model file: opening it loads the file into the shared resource set), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.ui.node.IModel;

public class Model implements IModel {

	protected IResource resource;

	private Object parent;

	protected Resource emfResource;

	private final List children = new ArrayList();

	public IFile getModel() {
		return resource instanceof IFile ? (IFile) resource : null;
	}

	public void setResource(IResource resource) {
		this.resource = resource;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public Object getParent() {
		return parent;
	}

	public String getName() {
		return resource == null ? null : resource.getName();
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean isOpen() {
		return emfResource != null && emfResource.isLoaded();
	}

	public void open() {
		if (!isOpen() && resource != null) {
			emfResource = EMFUtilities.getEMFResource(resource);
		}
	}

	public void close() {
		if (emfResource != null) {
			EMFUtilities.cleanUpAndRemoveFromResourceSet(emfResource);
			emfResource = null;
		}
	}

	/**
	 * The root objects of the loaded model that are SQL objects, not held by another: of a
	 * physical model its database, whose schemas and tables are roots of the file too.
	 */
	public SQLObject[] getRoots() {
		List<SQLObject> roots = new ArrayList<SQLObject>();
		if (isOpen()) {
			for (Object root : emfResource.getContents()) {
				if (root instanceof SQLObject && DataToolsPlugin.getDefault().getContainmentService().getContainer((SQLObject) root) == null) {
					roots.add((SQLObject) root);
				}
			}
		}
		return roots.toArray(new SQLObject[roots.size()]);
	}

	public boolean isDataModel() {
		if (isOpen()) {
			for (Object root : emfResource.getContents()) {
				if (root instanceof SQLObject) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The objects of the model, which is loaded on first use.
	 */
	public List getChildren() {
		open();
		if (isOpen() && children.isEmpty()) {
			children.addAll(emfResource.getContents());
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

	public void removeAllChildren() {
		children.clear();
	}

	public String getGroupID() {
		return IModel.class.getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(resource)) {
			return adapter.cast(resource);
		}
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}

	@Override
	public String toString() {
		return getName();
	}
}
