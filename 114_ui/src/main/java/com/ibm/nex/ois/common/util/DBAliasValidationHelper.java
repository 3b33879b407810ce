package com.ibm.nex.ois.common.util;

/**
 * Checks the form of the names that go into a DB alias definition: the DB alias name itself, the
 * package qualifier and the grant authorization id. Callers check presence and length first; these
 * checks look at the characters only. A name starts with a letter or one of the national
 * characters @ # $ and goes on with letters, digits, underscores and national characters.
 */
public class DBAliasValidationHelper {

	private DBAliasValidationHelper() {
	}

	public static boolean isValidDbAliasName(String name) {
		return isValidIdentifier(name);
	}

	public static boolean isValidQualifier(String qualifier) {
		return isValidIdentifier(qualifier);
	}

	public static boolean isValidGrantAuthorizationId(String grantAuthorizationId) {
		return isValidIdentifier(grantAuthorizationId);
	}

	private static boolean isValidIdentifier(String name) {
		// Null and empty are rejected here too, although callers check presence first.
		if (name == null || name.isEmpty()) {
			return false;
		}
		char first = name.charAt(0);
		// An underscore may follow but never start a name, so "#TEMP_1" passes and "_A" or "1A"
		// fail.
		if (!Character.isLetter(first) && !isNational(first)) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			char c = name.charAt(i);
			// Character.isLetterOrDigit also accepts letters and digits outside ASCII.
			if (!Character.isLetterOrDigit(c) && c != '_' && !isNational(c)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isNational(char c) {
		return c == '@' || c == '#' || c == '$';
	}
}
