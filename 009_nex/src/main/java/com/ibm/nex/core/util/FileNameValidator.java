package com.ibm.nex.core.util;

import java.util.Locale;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utility methods for checking file names.
 * 
 */
public class FileNameValidator {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * Characters rejected in Unix names; ':' and backslash are included, so drive-letter and
	 * Windows-separator names fail here.
	 */
	public static final String INVALID_UNIX_CHARACTERS = "\\\"':*?^<>|";
	/**
	 * Characters rejected in Windows names; ':' and backslash are allowed and checked separately
	 * below.
	 */
	public static final String INVALID_WINDOWS_CHARACTERS = "/\"'*?^<>|";

	private Locale locale;

	/**
	 * A null locale falls back to the JVM default for message lookup.
	 */
	public FileNameValidator(Locale locale) {
		if (locale != null) {
			this.locale = locale;
		} else {
			this.locale = Locale.getDefault();
		}
	}

	public FileNameValidator() {
		this(null);
	}

	/**
	 * Checks if the specified file name is a Unix file name. A file name is a
	 * Unix file name if it has the '/' character in it and any '\' character
	 * comes after the first '/'.
	 * 
	 * @param fileName
	 * @return <code>true</code> if it is a Unix file name.
	 */
	public boolean isUnixFileName(String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return false;
		}

		// Whichever separator appears first decides the style; for "a/b\c" slash is 1 and
		// backslash is 3, so the name counts as Unix.
		int slash = fileName.indexOf('/');
		int backslash = fileName.indexOf('\\');

		if (slash != -1) {
			if (backslash == -1 || slash < backslash) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Validates the specified Unix file name.
	 * 
	 * The following naming rules apply:
	 * 
	 * <ul>
	 * <li>The maximum length of the name is unspecified.</li>
	 * <li>The name cannot contain any of these characters: <code>\ " ' : * ? ^ &lt; &gt; |</code></li>
	 * <li>The name cannot begin with or end in a space.</li>
	 * </ul>
	 * 
	 * A path name separated by the directory separator ('/') is not allowed to
	 * have an empty directory name, and cannot end with the separator.
	 * 
	 * @param fileName
	 * @return an OK status if it is a valid Unix file name, otherwise an error
	 *         status.
	 */
	public IStatus validateUnixFileName(String fileName) {
		// 1. Not null
		if (fileName == null) {
			// Codes 1201 to 1210 are shared with the Windows validator so both report the same
			// message for the same rule.
			return new Status(IStatus.ERROR, "com.ibm.nex.core.util",
					1201,
					Activator.getDefault().getMessageManager().getMessage(
							1201,
							locale), null);
		}

		// 2. Cannot be empty.
		if (fileName.trim().isEmpty()) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1202,
					Activator.getDefault().getMessageManager().getMessage(
							1202,
							locale), null);
		}

