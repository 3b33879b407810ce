package com.ibm.nex.datastore.component;

import java.util.List;

/**
 * A graph of named nodes joined by parent-child links, reached from its root nodes.
 */
public interface DataGraph<N, K> {

	/**
	 * Nodes are reached only from the roots. A node under no root is never found by findNodes.
	 */
	public List<DataNode<N, K>> getRootNodes();

	public void setRootNodes(List<DataNode<N, K>> rootNodes);

	public void addRootNode(DataNode<N, K> rootNode);

	/**
	 * Returns the nodes of the graph with the given name, each once.
	 */
	public List<DataNode<N, K>> findNodes(K name);
}
