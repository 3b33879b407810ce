/*
 * Runs the dbimport command through the given Launcher. The caller's arguments go to the base
 * class with the command name dbimport, and the output is handed to the given parser.
 */
package com.ibm.nex.informix.control.internal.dbimport;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

public class DbimportExecution extends AbstractExecution<DbimportExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	public DbimportExecution(Launcher launcher, 
			OutputParser<DbimportExecution> outputParser,
			String... args) {
		super(launcher, outputParser, "dbimport", null, args, null); //$NON-NLS-1$
	}

}
