package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.AnnotationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the expression of one side of a relationship column mapping. An expression is a column
 * name, or terms joined by <code>||</code>: column names, string literals in single quotes,
 * numbers and <code>SUBSTR(expression, start[, length])</code>.
 */
public class RelationshipColumnLexer {

	/**
	 * The whole expression, split once; position is the index of the next token to read.
	 */
	private List<String> tokens;

	private int position;

	private Attribute attribute;

	/**
	 * Set when any column term names the attribute, at any depth, for example inside SUBSTR.
	 */
	private boolean columnFound;

	private RelationshipColumnLexer(List<String> tokens, Attribute attribute) {
		this.tokens = tokens;
		this.attribute = attribute;
	}

	/**
	 * Tells whether the expression is just the name of the column, plain or in double quotes.
	 */
	public static boolean isColumnName(String expression, Attribute attribute) {
		if (expression == null || attribute == null || attribute.getName() == null) {
			return false;
		}
		String name = expression.trim();
		// The length check keeps a lone double quote from being stripped to nothing. Names compare
		// exactly, case included, and quotes doubled inside are not undone.
		if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			name = name.substring(1, name.length() - 1);
		}
		return name.equals(attribute.getName());
	}

	/**
	 * Tells whether the expression is well formed and uses the column. A substring must start at
	 * 1 or later, have a length of 1 or more and, when taken of the column itself, end within the
	 * column's size.
	 */
	public static boolean parseExpression(String expression, Attribute attribute) {
		if (expression == null || attribute == null) {
			return false;
		}
		List<String> tokens = tokenize(expression);
		if (tokens == null || tokens.isEmpty()) {
			return false;
		}
		RelationshipColumnLexer lexer = new RelationshipColumnLexer(tokens, attribute);
		// All tokens must be used, so "A B" fails, and the column must appear somewhere; "'X' ||
		// 1" is well formed but fails.
		return lexer.parseConcatenation() != null && lexer.position == tokens.size() && lexer.columnFound;
	}

	/**
	 * Splits the expression into tokens; null when it holds an unclosed quote or a character that
	 * no token takes.
	 */
	private static List<String> tokenize(String expression) {
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		int length = expression.length();
		while (i < length) {
			char c = expression.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '(' || c == ')' || c == ',') {
				tokens.add(String.valueOf(c));
				i++;
			} else if (c == '|' && i + 1 < length && expression.charAt(i + 1) == '|') {
				tokens.add("||"); //$NON-NLS-1$
				i += 2;
			} else if (c == '\'' || c == '"') {
				int end = i + 1;
				while (true) {
					// The search starts after the opening quote and steps over doubled quotes, so
					// 'it''s' is one token.
					end = expression.indexOf(c, end);
					if (end < 0) {
						return null;
					}
					// a doubled quote stands for the quote itself
					if (end + 1 < length && expression.charAt(end + 1) == c) {
						end += 2;
					} else {
						break;
					}
				}
				// The token keeps its quotes, which tells literals and quoted names apart later.
				tokens.add(expression.substring(i, end + 1));
				i = end + 1;
			} else if (Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '@' || c == '$' || c == '.') {
				int end = i;
				while (end < length && (Character.isLetterOrDigit(expression.charAt(end)) || "_#@$.".indexOf(expression.charAt(end)) >= 0)) { //$NON-NLS-1$
					end++;
				}
				tokens.add(expression.substring(i, end));
				i = end;
			} else {
				return null;
			}
		}
		return tokens;
	}

	private String next() {
		return position < tokens.size() ? tokens.get(position) : null;
	}

	private boolean accept(String token) {
		// Comparing this way round is null safe at the end of the tokens.
		if (token.equals(next())) {
			position++;
			return true;
		}
		return false;
	}

	/**
	 * Reads terms joined by ||; returns the term when there is only one, an empty string when
	 * several are joined, null when malformed.
	 */
	private String parseConcatenation() {
		String term = parseTerm();
		if (term == null) {
			return null;
		}
		while (accept("||")) { //$NON-NLS-1$
			if (parseTerm() == null) {
				return null;
			}
			// A joined result is returned as "", so SUBSTR never takes it for the bare column when
			// checking the column size.
			term = ""; //$NON-NLS-1$
		}
		return term;
	}

	/**
	 * Reads one term; returns its text (the column name for a column), null when malformed.
	 */
	private String parseTerm() {
		String token = next();
		// Punctuation or the end of the tokens cannot start a term.
		if (token == null || token.equals("(") || token.equals(")") || token.equals(",") || token.equals("||")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return null;
		}
		position++;
		// A double-quoted token is no literal; it falls through to the column check, so "COL"
		// matches COL.
		if (token.startsWith("'") || isNumber(token)) { //$NON-NLS-1$
			return token;
		}
		// SUBSTR without a following "(" is read as a plain name.
		if (token.equalsIgnoreCase("SUBSTR") && "(".equals(next())) { //$NON-NLS-1$ //$NON-NLS-2$
			return parseSubstr();
		}
		if (isColumnName(token, attribute)) {
			columnFound = true;
		}
		return token;
	}

	private String parseSubstr() {
		accept("("); //$NON-NLS-1$
		String argument = parseConcatenation();
		if (argument == null || !accept(",")) { //$NON-NLS-1$
			return null;
		}
		// A missing or unreadable start gives -1 and is rejected below.
		int start = parseInteger();
		// Without a length the substring is one character long.
		int length = 1;
		if (accept(",")) { //$NON-NLS-1$
			length = parseInteger();
		}
		if (start < 1 || length < 1 || !accept(")")) { //$NON-NLS-1$
			return null;
		}
		if (isColumnName(argument, attribute)) {
			int size = getColumnSize(attribute);
			// For a column of size 10, SUBSTR(COL, 8, 3) ends at 10 and passes; SUBSTR(COL, 9, 3)
			// ends at 11 and fails. A size of 0 skips this check.
			if (size > 0 && start + length - 1 > size) {
				return null;
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * The size of the column, from its COLUMN_SIZE annotation; 0 when not known.
	 */
	private static int getColumnSize(Attribute attribute) {
		String size = AnnotationHelper.getAnnotation(attribute, "COLUMN_SIZE"); //$NON-NLS-1$
		try {
			return size != null ? Integer.parseInt(size.trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private int parseInteger() {
		String token = next();
		// Only unsigned digits; a value too large for an int gives -1 and the substring is
		// rejected.
		if (token != null && token.matches("\\d+")) { //$NON-NLS-1$
			position++;
			try {
				return Integer.parseInt(token);
			} catch (NumberFormatException e) {
				return -1;
			}
		}
		return -1;
	}

	private static boolean isNumber(String token) {
		// Accepts "12", "12.", "12.5" and ".5"; no sign or exponent.
		return token.matches("\\d+(\\.\\d*)?|\\.\\d+"); //$NON-NLS-1$
	}
}
