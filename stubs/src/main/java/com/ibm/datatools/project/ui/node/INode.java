/*
 * Stand-in for com.ibm.datatools.project.ui.node.INode
 * (a node of the data project explorer tree), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

import java.util.List;

public interface INode {

	String getName();

	String getDisplayName();

	Object getParent();

	List getChildren();

	Object[] getChildrenArray();

	boolean hasChildren();

	void addChildren(Object child);

	void removeChildren(Object child);

	void removeAllChildren();

	String getGroupID();
}
