package com.ibm.nex.common.component;

import java.io.File;

/**
 * The root directory is the directory set; a relative one is taken from the current directory.
 */
public class SimpleRootDirectoryStrategy extends AbstractRootDirectoryStrategy {

	private File directory;

	public File getDirectory() {
		return directory;
	}

	public void setDirectory(File directory) {
		if (directory == null) {
			throw new IllegalArgumentException("The argument 'directory' is null");
		}
		this.directory = directory;
	}

	@Override
	protected File determineRootDirectory() {
		// The setter refuses null, so this fires only when setDirectory was never called.
		if (directory == null) {
			throw new IllegalStateException("The directory has not been set");
		}
		return directory;
	}
}
