/*
 * Decides whether an onmode shutdown worked by looking only at its stdout, and records the result
 * in an InstanceStopStatus that callers read through the getter.
 */
package com.ibm.nex.informix.control.internal.onmode;

import com.ibm.nex.informix.control.InstanceStopStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class OnmodeShutdownOutputParser extends
		AbstractOutputParser<OnmodeExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public OnmodeShutdownOutputParser() {

		super(true, false);
	}

	private InstanceStopStatus instanceStopStatus = new InstanceStopStatus();

	public InstanceStopStatus getInstanceStopStatus() {
		return instanceStopStatus;
	}

	@Override
	protected void parseStdout(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stdout) {

		// Empty stdout means success. Empty lines are not removed here, so even one blank line
		// marks the stop as failed. The exit value is ignored.
		if (stdout.isEmpty()) {

			instanceStopStatus.setSuccess(true);

		} else {

			instanceStopStatus.setSuccess(false);

		}

	}

}
