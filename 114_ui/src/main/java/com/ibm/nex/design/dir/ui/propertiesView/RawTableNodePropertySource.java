package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;

/**
 * The properties of a table of a data store.
 */
public class RawTableNodePropertySource extends DesignDirecotryNodePropertySource {

	private RawTableNode node;

	public RawTableNodePropertySource(RawTableNode node) {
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
