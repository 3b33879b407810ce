/*
 * Base for inputs read from one file, fixed at construction and exposed to subclasses through
 * getFile().
 */
package com.ibm.nex.mod.io;

import java.io.File;

public abstract class AbstractFileInput extends AbstractInput {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";

	private File file;

	public AbstractFileInput(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

}
