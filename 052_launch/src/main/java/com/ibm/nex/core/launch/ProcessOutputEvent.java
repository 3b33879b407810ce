package com.ibm.nex.core.launch;

import java.util.EventObject;

/**
 * One line a launched process wrote, as read by a {@link ProcessOutputHandler}.
 */
public class ProcessOutputEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String line;

	/**
	 * The source is the handler that read the line; the line is kept exactly as given.
	 */
	public ProcessOutputEvent(ProcessOutputHandler source, String line) {
		super(source);
		this.line = line;
	}

	/**
	 * @return the line, without its line terminator
	 */
	public String getLine() {
		return line;
	}
}
