/*
 * Supplies the single text property descriptor for a selection criteria, keyed by START_TABLE_NAME
 * and shown as "Start table name". createPropertyDescriptors returns a new one-element array on
 * every call.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class implements a property source for an oim selection criteria.
 * 
 */
public class SelectionCriteriaPropertySource extends AbstractDefinitionPropertySource
		implements SelectionCriteriaProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	
	protected IPropertyDescriptor[] createPropertyDescriptors() {
	
		return new IPropertyDescriptor[] {
	    		
				    		new TextPropertyDescriptor(
				    				START_TABLE_NAME,
				    				"Start table name")
		};
	}
}
