package com.ibm.nex.mod.io;

import java.io.IOException;

/**
 * 
 * The AbstractOutput implementation for QDP IO.
 *
 */
public abstract class AbstractOutput {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";

	/**
	 * Subclasses report true between a successful open() and the following close.
	 */
	public abstract boolean isOpen();

	public abstract void open() throws IOException;

	public abstract void close() throws IOException;

	/**
	 * Closes this AbstractOutput. The operation succeeded if the success param
	 * is true else the operations failed.
	 * 
	 * @param success
	 *            true for successful operation else false.
	 * @throws IOException
	 */
	public abstract void close(boolean success) throws IOException;

}
