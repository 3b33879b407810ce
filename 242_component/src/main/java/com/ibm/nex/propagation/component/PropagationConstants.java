package com.ibm.nex.propagation.component;

/**
 * 
 * This is PropagationConstants
 * <br> constants used for propagation filter 
 */
public class PropagationConstants {

	//parameter = key propagation on or off
	public static final String INPUT_PARAMETER_KEY_PROPAGATION = "com.ibm.nex.propagation.keypropagation";
	
}
