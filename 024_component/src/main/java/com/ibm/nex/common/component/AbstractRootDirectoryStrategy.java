package com.ibm.nex.common.component;

import java.io.File;
import java.io.IOException;

/**
 * Base of the root directory strategies: subclasses determine the directory; this class makes it
 * canonical and checks that it exists, creating it when allowed.
 */
public abstract class AbstractRootDirectoryStrategy implements RootDirectoryStrategy {

	/**
	 * Defaults to false, so a missing directory is an error unless creation is enabled.
	 */
	private boolean allowCreate;

	public boolean isAllowCreate() {
		return allowCreate;
	}

	public void setAllowCreate(boolean allowCreate) {
		this.allowCreate = allowCreate;
	}

	public File getRootDirectory() {
		File directory = determineRootDirectory();
		try {
			// Made absolute first so a relative path resolves against the current directory; the
			// canonical form then drops '..' and links.
			directory = directory.getAbsoluteFile().getCanonicalFile();
		} catch (IOException e) {
			throw new RuntimeException(String.format("Could not canonicalize directory path for : %s", directory), e);
		}
		// A missing path is created only when allowCreate is set. A path that exists as a file
		// fails the check below.
		if (!directory.exists()) {
			if (!allowCreate) {
				throw new RuntimeException(String.format("The directory %s does not exist", directory));
			}
			if (!directory.mkdirs()) {
				throw new RuntimeException(String.format("The directory %s could not be created", directory));
			}
		}
		if (!directory.isDirectory()) {
			throw new RuntimeException(String.format("%s is not a directory", directory));
		}
		return directory;
	}

	/**
	 * @return the root directory, possibly relative or not canonical
	 */
	protected abstract File determineRootDirectory();
}
