/*
 * Presents a selection criteria column's name, operator and predicate to the Properties view as
 * three text descriptors.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>SelectionCriteriaColumnPropertySource</code> provides the properties for
 * the <code>SelectionCriteriaColumn</code> definition.
 * 
 * 
 */
public class SelectionCriteriaColumnPropertySource extends
		AbstractDefinitionPropertySource implements
		SelectionCriteriaColumnProperties {

public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the 
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
       // The ids come from SelectionCriteriaColumnProperties, which SelectionCriteriaColumnSection
       // also implements, so both edit the same keys; operator is free text in both places, since
       // the section also uses createText for it.
       return new IPropertyDescriptor[]{
			   new TextPropertyDescriptor(NAME, "Name"), 
			   new TextPropertyDescriptor(OPERATOR, "Operator"),
			   new TextPropertyDescriptor(PREDICATE, "Predicate"),
       };
	}

}
