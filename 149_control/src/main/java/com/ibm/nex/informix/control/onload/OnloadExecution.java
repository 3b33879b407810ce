package com.ibm.nex.informix.control.onload;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecutionRequiringUserInput;
import com.ibm.nex.informix.control.internal.OutputParser;

/**
 * 
 * Execution of Informix's onload command.
 *
 */
public class OnloadExecution extends AbstractExecutionRequiringUserInput<OnloadExecution> {
	
	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2012";

	/**
	 * 
	 * @param launcher : Used to launch the onload command.
	 * @param outputParser : Used to parse stdout output from the executed command.
	 * @param args : An optional parameter listing the command line arguments to Informix's onload command.
	 */
	public OnloadExecution(Launcher launcher,
			OutputParser<OnloadExecution> outputParser, String... args) {
		// No working directory is given and the command name is fixed as "onload"; args may be
		// empty.
		super(launcher, outputParser, "onload", null, args, null);
	}
}
