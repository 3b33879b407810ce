package com.ibm.nex.core.launch;

import java.util.EventObject;

/**
 * A line of output read from a launched process, sent to the
 * {@link ProcessOutputListener}s of the handler that read it.
 */
public class ProcessOutputEvent extends EventObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private static final long serialVersionUID = -5301720473911390274L;

	private final String line;

	public ProcessOutputEvent(Object source, String line) {
		super(source);
		this.line = line;
	}

	public String getLine() {
		return line;
	}
}
