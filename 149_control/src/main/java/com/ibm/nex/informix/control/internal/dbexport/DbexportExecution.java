/*
 * Runs the dbexport command through the given Launcher. The caller's arguments go to the base
 * class with the command name dbexport, and the output is handed to the given parser.
 */
package com.ibm.nex.informix.control.internal.dbexport;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

public class DbexportExecution extends AbstractExecution<DbexportExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	public DbexportExecution(Launcher launcher, 
			OutputParser<DbexportExecution> outputParser,
			String... args) {
		super(launcher, outputParser, "dbexport", null, args, null); //$NON-NLS-1$
	}

}
