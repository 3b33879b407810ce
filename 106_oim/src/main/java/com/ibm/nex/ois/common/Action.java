package com.ibm.nex.ois.common;

/**
 * The action a request processing context asks of the command processor.
 */
public enum Action {
	/**
	 * Passed to CommandLineHelper.createCommandLine to pick the command line of a launch.
	 */
	IMPORT, EXPORT, RUN
}
