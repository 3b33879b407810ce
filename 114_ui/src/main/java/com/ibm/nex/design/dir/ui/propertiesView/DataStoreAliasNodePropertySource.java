package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;

/**
 * The properties of a data store alias: those of a directory entity.
 */
public class DataStoreAliasNodePropertySource extends DesignDirecotryNodePropertySource {

	private DatastoreNode node;

	public DataStoreAliasNodePropertySource(DatastoreNode node) {
		super(node);
		this.node = node;
	}

	@Override
	public Object getPropertyValue(Object id) {
		// The name shown is the node's label. Every other id goes to the superclass.
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
