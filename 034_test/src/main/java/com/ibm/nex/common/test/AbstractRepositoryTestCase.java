package com.ibm.nex.common.test;

import java.io.File;

import junit.framework.TestCase;

/**
 * Base of the tests that build a repository of files on disk and remove it afterwards.
 */
public abstract class AbstractRepositoryTestCase extends TestCase {

	/**
	 * Deletes the file, or the directory with everything in it; what cannot be deleted stays.
	 * 
	 * @return whether it is gone
	 */
	public static boolean delete(File file) {
		// listFiles gives null for a plain file or an unreadable directory, which ends the
		// recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// True when the file was already gone; a child that could not be deleted leaves its
		// directory non-empty, so this returns false.
		return !file.exists() || file.delete();
	}
}
