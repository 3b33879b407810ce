package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;

/**
 * The properties of a relationship node: those of a design directory node, with the
 * relationship it shows.
 */
public class RelationshipNodePropertySource extends DesignDirecotryNodePropertySource {

	private RelationshipNode node;

	public RelationshipNodePropertySource(RelationshipNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * The node's element, which may be null when the node has none.
	 */
	public Relationship getRelationship() {
		return node.getElement();
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
