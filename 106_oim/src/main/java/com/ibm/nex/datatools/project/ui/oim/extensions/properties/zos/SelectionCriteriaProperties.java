package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines the properties for an oim selection criteria.
 */
public interface SelectionCriteriaProperties {
	
	/**
	 * This is the only property of a selection criteria.
	 */
	public static final String START_TABLE_NAME = "startTableName";
}
