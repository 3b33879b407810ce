package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines the properties for an oim selection criteria column.
 */
public interface SelectionCriteriaColumnProperties {
	
	/**
	 * These are the ids shared by the column property source and section.
	 */
	public static final String NAME = "name";

	public static final String OPERATOR = "operator";

	public static final String PREDICATE = "predicate";
}
