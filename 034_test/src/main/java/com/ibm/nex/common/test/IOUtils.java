package com.ibm.nex.common.test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File and stream helpers for tests.
 */
public final class IOUtils {

	private IOUtils() {
	}

	/**
	 * @return the directory under the system temp directory made of the given path elements; it
	 *         is not created
	 */
	public static File getTempDirectory(String... names) {
		// The walk starts at the system temp directory and each name nests one level deeper, so
		// names "a", "b" give <tmp>/a/b. Nothing is created on disk.
		File directory = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
		for (String name : names) {
			directory = new File(directory, name);
		}
		return directory;
	}

	/**
	 * Creates the directory and its parents.
	 * 
	 * @throws IOException if it is not a directory afterwards
	 */
	public static void mkdirs(File directory) throws IOException {
		// The isDirectory check comes first because mkdirs returns false for a directory that
		// already exists. A plain file at the path fails both tests and throws.
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("Unable to create directory " + directory); //$NON-NLS-1$
		}
	}

	/**
	 * Deletes the file, or the directory with everything in it.
	 * 
	 * @throws IOException if something could not be deleted
	 */
	public static void delete(File file) throws IOException {
		delete(file, true);
	}

	/**
	 * Deletes the file, or the directory with everything in it.
	 * 
	 * @param failOnError whether a file that cannot be deleted is an error
	 * @throws IOException if something could not be deleted and failOnError is set
	 */
	public static void delete(File file, boolean failOnError) throws IOException {
		// listFiles returns null for a plain file or a missing path, so only directories recurse.
		// Children go first because a directory must be empty before it can be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, failOnError);
			}
		}
		// A path that is already gone is no error. With failOnError off, a child that stays also
		// keeps its parent directory from being deleted, silently.
		if (file.exists() && !file.delete() && failOnError) {
			throw new IOException("Unable to delete " + file); //$NON-NLS-1$
		}
	}

	/**
	 * Copies the input to the output; neither is closed.
	 */
	public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
		// A read may fill less than the buffer, so only the count it returns is written.
		byte[] buffer = new byte[8192];
		int read;
		while ((read = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, read);
		}
		// The output is flushed but left open for the caller.
		outputStream.flush();
	}

	/**
	 * Copies the input to the output and closes both.
	 */
	public static void copyInputStream(InputStream inputStream, OutputStream outputStream) throws IOException {
		try {
			copy(inputStream, outputStream);
		} finally {
			// The nested finally closes the output even when closing the input throws.
			try {
				inputStream.close();
			} finally {
				outputStream.close();
			}
		}
	}

	/**
	 * Extracts the zip file into the directory, and closes the zip file.
	 * 
	 * @param overwrite whether existing files are replaced
	 */
	public static void unzip(ZipFile zip, File directory, boolean overwrite) throws IOException {
		try {
			// The separator is appended so a sibling such as "dir2" does not pass the prefix test
			// for "dir". Canonical paths resolve ".." and links.
			String root = directory.getCanonicalPath() + File.separator;
			for (java.util.Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				File target = new File(directory, entry.getName());
				// An entry such as "../x" stops the whole extraction. Files extracted before it
				// stay on disk.
				if (!target.getCanonicalPath().startsWith(root)) {
					throw new IOException("Zip entry outside the target directory: " + entry.getName()); //$NON-NLS-1$
				}
				if (entry.isDirectory()) {
					mkdirs(target);
					continue;
				}
				// Existing files are kept when overwrite is off. Directory entries are always
				// made.
				if (target.exists() && !overwrite) {
					continue;
				}
				// Parents are made here because an archive may list a file before its directory,
				// or have no directory entries at all.
				mkdirs(target.getParentFile());
				// copyInputStream closes both streams.
				copyInputStream(zip.getInputStream(entry), new FileOutputStream(target));
			}
		} finally {
			// The zip is closed even when an entry fails or is rejected.
			zip.close();
		}
	}
}
