/*
 * Runs the zip command through the plain execution base class rather than the user-input variant
 * that onload and onunload use, passing a launcher, a parser, a directory and arguments.
 */
package com.ibm.nex.informix.control.internal.zip;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

import java.io.File;

public class ZipExecution extends AbstractExecution<ZipExecution> {

	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2011";

	public ZipExecution(Launcher launcher,
			OutputParser<ZipExecution> outputParser, 
			File directory, String... args) {
		
		super(launcher, outputParser, "zip", directory, args, null);
	}
}
