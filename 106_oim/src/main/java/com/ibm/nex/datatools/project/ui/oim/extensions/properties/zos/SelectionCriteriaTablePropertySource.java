/*
 * Supplies three text property descriptors for a selection criteria table, keyed by REFERENCE,
 * PREDICATE_OPERATOR and WHERE_CLAUSE, in the order SelectionCriteriaTableSection builds its
 * controls. REFERENCE and PREDICATE_OPERATOR are text descriptors here, although the section edits
 * them through combos.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class implements a property source for an oim selection criteria
 * table.
 * 
 */
public class SelectionCriteriaTablePropertySource extends AbstractDefinitionPropertySource
		implements SelectionCriteriaTableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	
	protected IPropertyDescriptor[] createPropertyDescriptors() {
	
		return new IPropertyDescriptor[] {
	    		
				    		new TextPropertyDescriptor(
				    				REFERENCE,
				    				"Reference"),
				    		
				    		new TextPropertyDescriptor(
				    				PREDICATE_OPERATOR,
				    				"Predicate operator"),
				    		
				    		new TextPropertyDescriptor(
				    				WHERE_CLAUSE,
				    				"Where clause")
		};
	}
}
