package com.ibm.nex.mod.io;

import java.io.File;

/**
 * Base for outputs bound to a file that subclasses may swap for another while writing.
 */
public abstract class AbstractFileOutput extends AbstractOutput {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";

	private File file;

	public AbstractFileOutput(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
	
	/**
	 * Return the file that should be used for things like setting permissions,
	 * when we know the underlying file is being replaced.
	 * 
	 * The default behavior of this method is to return the file that's actually
	 * being written to.
	 * 
	 * Outputs that write to a temporary file and replace an existing file
	 * (such as CautiousTextFileOutput) return the file being replaced instead.
	 * @return The file the output ends up in
	 */  
	public File getOutputFile() {
		return file;
	}
	
	/**
	 * Use this method to change the file that is being written to.  Normally this
	 * would be used by subclasses to change the "real" file to some temporary file
	 * while the data is being written.
	 * @param file
	 */
	public void setFile(File file) {
		this.file = file;
	}
}
