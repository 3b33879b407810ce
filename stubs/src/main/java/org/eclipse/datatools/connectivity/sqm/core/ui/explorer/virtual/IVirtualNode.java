/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode
 * (a node of the SQL model explorer that stands for a group of objects), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

public interface IVirtualNode {

	String getName();

	String getDisplayName();

	Object getParent();

	Object[] getChildrenArray();

	boolean hasChildren();

	void addChildren(Object child);

	void removeChildren(Object child);

	String getGroupID();
}
