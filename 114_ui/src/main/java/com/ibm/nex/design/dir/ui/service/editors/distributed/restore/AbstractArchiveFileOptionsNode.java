package com.ibm.nex.design.dir.ui.service.editors.distributed.restore;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the archive files tree of a restore service: a service node whose children are its
 * archive files. A node takes the service of its parent unless it names one itself.
 */
public abstract class AbstractArchiveFileOptionsNode {

	private AbstractArchiveFileOptionsNode parent;

	private List<AbstractArchiveFileOptionsNode> children = new ArrayList<AbstractArchiveFileOptionsNode>();

	private String serviceId;

	public AbstractArchiveFileOptionsNode(AbstractArchiveFileOptionsNode parent, String serviceId) {
		this.parent = parent;
		this.serviceId = serviceId;
		if (parent != null) {
			// Constructing a node links it into its parent's children; there is no separate add
			// step.
			parent.children.add(this);
		}
	}

	public AbstractArchiveFileOptionsNode getParent() {
		return parent;
	}

	public List<AbstractArchiveFileOptionsNode> getChildren() {
		return children;
	}

	/**
	 * The id of the restore service the node belongs to.
	 */
	public String getServiceId() {
		if (serviceId == null && parent != null) {
			// Walks up until a node names a service; a tree naming none gives null.
			return parent.getServiceId();
		}
		return serviceId;
	}
}
