package com.ibm.nex.core.io;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * Utilities to manage directories.
 */
public class DirectoryHelper {

	public static final String COPYRIGHT =
		"© Copyright Acme Widgets 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Guards counter so concurrent callers never compute the same candidate name.
	 */
	private static final Object lock = new Object();

	private static int counter = -1;
	private static File tempDirectory;
	
	/**
	 * Constructor
	 */
	private DirectoryHelper() {
		
		// Nothing to do
	}

	/**
	 * Creates a temporary directory under the JVM temporary directory with the specified prefix.
	 * 
	 * @param prefix The prefix of the directory to be created.
	 * 
	 * @return The temporary directory that was created.
	 * 
	 * @throws IOException if the directory could not be created.
	 */
	public static File createTempDirectory(String prefix) throws IOException {
		
		return createTempDirectory(prefix, null);
	}

	/**
	 * Creates a temporary directory with the specified prefix under the specified
	 * directory, or under the JVM temporary directory if none is specified.
	 * 
	 * @param prefix The prefix of the directory to be created.
	 * @param directory The directory under which the directory is to be created,
	 * or null if it is to be created under the JVM temporary directory.
	 * 
	 * @return The temporary directory that was created.
	 * 
	 * @throws IOException if the directory could not be created.
	 */
	public static File createTempDirectory(String prefix, File directory) throws IOException {
		
		// A null or blank prefix becomes "tmp"; other prefixes are used untrimmed.
		if (prefix == null || prefix.trim().length() == 0)
			
			prefix = "tmp"; //$NON-NLS-1$

		File tempDirectory;
		
		if (directory != null) {
			
			if (!directory.isDirectory())
			
				throw new IllegalArgumentException("The argument 'directory' does not denote a directory");

		} else {
			
			directory = getTempDirectory();
		}
		
		synchronized (lock) {

			// The counter starts at a random value from 0 to 65535 once per JVM, making names from
			// separate processes less likely to clash.
			if (counter == -1) {

				Random random = new Random();
				counter = random.nextInt() & 0x0000FFFF;
			}

			// Advances until no file of that name exists, e.g. prefix "tmp" and counter 1234 tries
			// "tmp1235" first.
			do {
				
				counter++;
				tempDirectory = new File(directory, prefix.concat(Integer.toString(counter)));

			} while (tempDirectory.exists());
		}

		// Creation happens outside the lock, so another process can take the name between the
		// exists check and mkdir; that case surfaces as an IOException.
		if (!tempDirectory.mkdir())

			throw new IOException(String.format("Unable to create temp directory '%s'", tempDirectory.getAbsolutePath()));

		return tempDirectory;
	}

	/**
	 * Creates a directory with the specified name under the specified parent
	 * directory, or under the JVM temporary directory if none is specified.
	 * 
	 * @param directoryName The name of the directory to be created.
	 * @param parentDirectory The directory under which this directory is to be created,
	 * or null if it is to be created under the JVM temporary directory.
	 * 
	 * @return The directory that was created.
	 * 
	 * @throws IOException if the directory could not be created.
	 */
	public static File createDirectory(String directoryName, File parentDirectory) throws IOException {
	
		if (directoryName == null || directoryName.trim().length() == 0)
			
			throw new IllegalArgumentException("The argument 'directoryName' cannot be null or zero-length");
			
		if (parentDirectory != null) {
			
			if (!parentDirectory.isDirectory())
			
				throw new IllegalArgumentException("The argument 'parentDirectory' does not denote a directory");

		} else {
			
			parentDirectory = getTempDirectory();
		}
		
		File newDirectory = new File(parentDirectory, directoryName);
		
		// mkdir also fails when the directory already exists, so an existing name is reported as
		// an IOException.
		if (!newDirectory.mkdir()) {

			throw new IOException(String.format("Unable to create directory '%s'", newDirectory.getAbsolutePath()));
		}

		return newDirectory;
	}
	
	/**
	 * Reads java.io.tmpdir once and caches it; later changes to the property are not seen. The
	 * lazy check is unsynchronized, but concurrent callers build equal File objects.
	 */
	private static File getTempDirectory() {
		
		if (tempDirectory == null) {
			
			tempDirectory = new File(System.getProperty("java.io.tmpdir"));
		}
		
		return tempDirectory;
	}
}
