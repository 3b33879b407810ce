/*
 * Reads the first non-blank line of `onstat -` output into an InstanceInitializationStatus, which
 * callers fetch through the getter. A line starting with the "shared memory not initialized" text
 * marks the instance as not initialized and supplies only the server name. Any other line is
 * treated as a summary and split into product name, status, up-time and shared memory size.
 */
package com.ibm.nex.informix.control.internal.onstat;

import com.ibm.nex.informix.control.InstanceInitializationStatus;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class OnstatDashOutputParser extends
		AbstractOutputParser<OnstatExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private InstanceInitializationStatus instanceInitializationStatus = new InstanceInitializationStatus();

	public InstanceInitializationStatus getInstanceInitializationStatus() {
		return instanceInitializationStatus;
	}

	@Override
	protected void parseStdout(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stdout) {

		removeEmptyLines(stdout);

		if (stdout.isEmpty()) {

			error("Running 'onstat -' did not produce any non-blank output.");

			return;

		}

		// Only the first non-blank line is examined; any later lines are ignored.
		String line = stdout.get(0);
		
		debug("Parsing ''{0}''.", line);

		if (line.startsWith("shared memory not initialized")) {
			
			instanceInitializationStatus.setInitialized(false);
			
			// The server name is the text between the first and the last single quote, so a line
			// ending in 'abc' gives abc. A line with no quote gives indexes 0 and -1, and
			// substring throws.
			int beginIndex = line.indexOf('\'') + 1;
			int endIndex = line.lastIndexOf('\'');
			
			String informixServer = line.substring(beginIndex, endIndex);
			
			instanceInitializationStatus.setInformixServer(informixServer);
			
			debug("Informix server is ''{0}''.", informixServer);

		} else {

			instanceInitializationStatus.setInitialized(true);

			debug("Splitting ''{0}'' using ' -- '.", line);

			// The line should just have some tokens which appear to be
			// separated by '--' characters.
			String[] elements = line.split("\\s--\\s");

			debug("Got {0} elements.", elements.length);

			debug("Product name is ''{0}''.", elements[0]);

			instanceInitializationStatus.setProductName(elements[0]);

			debug("Status is ''{0}''.", elements[1]);

			instanceInitializationStatus.setStatus(elements[1]);

			// Splitting "A -- B -- Up 1 -- 2" gives A, B, "Up 1" and 2, and dropping three
			// characters from "Up 1" gives the up-time "1". Fewer than four elements makes the
			// indexing throw.
			String upTime = elements[2].substring(3);

			debug("Up-time is ''{0}''.", upTime);

			instanceInitializationStatus.setUpTime(upTime);

			debug("Shared memory size is ''{0}''.", elements[3]);

			instanceInitializationStatus.setSharedMemorySize(elements[3]);

		}

	}

}
