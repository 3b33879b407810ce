/*
 * Runs the unzip command through the plain execution base class, handing it the launcher, the
 * output parser, a directory and any arguments.
 */
package com.ibm.nex.informix.control.internal.unzip;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

import java.io.File;

public class UnzipExecution extends AbstractExecution<UnzipExecution> {

	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2011";

	public UnzipExecution(Launcher launcher,
			OutputParser<UnzipExecution> outputParser, 
			File directory, String... args) {
		
		// The final null fills the base constructor's last parameter, which every execution shown
		// here leaves null.
		super(launcher, 
			  outputParser, 
			  "unzip", 
			  directory,
			  args, null);
	}
}
