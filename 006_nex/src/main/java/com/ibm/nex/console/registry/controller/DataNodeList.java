package com.ibm.nex.console.registry.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element "dataNodeList", which the "xml" view uses to wrap the registry tree.
 */
@XmlRootElement(name = "dataNodeList")
public class DataNodeList {

	/**
	 * The top-level nodes; each carries its own children, so this wraps the whole tree.
	 */
	private List<DataNode> dataNode;

	public List<DataNode> getDataNode() {
		return dataNode;
	}

	public void setDataNode(List<DataNode> dataNode) {
		this.dataNode = dataNode;
	}
}
