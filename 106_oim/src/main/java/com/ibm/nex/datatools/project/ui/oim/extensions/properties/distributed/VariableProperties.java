package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This <code>VariableProperties</code> interface enumerates properties for the Variable
 * model object of the distributed OIM.
 *
 */
public interface VariableProperties {
	/**
	 * These keys are shared by VariablePropertySource and VariableSection, so each value must stay
	 * the same in both.
	 */
	public static final String NAME = "name"; //$NON-NLS-1$
	public static final String PROMPT = "prompt"; //$NON-NLS-1$ 
	public static final String DEFAULT_VALUE = "defaultValue"; //$NON-NLS-1$ 
}
