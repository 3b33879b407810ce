package com.ibm.nex.installer.web.common.os.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Finds the Windows short (8.3) names of a directory and of its parent, for paths that must
 * not contain spaces.
 */
public class DirectoryUtils {

	/**
	 * The path as given; it is not resolved against the working directory here.
	 */
	private final String directoryName;
	private String shortDirectoryName = "";
	private String shortParentDirectoryName = "";

	public DirectoryUtils(String directoryName) {
		this.directoryName = directoryName;
	}

	/**
	 * Asks the Windows command processor for the short names.
	 *
	 * @return false when they cannot be had or still contain a space
	 */
	public boolean generateShortDirectoryNames() {
		File directory = new File(directoryName);
		shortDirectoryName = shortName(directory);
		String parent = directory.getParent();
		// A path with no parent, such as a drive root, reuses its own short name as the parent's,
		// so the check below still has two names to test.
		shortParentDirectoryName = parent == null ? shortDirectoryName : shortName(new File(parent));
		return !shortDirectoryName.isEmpty() && !shortDirectoryName.contains(" ") //$NON-NLS-1$
				&& !shortParentDirectoryName.isEmpty() && !shortParentDirectoryName.contains(" "); //$NON-NLS-1$
	}

	public String getShortDirectoryName() {
		return shortDirectoryName;
	}

	public String getShortParentDirectoryName() {
		return shortParentDirectoryName;
	}

	private static String shortName(File file) {
		try {
			// The %~sI modifier of the for loop prints the 8.3 form of the quoted path, and the
			// quotes keep a path with spaces as one item.
			Process process = new ProcessBuilder("cmd", "/c", "for %I in (\"" + file.getAbsolutePath() + "\") do @echo %~sI") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					.redirectErrorStream(true).start();
			// The output is read before waitFor so the child process is not left blocked on a full
			// output pipe.
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = reader.readLine();
			reader.close();
			process.waitFor();
			// Standard error is merged into this output, so the first line is trusted only on exit
			// code 0. Any failure gives "", which counts as failure above.
			return process.exitValue() == 0 && line != null ? line.trim() : ""; //$NON-NLS-1$
		} catch (IOException e) {
			return ""; //$NON-NLS-1$
		} catch (InterruptedException e) {
			// Restores the interrupt flag the exception cleared, so callers can still see it.
			Thread.currentThread().interrupt();
			return ""; //$NON-NLS-1$
		}
	}
}
