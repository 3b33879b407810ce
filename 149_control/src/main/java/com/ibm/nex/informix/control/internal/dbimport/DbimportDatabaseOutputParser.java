/*
 * Builds a DatabaseImportStatus message from the standard output of a dbimport run, after echoing
 * each line to the console. The exit value is not read here, so the status's success state is
 * never set by this parser.
 */
package com.ibm.nex.informix.control.internal.dbimport;

import com.ibm.nex.informix.control.DatabaseImportStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class DbimportDatabaseOutputParser extends AbstractOutputParser<DbimportExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	private DatabaseImportStatus databaseImportStatus;
	
	public DbimportDatabaseOutputParser() {
		super();
		databaseImportStatus = new DatabaseImportStatus();
	}
	
	@Override
	protected void parseStdout(String command,
			String[] args, Map<String, String> environment, int exitValue,
			List<String> lines) {
		
		System.out.println("DBIMPORT STDOUT:"); 
		for (String line : lines) {
			System.out.println(line);
		}

		databaseImportStatus.setMessage(getOutputAsString(lines));
		
	}
	
	/**
	 * Later parseStdout calls write their message into the status given here.
	 */
	public void setDatabaseImportStatus(DatabaseImportStatus status) {
		this.databaseImportStatus = status;
	}
	
	public DatabaseImportStatus getDatabaseImportStatus() {
		return databaseImportStatus;
	}

}
