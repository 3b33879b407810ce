/*
 * Runs the onmode command through the shared execution base class, with no working directory or
 * environment given, and passes its output to the supplied parser.
 */
package com.ibm.nex.informix.control.internal.onmode;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

public class OnmodeExecution extends AbstractExecution<OnmodeExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public OnmodeExecution(Launcher launcher,
			OutputParser<OnmodeExecution> outputParser, String... args) {
		super(launcher, outputParser, "onmode", null, args, null);
	}

}
