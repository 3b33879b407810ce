/*
 * Gives a directory connection node three properties: name from its element, and vendor and
 * version from the element's connection information; any other id goes to the base property
 * source.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The properties of a directory connection: its name, the vendor and the version of its database.
 */
public class DirectoryConnectionNodePropertySource extends DesignDirecotryNodePropertySource {

	private DirectoryConnectionNode node;

	/**
	 * Built on the first request and reused after that.
	 */
	private PropertyDescriptor[] propertyDescriptors;

	public DirectoryConnectionNodePropertySource(DirectoryConnectionNode node) {
		super(node);
		this.node = node;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[] {
					new PropertyDescriptor("name", Messages.CommonMessage_NameColumn), //$NON-NLS-1$
					new PropertyDescriptor("vendor", Messages.CommonMessage_VendorColumn), //$NON-NLS-1$
					new PropertyDescriptor("version", Messages.CommonMessage_VersionColumn) }; //$NON-NLS-1$
		}
		return propertyDescriptors;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getElement().getName();
		} else if (id.equals("vendor")) { //$NON-NLS-1$
			// Vendor and version are both read through the element's connection information
			// object.
			return node.getElement().getConnectionInformation().getVendor();
		} else if (id.equals("version")) { //$NON-NLS-1$
			return node.getElement().getConnectionInformation().getVersion();
		}
		return super.getPropertyValue(id);
	}
}
