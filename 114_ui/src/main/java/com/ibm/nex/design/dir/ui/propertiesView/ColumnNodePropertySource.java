/*
 * Gives an attribute node two properties, name and data type, both read from the node's element;
 * any other id goes to the base property source.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The properties of an attribute of an entity: its name and data type.
 */
public class ColumnNodePropertySource extends DesignDirecotryNodePropertySource {

	private AttributeNode node;

	/**
	 * Built on the first request and reused after that.
	 */
	private PropertyDescriptor[] propertyDescriptors;

	public ColumnNodePropertySource(AttributeNode node) {
		super(node);
		this.node = node;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[] {
					new PropertyDescriptor("name", Messages.CommonMessage_NameColumn), //$NON-NLS-1$
					new PropertyDescriptor("type", Messages.CommonMessage_DataType_column) }; //$NON-NLS-1$
		}
		return propertyDescriptors;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getElement().getName();
		} else if (id.equals("type")) { //$NON-NLS-1$
			// The data type is derived from the element by DatastoreModelEntity rather than read
			// from a field of the node.
			return DatastoreModelEntity.getAttributeDataType(node.getElement());
		}
		return super.getPropertyValue(id);
	}
}
