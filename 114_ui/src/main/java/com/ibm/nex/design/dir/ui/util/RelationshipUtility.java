package com.ibm.nex.design.dir.ui.util;

/**
 * Rules of the relationships of the design directory.
 */
public class RelationshipUtility {

	private RelationshipUtility() {
	}

	/**
	 * Tells whether a relationship name has a valid form, as the names of the constraints it
	 * stands for: a delimited name ("...") holds any characters but a double quote; any other name
	 * starts with a letter or one of the national characters @ # $ and goes on with letters, digits,
	 * underscores and national characters.
	 */
	public static boolean isValidRelationshipName(String name) {
		if (name == null || name.isEmpty()) {
			return false;
		}
		if (name.charAt(0) == '"') {
			// An empty delimited name "" fails, as does any quote inside: "A B" in quotes passes,
			// one holding A""B fails.
			return name.length() > 2 && name.charAt(name.length() - 1) == '"'
					&& name.indexOf('"', 1) == name.length() - 1;
		}
		char first = name.charAt(0);
		// Character.isLetter takes any Unicode letter, not just A to Z.
		if (!Character.isLetter(first) && !isNational(first)) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			char c = name.charAt(i);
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
