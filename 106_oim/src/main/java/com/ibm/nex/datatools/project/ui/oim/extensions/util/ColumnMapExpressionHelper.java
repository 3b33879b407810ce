/*
 * Classifies a z/OS column map source expression string into a SourceExpressionType code. The
 * static initializer builds two regular expressions and two keyword tables once per class load,
 * and all instance methods only read them. Two entry points turn SQL objects or a ColumnMap's
 * assignments into a list of column names and hand it to the main classifier. That classifier
 * tries a numeric literal, a string literal, an exact keyword, a column name and a prefix keyword
 * in that order, and falls back to X. isAgeExpression and replacePluginKeyword work on expressions
 * already classified or stored.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.util;

import static com.ibm.nex.datatools.project.ui.oim.extensions.util.ZOSLiteralPrefixes.*;
import static com.ibm.nex.datatools.project.ui.oim.extensions.util.ZOSSourceExpressionKeywords.*;

import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.SourceExpressionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ColumnMapExpressionHelper {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010"; //$NON-NLS-1$
	/**
	 * Keywords compared against the whole expression with a case-sensitive HashMap lookup, so
	 * "current date" is not found but "CURRENT DATE" gives E.
	 */
	private static Map<String, SourceExpressionType> sourceExpressionSingleKeywordMap = new HashMap<String, SourceExpressionType>();
	/**
	 * Keywords tested with startsWith, so "EXIT" followed by any text, such as "EXITVAR", gives K.
	 */
	private static Map<String, SourceExpressionType> sourceExpressionPrefixKeywordMap = new HashMap<String, SourceExpressionType>();
	private static String stringLiteralRegularExpression;
	private static String ageRegularExpression;
	
	static {
		initializeStringLiteralRegularExpression();
		initializeAgeRegularExpression();
		initializeSingleKeywordMap();
		initializePrefixKeywordMap();
	}
	
	private static void initializeAgeRegularExpression()
	{
		StringBuilder builder = new StringBuilder();
		
		//Example:	//AGE(DATE_OF_BIRTH);
		
		builder.append ( "(//)?" ); //$NON-NLS-1$
		builder.append ( SOURCE_EXPRESSION_KEYWORD_AGE );
		// String.matches must cover the whole input, so "//AGE(DATE_OF_BIRTH);" and "AGE(X)"
		// match, while " AGE(X)" with a leading space does not.
		builder.append ( "\\(.*" ); //$NON-NLS-1$
		
		ageRegularExpression = builder.toString();
	}
	
  private static void initializePrefixKeywordMap() {
      sourceExpressionPrefixKeywordMap.put(SOURCE_EXPRESSION_KEYWORD_EXIT, 
          SourceExpressionType.K);
      sourceExpressionPrefixKeywordMap.put(SOURCE_EXPRESSION_KEYWORD_TRANS,
          SourceExpressionType.Y);
  }

	private static void initializeSingleKeywordMap() {
		// "CURRENT_TIME" and "CURRENT TIME" are both valid.
		
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_TIME,
				SourceExpressionType.D);
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_TIME_WITH_SPACE,
				SourceExpressionType.D);
		
		// "CURRENT_DATE" and "CURRENT DATE" are both valid.
		
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_DATE,
				SourceExpressionType.E);
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_DATE_WITH_SPACE,
				SourceExpressionType.E);
		
		// "CURRENT_TIMESTAMP" and "CURRENT TIMESTAMP" are both valid.
		
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_TIMESTAMP,
				SourceExpressionType.F);
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_TIMESTAMP_WITH_SPACE,
				SourceExpressionType.F);
		
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_USER,
				SourceExpressionType.H);
		
		// "CURRENT_SQLID" and "CURRENT SQLID" are both valid.
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_SQLID,
				SourceExpressionType.I);
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_SQLID_WITH_SPACE,
				SourceExpressionType.I);
		
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_NULL,
				SourceExpressionType.N);
		
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_PST_IMSKEY,
				SourceExpressionType.P);
		
		// "CURRENT_TSOID" and "CURRENT TSOID" are both valid.
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_TSOID,
				SourceExpressionType.T);
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_CURRENT_TSOID_WITH_SPACE,
				SourceExpressionType.T);
		
		// "NOT-SPECIFIED" and the empty string both mean not specified.
		sourceExpressionSingleKeywordMap.put(
				SOURCE_EXPRESSION_KEYWORD_NOT_SPECIFIED,
				SourceExpressionType.U);
		// An empty expression reaches this entry, because Double.parseDouble("") throws and the
		// literal pattern needs quotes, so "" is classified U.
		sourceExpressionSingleKeywordMap.put(
				"", //$NON-NLS-1$
				SourceExpressionType.U);
	}
	
	
	/*
	 * Recognized string literal forms: a single-quoted string, optionally
	 * prefixed by X, G, GX, UX or BX (e.g. X'...', GX'...').
	 */
	private static void initializeStringLiteralRegularExpression()
	{
		StringBuilder builder = new StringBuilder();
		
		builder.append ( "(" ); //$NON-NLS-1$
		builder.append ( PREFIX_HEXADECIMAL_LITERAL );
		builder.append ( "|" ); //$NON-NLS-1$
		builder.append ( PREFIX_GRAPHIC_LITERAL );
		builder.append ( "|" ); //$NON-NLS-1$
		builder.append ( PREFIX_GRAPHIC_HEXADECIMAL_LITERAL );
		builder.append ( "|" ); //$NON-NLS-1$
		builder.append ( PREFIX_UNICODE_HEXADECIMAL_LITERAL );
		builder.append ( "|" ); //$NON-NLS-1$
		builder.append ( PREFIX_BINARY_HEXADECIMAL_LITERAL );
		
		// The prefix is optional.
		builder.append ( ")?" ); //$NON-NLS-1$
		
		// The body may not contain a quote, so "X'FF'" and "GX'0041'" match as a whole, but
		// "'O''NEIL'" does not. Prefixes are case-sensitive, so "x'FF'" does not match either.
		builder.append ( "'[^']*'" ); //$NON-NLS-1$
		
		stringLiteralRegularExpression = builder.toString();		
	}

	public SourceExpressionType getZOSSourceExpressionCodeUsingSQLObjects(String sourceExpression, List<SQLObject> columns)
	{
		List<String> columnNames = new ArrayList<String>();
		
		for(SQLObject column : columns)
		{
			columnNames.add(column.getName());
		}
		
		return getZOSSourceExpressionCode(sourceExpression, columnNames);
	}

	
	public SourceExpressionType getZOSSourceExpressionCode(String sourceExpression, ColumnMap columnMap)
	{
		List<String> columnNames = new ArrayList<String>();
		
		for(ColumnMapEntryAssignment columnAssignment : columnMap.getColumnAssignments())
		{
			// The right side of each assignment is used as the column name; isAgeExpression treats
			// the left side as the source expression.
			columnNames.add(columnAssignment.getRight());
		}
		
		return getZOSSourceExpressionCode(sourceExpression, columnNames);
	}

	
	public SourceExpressionType getZOSSourceExpressionCode(
			String sourceExpression,
			List<String> columnNames) {
		
		// Is it a decimal number?
		if (isNumericLiteral(sourceExpression)) {
			return SourceExpressionType.A;
		}
		
		if (isStringLiteral(sourceExpression))
		{
			return SourceExpressionType.B;
		}
		
		// Keywords are checked before column names, so a column literally named USER is classified
		// H, not C.
		SourceExpressionType sourceExpressionCode = sourceExpressionSingleKeywordMap
				.get(sourceExpression);
		
		if (sourceExpressionCode != null)
		{
			return sourceExpressionCode;
		}
		
		// Column names are checked before prefix keywords, so a column named "EXIT_CODE" in the
		// list is classified C, not K.
		if (isColumnName(sourceExpression, columnNames)) {
			return SourceExpressionType.C;
		}
		
		sourceExpressionCode = getSourceExpressionCodeFromPrefixKeyword(sourceExpression);
		
		if (sourceExpressionCode != null)
		{
			return sourceExpressionCode;
		}
		
		// Anything unmatched, such as "//AGE(DOB)" when it is not a column name, ends here as X.
		return SourceExpressionType.X;
	}
	
	public boolean isAgeExpression(ColumnMapEntryAssignment columnAssignment)
	{
		// The stored code is used as given, not recomputed, so an AGE call is recognised only when
		// its assignment is already coded X.
		if(columnAssignment.getSourceExpressionCode() != SourceExpressionType.X)
		{
			return false;		
		}
		
		String sourceExpression = columnAssignment.getLeft();
		
		return sourceExpression.matches(ageRegularExpression);
	}

	public String replacePluginKeyword(String sourceExpression, String pluginKeyword, String pluginValue)
	{
		// String.replace is literal and replaces every occurrence: ("[columnName] + 1",
		// "columnName", "SALARY") gives "SALARY + 1".
		return sourceExpression.replace("[" + pluginKeyword + "]", pluginValue);
	}
	
	private SourceExpressionType getSourceExpressionCodeFromPrefixKeyword(
			String sourceExpression) {
		// HashMap iteration order is unspecified; because neither EXIT nor TRANS is a prefix of
		// the other, at most one keyword can match, so the order does not change the result.
		// "TRANS.FIELD" gives Y.
		Set<String> keywords = sourceExpressionPrefixKeywordMap.keySet();
		Iterator<String> iterator = keywords.iterator();
		
		while (iterator.hasNext())
		{
			String keyword = iterator.next();
			if (sourceExpression.startsWith(keyword))
			{
				return sourceExpressionPrefixKeywordMap.get(keyword);
			} // if the sourceExpression starts with the keyword.
		} // For each keyword.
		
		return null;
	}

	private boolean isColumnName(String sourceExpression, List<String> columnNames) {

		// This check runs only after the numeric, literal and keyword tests fail, so ("NULL",
		// null) still returns N without throwing.
		if(columnNames == null)
		{
			throw new IllegalArgumentException("columnNames cannot be null.");
		}
		
		for (String columnName : columnNames) {
			if (sourceExpression.equals(columnName)) {
				return true;
			}
		}

		return false;
	}

	private boolean isNumericLiteral(String sourceExpression) {
		try {
			Double.parseDouble(sourceExpression);

			return true;
		} catch (NumberFormatException exception) {
			// ignore
		}

		return false;
	}

	private boolean isStringLiteral(String sourceExpression)
	{
		return sourceExpression.matches(stringLiteralRegularExpression);
	}
}
