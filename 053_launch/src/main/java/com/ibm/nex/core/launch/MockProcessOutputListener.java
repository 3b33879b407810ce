/*
 * Records the text of each line of process output passed to lineEmitted, in arrival order, so a
 * test can count or inspect the lines afterwards through getLines.
 */
package com.ibm.nex.core.launch;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock implementation of ProcessOutputListener.
 * 
 * 
 */
public class MockProcessOutputListener implements ProcessOutputListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private List<String> lines = new ArrayList<String>();

	/**
	 * Ctor.
	 */
	public MockProcessOutputListener() {
		super();
	}

	/**
	 * @return Returns the lines.
	 */
	public String[] getLines() {
		// Returns a new array holding the lines so far; lines that arrive later do not change an
		// array already returned.
		return lines.toArray(new String[lines.size()]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.launch.ProcessOutputListener#lineEmitted(com.ibm.nex.core.launch.ProcessOutputEvent)
	 */
	public void lineEmitted(ProcessOutputEvent event) {
		String line = event.getLine();
		lines.add(line);
	}

}
