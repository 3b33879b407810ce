package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * 
 * <code>SelectionCriteriaProperties</code> describes the properties for the
 * <code>SelectionCriteria</code> definition.
 * 
 * 
 */
public interface SelectionCriteriaProperties {

	/**
	 * Only property of the criteria node; the section binds it to an AndOrChoice combo.
	 */
	public static final String TABLE_OPERATOR = "tableOperator";
}
