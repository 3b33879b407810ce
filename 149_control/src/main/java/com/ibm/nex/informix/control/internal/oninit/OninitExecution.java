/*
 * Runs the oninit command through the shared execution base class, sending its output to the given
 * parser. Unlike the onmode and onstat executions, it passes an extra true flag to the base
 * constructor.
 */
package com.ibm.nex.informix.control.internal.oninit;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

public class OninitExecution extends AbstractExecution<OninitExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public OninitExecution(Launcher launcher,
			OutputParser<OninitExecution> outputParser, String... args) {
		super(launcher, outputParser, "oninit", null, args, null, true);
		
	}

}
