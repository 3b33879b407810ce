/*
 * Holds a node's name, fixed at construction, its data and two lists of links. The lists are
 * returned live and appended to without a duplicate check, and DefaultDataGraph's search follows
 * only the child list.
 */
package com.ibm.nex.datastore.component;

import java.util.ArrayList;
import java.util.List;

/**
 * A data node holding its name, its data and its links.
 */
public class DefaultDataNode<N, K> implements DataNode<N, K> {

	private K name;

	private N nodeData;

	private List<DataLink<N, K>> parents = new ArrayList<DataLink<N, K>>();

	private List<DataLink<N, K>> children = new ArrayList<DataLink<N, K>>();

	public DefaultDataNode(K name) {
		// A node made from a name alone starts with null node data.
		this(name, null);
	}

	public DefaultDataNode(K name, N nodeData) {
		this.name = name;
		this.nodeData = nodeData;
	}

	public K getName() {
		return name;
	}

	public N getNodeData() {
		return nodeData;
	}

	public void setNodeData(N nodeData) {
		this.nodeData = nodeData;
	}

	public List<DataLink<N, K>> getParents() {
		return parents;
	}

	public List<DataLink<N, K>> getChildren() {
		return children;
	}

	public void addParent(DataLink<N, K> link) {
		parents.add(link);
	}

	public void addChild(DataLink<N, K> link) {
		children.add(link);
	}
}
