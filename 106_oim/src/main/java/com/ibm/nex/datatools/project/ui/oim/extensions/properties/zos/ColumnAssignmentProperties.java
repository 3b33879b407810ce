package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * The property keys for {@link ColumnAssignment} objects.
 */
public interface ColumnAssignmentProperties {

	/** The property key for name */
	public static final String NAME = "name"; //$NON-NLS-1$

	/** The property key for left */
	public static final String LEFT = "left"; //$NON-NLS-1$
	
	/** The property key for right */
	public static final String RIGHT = "right"; //$NON-NLS-1$

	/** The property key for the source expression code */
	public static final String SOURCE_EXPRESSION_CODE = "sourceExpressionCode"; //$NON-NLS-1$
	
}
