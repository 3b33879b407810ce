/*
 * Accepts plain files whose whole name matches a shell-style wildcard pattern, which is translated
 * once into a regular expression when the filter is built. Directories are always rejected, and
 * case sensitivity depends on the operating system seen when the class loads.
 */
package com.ibm.nex.mod.io;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternFileFilter implements FileFilter {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";

	private Pattern pattern;

	/**
	 * Read once when the class loads; it may be null, which the constructor treats as not Windows.
	 */
	private static String osName = System.getProperty("os.name");

	public PatternFileFilter(String filePattern) {

		StringBuilder scanPattern = new StringBuilder();

		// '*' becomes ".*" and '?' becomes "." and a literal dot is escaped, so "a*.txt" becomes
		// "a.*\.txt"; every other character is quoted so that it matches only itself.
		for (int i = 0; i < filePattern.length(); i++) {
			char c = filePattern.charAt(i);
			switch (c) {
			case '*':
				scanPattern.append(".*");
				break;
			case '.':
				scanPattern.append("\\.");
				break;
			case '?':
				scanPattern.append('.');
				break;
			default:
				scanPattern.append(Pattern.quote(String.valueOf(c)));
				break;
			}
		}

		// On Windows, case is ignored in a Unicode-aware way, so "*.TXT" also accepts "a.txt".
		if (osName != null && osName.startsWith("Windows")) {
			this.pattern = Pattern.compile(scanPattern.toString(), Pattern.CASE_INSENSITIVE
					+ Pattern.UNICODE_CASE);
		} else {
			this.pattern = Pattern.compile(scanPattern.toString());
		}
	}

	@Override
	public boolean accept(File file) {

		if (file.isDirectory()) {
			return false;
		}

		Matcher matcher = pattern.matcher(file.getName());
		// matches() requires the whole name to fit, so "a*.txt" accepts "a.txt" but rejects
		// "a.txt.bak".
		return matcher.matches();
	}

}
