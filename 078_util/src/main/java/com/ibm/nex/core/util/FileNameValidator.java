package com.ibm.nex.core.util;

import java.util.Locale;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Validates UNIX and Windows file names, z/OS dataset names and distributed server names, and
 * reports the first rule broken as an ERROR status whose code selects the localized message. Each
 * validate method stops at the first failing check, so the order of checks decides which code a
 * caller sees.
 */
public class FileNameValidator {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * The path separator is left out because it is checked structurally. The backslash is rejected
	 * outright.
	 */
	public static final String INVALID_UNIX_CHARACTERS = "\\\"':*?^<>|"; //$NON-NLS-1$
	/**
	 * The colon and backslash are left out here because the drive-letter, UNC and separator checks
	 * below handle them by position.
	 */
	public static final String INVALID_WINDOWS_CHARACTERS = "/\"'*?^<>|"; //$NON-NLS-1$

	/**
	 * Never null after construction. The message lookups fall back to the default locale.
	 */
	private Locale locale;

	public FileNameValidator(Locale locale) {
		super();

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
	 * Checks if the given string could be intended as a UNIX file or directory
	 * name. Note that this does not mean the name is valid and does not even
	 * check the string for validity. This should be used before validating a
	 * name since the valid names for windows and UNIX are more restricted that
	 * this.
	 * 
	 * @param fileName
	 *            A string that could be a file or directory name.
	 * @return <code>true</code> if the string looks like a UNIX name; otherwise,
	 *         <code>false</code>.
	 */
	public boolean isUnixFileName(String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return false;
		}

		// A name counts as UNIX only if it contains '/' and the first '/' comes before any '\'.
		// For example, "a/b\c" is true and "a\b/c" is false.
		int indexOfForward = fileName.indexOf('/');
		int indexOfBack = fileName.indexOf('\\');

		if (indexOfForward == -1 || (indexOfBack != -1 && indexOfForward > indexOfBack)) {
			return false;
		}

		return true;
	}

