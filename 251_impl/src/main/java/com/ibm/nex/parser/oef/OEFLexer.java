package com.ibm.nex.parser.oef;

import com.ibm.nex.parser.oef.util.OEFANTLRUtilities;

import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;

import antlr.ANTLRHashString;
import antlr.ByteBuffer;
import antlr.CharBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.InputBuffer;
import antlr.LexerSharedInputState;
import antlr.NoViableAltForCharException;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

/**
 * The lexer of the OEF language. It splits the text into the tokens named by
 * {@link OEFANTLRUtilities#_tokenNames}: keywords (a word whose text is one of the quoted names),
 * words, unsigned integers, quoted strings, delimited strings (<code>//'a' 'b'//</code>) and
 * punctuation. White space separates tokens and is skipped.
 */
public class OEFLexer extends CharScanner implements OEFParserTokenTypes, TokenStream {

	public OEFLexer(InputStream in) {
		this(new ByteBuffer(in));
	}

	public OEFLexer(Reader in) {
		this(new CharBuffer(in));
	}

	public OEFLexer(InputBuffer ib) {
		this(new LexerSharedInputState(ib));
	}

	public OEFLexer(LexerSharedInputState state) {
		super(state);
		// Keywords match only with the exact case of the table entry, so "Abc" and "abc" are
		// different words.
		caseSensitiveLiterals = true;
		setCaseSensitive(true);
		literals = new Hashtable();
		// Every quoted entry of the token name table is a keyword; its index is its token type.
		String[] tokenNames = OEFANTLRUtilities._tokenNames;
		for (int i = 0; i < tokenNames.length; i++) {
			String name = tokenNames[i];
			// Only entries wrapped in double quotes and holding at least one character between
			// them are keywords. The text between the quotes is the key and the entry's index is
			// its token type, so the table order must match the token type constants.
			if (name.length() > 2 && name.charAt(0) == '"' && name.charAt(name.length() - 1) == '"') {
				literals.put(new ANTLRHashString(name.substring(1, name.length() - 1), this), Integer.valueOf(i));
			}
		}
	}

	public Token nextToken() throws TokenStreamException {
		try {
			for (;;) {
				// Cleared every round, so skipped white space never becomes part of the next
				// token's text.
				resetText();
				char c = LA(1);
				if (c == EOF_CHAR) {
					uponEOF();
					return makeToken(Token.EOF_TYPE);
				}
				if (isWhiteSpace(c)) {
					mWS();
					continue;
				}
				int type;
				// Checked before the punctuation branch, so two slashes always start a delimited
				// string, and only a lone '/' is SLASH.
				if (c == '/' && LA(2) == '/') {
					mDELIMITEDSTRING();
					type = DELIMITEDSTRING;
				} else if (c == '\'' || c == '"') {
					mQUOTEDSTRING();
					type = QUOTEDSTRING;
				} else if (isDigit(c)) {
					// Only digits are taken, so "12ab" lexes as UNSIGNEDINTEGER "12" followed by
					// WORD "ab".
					while (isDigit(LA(1))) {
						consume();
					}
					type = UNSIGNEDINTEGER;
				} else if (isLetter(c) || c == '_') {
					while (isWordCharacter(LA(1))) {
						consume();
					}
					// A word whose text is in the keyword table gets that keyword's type; any
					// other word stays WORD.
					type = testLiteralsTable(WORD);
				} else {
					// The punctuation type is looked up before consuming, so an unknown character
					// is reported at its own position.
					type = punctuation(c);
					consume();
				}
				Token token = makeToken(type);
				token.setText(new String(text.getBuffer(), 0, text.length()));
				return token;
			}
		} catch (RecognitionException e) {
			throw new TokenStreamRecognitionException(e);
		} catch (CharStreamException e) {
			if (e instanceof CharStreamIOException) {
				throw new TokenStreamIOException(((CharStreamIOException) e).io);
			}
			throw new TokenStreamException(e.getMessage());
		}
	}

	/**
	 * Skips spaces, tabs, form feeds and line ends, counting the lines (CR, LF or CRLF).
	 */
	private void mWS() throws CharStreamException {
		while (isWhiteSpace(LA(1))) {
			char c = LA(1);
			consume();
			// A CR followed by LF leaves the count to the LF, so CRLF counts one line, as do a
			// bare CR and a bare LF.
			if (c == '\n' || (c == '\r' && LA(1) != '\n')) {
				newline();
			}
		}
	}

	/**
	 * A quoted string runs from a ' or " to the next quote of the same kind; it may hold line ends.
	 */
	private void mQUOTEDSTRING() throws RecognitionException, CharStreamException {
		char quote = LA(1);
		consume();
		// There is no escape: the string ends at the first quote of the opening kind, though the
		// other kind may appear inside it.
		while (LA(1) != quote) {
			char c = LA(1);
			if (c == EOF_CHAR) {
				throw new RecognitionException("Unterminated quoted string", getFilename(), getLine(), getColumn());
			}
			consume();
			if (c == '\n' || (c == '\r' && LA(1) != '\n')) {
				newline();
			}
		}
		consume();
	}

	/**
	 * A delimited string starts and ends with // and holds quoted strings separated by white
	 * space. The whole text, markers included, is the token text.
	 */
	private void mDELIMITEDSTRING() throws RecognitionException, CharStreamException {
		match("//");
		for (;;) {
			char c = LA(1);
			// Inside the markers only white space, quoted strings and the closing "//" are
			// allowed; anything else fails the token.
			if (isWhiteSpace(c)) {
				mWS();
			} else if (c == '\'' || c == '"') {
				mQUOTEDSTRING();
			} else if (c == '/' && LA(2) == '/') {
				match("//");
				return;
			} else if (c == EOF_CHAR) {
				throw new RecognitionException("Unterminated delimited string", getFilename(), getLine(), getColumn());
			} else {
				throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
			}
		}
	}

	private int punctuation(char c) throws NoViableAltForCharException {
		switch (c) {
		case ';': return SEMI;
		case '(': return LEFTPAREN;
		case ')': return RIGHTPAREN;
		case ',': return COMMA;
		case '-': return MINUS;
		case '.': return DOT;
		case '=': return EQUALS;
		case '*': return STAR;
		case '+': return PLUS;
		case '/': return SLASH;
		case '<': return LESSTHAN;
		case '>': return GREATERTHAN;
		case '!': return BANG;
		case '^': return CARET;
		case '~': return TILDE;
		case '@': return AT;
		case '#': return POUND;
		case '$': return DOLLAR;
		case '%': return PERCENT;
		case '&': return AMPERSAND;
		case ':': return COLON;
		case '?': return QUESTION;
		default:
			throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
		}
	}

	private static boolean isWhiteSpace(char c) {
		return c == ' ' || c == '\t' || c == '\f' || c == '\r' || c == '\n';
	}

	private static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	private static boolean isLetter(char c) {
		return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
	}

	private static boolean isWordCharacter(char c) {
		return isLetter(c) || isDigit(c) || c == '_' || c == '#' || c == '@' || c == '$';
	}
}
