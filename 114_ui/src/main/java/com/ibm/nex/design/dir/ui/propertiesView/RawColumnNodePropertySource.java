/*
 * Gives a raw column node two properties, name and type, read from its element's column name and
 * type; any other id goes to the base property source.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.RawColumnNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The properties of a column of a data store table: its name, data type and size.
 */
public class RawColumnNodePropertySource extends DesignDirecotryNodePropertySource {

	private RawColumnNode node;

	/**
	 * Built on the first request and reused after that.
	 */
	private PropertyDescriptor[] propertyDescriptors;

	public RawColumnNodePropertySource(RawColumnNode node) {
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
			return node.getElement().getColumnName();
		} else if (id.equals("type")) { //$NON-NLS-1$
			// The type is shown as the element holds it, with no further derivation.
			return node.getElement().getType();
		}
		return super.getPropertyValue(id);
	}
}
