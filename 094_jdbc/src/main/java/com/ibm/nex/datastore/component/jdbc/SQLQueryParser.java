/*
 * Parses a SELECT statement in two stages. tokenize splits the text at blanks and top-level commas
 * into names, commas and whole parenthesised groups. parse then finds SELECT and FROM among the
 * tokens, ignoring case, and cuts the ranges after them into comma-separated items. The first
 * token of each select item, unquoted, becomes a column. The first non-join word of each FROM
 * item, and the one after each JOIN, becomes a table. The constructor fills both lists once, and
 * the getters return those same list objects.
 */
package com.ibm.nex.datastore.component.jdbc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the select list and the tables of a <code>SELECT</code> statement, with the double
 * quotes of the names removed. A select list of <code>*</code> (or no statement at all) gives no
 * columns.
 */
public class SQLQueryParser {

	/**
	 * Matched without regard to case; the first of these met after FROM ends the table list, so in
	 * FROM a WHERE x only a is read.
	 */
	private static final String[] FROM_CLAUSE_ENDS = { "WHERE", "GROUP", "ORDER", "HAVING", "FETCH", "FOR", "UNION", "OPTIMIZE", "WITH", "EXCEPT", "INTERSECT" };

	private List<String> selectColumns = new ArrayList<String>();

	private List<String> selectTables = new ArrayList<String>();

	public SQLQueryParser(String sql) {
		if (sql != null) {
			parse(sql);
		}
	}

	public int getSelectColumnCount() {
		return selectColumns.size();
	}

	public List<String> getSelectColumns() {
		return selectColumns;
	}

	public List<String> getSelectTables() {
		return selectTables;
	}

	private void parse(String sql) {
		List<String> tokens = tokenize(sql);
		// Only the first SELECT token counts; without one both lists stay empty.
		int select = indexOf(tokens, "SELECT", 0);
		if (select < 0) {
			return;
		}
		int from = indexOf(tokens, "FROM", select + 1);
		int start = select + 1;
		// A leading DISTINCT or ALL is skipped so it is not taken as a column name.
		if (start < tokens.size() && (tokens.get(start).equalsIgnoreCase("DISTINCT") || tokens.get(start).equalsIgnoreCase("ALL"))) {
			start++;
		}
		List<String> columns = new ArrayList<String>();
		// Without FROM the select list runs to the last token. Example: SELECT a, b AS x FROM t
		// gives the items [a] and [b, AS, x], and only a and b are kept.
		for (List<String> item : splitOnCommas(tokens, start, from < 0 ? tokens.size() : from)) {
			// An empty item comes from two commas in a row or from nothing between SELECT and
			// FROM.
			if (item.isEmpty()) {
				continue;
			}
			String column = unquote(item.get(0));
			// Any star, even after named columns, empties the list: SELECT a, t.* FROM t reports
			// no columns.
			if (column.equals("*") || column.endsWith(".*")) {
				columns.clear();
				break;
			}
			columns.add(column);
		}
		selectColumns.addAll(columns);
		if (from < 0) {
			return;
		}
		int end = tokens.size();
		for (int i = from + 1; i < tokens.size(); i++) {
			if (isFromClauseEnd(tokens.get(i))) {
				end = i;
				break;
			}
		}
		for (List<String> item : splitOnCommas(tokens, from + 1, end)) {
			// Each comma item starts out expecting a table. In a LEFT JOIN b ON a.id = b.id, a is
			// taken, LEFT is skipped, and JOIN sets the flag again so b is taken. ON and its
			// condition are passed over because the flag is then false.
			boolean expectTable = true;
			for (String token : item) {
				String word = token.toUpperCase(Locale.ENGLISH);
				if (word.equals("JOIN")) {
					expectTable = true;
				} else if (expectTable && !isJoinWord(word)) {
					selectTables.add(unquote(token));
					expectTable = false;
				}
			}
		}
	}

	private static boolean isJoinWord(String word) {
		return word.equals("INNER") || word.equals("LEFT") || word.equals("RIGHT") || word.equals("FULL") || word.equals("OUTER") || word.equals("CROSS");
	}

	private static boolean isFromClauseEnd(String token) {
		for (String end : FROM_CLAUSE_ENDS) {
			if (end.equalsIgnoreCase(token)) {
				return true;
			}
		}
		return false;
	}

	private static int indexOf(List<String> tokens, String keyword, int start) {
		for (int i = start; i < tokens.size(); i++) {
			if (tokens.get(i).equalsIgnoreCase(keyword)) {
				return i;
			}
		}
		return -1;
	}

	private static List<List<String>> splitOnCommas(List<String> tokens, int start, int end) {
		List<List<String>> items = new ArrayList<List<String>>();
		List<String> item = new ArrayList<String>();
		for (int i = start; i < end; i++) {
			// Only top-level commas arrive here as tokens of their own, since commas inside
			// parentheses stay in the group token.
			if (tokens.get(i).equals(",")) {
				items.add(item);
				item = new ArrayList<String>();
			} else {
				item.add(tokens.get(i));
			}
		}
		// The last item is added even when empty, so start equal to end gives one empty item.
		items.add(item);
		return items;
	}

	/**
	 * Splits the statement into names (a quoted part and its dotted neighbours stay one name),
	 * commas and parenthesised groups (kept whole), at blanks.
	 */
	private static List<String> tokenize(String sql) {
		List<String> tokens = new ArrayList<String>();
		StringBuilder token = new StringBuilder();
		int depth = 0;
		boolean quoted = false;
		boolean literal = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			// Inside double quotes or a single-quoted literal every character, blanks, commas and
			// parentheses included, joins the current token until the closing quote.
			if (quoted || literal) {
				token.append(c);
				if (quoted && c == '"') {
					quoted = false;
				} else if (literal && c == '\'') {
					literal = false;
				}
			} else if (c == '"') {
				quoted = true;
				token.append(c);
			} else if (c == '\'') {
				literal = true;
				token.append(c);
			} else if (c == '(') {
				// A parenthesis does not end the token, so count(x) and the text before it stay
				// one token.
				depth++;
				token.append(c);
			} else if (c == ')') {
				depth--;
				token.append(c);
			} else if (depth > 0) {
				token.append(c);
			} else if (c == ',') {
				flush(tokens, token);
				tokens.add(",");
			} else if (Character.isWhitespace(c)) {
				flush(tokens, token);
			} else {
				token.append(c);
			}
		}
		flush(tokens, token);
		return tokens;
	}

	private static void flush(List<String> tokens, StringBuilder token) {
		// Empty tokens are never added, so runs of blanks produce nothing.
		if (token.length() > 0) {
			tokens.add(token.toString());
			token.setLength(0);
		}
	}

	private static String unquote(String name) {
		// Removes every double quote, so "S"."T" becomes S.T.
		return name.replace("\"", "");
	}
}
