/*
 * Carries one SQL parse error: a start and end position given as line and column pairs, plus the
 * offending source text, the text the parser expected, and the parser's message. DefaultSQLParser
 * builds one for each error info the underlying parser reports and adds it to a SQLParseStatus
 * error list, and its setters still allow any value to be changed afterwards.
 */
package com.ibm.nex.common.sqlparser;

public class SQLParseError {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private int lineNumberStart = 0;

	private int columnNumberStart = 0;

	private int lineNumberEnd = 0;

	private int columnNumberEnd = 0;

	private String errorSourceText = null;
	private String parserErrorMessage = null;
	private String expectedText = null;

	/**
	 * The arguments put expectedText before parserErrorMessage, unlike the field order, so
	 * swapping the two strings still compiles; all values are stored as given, with no range or
	 * null check.
	 */
	public SQLParseError(int lineNumberStart, int columnNumberStart,
			int lineNumberEnd, int columnNumberEnd, String errorSourceText,
			String expectedText, String parserErrorMessage) {

		this.lineNumberStart = lineNumberStart;
		this.columnNumberStart = columnNumberStart;
		this.lineNumberEnd = lineNumberEnd;
		this.columnNumberEnd = columnNumberEnd;
		this.errorSourceText = errorSourceText;
		this.expectedText = expectedText;
		this.parserErrorMessage = parserErrorMessage;
	}

	public int getColumnNumberEnd() {
		return columnNumberEnd;
	}

	public void setColumnNumberEnd(int columnNumberEnd) {
		this.columnNumberEnd = columnNumberEnd;
	}

	public int getColumnNumberStart() {
		return columnNumberStart;
	}

	public void setColumnNumberStart(int columnNumberStart) {
		this.columnNumberStart = columnNumberStart;
	}

	public String getErrorSourceText() {
		return errorSourceText;
	}

	public void setErrorSourceText(String errorSourceText) {
		this.errorSourceText = errorSourceText;
	}

	public int getLineNumberEnd() {
		return lineNumberEnd;
	}

	public void setLineNumberEnd(int lineNumberEnd) {
		this.lineNumberEnd = lineNumberEnd;
	}

	public int getLineNumberStart() {
		return lineNumberStart;
	}

	public void setLineNumberStart(int lineNumberStart) {
		this.lineNumberStart = lineNumberStart;
	}

	public String getParserErrorMessage() {
		return parserErrorMessage;
	}

	public void setParserErrorMessage(String parserErrorMessage) {
		this.parserErrorMessage = parserErrorMessage;
	}

	public String getExpectedText() {
		return expectedText;
	}

	public void setExpectedText(String expectedText) {
		this.expectedText = expectedText;
	}

}
