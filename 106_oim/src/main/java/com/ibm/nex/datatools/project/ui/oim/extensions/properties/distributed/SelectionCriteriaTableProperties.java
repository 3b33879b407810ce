package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * 
 * <code>SelectionCriteriaTableProperties</code> describes the properties for the
 * <code>SelectionCriteriaTable</code> definition.
 * 
 * 
 */
public interface SelectionCriteriaTableProperties {

	/**
	 * The operator is edited as an AndOrChoice combo and the where clause as free text.
	 */
	public static final String PREDICATE_OPERATOR = "predicateOperator";
	
	public static final String WHERE_CLAUSE = "whereClause";
}
