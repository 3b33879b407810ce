package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This interface declares object properties for the column assignment.
 */
public interface ColumnAssignmentProperties {

	/**
	 * The property ids used by the column assignment property source.
	 */
	public static final String NAME = "name"; //$NON-NLS-1$

	public static final String LEFT = "left"; //$NON-NLS-1$

	public static final String RIGHT = "right"; //$NON-NLS-1$

}
