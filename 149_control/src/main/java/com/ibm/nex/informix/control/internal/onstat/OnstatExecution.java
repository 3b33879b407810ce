/*
 * Runs the onstat command through the shared execution base class, with no working directory or
 * environment given, and passes its output to the supplied parser.
 */
package com.ibm.nex.informix.control.internal.onstat;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

public class OnstatExecution extends AbstractExecution<OnstatExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public OnstatExecution(Launcher launcher,
			OutputParser<OnstatExecution> outputParser, String... args) {
		super(launcher, outputParser, "onstat", null, args, null);
	}

}
