package com.ibm.nex.datastore.component;

import java.util.List;

/**
 * A named node of a {@link DataGraph} holding its data, with the links to its parents and children.
 */
public interface DataNode<N, K> {

	public K getName();

	public N getNodeData();

	public void setNodeData(N nodeData);

	/**
	 * A node may have several parent links, so the graph need not be a tree.
	 */
	public List<DataLink<N, K>> getParents();

	public List<DataLink<N, K>> getChildren();

	public void addParent(DataLink<N, K> link);

	public void addChild(DataLink<N, K> link);
}
