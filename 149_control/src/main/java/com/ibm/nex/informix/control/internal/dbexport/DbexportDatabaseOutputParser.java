/*
 * Builds a DatabaseExportStatus from the standard output of a dbexport run. Each line is echoed to
 * the console, all lines are kept as the status message, and the exit value decides success. The
 * status object can be replaced before parsing.
 */
package com.ibm.nex.informix.control.internal.dbexport;

import com.ibm.nex.informix.control.DatabaseExportStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class DbexportDatabaseOutputParser extends AbstractOutputParser<DbexportExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	private DatabaseExportStatus databaseExportStatus;
	
	public DbexportDatabaseOutputParser() {
		super();
		databaseExportStatus = new DatabaseExportStatus();
	}
	
	@Override
	protected void parseStdout(String command,
			String[] args, Map<String, String> environment, int exitValue,
			List<String> lines) {
		
		System.out.println("DBEXPORT STDOUT:"); 
		for (String line : lines) {
			System.out.println(line);
		}

		// An exit value of 0 gives success and any other value gives failure, whatever the output
		// says.
		databaseExportStatus.setMessage(getOutputAsString(lines));
		
		// exit value of 0 indicates success
		databaseExportStatus.setSuccess(exitValue == 0);
		
		
	}
	
	/**
	 * Later parseStdout calls write into the status given here, not into the one made by the
	 * constructor.
	 */
	public void setDatabaseExportStatus(DatabaseExportStatus status) {
		this.databaseExportStatus = status;
	}
	
	public DatabaseExportStatus getDatabaseExportStatus() {
		return databaseExportStatus;
	}

}
