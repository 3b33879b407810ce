/*
 * Exposes a selection criteria table's predicate operator and where clause to the Properties view
 * as two text descriptors.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>SelectionCriteriaTablePropertySource</code> provides the properties for
 * the <code>SelectionCriteriaTable</code> definition.
 * 
 * 
 */
public class SelectionCriteriaTablePropertySource extends
		AbstractDefinitionPropertySource implements
		SelectionCriteriaTableProperties {

public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the 
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
       // Both ids come from SelectionCriteriaTableProperties. SelectionCriteriaTableSection shows
       // the predicate operator as an AndOrChoice combo and the where clause as text, whereas both
       // are free text here.
       return new IPropertyDescriptor[]{
			   new TextPropertyDescriptor(PREDICATE_OPERATOR, "Predicate operator"), 
			   new TextPropertyDescriptor(WHERE_CLAUSE, "Where clause"),
       };
	}

}
