/*
 * Lifecycle contract for inputs: subclasses open their source, report whether it is open, and
 * close it.
 */
package com.ibm.nex.mod.io;

import java.io.IOException;

public abstract class AbstractInput {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";

	public abstract boolean isOpen();

	public abstract void open() throws IOException;

	public abstract void close() throws IOException;

}