		// 3. Cannot begin or end in a space.
		if (fileName.startsWith(" ") || fileName.endsWith(" ")) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1203,
					Activator.getDefault().getMessageManager().getMessage(
							1203,
							locale), null);
		}

		// 4. Cannot contain invalid Unix characters.
		for (int i = 0; i < INVALID_UNIX_CHARACTERS
				.length(); i++) {
			char c = INVALID_UNIX_CHARACTERS.charAt(i);
			if (fileName.indexOf(c) != -1) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1204,
						Activator.getDefault().getMessageManager().getMessage(
								1204,
								locale, Character.toString(c)), null);
			}
		}

		/*
		 * If the Path Name is separated by the directory separator (/), then
		 * the name cannot have an empty directory.
		 */
		String[] segments = fileName.split("/");
		for (int i = 0; i < segments.length; i++) {
			// The first segment is empty for absolute paths such as "/a", so it is skipped; "a//b"
			// still fails at segment 1.
			if (i == 0) {
				// Valid but no other checks need to be performed.
				continue;
			}
			// 5. Directories have names.
			if (segments[i].trim().isEmpty()) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1205,
						Activator.getDefault().getMessageManager().getMessage(
								1205,
								locale), null);
			}
		}

		// 6. The name cannot be a directory name.
		if (fileName.endsWith("/")) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1206,
					Activator.getDefault().getMessageManager().getMessage(
							1206,
							locale), null);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Checks if the specified name is a well-formed unix file name.
	 * 
	 * @param fileName
	 * @return <code>true</code> if the name is well-formed.
	 */
	public boolean isValidUnixFileName(String fileName) {
		return validateUnixFileName(fileName).isOK();
	}

	/**
	 * Checks if the specified file name is a Windows file name. A file name is
	 * a Windows file name if it starts with a drive letter and ':' delimiter,
	 * or has the '\\' string at the beginning of the name (UNC path name), or
	 * has the '\' character with any '/' character coming after the first '\'.
	 * 
	 * @param fileName
	 * @return <code>true</code> if it is a Windows file name.
	 */
	public boolean isWindowsFileName(String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return false;
		}

		// "C:" or "C:x" qualifies through the drive prefix alone, whatever follows.
		if (fileName.length() >= 2 && fileName.charAt(1) == ':'
				&& Character.isLetter(fileName.charAt(0))) {
			return true;
		} else if (fileName.length() > 2 && fileName.startsWith("\\\\")) {
			return true;
		} else {
			int backslash = fileName.indexOf('\\');
			int slash = fileName.indexOf('/');
			if (backslash != -1) {
				if (slash == -1 || backslash < slash) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Validates the specified Windows file name.
	 * 
	 * The following naming rules apply:
	 * 
	 * <ul>
	 * <li>The name cannot contain any of these characters: <code>/ " ' * ? ^ &lt; &gt; |</code></li>
	 * <li>The name cannot begin with or end in a space.</li>
	 * <li>The <code>\\</code> string may only appear at the beginning of the
	 * name (UNC path name).</li>
	 * <li>A ':' may only appear as the drive delimiter following a drive
	 * letter at the beginning of the name.</li>
	 * <li>Any name in the Path Name that is separated by the directory
	 * separator ('\') cannot be empty.</li>
	 * <li>The name cannot end with the directory separator.</li>
	 * </ul>
	 * 
	 * @param fileName
	 * @return an OK status if it is a valid Windows file name, otherwise an
	 *         error status.
	 */
	public IStatus validateWindowsFileName(String fileName) {
		// 1. Not null
		if (fileName == null) {
			return new Status(IStatus.ERROR, "com.ibm.nex.core.util",
					1201,
					Activator.getDefault().getMessageManager().getMessage(
							1201,
							locale), null);
		}

		// 2. Cannot be empty.
		if (fileName.trim().isEmpty()) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1202,
					Activator.getDefault().getMessageManager().getMessage(
							1202,
							locale), null);
		}

		// 3. Cannot begin or end in a space.
		if (fileName.startsWith(" ") || fileName.endsWith(" ")) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1203,
					Activator.getDefault().getMessageManager().getMessage(
							1203,
							locale), null);
		}

		// 4. Cannot contain invalid Windows characters.
		for (int i = 0; i < INVALID_WINDOWS_CHARACTERS
				.length(); i++) {
			char c = INVALID_WINDOWS_CHARACTERS.charAt(i);
			if (fileName.indexOf(c) != -1) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1204,
						Activator.getDefault().getMessageManager().getMessage(
								1204,
								locale, Character.toString(c)), null);
			}
		}

		// A UNC prefix may only appear at the beginning of the name.
		int lastIndex = fileName.lastIndexOf("\\\\");
		// Only a double backslash at index 0 is allowed; "a\\b" is rejected while "\\srv\x"
		// passes.
		if (lastIndex > 0) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1207,
					Activator.getDefault().getMessageManager().getMessage(
							1207,
							locale), null);
		}

		lastIndex = fileName.lastIndexOf(':');
		if (lastIndex != -1) {
			// The last colon must be at index 1 (after a drive letter) or index 0; an index 0
			// colon then fails the letter check below.
			if (lastIndex > 1) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1208,
						Activator.getDefault().getMessageManager().getMessage(
								1208,
								locale), null);
			}

			if (!Character.isLetter(fileName.charAt(0))) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1209,
						Activator.getDefault().getMessageManager().getMessage(
								1209,
								locale), null);
			}
		}

		/*
		 * If the Path Name is separated by the directory separator (\), then
		 * the name cannot have an empty directory.
		 */
		String[] segments = fileName.split("\\\\");
		int firstIndex;
		if (fileName.startsWith("\\\\")) {
			firstIndex = 2;
		} else if (fileName.startsWith("\\")) {
			firstIndex = 1;
		} else {
			firstIndex = 0;
		}
		for (int i = 0; i < segments.length; i++) {
			if (i < firstIndex) {
				continue;
			}

			// 5. Directories have names.
			if (segments[i].trim().isEmpty()) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1205,
						Activator.getDefault().getMessageManager().getMessage(
								1205,
								locale), null);
			}
		}

		// 6. The name cannot be a directory name.
		if (fileName.endsWith("\\")) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1210,
					Activator.getDefault().getMessageManager().getMessage(
							1210,
							locale), null);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Checks if the specified name is a well-formed Windows file name.
	 * 
	 * @param fileName
	 * @return <code>true</code> if the name is well-formed.
	 */
	public boolean isValidWindowsFileName(String fileName) {
		return validateWindowsFileName(fileName).isOK();
	}

	/**
	 * Checks if the specified name is a well-formed file name.
	 * 
	 * @param fileName
	 * @return <code>true</code> if the name is well-formed.
	 */
	public boolean isValidFileName(String fileName) {
		// A name passes if either the Unix or the Windows rules accept it.
		if (!isValidUnixFileName(fileName) && !isValidWindowsFileName(fileName)) {
			return false;
		}

		return true;
	}

	/**
	 * Validates the specified dataset name.
	 * 
	 * 
	 * The following naming rules apply:
	 * 
	 * <ul>
	 * <li>The dataset name, excluding any member part, may be up to 44
	 * characters long. Each qualifier must be between 1 and 8 characters long,
	 * and qualifiers are separated from each other by a period (.).</li>
	 * <li>Each qualifier can contain letters, numbers, national characters #,
	 * $, @, or hyphens (-).</li>
	 * <li>The first character of each qualifier must be alphanumeric or
	 * national.</li>
	 * <li>Partitioned dataset member names may be up to 8 characters long,
	 * follow the same character rules, and are enclosed in parentheses at the
	 * end of the name.</li>
	 * <li>The name cannot begin with or end in a space.</li>
	 * <li>MYLIB.IDOCS.ABC.XYZ is a valid dataset name.</li>
	 * </ul>
	 * 
	 * @param datasetName
	 * @return an OK status if it is a valid dataset name, otherwise an error
	 *         status.
	 */
	public IStatus validateDatasetName(String datasetName) {

		// 1. Not null
		if (datasetName == null) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1211,
					Activator.getDefault().getMessageManager().getMessage(
							1211,
							locale), null);
		}

		// 2. Cannot be empty.
		if (datasetName.trim().isEmpty()) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1212,
					Activator.getDefault().getMessageManager().getMessage(
							1212,
							locale), null);
		}

		// 3. Cannot begin or end in a space.
		if (datasetName.startsWith(" ") || datasetName.endsWith(" ")) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1213,
					Activator.getDefault().getMessageManager().getMessage(
							1213,
							locale), null);
		}

		// PDS member part
		int start = datasetName.indexOf('(');
		int end = datasetName.indexOf(')');
		if (start != -1) {
			// Must have both parentheses
			if (end == -1) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1214,
						Activator.getDefault().getMessageManager().getMessage(
								1214,
								locale), null);
			}

			// Cannot have them in reverse order
			if (end < start) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1215,
						Activator.getDefault().getMessageManager().getMessage(
								1215,
								locale), null);
			}

			// The brackets must be at the end of the name
			if (end + 1 != datasetName.length()) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1216,
						Activator.getDefault().getMessageManager().getMessage(
								1216,
								locale), null);
			}

			// Extract and verify the member name
			String memberName = datasetName.substring(start + 1, end);

			// 5. Cannot be empty
			if (memberName.length() == 0) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1217,
						Activator.getDefault().getMessageManager().getMessage(
								1217,
								locale), null);
			}

			// 6. Cannot exceed 8 characters
			if (memberName.length() > 8) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1218,
						Activator.getDefault().getMessageManager().getMessage(
								1218,
								locale), null);
			}

			// 7. The member name must start with alphabet, number or # $ @.
			if (!isValidStart(memberName.charAt(0))) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1219,
						Activator.getDefault().getMessageManager().getMessage(
								1219,
								locale), null);
			}

			// 8. Each character must be alphabet or number or # $ @ or -.
			for (int i = 1; i < memberName.length(); i++) {
				if (!isValidRest(memberName.charAt(i))) {
					return new Status(
							IStatus.ERROR,
							"com.ibm.nex.core.util",
							1220,
							Activator.getDefault().getMessageManager().getMessage(
									1220,
									locale), null);
				}
			}
		}

		// The dataset length is either the paren or the entire.
		int length = start == -1 ? datasetName.length() : start;

		// len cannot be more than 44.
		if (length > 44) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1221,
					Activator.getDefault().getMessageManager().getMessage(
							1221,
							locale), null);
		}

		// Qualifiers
		datasetName = datasetName.substring(0, length);
		// split drops trailing empty strings, so a trailing dot gives no empty segment; the
		// endsWith check below catches "A.B.".
		String[] segments = datasetName.split("\\.");
		for (String segment : segments) {
			// 4. Segments cannot be empty.
			if (segment.length() == 0) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1222,
						Activator.getDefault().getMessageManager().getMessage(
								1222,
								locale), null);
			}

			// 6. Each segment must be at most 8 characters long.
			if (segment.length() > 8) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1223,
						Activator.getDefault().getMessageManager().getMessage(
								1223,
								locale), null);
			}

			// 5. Each segment must start with alphabet, number or # $ @.
			if (!isValidStart(segment.charAt(0))) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1224,
						Activator.getDefault().getMessageManager().getMessage(
								1224,
								locale), null);
			}

			// 8. Each character must be alphabet or number or # $ @ or -.
			for (int i = 1; i < segment.length(); i++) {
				if (!isValidRest(segment.charAt(i))) {
					return new Status(
							IStatus.ERROR,
							"com.ibm.nex.core.util",
							1225,
							Activator.getDefault().getMessageManager().getMessage(
									1225,
									locale), null);
				}
			}
		}

		// 9. Cannot end in dot
		if (datasetName.endsWith(".")) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1226,
					Activator.getDefault().getMessageManager().getMessage(
							1226,
							locale), null);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Checks if the specified name is a well-formed dataset name.
	 * 
	 * @param datasetName
	 * @return <code>true</code> if the name is well-formed.
	 */
	public boolean isValidDatasetName(String datasetName) {
		return validateDatasetName(datasetName).isOK();
	}

	/**
	 * ASCII only; Character.isLetter would also accept non-English letters.
	 */
	private static boolean isAlphabetic(char c) {
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			return true;
		}
		return false;
	}

	private static boolean isNumeric(char c) {
		if (c >= '0' && c <= '9') {
			return true;
		}
		return false;
	}

	private static boolean isSpecial(char c) {
		if (c == '#' || c == '@' || c == '$') {
			return true;
		}
		return false;
	}

	private static boolean isValidStart(char c) {
		if (isAlphabetic(c) || isNumeric(c) || isSpecial(c)) {
			return true;
		}
		return false;
	}

	private static boolean isValidRest(char c) {
		if (isValidStart(c) || c == '-') {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the specified name is a well-formed distributed server name.
	 * 
	 * @param serverName
	 * @return <code>true</code> if the name is well-formed.
	 */

	public boolean isValidDistributedServerName(String serverName) {

		return validDistributedServerName(serverName).isOK();
	}

	/**
	 * Validates the specified Distributed Server name (single word).
	 * 
	 * The name must not be empty and only alphabetic, numeric, and the
	 * special characters <code># ^ . ' - _ ! @ $ % &amp; ( ) { }</code> are
	 * allowed in the name.
	 * 
	 * @param serverName
	 * @return an OK status if it is a valid server name, otherwise an error
	 *         status.
	 */
	private IStatus validDistributedServerName(String serverName) {
		// 1. Server name cannot be null
		if (serverName == null) {
			return new Status(IStatus.ERROR, "com.ibm.nex.core.util",
					1201,
					Activator.getDefault().getMessageManager().getMessage(
							1201,
							locale), null);
		}

		// 2. Server name cannot be empty
		if (serverName.trim().isEmpty()) {
			return new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.util",
					1202,
					Activator.getDefault().getMessageManager().getMessage(
							1202,
							locale), null);
		}

		// 3. The name can contain english characters between ‘a’ to ‘z’, ‘A’ to
		// ‘Z’, special characters, and numeric.
		for (int i = 0; i < serverName.length(); i++) {
			if (!isValidServerName(serverName.charAt(i))) {
				return new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.util",
						1203,
						Activator.getDefault().getMessageManager().getMessage(
								1203,
								locale), null);
			}
		}
		return Status.OK_STATUS;
	}

	private boolean isValidServerName(char c) {
		if (isAlphabetic(c) || isNumeric(c) || isServerSpecialChar(c)) {
			return true;
		}
		return false;
	}

	private static boolean isServerSpecialChar(char c) {
		if (c == '#' || c == '^' || c == '.' || c == '\'' || c == '-'
				|| c == '_' || c == '!' || c == '@' || c == '$' || c == '%'
				|| c == '&' || c == '(' || c == ')' || c == '{' || c == '}') {
			return true;
		}
		return false;
	}
}
