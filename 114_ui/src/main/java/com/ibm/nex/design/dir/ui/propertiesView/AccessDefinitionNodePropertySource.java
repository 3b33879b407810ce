package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;

/**
 * The properties of an access definition: those of a directory entity.
 */
public class AccessDefinitionNodePropertySource extends DesignDirecotryNodePropertySource {

	private AccessDefinitionNode node;

	public AccessDefinitionNodePropertySource(AccessDefinitionNode node) {
		super(node);
		this.node = node;
	}

	@Override
	public Object getPropertyValue(Object id) {
		// The name shown is the node's label. Every other id is answered by the directory entity
		// properties of the superclass.
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
