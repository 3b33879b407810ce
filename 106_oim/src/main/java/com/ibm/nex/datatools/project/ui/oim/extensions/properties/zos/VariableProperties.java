/*
 * Keys for a variable's name, prompt and default value, shared by its property source and section.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

public interface VariableProperties {


	public static final String NAME = "name";
	public static final String PROMPT = "prompt"; 
	public static final String DEFAULT_VALUE = "defaultValue";
}
