package com.ibm.nex.datastore.component;

/**
 * The link of a parent node to a child node, with the names of the key items that join them.
 */
public interface DataLink<N, K> {

	public DataNode<N, K> getParent();

	public void setParent(DataNode<N, K> parent);

	public DataNode<N, K> getChild();

	public void setChild(DataNode<N, K> child);

	/**
	 * The parent linkage names the parent's key items. The child linkage names the child items
	 * they join to.
	 */
	public String getParentLinkage();

	public void setParentLinkage(String parentLinkage);

	public String getChildLinkage();

	public void setChildLinkage(String childLinkage);
}
