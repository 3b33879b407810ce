package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This <code>TableAssignmentProperties</code> interface enumerates properties for the TableAssignment
 * model object of the distributed OIM.
 *
 */
public interface TableAssignmentProperties {

	/**
	 * NAME is derived as "left=right" by TableAssignmentSection and split back on the first '=',
	 * so it must stay in step with LEFT and RIGHT.
	 */
	public static final String NAME = "name"; //$NON-NLS-1$
    public static final String LEFT = "left"; //$NON-NLS-1$
    public static final String RIGHT = "right"; //$NON-NLS-1$
    public static final String COLUMN_MAP_NAME = "columnMapName"; //$NON-NLS-1$
}
