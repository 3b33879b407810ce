package com.ibm.nex.informix.control.onload;

import com.ibm.nex.informix.control.DatabaseLoadStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

/**
 * 
 * This class provides methods for reading and parsing
 * stdout produced by Informix's onload process.
 *
 */
public class OnloadDatabaseOutputParser extends AbstractOutputParser<OnloadExecution> {
	
	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2012";
	
	/**
	 * Starts with a fresh status, so the getter returns non-null until the setter is given null.
	 */
	private DatabaseLoadStatus databaseLoadStatus = new DatabaseLoadStatus();
	
	/**
	 * A caller may supply its own status object to collect results; later parses write into it.
	 */
	public void setDatabaseLoadStatus(DatabaseLoadStatus databaseLoadStatus) {
		this.databaseLoadStatus = databaseLoadStatus;
	}
	
	public DatabaseLoadStatus getDatabaseLoadStatus() {
		return this.databaseLoadStatus;
	}

	/**
	 * 
	 * Reads messages printed by Informix's onload command, and
	 * stores those messages in this instance's DatabaseLoadStatus.
	 * Also sets the load status to successful if the onload
	 * command exited with value 0.
	 * 
	 */
	@Override
	protected void parseStdout(String name, 
			                   String[] args, 
			                   Map<String,String> environment,
			                   int exitValue, 
			                   List<String> stdout) {
		
		// Print for debugging.
		System.out.println("ONLOAD STDOUT:");
		// Echoing happens first, so the raw output is visible even when storing the status throws.
		for (String s : stdout) {
			System.out.println(s);
		}
		// Set the status message and routine status.
		databaseLoadStatus.setMessage(getOutputAsString(stdout));
		// Only the exit code decides success; the stdout text is stored as the message either way.
		databaseLoadStatus.setSuccess(exitValue == 0);
	}
}
