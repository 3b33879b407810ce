package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The properties used in the property sheet for the CSV table.
 */
public interface CSVTableProperties {

	/**
	 * The property ids shared by the CSV table source and section.
	 */
	public static final String CONSTRAINT_NAME = "constraintName"; //$NON-NLS-1$
	public static final String PARENT_NAME = "parentName"; //$NON-NLS-1$

}
