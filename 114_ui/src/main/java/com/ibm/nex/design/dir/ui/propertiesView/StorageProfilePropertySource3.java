/*
 * Supplies four properties-view entries for a StorageProfileNode3: the name from the node's text,
 * and description, modification time and modifying user from the node's element.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode3;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * This class implements the source for the storage profile node properties.
 * 
 */
public class StorageProfilePropertySource3 extends DesignDirecotryNodePropertySource {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2013";

	private StorageProfileNode3 node;
	private PropertyDescriptor[] propertyDescriptors;

	public StorageProfilePropertySource3(StorageProfileNode3 node) {
		super(node);
		this.node = node;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// Built on the first call and cached for later calls.
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[4];
			
			// Name
			propertyDescriptors[0] = new PropertyDescriptor("name", Messages.CommonMessage_NameColumn);
			// Description
			propertyDescriptors[1] = new PropertyDescriptor("description", Messages.CommonMessage_DescriptionColumn);
			// Last Modified
			propertyDescriptors[2] = new PropertyDescriptor("updateTime", Messages.Property_LastModified);
			// Modified by
			propertyDescriptors[3] = new PropertyDescriptor("updateUser", Messages.Property_modifiedBy);
			
		}
		return propertyDescriptors;
	}

	@Override
	public Object getPropertyValue(Object id) {
    	    	
		// Each known id is read directly from the node; the element must be non-null for every id
		// but name. Any other id returns null without asking the superclass.
		if (id.equals("name")) {
			return node.getText();
		} else if (id.equals("description")) {
			return node.getElement().getDescription();
		} else if (id.equals("updateTime")) {
			return node.getElement().getModDateTime();
		} else if (id.equals("updateUser")) {
			return node.getElement().getModUserId();
		} 

		return null;
	}

}
