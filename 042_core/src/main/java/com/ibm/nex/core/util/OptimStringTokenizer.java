package com.ibm.nex.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a delimited line (CSV and the like) into fields. The delimiter is a whole string; a
 * delimiter inside a quoted part is text, and the quotes are dropped. An escape character drops
 * itself and the character after it; without an escape character the backslash escapes. A NUL
 * escape or quote character means none.
 */
public class OptimStringTokenizer {

	private static final char DEFAULT_ESCAPE = '\\';

	private final List<String> tokens = new ArrayList<String>();

	private int next;

	private String hex0String;

	private boolean hex0TokenFound;

	private final String input;

	private final String delimiter;

	private final char escape;

	private final Character quote;

	private final boolean processEscapeCharacters;

	public OptimStringTokenizer(String input, String delimiter, Character escape, Character quote) {
		this(input, delimiter, escape, quote, true);
	}

	/**
	 * @param processEscapeCharacters false to keep escape characters as text
	 */
	public OptimStringTokenizer(String input, String delimiter, Character escape, Character quote,
			boolean processEscapeCharacters) {
		if (input == null) {
			throw new IllegalArgumentException("The argument 'input' is null"); //$NON-NLS-1$
		}
		if (delimiter == null || delimiter.length() == 0) {
			throw new IllegalArgumentException("The argument 'delimiter' is null or empty"); //$NON-NLS-1$
		}
		this.input = input;
		this.delimiter = delimiter;
		this.escape = escape == null ? DEFAULT_ESCAPE : escape.charValue();
		this.quote = quote == null || quote.charValue() == '\0' ? null : quote;
		this.processEscapeCharacters = processEscapeCharacters && this.escape != '\0';
		tokenize();
	}

	private void tokenize() {
		StringBuilder token = new StringBuilder();
		boolean quoted = false;
		int i = 0;
		int length = input.length();
		while (i < length) {
			char c = input.charAt(i);
			if (processEscapeCharacters && c == escape && i + 1 < length) {
				i += 2;
				continue;
			}
			if (quote != null && c == quote.charValue()) {
				quoted = !quoted;
				i++;
				continue;
			}
			if (!quoted && input.startsWith(delimiter, i)) {
				tokens.add(token.toString());
				token.setLength(0);
				i += delimiter.length();
				continue;
			}
			token.append(c);
			i++;
		}
		tokens.add(token.toString());
	}

	/**
	 * A field that is a single NUL character is returned as this text.
	 */
	public void setHex0String(String hex0String) {
		this.hex0String = hex0String;
	}

	public int countTokens() {
		return tokens.size() - next;
	}

	public boolean hasMoreTokens() {
		return next < tokens.size();
	}

	/**
	 * @throws java.util.NoSuchElementException if there are no more fields
	 */
	public String nextToken() {
		if (!hasMoreTokens()) {
			throw new java.util.NoSuchElementException();
		}
		String token = tokens.get(next++);
		if (hex0String != null && "\u0000".equals(token)) { //$NON-NLS-1$
			hex0TokenFound = true;
			return hex0String;
		}
		return token;
	}

	/**
	 * @return whether a NUL field was returned as the hex 0 text
	 */
	public boolean haveAnyHex0Token() {
		return hex0TokenFound;
	}
}
