/*
 * Checked exception for scratch pad provider operations; each of its four constructors passes its
 * message and cause straight to Exception.
 */
package com.ibm.nex.pad.component;

public class ScratchPadException extends Exception {
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/ScratchPadException.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible as long as the class's
	 * serialized form stays the same.
	 */
	private static final long serialVersionUID = 3743847232240817421L;

	public ScratchPadException() {
		super();
	}

	public ScratchPadException(String message, Throwable cause) {
		super(message, cause);
	}

	public ScratchPadException(String message) {
		super(message);
	}

	public ScratchPadException(Throwable cause) {
		super(cause);
	}
}
