/*
 * Supplies three text property descriptors for a selection criteria column, keyed by NAME,
 * OPERATOR and PREDICATE from SelectionCriteriaColumnProperties. They follow the order in which
 * SelectionCriteriaColumnSection creates its text fields, and each call to
 * createPropertyDescriptors builds a new array.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class implements a property source for an oim selection criteria column.
 * 
 */
public class SelectionCriteriaColumnPropertySource extends AbstractDefinitionPropertySource
		implements SelectionCriteriaColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	
	protected IPropertyDescriptor[] createPropertyDescriptors() {
	
		return new IPropertyDescriptor[] {
	    		
				    		new TextPropertyDescriptor(
				    				NAME,
				    				"Name"),
				    		
				    		new TextPropertyDescriptor(
				    				OPERATOR,
				    				"Operator"),
				    		
				    		new TextPropertyDescriptor(
				    				PREDICATE,
				    				"Predicate")
		};
	}
}
