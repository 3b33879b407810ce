package com.ibm.nex.informix.control.internal.onunload;

import com.ibm.nex.informix.control.DatabaseUnloadStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

/**
 * 
 * This class provides methods for reading and parsing
 * stdout produced by Informix's onunload process.
 *
 */
public class OnunloadDatabaseOutputParser extends AbstractOutputParser<OnunloadExecution> {
	
	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2012";
	
	/**
	 * A parser builds its own status object, so getDatabaseUnloadStatus never returns null unless
	 * the setter is passed null.
	 */
	private DatabaseUnloadStatus databaseUnloadStatus = new DatabaseUnloadStatus();
	
	/**
	 * Replacing the status lets a caller collect results in its own object; the next parseStdout
	 * call writes into whichever object is set then.
	 */
	public void setDatabaseUnloadStatus(DatabaseUnloadStatus databaseUnloadStatus) {
		this.databaseUnloadStatus = databaseUnloadStatus;
	}
	
	public DatabaseUnloadStatus getDatabaseUnloadStatus() {
		return this.databaseUnloadStatus;
	}

	/**
	 * 
	 * Reads messages printed by Informix's onunload command, and
	 * stores those messages in this instance's DatabaseUnloadStatus.
	 * Also sets the unload status to successful if the onunload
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
		System.out.println("ONUNLOAD STDOUT:");
		// The lines are echoed to the console before the status is set, so they show up even if
		// setting the status fails.
		for (String s : stdout) {
			System.out.println(s);
		}
		// Set the status message and routine status.
		databaseUnloadStatus.setMessage(getOutputAsString(stdout));
		// Success rests only on the exit code, so a zero exit counts as success whatever the
		// printed messages say.
		databaseUnloadStatus.setSuccess(exitValue == 0);
	}
}
