/*
 * Supplies a schema node's name and catalog to the properties view. The two descriptors are built
 * once and cached. getPropertyValue maps each id to the node, reading the catalog through a call
 * that can throw SQLException. Any other id is handed to the superclass.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SchemaNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The property source used to contain all data in a schema.
 * 
 * 
 */
public class SchemaNodePropertySource extends DesignDirecotryNodePropertySource {

	private SchemaNode node;

	private PropertyDescriptor[] propertyDescriptors;

	/**
	 * Constructor
	 * 
	 * @param node
	 *            The design directory node
	 */
	public SchemaNodePropertySource(DesignDirectoryNode node) {
		super(node);
		// Keeps a typed reference; a node that is not a SchemaNode fails this cast at
		// construction.
		this.node = (SchemaNode) node;
	}

	/**
	 * {@inheritDoc} 
	 * @see com.ibm.nex.design.dir.ui.propertiesView.DesignDirecotryNodePropertySource#getPropertyValue(java.lang.Object)
	 */
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) {
			return node.getText();
		} else if (id.equals("catalog")) {
			// On a database failure the error is logged and the catalog cell shows null.
			try {
				return node.getCatalog();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
				return null;
			}
		}

		// Ids other than name and catalog fall back to the superclass lookup.
		return super.getPropertyValue(id);
	}

	/**
	 * {@inheritDoc} 
	 * @see com.ibm.nex.design.dir.ui.propertiesView.DesignDirecotryNodePropertySource#getPropertyDescriptors()
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// Built on first call only; later calls return the same array.
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[2];
			propertyDescriptors[0] = new PropertyDescriptor("name",
					Messages.CommonMessage_NameColumn);
			propertyDescriptors[1] = new PropertyDescriptor("catalog",
					Messages.Property_Catalog);
		}

		return propertyDescriptors;
	}

}
