/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject
 * (the explorer node of a data design project; it adapts to its project, as the suite's wizards take
 * a selected project), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;

public class DatabaseDesignProject implements IDatabaseDesignProject, IAdaptable {

	private final IProject project;

	private final List children = new ArrayList();

	public DatabaseDesignProject(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public String getName() {
		return project.getName();
	}

	public String getDisplayName() {
		return project.getName();
	}

	public Object getParent() {
		return project.getParent();
	}

	public List getChildren() {
		return children;
	}

	public Object[] getChildrenArray() {
		return children.toArray();
	}

	public boolean hasChildren() {
		return !children.isEmpty();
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
		return IDatabaseDesignProject.class.getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(project) ? adapter.cast(project) : null;
	}
}