	/**
	 * Checks the given string for validity as a UNIX file or path name and returns a status
	 * object providing a detail informational message explaining the problem if there is one.
	 * @param fileName		A string that could be a file or directory name.
	 * @return              A status object indicating if the string is valid as a UNIX file or path name.
	 */
	public IStatus validateUnixFileName(String fileName) {
		// Every later check runs only while result is still this shared constant, so the identity
		// comparisons below mean "no error found yet".
		IStatus result = Status.OK_STATUS;

		if (fileName == null) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1201, Activator.getDefault().getMessageManager()
					.getMessage("IOQCO", 1201, locale, new String[0]), null);
		} else if  (fileName.trim().isEmpty()) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1202, Activator.getDefault().getMessageManager()
					.getMessage("IOQCO", 1202, locale, new String[0]), null);
		} else {
			// This is tested on the untrimmed name, so " a" and "a " fail here, but the
			// whitespace-only case was already caught above.
			if (fileName.startsWith(" ") || fileName.endsWith(" ")) { //$NON-NLS-1$ //$NON-NLS-2$
				result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1203,
						Activator.getDefault().getMessageManager().getMessage("IOQCO", 1203, locale, new String[0]), null);
			} else {
				for (int i = 0; i < INVALID_UNIX_CHARACTERS.length(); i++) {
					char invalid = INVALID_UNIX_CHARACTERS.charAt(i);

					if (fileName.indexOf(invalid) != -1) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1204, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1204, locale, new String[] {Character.toString(invalid)}), null);
						break;
					}
				}

				if (result == Status.OK_STATUS) {
					// Part 0 is skipped so an absolute path such as "/a" passes. An empty later
					// part means "//" or a whitespace-only segment, for example "a//b" fails with
					// 1205.
					String[] parts = fileName.split("/"); //$NON-NLS-1$

					for (int i = 0; i < parts.length; i++) {
						if (i > 0) {
							if (parts[i].trim().isEmpty()) {
								result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1205, Activator.getDefault().getMessageManager().getMessage(
										"IOQCO", 1205, locale, new String[0]), null);
								break;
							}
						}
					}
				}

				// split drops trailing empty strings, so "a/" passes the segment loop and is
				// rejected only here.
				if (result == Status.OK_STATUS && fileName.endsWith("/")) { //$NON-NLS-1$
					result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1206, Activator.getDefault().getMessageManager().getMessage(
							"IOQCO", 1206, locale, new String[0]), null);
				}
			}
		}

		return result;
	}

	/**
	 * Checks the given string for validity as a UNIX file and returns a boolean indicating if the file name is valid.
	 * @param fileName        A string that could be a file or directory name.
	 * @return                boolean, where <code>true</code> means it is a valid UNIX file name.
	 */
	public boolean isValidUnixFileName(String fileName) {
		return validateUnixFileName(fileName).isOK();
	}

	/**
	 * Checks if the given string could be intended as a Windows file or directory
	 * name. Note that this does not check the string for validity. This should be 
	 * used before validating a name since the valid names for windows and UNIX are 
	 * more restricted that this.
	 * 
	 * @param fileName
	 *            A string that could be a file or directory name.
	 * @return <code>true</code> if the string looks like a Windows name; otherwise,
	 *         <code>false</code>.
	 */
	public boolean isWindowsFileName(String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return false;
		}

		// Either a drive prefix such as "C:" or a UNC prefix such as "\\x" is enough. Otherwise
		// the first '\' must come before any '/'.
		if (fileName.length() >= 2 && fileName.charAt(1) == ':'
				&& Character.isLetter(fileName.charAt(0))) {
			return true;
		}

		if (fileName.length() > 2 && fileName.startsWith("\\\\")) { //$NON-NLS-1$
			return true;
		}

		int indexOfBack = fileName.indexOf('\\');
		int indexOfForward = fileName.indexOf('/');

		if (indexOfBack == -1 || (indexOfForward != -1 && indexOfBack > indexOfForward)) {
			return false;
		}

		return true;
	}

	/**
	 * Checks the given string for validity as a Windows file or path name and returns a status
	 * object providing a detailed informational message explaining the problem if there is one.
	 * @param fileName		A string that could be a file or directory name.
	 * @return              A status object indicating if the string is valid as a Windows file or path name.
	 */
	public IStatus validateWindowsFileName(String fileName) {
		IStatus result = Status.OK_STATUS;
		
		if (fileName == null) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1201, Activator.getDefault().getMessageManager()
					.getMessage("IOQCO", 1201, locale, new String[0]), null);
		} else if (fileName.trim().isEmpty()) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1202, Activator.getDefault().getMessageManager()
					.getMessage("IOQCO", 1202, locale, new String[0]), null);
		} else {
			if (fileName.startsWith(" ") || fileName.endsWith(" ")) { //$NON-NLS-1$ //$NON-NLS-2$
				result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1203,
						Activator.getDefault().getMessageManager().getMessage("IOQCO", 1203, locale, new String[0]), null);
			} else {
				for (int i = 0; i < INVALID_WINDOWS_CHARACTERS.length(); i++) {
					char invalid = INVALID_WINDOWS_CHARACTERS.charAt(i);

					if (fileName.indexOf(invalid) != -1) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1204, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1204, locale, new String[] {Character.toString(invalid)}), null);
						break;
					}
				}

				if (result == Status.OK_STATUS) {
					// A double backslash is allowed only at index 0, as a UNC prefix. "a\\b" gives
					// 2 and fails with 1207.
					int lastDouble = fileName.lastIndexOf("\\\\"); //$NON-NLS-1$

					if (lastDouble > 0) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1207, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1207, locale, new String[0]), null);
					} else {
						int lastIndex = fileName.lastIndexOf(':');
	
						// A colon may appear only at index 0 or 1, and the first character must
						// then be a letter. "C:x" passes, "1:x" fails with 1209, and ":x" fails
						// because ':' is not a letter.
						if (lastIndex != -1) {
							if (lastIndex > 1) {
								result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1208, Activator.getDefault().getMessageManager().getMessage(
										"IOQCO", 1208, locale, new String[0]), null);
							} else if (!Character.isLetter(fileName.charAt(0))) {
								result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1209, Activator.getDefault().getMessageManager().getMessage(
										"IOQCO", 1209, locale, new String[0]), null);
							}
						}
	
						if (result == Status.OK_STATUS) {
							String[] parts = fileName.split("\\\\"); //$NON-NLS-1$
	
							// leading empty parts of UNC or root-relative paths are skipped
							int skip = 0;
	
							// "\\srv\share" splits into ["", "", "srv", "share"], so two leading
							// empty parts are expected. "\a" yields one.
							if (fileName.startsWith("\\\\")) { //$NON-NLS-1$
								skip = 2;
							} else if (fileName.startsWith("\\")) { //$NON-NLS-1$
								skip = 1;
							}
	
							for (int i = 0; i < parts.length; i++) {
								if (i >= skip) {
									if (parts[i].trim().isEmpty()) {
										result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1205, Activator.getDefault().getMessageManager().getMessage(
												"IOQCO", 1205, locale, new String[0]), null);
										break;
									}
								}
							}
						}
	
						// As in the UNIX check, split hides a trailing separator, so "a\b\" is
						// caught only here.
						if (result == Status.OK_STATUS && fileName.endsWith("\\")) {//$NON-NLS-1$
							result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1210, Activator.getDefault().getMessageManager().getMessage(
									"IOQCO", 1210, locale, new String[0]), null);
						}
					}
				}
			}
		}

		return result;
	}

	public boolean isValidWindowsFileName(String fileName) {
		return validateWindowsFileName(fileName).isOK();
	}

	/**
	 * Checks if the given file name is valid for UNIX or Windows. It does not
	 * check for length and just checks characters. Since it is really checking for the
	 * validity of a character string the specified file or folder may not actually
	 * exist.
	 * 
	 * @param fileName Then name of the file or folder to check for validity.
	 * @return <code>true</code>, if the file name is valid; otherwise, false.
	 */
	public boolean isValidFileName(String fileName) {
		// A name is accepted if either the UNIX or the Windows rules accept it. Macro brackets are
		// not stripped in this overload.
		return isValidFileName(fileName, false);
	}

	/**
	 * True when some '<' occurs before the last '>'. For example, "a<b>" is true, while "a>b<" and
	 * "<" are false.
	 */
	public boolean containsMacro(String fileName) {
		if (fileName != null) {
			int index = fileName.indexOf('<');
			int lastIndex = fileName.lastIndexOf('>');

			if (index < 0 || index >= lastIndex) {
				return false;
			} else {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks if the given file name is valid for UNIX or Windows. It does not
	 * check for length and just checks characters. Since it is really checking for the
	 * validity of a character string the specified file or folder may not actually
	 * exist.
	 * 
	 * @param fileName       Then name of the file or folder to check for validity.
	 * @param useMacro       Indicates whether the macro brackets '&lt;' and '&gt;' are removed before validation.
	 * @return               <code>true</code>, if the file name is valid; otherwise, false.
	 */
	public boolean isValidFileName(String fileName, boolean useMacro) {
		if (fileName == null || fileName.isEmpty()) { 
			return false;
		}

		// Both '<' and '>' are invalid in both character sets, so they are removed first.
		// "<dir>/f" is then validated as "dir/f".
		if (useMacro) {
			fileName = fileName.replace("<", ""); //$NON-NLS-1$ //$NON-NLS-2$
			fileName = fileName.replace(">", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (!isValidUnixFileName(fileName) && !isValidWindowsFileName(fileName)) {
			return false;
		}

		return true;
	}

	public IStatus validateDatasetName(String datasetName) {
		IStatus result = Status.OK_STATUS;
		
		if (datasetName == null) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1211, Activator.getDefault().getMessageManager().getMessage(
					"IOQCO", 1211, locale, new String[0]), null);
		} else if (datasetName.trim().isEmpty()) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1212, Activator.getDefault().getMessageManager().getMessage(
					"IOQCO", 1212, locale, new String[0]), null);
		} else {
			if (datasetName.startsWith(" ") || datasetName.endsWith(" ")) { //$NON-NLS-1$ //$NON-NLS-2$
				result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1213,
						Activator.getDefault().getMessageManager().getMessage("IOQCO", 1213, locale, new String[0]), null);
			} else {
				// Only the first '(' and ')' are located. Any further parenthesis falls inside the
				// member and fails the character check.
				int openParenIndex = datasetName.indexOf('(');
				int closeParenIndex = datasetName.indexOf(')');
	
				if (openParenIndex != -1) {
					if (closeParenIndex == -1) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1214, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1214, locale, new String[0]), null);
					} else if (closeParenIndex < openParenIndex) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1215, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1215, locale, new String[0]), null);
					} else if (closeParenIndex + 1 != datasetName.length()) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1216, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1216, locale, new String[0]), null);
					} else {
						String member = datasetName.substring(openParenIndex + 1, closeParenIndex);
	
						if (member.length() == 0) {
							result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1217, Activator.getDefault().getMessageManager().getMessage(
									"IOQCO", 1217, locale, new String[0]), null);
						} else if (member.length() > 8) {
							result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1218, Activator.getDefault().getMessageManager().getMessage(
									"IOQCO", 1218, locale, new String[0]), null);
						} else if (isValidStart(member.charAt(0)) == false) {
							result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1219, Activator.getDefault().getMessageManager().getMessage(
									"IOQCO", 1219, locale, new String[0]), null);
						} else {
							for (int i = 1; i < member.length(); i++) {
								if (isValidRest(member.charAt(i)) == false) {
									result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1220, Activator.getDefault().getMessageManager().getMessage(
											"IOQCO", 1220, locale, new String[0]), null);
									break;
								}
							}
						}
					}
				}
	
				if (result == Status.OK_STATUS) {
					// The 44-character limit and the qualifier rules apply only to the text before
					// '('. For "A.B(C)" that is "A.B", with nameEnd = 3.
					int nameEnd = openParenIndex == -1? datasetName.length(): openParenIndex;
	
					if (nameEnd > 44) {
						result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1221, Activator.getDefault().getMessageManager().getMessage(
								"IOQCO", 1221, locale, new String[0]), null);
					} else {
						datasetName = datasetName.substring(0, nameEnd);
						// A leading '.' or ".." gives an empty qualifier and fails with 1222. A
						// trailing '.' is dropped by split and is caught after the loop.
						String[] parts = datasetName.split("\\."); //$NON-NLS-1$
	
						for (String part : parts) {
							if (part.length() == 0) {
								result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1222, Activator.getDefault().getMessageManager().getMessage(
										"IOQCO", 1222, locale, new String[0]), null);
								break;
							} else if (part.length() > 8) {
								result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1223, Activator.getDefault().getMessageManager().getMessage(
										"IOQCO", 1223, locale, new String[0]), null);
								break;
							} else if (isValidStart(part.charAt(0)) == false) {
								result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1224, Activator.getDefault().getMessageManager().getMessage(
										"IOQCO", 1224, locale, new String[0]), null);
								break;
							} else {
								for (int i = 1; i < part.length(); i++) {
									if (isValidRest(part.charAt(i)) == false) {
										result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1225, Activator.getDefault().getMessageManager()
												.getMessage("IOQCO", 1225, locale, new String[0]), null);
										break;
									}
								}

								// This leaves the qualifier loop after an inner character failure,
								// so the first error is kept.
								if (result != Status.OK_STATUS) {
									break;
								}
							}
						}
	
						if (result == Status.OK_STATUS && datasetName.endsWith(".")) { //$NON-NLS-1$
							result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1226, Activator.getDefault().getMessageManager().getMessage(
									"IOQCO", 1226, locale, new String[0]), null);
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * @param datasetName the dataset to check
	 * @return True if the dataset matches the pattern of:
	 * LLLLLLLL.LLLLLLLL.LLLLLLLL
	 * Where each LLLLLLLL can be up to 8 characters in length.
	 * This class validates based on the z/OS specifications.
	 */
	public boolean isValidDatasetName(String datasetName) {
		return validateDatasetName(datasetName).isOK();
	}

	private static boolean isAlphabetic(char c) {
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			return true;
		}

		return false;
	}

	private static boolean isNumeric(char c) {
		if ((c >= '0' && c <= '9')) {
			return true;
		}

		return false;
	}

	private static boolean isSpecial(char c) {
		if ((c == '#' || c == '@' || c == '$')) {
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

	public boolean isValidDistributedServerName(String serverName) {
		IStatus status = validDistributedServerName(serverName);
		return status.isOK();
	}

	/**
	 * Null and blank names reuse codes 1201 and 1202 from the file-name checks. Any character
	 * outside letters, digits and the listed symbols gives 1203.
	 */
	private IStatus validDistributedServerName(String serverName) {
		IStatus result = Status.OK_STATUS;

		if (serverName == null) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1201, Activator.getDefault().getMessageManager().getMessage(
					"IOQCO", 1201, locale, new String[0]), null);
		} else if (serverName.trim().isEmpty()) {
			result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1202, Activator.getDefault().getMessageManager().getMessage(
					"IOQCO", 1202, locale, new String[0]), null);
		} else {
			for (int i = 0; i < serverName.length(); i++) {
				char charValue = serverName.charAt(i);
				
				if (isValidServerName(charValue) == false) {
					result = new Status(IStatus.ERROR, "com.ibm.nex.core.util", 1203,
							Activator.getDefault().getMessageManager().getMessage("IOQCO", 1203, locale, new String[0]), null);
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * Get the c value and check to see if it is valid for a server name
	 * which can contain alpha numeric and the symbols list  
	 * in isServerSpecialChar(char c).
	 * @param c
	 */
	private boolean isValidServerName(char c) {
		if (isAlphabetic(c) || isNumeric(c) || isServerSpecialChar(c)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Validate for the following special characters:
	 * Characters not valid for the DistributedServerName
	 *    "£", "Ð", "¾", "º", "±", "ª", "©", "®"
	 *     "¢", "´", "¦", "ð", "þ", "¬", "µ", "æ",
	 * 	   "ÿ", "Æ", "×", "÷", "ß", "¤"
	 */
	private static boolean isServerSpecialChar(char c) {
		// Only ASCII letters and digits plus these fifteen symbols are accepted. Spaces and all
		// other characters are rejected.
		if ((c == '#' || c == '^' || c == '.' || c == '\''  || c == '-') 
				|| (c == '_' || c == '!' || c == '@' || c == '$' || c == '%') 
				|| (c == '&' || c == '(' || c == ')' || c == '{' || c == '}')) {
			return true;
		}
		return false;
	}
	
	/**
	 * Return formated file name with suffix if it was not appended
	 * 
	 * @param targetFileName  the text file name with out suffix
	 * @param defaultSuffix   the suffix of a file name starting with a "."
	 * @return original file name is returned if not text else return new file text file name
	 */
	public static String formatTargetFileName(String targetFileName, String defaultSuffix) {
		// The result is returned unchanged and untrimmed whenever nothing is appended. When
		// something is appended, the trimmed name is extended.
		String fileName = targetFileName;
		if (targetFileName != null && !targetFileName.isEmpty() && defaultSuffix != null && !defaultSuffix.isEmpty()) {
			int tempIndex = targetFileName.indexOf("."); //$NON-NLS-1$
			String[] parts = targetFileName.split("\\."); //$NON-NLS-1$

			// With two or more dots, only the last extension is considered. Names whose extension
			// has at most 3 characters are kept, for example "a.b.csv". Otherwise the suffix is
			// appended unless it already matches, for example "a.b.text" with ".csv" becomes
			// "a.b.text.csv". This branch assumes defaultSuffix begins with '.'.
			if (parts.length > 2) {
				String ext = parts[parts.length - 1];
				if (ext.length() > 3) {
					if (!ext.equalsIgnoreCase(defaultSuffix.substring(1))) {
						fileName = targetFileName.trim().concat(defaultSuffix);
					}
				}
			} else if (tempIndex != -1 && !targetFileName.trim().endsWith("."))	{ 
				String ext = targetFileName.substring(tempIndex + 1);
				if (ext.length() > 3) {
					if (!targetFileName.substring(tempIndex).equalsIgnoreCase(defaultSuffix)) {
						fileName = targetFileName.trim().concat(defaultSuffix);
					}
				}
			} else if (targetFileName.trim().endsWith(".")) {
				if (defaultSuffix.startsWith(".")) {
			       fileName = targetFileName.trim().concat(defaultSuffix.substring(1));  
				} else {
				   fileName = targetFileName.trim().concat(defaultSuffix);
				} 
			} else {
				// No dot at all, so the suffix is always appended.
				fileName = targetFileName.trim().concat(defaultSuffix);
			}
		}
		return fileName;
	}
}
