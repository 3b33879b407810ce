package com.ibm.nex.informix.control.internal.onunload;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecutionRequiringUserInput;
import com.ibm.nex.informix.control.internal.OutputParser;

/**
 * 
 * Execution of Informix's onunload command.
 *
 */
public class OnunloadExecution extends AbstractExecutionRequiringUserInput<OnunloadExecution> {
	
	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2012";

	/**
	 * 
	 * @param launcher : Used to launch the onunload command.
	 * @param outputParser : Used to parse stdout output from the executed command.
	 * @param args : An optional parameter listing the command line arguments to Informix's onunload command.
	 */
	public OnunloadExecution(Launcher launcher,
			OutputParser<OnunloadExecution> outputParser, String... args) {

		// The null directory and trailing null are passed as given; the command name is fixed as
		// "onunload", and args may be empty.
		super(launcher, outputParser, "onunload", null, args, null);
	}
}
