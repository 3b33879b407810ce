/*
 * Builds an InstanceRestoreStatus from an ontape restore. The non-blank stdout lines become the
 * message, stderr is echoed to the console and appended under a "STDERR:" heading, and each part
 * sets success from the exit code.
 */
package com.ibm.nex.informix.control.internal.ontape;

import com.ibm.nex.informix.control.InstanceRestoreStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class OntapeRestoreOutputParser extends
		AbstractOutputParser<OntapeRestoreExecution> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private String backupName;
	
	public OntapeRestoreOutputParser(final String backupName) {
		
		this.backupName = backupName;
		
	}

	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}

	public String getBackupName() {
		return backupName;
	}
	
	private InstanceRestoreStatus restoreStatus = new InstanceRestoreStatus();

	public void setRestoreStatus(InstanceRestoreStatus restoreStatus) {
		this.restoreStatus = restoreStatus;
	}

	public InstanceRestoreStatus getRestoreStatus() {
		return restoreStatus;
	}

	@Override
	protected void parseStdout(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stdout) {
		
		// Blank lines are removed from stdout only; stderr keeps its blank lines.
		removeEmptyLines(stdout);
		
		final StringBuilder builder = new StringBuilder();
		for (String line : stdout) {
			
			builder.append(line + '\n');
		}
		
		// Each line ends in a newline, so stdout "a" and "b" gives the message "a\nb\n".
		restoreStatus.setMessage(builder.toString());
		restoreStatus.setSuccess((exitValue == 0));
	}

	@Override
	protected void parseStderr(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stderr) {
		
		final StringBuilder builder = new StringBuilder();
		for (String line : stderr) {
			
			builder.append(line + '\n');
		}
		
		// Writes stderr to the process console as well as to the status.
		System.out.println("STDERR: " + builder.toString());
		restoreStatus.setSuccess((exitValue == 0));
		// This appends to the message already set. If parseStdout has not run first, the result
		// starts with whatever getMessage returns on a new status.
		restoreStatus.setMessage(restoreStatus.getMessage() + '\n' + "STDERR:\n " + builder.toString());
	}

}
