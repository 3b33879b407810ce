package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This <code>TableThresholdProperties</code> interface enumerates properties for the TableThreshold
 * model object of the distributed OIM.
 *
 */
public interface TableThresholdProperties {
	/**
	 * The key is "threshold", not "tableThreshold", so the constant name and its value differ.
	 */
	public static final String TABLE_THRESHOLD = "threshold"; //$NON-NLS-1$
}
