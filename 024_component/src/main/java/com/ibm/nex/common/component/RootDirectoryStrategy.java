package com.ibm.nex.common.component;

import java.io.File;

/**
 * Tells the root directory under which a component keeps its files.
 */
public interface RootDirectoryStrategy {

	/**
	 * @return the absolute, canonical root directory, which exists
	 * @throws IllegalStateException if the strategy lacks its settings
	 * @throws RuntimeException if the directory does not exist and cannot or may not be created
	 */
	public File getRootDirectory();
}
