/*
 * Records the result of an ontape backup in an InstanceBackupStatus built from the process's
 * stderr. Success comes from the exit code, the stderr text becomes the message, and the file is
 * the absolute name given at construction or set later.
 */
package com.ibm.nex.informix.control.internal.ontape;

import com.ibm.nex.informix.control.InstanceBackupStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OntapeBackupOutputParser extends
		AbstractOutputParser<OntapeBackupExecution> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private String backupFileName;

	public OntapeBackupOutputParser(final String absoluteBackupFileName) {
		
		this.backupFileName = absoluteBackupFileName;
		
	}
	
	/**
	 * Created here and replaceable through the setter. parseStderr writes into whichever instance
	 * is current.
	 */
	private InstanceBackupStatus backupStatus = new InstanceBackupStatus();

	@Override
	protected void parseStderr(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stderr) {
		
		final StringBuilder builder = new StringBuilder();
		for (String line : stderr) {
			// Each line gets its own trailing newline, so two lines give "a\nb\n" and no lines
			// give an empty message.
			builder.append(line + '\n');
		}
		
		// Success depends only on the exit code. Stderr content is kept as the message but does
		// not affect the outcome.
		backupStatus.setSuccess((exitValue == 0));
		backupStatus.setMessage(builder.toString());
		backupStatus.setBackupFile(new File(backupFileName));
	}

	public void setBackupStatus(InstanceBackupStatus backupStatus) {
		this.backupStatus = backupStatus;
	}

	public InstanceBackupStatus getBackupStatus() {
		return backupStatus;
	}

	public void setBackupFileName(String backupFileName) {
		this.backupFileName = backupFileName;
	}

	public String getBackupFileName() {
		return backupFileName;
	}

}
