package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;

/**
 * The properties of a primary key of the directory: those of a directory entity.
 */
public class OptimPrimaryKeyNodePropertySource extends DesignDirecotryNodePropertySource {

	private OptimPrimaryKeyNode node;

	public OptimPrimaryKeyNodePropertySource(OptimPrimaryKeyNode node) {
		super(node);
		this.node = node;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
