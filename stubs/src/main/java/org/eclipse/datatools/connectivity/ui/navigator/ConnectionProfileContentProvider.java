/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider
 * (the explorer content of connection profiles by category), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.navigator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ui.LocalRepositoryNode;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ConnectionProfileContentProvider implements ITreeContentProvider {

	private boolean showCategories = true;

	/**
	 * With categories shown, the profile manager's children are its root categories; else its
	 * profiles.
	 */
	public void setShowCategories(boolean showCategories) {
		this.showCategories = showCategories;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * Returns the profiles of the repository or manager, the sub-categories and profiles of a
	 * category; under the workspace root, the explorer's input, what the manager holds.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IWorkspaceRoot) {
			return getChildren(ProfileManager.getInstance());
		}
		if (parentElement instanceof LocalRepositoryNode) {
			return ((LocalRepositoryNode) parentElement).getChildren();
		}
		if (parentElement instanceof ProfileManager) {
			ProfileManager manager = (ProfileManager) parentElement;
			return showCategories ? manager.getRootCategories() : manager.getProfiles(false);
		}
		if (parentElement instanceof ICategory) {
			ICategory category = (ICategory) parentElement;
			List<Object> children = new ArrayList<Object>(category.getChildCategories());
			for (Object profile : category.getAssociatedProfiles()) {
				children.add(profile);
			}
			return children.toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof ICategory) {
			return ((ICategory) element).getParent();
		}
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).getCategory();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}
}
