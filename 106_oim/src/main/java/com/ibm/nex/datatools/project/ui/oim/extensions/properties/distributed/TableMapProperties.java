package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This <code>TableMapProperties</code> interface enumerates properties for the TableMap
 * model object of the distributed OIM.
 *
 */
public interface TableMapProperties {
	
	/**
	 * Each value must match a control key in TableMapSection and a descriptor id in
	 * TableMapPropertySource, since both classes share these constants.
	 */
	public static final String NAME = "name"; //$NON-NLS-1$
	public static final String DESCRIPTION = "description"; //$NON-NLS-1$ 
	public static final String SOURCE_QUALIFIER_1 = "sourceQualifier1"; //$NON-NLS-1$
	public static final String SOURCE_QUALIFIER_2 = "sourceQualifier2"; //$NON-NLS-1$
	public static final String DEFAULT_COLUMN_MAP_ID = "defaultColumnMapId"; //$NON-NLS-1$
	public static final String SOURCE_TYPE_1 = "sourceType1"; //$NON-NLS-1$ 
	public static final String SOURCE_VALUE_1 = "sourceValue1"; //$NON-NLS-1$ 
	public static final String SOURCE_TYPE_2 = "sourceType2"; //$NON-NLS-1$ 
	public static final String SOURCE_VALUE_2 = "sourceValue2"; //$NON-NLS-1$ 
	public static final String VALIDATION_RULE = "validationRule"; //$NON-NLS-1$
	public static final String SERVER = "server"; //$NON-NLS-1$ 
}
