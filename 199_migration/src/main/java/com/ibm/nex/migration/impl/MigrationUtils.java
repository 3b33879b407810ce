package com.ibm.nex.migration.impl;

import com.ibm.nex.migration.WorkspaceMigratorPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Text helpers of the migration: reading the SQL files beside the old models and putting SQL
 * text in a form where layout does not count.
 */
public class MigrationUtils {

	private MigrationUtils() {
	}

	/**
	 * The text of a file in the platform's encoding, or null when it cannot be read (the failure
	 * is logged).
	 */
	public static String getContents(File file) {
		try {
			// The whole file is read into memory and decoded in the platform's default charset, so
			// the same file can read differently on another machine.
			return new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset());
		} catch (IOException e) {
			// Only the message is logged, and callers get null.
			WorkspaceMigratorPlugin.getDefault().logError(e.getMessage());
			return null;
		}
	}

	/**
	 * The text with each run of white space made one blank and no white space at either end, so
	 * "SELECT *\n  FROM T " and "SELECT * FROM T" are the same; null stays null.
	 */
	public static String trimTightString(String text) {
		if (text == null) {
			return null;
		}
		// For example, "  SELECT *\n\tFROM T  " gives "SELECT * FROM T". Blanks inside quoted
		// literals are squeezed too, so 'A  B' becomes 'A B'.
		return text.trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
