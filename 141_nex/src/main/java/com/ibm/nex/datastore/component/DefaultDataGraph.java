/*
 * Finds nodes by name in a graph kept as a list of roots. findNodes walks depth-first from each
 * root in order, down the child links only, testing a node before its children. A shared visited
 * list makes shared nodes and cycles report once.
 */
package com.ibm.nex.datastore.component;

import java.util.ArrayList;
import java.util.List;

/**
 * A data graph held as its list of root nodes; nodes are found by walking down the child links.
 */
public class DefaultDataGraph<N, K> implements DataGraph<N, K> {

	private List<DataNode<N, K>> rootNodes = new ArrayList<DataNode<N, K>>();

	public List<DataNode<N, K>> getRootNodes() {
		return rootNodes;
	}

	public void setRootNodes(List<DataNode<N, K>> rootNodes) {
		// A null list becomes an empty one, so findNodes and addRootNode never meet null. A given
		// list is kept as the same object, so the caller's later changes show here.
		this.rootNodes = rootNodes != null ? rootNodes : new ArrayList<DataNode<N, K>>();
	}

	public void addRootNode(DataNode<N, K> rootNode) {
		rootNodes.add(rootNode);
	}

	public List<DataNode<N, K>> findNodes(K name) {
		List<DataNode<N, K>> found = new ArrayList<DataNode<N, K>>();
		List<DataNode<N, K>> visited = new ArrayList<DataNode<N, K>>();
		for (DataNode<N, K> rootNode : rootNodes) {
			findNodes(rootNode, name, found, visited);
		}
		return found;
	}

	private void findNodes(DataNode<N, K> node, K name, List<DataNode<N, K>> found, List<DataNode<N, K>> visited) {
		if (node == null || visited.contains(node)) {
			return;
		}
		visited.add(node);
		// Names match by equals, and a null name finds exactly the nodes whose name is null.
		if (name == null ? node.getName() == null : name.equals(node.getName())) {
			found.add(node);
		}
		for (DataLink<N, K> link : node.getChildren()) {
			findNodes(link.getChild(), name, found, visited);
		}
	}
}
