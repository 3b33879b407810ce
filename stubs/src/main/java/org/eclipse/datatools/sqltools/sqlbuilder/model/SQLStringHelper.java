/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStringHelper
 * (helpers on SQL text), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class SQLStringHelper {

	private SQLStringHelper() {
	}

	/** Returns the text without the blanks around it; null stays null. */
	public static String trimBlanks(String text) {
		return text == null ? null : text.trim();
	}
}
