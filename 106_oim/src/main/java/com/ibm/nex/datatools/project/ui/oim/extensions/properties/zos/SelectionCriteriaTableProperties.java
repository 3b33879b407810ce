package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines the properties for an oim selection criteria table.
 */
public interface SelectionCriteriaTableProperties {
	
	/**
	 * These are the ids shared by the criteria table property source and section.
	 */
	public static final String REFERENCE = "reference";

	public static final String PREDICATE_OPERATOR = "predicateOperator";

	public static final String WHERE_CLAUSE = "whereClause";
}
