package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * 
 * <code>SelectionCriteriaColumnProperties</code> describes the properties for the
 * <code>SelectionCriteriaColumn</code> definition.
 * 
 * 
 */
public interface SelectionCriteriaColumnProperties {

	/**
	 * Column keys shared by the property source and the section.
	 */
	public static final String NAME = "name";
	
	public static final String OPERATOR = "operator";
	
	public static final String PREDICATE = "predicate";
}
