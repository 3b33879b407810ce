/*
 * Keyword spellings that ColumnMapExpressionHelper looks for in source expressions. Most are
 * matched against the whole string, with the underscore and space spellings mapped to the same
 * code. EXIT and TRANS are matched as leading prefixes. AGE is used only inside a pattern that
 * requires an opening parenthesis after it.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.util;

public interface ZOSSourceExpressionKeywords {
	/**
	 * AGE is not in either lookup map, so a bare "AGE" falls through to the column check or to X.
	 */
	public static final String SOURCE_EXPRESSION_KEYWORD_AGE = "AGE";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_DATE = "CURRENT_DATE";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_DATE_WITH_SPACE = "CURRENT DATE";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_SQLID = "CURRENT_SQLID";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_SQLID_WITH_SPACE = "CURRENT SQLID";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_TIME = "CURRENT_TIME";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_TIME_WITH_SPACE = "CURRENT TIME";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_TIMESTAMP = "CURRENT_TIMESTAMP";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_TIMESTAMP_WITH_SPACE = "CURRENT TIMESTAMP";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_TSOID = "CURRENT_TSOID";
	public static final String SOURCE_EXPRESSION_KEYWORD_CURRENT_TSOID_WITH_SPACE = "CURRENT TSOID";
	public static final String SOURCE_EXPRESSION_KEYWORD_NOT_SPECIFIED = "NOT-SPECIFIED";
	/**
	 * The lookup is exact, so a lowercase "null" is not given code N.
	 */
	public static final String SOURCE_EXPRESSION_KEYWORD_NULL = "NULL";
	public static final String SOURCE_EXPRESSION_KEYWORD_PST_IMSKEY = "PST_IMSKEY";
	public static final String SOURCE_EXPRESSION_KEYWORD_USER = "USER";
	// Prefix keyword for an exit variable.
	public static final String SOURCE_EXPRESSION_KEYWORD_EXIT = "EXIT";
	// Prefix keyword for a TRANS field.
	public static final String SOURCE_EXPRESSION_KEYWORD_TRANS = "TRANS";	
	
}
