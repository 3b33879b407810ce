/*
 * Supplies property descriptors for a table assignment. createPropertyDescriptors returns seven
 * text descriptors, one per key from TableAssignmentProperties in declaration order, each with a
 * literal title-case display name. A new array is built on every call.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class implements a property source for an oim table movement table
 * assignment.
 * 
 */
public class TableAssignmentPropertySource extends AbstractDefinitionPropertySource
		implements TableAssignmentProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	
	protected IPropertyDescriptor[] createPropertyDescriptors() {
	
		// Every entry uses a text descriptor, including the DELETE_BEFORE_INSERT flag and the
		// KEY_LIMIT value, so each one gets a text cell editor.
		return new IPropertyDescriptor[] {
	    		
				    		new TextPropertyDescriptor(
				    				NAME,
				    				"Name"),
				    		
				    		new TextPropertyDescriptor(
				    				LEFT,
				    				"Left"),
				    		
				    		new TextPropertyDescriptor(
				    				RIGHT,
				    				"Right"),
				    		
				    		new TextPropertyDescriptor(
				    				COLUMN_MAP_NAME,
				    				"Column Map Name"),
				    		
				    		new TextPropertyDescriptor(
				    				PROCESSING_MODE,
				    				"Processing Mode"),
				    		
				    		new TextPropertyDescriptor(
				    				DELETE_BEFORE_INSERT,
				    				"Delete Before Insert"),
				    		
				    		new TextPropertyDescriptor(
				    				KEY_LIMIT,
				    				"Key Limit")
		};
	}
}
