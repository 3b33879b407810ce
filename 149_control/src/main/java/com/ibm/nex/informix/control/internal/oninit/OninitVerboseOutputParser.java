/*
 * Turns the output of a verbose oninit run into an InstanceStartStatus, which callers read through
 * the getter after parsing. Success comes only from the exit code, and only when the run produced
 * some non-blank stdout.
 */
package com.ibm.nex.informix.control.internal.oninit;

import com.ibm.nex.informix.control.InstanceStartStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class OninitVerboseOutputParser extends
		AbstractOutputParser<OninitExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private InstanceStartStatus instanceStartStatus = new InstanceStartStatus();

	public InstanceStartStatus getInstanceStartStatus() {
		return instanceStartStatus;
	}

	@Override
	protected void parseStdout(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stdout) {
		
		removeEmptyLines(stdout);

		// When no non-blank line remains, an error is logged and the status is left unchanged, so
		// success keeps whatever value a new InstanceStartStatus starts with.
		if (stdout.isEmpty()) {

			error("Running 'oninit -vw' did not produce any non-blank output.");

			return;

		}

		if (exitValue == 0) {
			
			instanceStartStatus.setSuccess(true);
			
		} else {
			
			instanceStartStatus.setSuccess(false);
			
		}

	}



}
