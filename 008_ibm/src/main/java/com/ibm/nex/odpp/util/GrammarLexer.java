/*
 * Buffers the whole input once, then hands out tokens on demand from a cursor that each call to
 * nextToken advances. Once the text is used up, every further call returns an EOF token.
 */
package com.ibm.nex.odpp.util;

import antlr.CommonToken;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Splits an operand based provider grammar, for example
 * <code>PROVIDER=AFF, FIELDS=[[*, WVARCHAR_SZ, 80]], SEED='x y'</code>, into the
 * tokens of {@link GrammarParserTokenTypes}: the punctuation
 * <code>, [ ] { } = *</code>, numbers, ages (a signed number followed by a unit,
 * such as <code>+5Y</code>), quoted text (TRIM, given without its quotes) and
 * names. White space separates tokens and is skipped.
 */
public class GrammarLexer implements TokenStream, GrammarParserTokenTypes {

	private final String text;

	private int position = 0;

	public GrammarLexer(InputStream in) {
		StringBuilder builder = new StringBuilder();
		try {
			int c;
			// Each byte read becomes one char as it is, with no charset decoding.
			while ((c = in.read()) != -1) {
				builder.append((char) c);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		this.text = builder.toString();
	}

	public Token nextToken() throws TokenStreamException {
		while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
			position++;
		}
		if (position >= text.length()) {
			return new CommonToken(Token.EOF_TYPE, "<EOF>");
		}
		char c = text.charAt(position);
		switch (c) {
		case ',':
			return single(COMMA);
		case '[':
			return single(LEFTBRACKET);
		case ']':
			return single(RIGHTBRACKET);
		case '{':
			return single(LEFTCURLY);
		case '}':
			return single(RIGHTCURLY);
		case '=':
			return single(EQUALS);
		case '*':
			return single(ASTERISK);
		case '\'': {
			// The closing quote is simply the next quote character, with no escape, so quoted text
			// cannot itself hold a quote. For example, 'x y' gives a TRIM token with text x y and
			// leaves the cursor after the closing quote.
			int end = text.indexOf('\'', position + 1);
			if (end < 0) {
				throw new TokenStreamException("Unterminated quoted text at " + position);
			}
			String quoted = text.substring(position + 1, end);
			position = end + 1;
			return new CommonToken(TRIM, quoted);
		}
		default:
			break;
		}
		int start = position;
		// A word that starts with a sign or digit is scanned as digits and dots, then as any name
		// characters. For example, +5Y stops the digits at Y, takes Y, and matches AGE; 12.5 has
		// no trailing characters and is a NUMBER; 1.2.3 and 12AB fall through to NAME.
		if (c == '+' || c == '-' || Character.isDigit(c)) {
			position++;
			while (position < text.length() && (Character.isDigit(text.charAt(position)) || text.charAt(position) == '.')) {
				position++;
			}
			int digitsEnd = position;
			while (position < text.length() && isNameChar(text.charAt(position))) {
				position++;
			}
			String word = text.substring(start, position);
			if (position == digitsEnd && word.matches("[+-]?\\d+(\\.\\d+)?")) {
				return new CommonToken(NUMBER, word);
			}
			if ((c == '+' || c == '-') && word.matches("[+-]\\d+[A-Za-z]+")) {
				return new CommonToken(AGE, word);
			}
			return new CommonToken(NAME, word);
		}
		// Any other character, such as a semicolon, stops the scan with an error that gives its
		// position.
		if (!isNameChar(c)) {
			throw new TokenStreamException("Unexpected character '" + c + "' at " + position);
		}
		while (position < text.length() && isNameChar(text.charAt(position))) {
			position++;
		}
		return new CommonToken(NAME, text.substring(start, position));
	}

	private Token single(int type) {
		Token token = new CommonToken(type, text.substring(position, position + 1));
		position++;
		return token;
	}

	private static boolean isNameChar(char c) {
		// Signs, dashes, slashes and colons count as name characters, so text such as A-B or a
		// path stays one token.
		return Character.isLetterOrDigit(c) || "_.%:\\/-+".indexOf(c) >= 0;
	}
}
