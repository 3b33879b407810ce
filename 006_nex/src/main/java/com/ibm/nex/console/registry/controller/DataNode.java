package com.ibm.nex.console.registry.controller;

import java.util.List;

/**
 * A node of the registry tree: a category, or a registration with its deployed services as
 * children.
 */
public class DataNode {

	private String id;

	private String name;

	/**
	 * Child nodes, such as a registration's deployed services; of the same type, so the tree nests
	 * to any depth.
	 */
	private List<DataNode> dataNode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DataNode> getDataNode() {
		return dataNode;
	}

	public void setDataNode(List<DataNode> dataNode) {
		this.dataNode = dataNode;
	}
}
