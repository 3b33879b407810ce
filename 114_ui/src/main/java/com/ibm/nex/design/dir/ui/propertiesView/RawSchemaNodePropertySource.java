/*
 * Gives a raw schema node two properties, name and catalog, read from its element's schema name
 * and catalog; any other id goes to the base property source.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.RawSchemaNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The properties of a schema of a data store: its name and its catalog.
 */
public class RawSchemaNodePropertySource extends DesignDirecotryNodePropertySource {

	private RawSchemaNode node;

	/**
	 * Built on the first request and reused after that.
	 */
	private PropertyDescriptor[] propertyDescriptors;

	public RawSchemaNodePropertySource(RawSchemaNode node) {
		super(node);
		this.node = node;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[] {
					new PropertyDescriptor("name", Messages.CommonMessage_NameColumn), //$NON-NLS-1$
					new PropertyDescriptor("catalog", Messages.Property_Catalog) }; //$NON-NLS-1$
		}
		return propertyDescriptors;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			// The name is the element's schema name, not the node's text.
			return node.getElement().getSchemaName();
		} else if (id.equals("catalog")) { //$NON-NLS-1$
			return node.getElement().getCatalog();
		}
		return super.getPropertyValue(id);
	}
}
