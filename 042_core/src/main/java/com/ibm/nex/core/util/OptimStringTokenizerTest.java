/*
 * Exercises OptimStringTokenizer, built from the input, a delimiter string, an optional escape
 * character and an optional quote character, with null for either option. Each test checks
 * countTokens first, then reads every token with nextToken, covering trailing empty fields, quote
 * stripping and multi-character delimiters inside quoted fields.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * The OptimStringTokenizerTest tests the <code>OptimStringTokenizer</code> implementation.
 */
public class OptimStringTokenizerTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
			
	
	public void testEmptyField() throws Exception {
		String input = "\"abc\",\"def\",";
		
		OptimStringTokenizer tokenizer = new OptimStringTokenizer(input, ",", '\\', '"');
		// The trailing comma yields a third, empty token, so empty fields count as tokens.
		assertEquals(3,tokenizer.countTokens());
		assertEquals("abc",tokenizer.nextToken());
		assertEquals("def",tokenizer.nextToken());
		assertEquals("",tokenizer.nextToken());
	}
	
	public void testEmptyField1() throws Exception {
		String input = "\"abc\",\"def\",";
		
		// With no quote character, the quote marks stay in the tokens.
		OptimStringTokenizer tokenizer = new OptimStringTokenizer(input, ",", null, null);
		assertEquals(3,tokenizer.countTokens());
		assertEquals("\"abc\"",tokenizer.nextToken());
		assertEquals("\"def\"",tokenizer.nextToken());
		assertEquals("",tokenizer.nextToken());
	}
	
	public void testEscapeChar() throws Exception {
		String input = "Hello,There,M\\\"ichael";
		
		OptimStringTokenizer tokenizer = new OptimStringTokenizer(input, ",", null, null);
		assertEquals(3,tokenizer.countTokens());
		assertEquals("Hello",tokenizer.nextToken());
		assertEquals("There",tokenizer.nextToken());
		assertEquals("Michael",tokenizer.nextToken());
	}
	
	public void testDelimiterString() throws Exception {
		String input = "Hello12,3There12,3Michael";
		
		OptimStringTokenizer tokenizer = new OptimStringTokenizer(input, "12,3", null, null);
		// Since empty fields count, splitting on each of the four characters would give more than
		// three tokens, so "12,3" must match as a whole.
		assertEquals(3,tokenizer.countTokens());
		assertEquals("Hello",tokenizer.nextToken());
		assertEquals("There",tokenizer.nextToken());
		assertEquals("Michael",tokenizer.nextToken());
	}
	
	public void testMultiCharDelimiterWithQuotes() throws Exception {
		String input = "\"Hello12,3\"12,3\"The12,3re\"12,3\"Michael\"";
		
		OptimStringTokenizer tokenizer = new OptimStringTokenizer(input, "12,3", null, '"');
		assertEquals(3,tokenizer.countTokens());
		// The delimiter inside a quoted field is kept as data and the surrounding quotes are
		// dropped.
		assertEquals("Hello12,3",tokenizer.nextToken());
		assertEquals("The12,3re",tokenizer.nextToken());
		assertEquals("Michael",tokenizer.nextToken());
	}
	
	public void testMultiCharDelimiterWithEscape() throws Exception {
		String input = "\"Hello\\\"12,3\"12,3\"T\\\"he12,3re\"12,3\"M\\\"ichael\"";
		
		OptimStringTokenizer tokenizer = new OptimStringTokenizer(input, "12,3", '\\', '"');
		assertEquals(3,tokenizer.countTokens());
		// The backslash-escaped quote does not close the field, so the following delimiter stays
		// in the token, and the expected text keeps neither the backslash nor that quote.
		assertEquals("Hello12,3",tokenizer.nextToken());
		assertEquals("The12,3re",tokenizer.nextToken());
		assertEquals("Michael",tokenizer.nextToken());
	}
}
