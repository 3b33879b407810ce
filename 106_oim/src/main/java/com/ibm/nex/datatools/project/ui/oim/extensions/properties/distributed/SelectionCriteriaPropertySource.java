/*
 * Exposes the single table operator property of a selection criteria definition as a text
 * descriptor.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>SelectionCriteriaPropertySource</code> provides the properties for
 * the <code>SelectionCriteria</code> definition.
 * 
 * 
 */
public class SelectionCriteriaPropertySource extends
		AbstractDefinitionPropertySource implements
		SelectionCriteriaProperties {

public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the 
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
       // The array holds one entry. SelectionCriteriaSection edits the same TABLE_OPERATOR key
       // through an AndOrChoice combo, while here it is plain text.
       return new IPropertyDescriptor[]{
			   new TextPropertyDescriptor(TABLE_OPERATOR, "Table operator"), 
       };
	}

}
