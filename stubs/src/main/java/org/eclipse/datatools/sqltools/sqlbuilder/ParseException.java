/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.ParseException
 * (the exception of SQL that the builder cannot parse), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder;

public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
