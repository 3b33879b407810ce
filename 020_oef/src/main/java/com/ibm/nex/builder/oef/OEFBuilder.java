package com.ibm.nex.builder.oef;

import com.ibm.nex.parser.oef.OEFParserTokenTypes;
import com.ibm.nex.parser.oef.util.OEFANTLRUtilities;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.Enumerator;

/**
 * This class provides helper methods for building an OEF file.
 *
 */
public class OEFBuilder implements OEFParserTokenTypes {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007";

	public static final String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.builder.oef/src/com/ibm/nex/builder/oef/OEFBuilder.java,v 1.3 2009/04/24 22:08:55 devuser Exp $";
	
	/**
	 * The maximum number of characters any output line should contain.
	 */
	protected static final int MAX_OUTPUT_LINE_LENGTH = 79;
	
	/**
	 * The minimum length of a quoted string.
	 */
	protected static final int MIN_QUOTED_STRING_LENGTH = 2 + 1;
	
	/**
	 * Carriage return as a char.
	 */
	private static final char CARRIAGE_RETURN = 0x0D;
	
	/**
	 * Line feed as a char.
	 */
	private static final char LINEFEED = 0x0A;
	
	/**
	 * Delimiter characters as a string.
	 */
	protected static final String DELIMITERS = " \t\n\r\f";
	
	/**
	 * Carriage return, line feed as a string.
	 */
	private static final String CRLF =
		String.valueOf(new char[] {CARRIAGE_RETURN, LINEFEED});
	
	/**
	 * String constant for the delimited string start and end.
	 */
	public static final String SLASHES = "//";
	
	/**
	 * The buffer used to collect text before it is passed to the
	 * BufferedWriter.
	 */
	private StringBuilder builder = new StringBuilder();
	
	/**
	 * Internal count of the number of lines built.
	 */
	private int line = 0;
	
	/**
	 * Internal count of the number of columns built on the current line.
	 */
	private int column = 0;
	
	/**
	 * The current number of indentations.
	 */
	private int indent = 0;
	
	/**
	 * The OutputStream for which to wrap a BufferedWriter.
	 */
	private OutputStream outputStream;
	
	/**
	 * The BufferedWriter wrapping the OutputStream.
	 */
	private BufferedWriter writer;

	/**
	 * The string written for each level of indentation. The default is two
	 * spaces.
	 */
	public static String LITERAL_INDENT = "  ";

	/**
	 * Returns the proper indent string for the specified number of indent
	 * tabs.
	 * 
	 * @param numIndents	The number of indent tabs.
	 * @return				The proper indent String.
	 */
	public static String getIndentString(int numIndents) {
		if (numIndents < 0) {
			throw new IllegalArgumentException(
				"numIndents cannot be less than 0.");
		}
		
		StringBuilder builder = new StringBuilder();
		
		for (int i = 0; i < numIndents; i++) {
			builder.append(LITERAL_INDENT);
		}
		
		return builder.toString();
	}
	
	/**
	 * OEFBuilder constructor. Creates an OEFBuilder for the specified
	 * output stream.
	 * 
	 * @param outputStream	the OutputStream to write
	 */
	public OEFBuilder(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	/**
	 * Returns the current line.
	 * 
	 * @return	the current line
	 */
	public int getLine() {
		return line;
	}

	/**
	 * Returns the current column.
	 * 
	 * @return	the current column
	 */
	public int getColumn() {
		return column;
	}

	/**
	 * Returns the current indent.
	 * 
	 * @return	the current indent
	 */
	public int getIndent() {
		return indent;
	}
	
	/**
	 * Sets the current indent.
	 * 
	 * @param indent	the new indent
	 */
	public void setIndent(int indent) {
		this.indent = indent;
	}

	/**
	 * Modifies the indent up (if indentChange > 0) or down
	 * (if indentChange < 0) by the specified indentChange.
	 * 
	 * @param indentChange	the indent amount to change
	 */
	public void modifyIndent(int indentChange) {
		if (indent + indentChange < 0) {
			throw new IllegalArgumentException(
				"modifyIndent cannot change the indent to a number " +
				"less than 0.");
		}
		
		indent += indentChange;
	}

	/**
	 * Increments the indent.
	 */
	public void increaseIndent() {
		modifyIndent(1);
	}

	/**
	 * Decrements the indent.
	 */
	public void decreaseIndent() {
		modifyIndent(-1);
	}

	/**
	 * Opens the OEFBuilder for writing.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void open() throws IOException {
		writer =
			new BufferedWriter(
				new OutputStreamWriter(
						outputStream, Charset.defaultCharset()));
	}
	
	/**
	 * Closes the OEFBuilder.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void close() throws IOException {
		writer.close();
	}
	
	/**
	 * Writes the specified name token.
	 * 
	 * @param name	the name token
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeName(String name) throws IOException {
		write(name);
	}
	
	/**
	 * Write the specified keyword and arguments without a trailing
	 * separator.
	 * 
	 * @param keyword				a keyword
	 * @param arguments				the arguments for the keyword
	 * @throws IOException			if an I/O error occurs
	 */
	public void writeKeywords(String keyword, Object... arguments)
		throws IOException {
		
		writeKeywords(keyword, null, arguments);
	}
	
	/**
	 * Write the specified keyword and arguments.
	 * 
	 * @param literalKeyword			the literal value from
	 *                                  OEFParserTokenTypes for a keyword
	 * @param separatorAfterKeywords	the separator character to write
	 *                                  after the keywords
	 * @param arguments					the arguments for the keyword
	 * @throws IOException				if an I/O error occurs
	 */
	public void writeKeywords(int literalKeyword,
		OEFBuilderSeparator separatorAfterKeywords, Object... arguments)
		throws IOException {
	
		writeKeywords(
			OEFANTLRUtilities.getTokenText(literalKeyword),
				separatorAfterKeywords, arguments);
	}
	
	/**
	 * Write the specified keyword and arguments, each argument preceded by
	 * a space.
	 * 
	 * @param keyword					a keyword
	 * @param separatorAfterKeywords	the separator character to write
	 *                                  after the keywords
	 * @param arguments					the arguments for the keyword
	 * @throws IOException				if an I/O error occurs
	 */
	public void writeKeywords(String keyword,
		OEFBuilderSeparator separatorAfterKeywords, Object... arguments)
		throws IOException {

		builder.append(keyword);
	
		for (int i = 0; i < arguments.length; i++) {
			builder.append(' ');
			builder.append(arguments[i].toString());
		}
		
		write();
		
		writeSeparator(separatorAfterKeywords);
	}
	
	/**
	 * Write the specific separator.
	 * <p>
	 * The following separators are currently supported:
	 *     <ul>
	 *     <li>OEFBuilderSeparator.SPACE</li>
	 *     <li>OEFBuilderSeparator.NEWLINE</li>
	 *     </ul>
	 * </p>
	 * 
	 * @param separator					the separator to write
	 * @throws IOException				if an I/O error occurs
	 */
	private void writeSeparator(OEFBuilderSeparator separator)
		throws IOException {

		if (separator != null) {
			switch (separator) {
			case SPACE:
				writeSpace();
				break;
			case NEWLINE:
				writeCRLF();
				break;
			}
		}
	}
	
	/**
	 * Write the delimited String with the specified keyword.
	 * 
	 * @param literalKeyword	the literal value from OEFParserTokenTypes
	 *                          for a keyword
	 * @param string			the string to write
	 * @param trailingSeparator	the separator character to write after
	 *                          the delimited String
	 * @throws IOException		if an I/O error occurs
	 */
	public void writeDelimitedString(int literalKeyword,
		String string, OEFBuilderSeparator trailingSeparator)
		throws IOException {
		
		writeDelimitedString(OEFANTLRUtilities.getTokenText(literalKeyword),
			string, trailingSeparator);
	}
	
	/**
	 * Write the delimited String with the specified keyword.
	 * 
	 * @param keyword			the keyword
	 * @param string			the string to write
	 * @param trailingSeparator	the separator character to write after
	 *                          the delimited String
	 * @throws IOException		if an I/O error occurs
	 */
	public void writeDelimitedString(String keyword,
			String string, OEFBuilderSeparator trailingSeparator)
			throws IOException {
		
		builder.append(keyword);
		builder.append(' ');
		
		write();
		
		writeDelimitedString(string, trailingSeparator);
	}

	/**
	 * Write the delimited string using the specified string.
	 * 
	 * Rules:
	 * - The string is enclosed in double slashes ("//") and written as
	 *   one or more quoted strings.
	 * - Line length will be limited to 79 characters.
	 * - Line breaks (CR, LF or CRLF) in the original string end the current
	 *   quoted string with a CR and start a new output line.  The output
	 *   always uses CRLF line breaks.
	 * - Tokens too long for a line are split across several lines.
	 *   
	 * @param string			the string to write
	 * @param trailingSeparator	the separator character to write after
	 *                          the delimited String
	 * @throws IOException		if an I/O error occurs
	 */
	public void writeDelimitedString(String string,
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		// Null is rejected before anything is written, so a bad call leaves the output untouched.
		// An empty string yields the two delimiters with nothing between them, "////".
		if (string == null) {
			throw new IllegalArgumentException("Argument string cannot be" +
					" null");
		}
		
		write(SLASHES);
		
		// The delimiters are returned as tokens, so every space, CR and LF arrives as its own
		// single-character token. That lets the switch below look only at charAt(0).
		StringTokenizer tokenizer =
			new StringTokenizer(string, " " + CRLF, true);
		
		// This local builder shadows the field on purpose: it collects text for the current quoted
		// string, while the field stages whatever write() flushes.
		StringBuilder builder = new StringBuilder();
		
		// The count is taken once up front. The loop then calls nextToken exactly that many times,
		// including the iterations that skip with continue.
		int numTokens = tokenizer.countTokens();
		boolean lastCharacterIsCarriageReturn = false;
		boolean embedNewLine = false;
		
		for (int i = 0; i < numTokens; i++) {

			// Get the next token.
			String token = tokenizer.nextToken();
			
			// A CR or LF token ends the current line.  An LF directly
			// following a CR belongs to the same CRLF and is skipped.
			switch(token.charAt(0)) {
			case LINEFEED:
				if (lastCharacterIsCarriageReturn) {
					lastCharacterIsCarriageReturn = false;
					
					// The LF of a CRLF pair is dropped, so "a\r\nb" produces one line break, not
					// two.
					continue;
				}
				else {
					// LF
					embedNewLine = true;
					
					break;
				}
			// A CR token or a lone LF is never appended itself. processDelimitedStringToken sees
			// embedNewLine and appends a CR to end the quoted string instead.
			case CARRIAGE_RETURN:
				lastCharacterIsCarriageReturn = true;
				embedNewLine = true;
				break;
			default:
				lastCharacterIsCarriageReturn = false;
				embedNewLine = false;
				break;
			}
			
			// If the collected text plus the token fits on the current line,
			// keep collecting.  Otherwise flush the collected text, move to
			// a new line if needed, and split the token if it is too long
			// for a line.
			if (canQuotedStringFitOnLine(builder, token)) {
				// When embedNewLine is true, the collected text is flushed here with a trailing
				// CR, even if the line still has room.
				processDelimitedStringToken(builder, token, embedNewLine);
			}
			else {
				boolean startNewLine = false;
				
				// See if we have any in our builder that we can write out.
				if (builder.length() > 0) {
					writeQuotedString(builder.toString(), false);
					
					startNewLine = true;
				}

				// And if we're close to the end of the line, start a
				// new one.
				if (column > (MAX_OUTPUT_LINE_LENGTH - 3)) {
					startNewLine = true;
				}
				
				if (startNewLine) {
					writeCRLF();
					
					// This clear only matters when the builder was already flushed above. If only
					// the column check triggered, the builder was already empty.
					builder.setLength(0);
				}
				
				if (!canQuotedStringFitOnLine(token)) {
					// Split the token into line sized segments.
					String[] segments = splitMultiLineString(token, true);
					
					// Write all but the last segment, each on its own line.
					for (int segmentIndex = 0;
						segmentIndex < segments.length - 1; segmentIndex++) {
						
						writeQuotedString(segments[segmentIndex], false);
						writeCRLF();
					}
					
					String segment = segments[segments.length - 1];

					// A last segment that fills a full line is written
					// right away; otherwise it is collected.
					if (segment.length() == MAX_OUTPUT_LINE_LENGTH - 2) {
						writeQuotedString(segment, false);
						writeCRLF();
					}
					else {
						processDelimitedStringToken(
							builder, segment, embedNewLine);
					}
				}
				else {
					processDelimitedStringToken(
						builder, token, embedNewLine);
				}
			}
		}
		
		// Text still collected when the tokens run out goes out as a final quoted string, without
		// a trailing CRLF.
		if (builder.length() > 0) {
			writeQuotedString(builder.toString(), false);
		}

		write(SLASHES);

		writeSeparator(trailingSeparator);
	}

	/**
	 * Process the current token for purposes of completing a
	 * writeDelimitedString(String, OEFBuilderSeparator) call.
	 * 
	 * @param builder			the StringBuilder containing the
	 * 							currently collected string
	 * @param token				the current token to add
	 * @param embedNewLine		true if the collected string should end
	 *                          with a newline
	 * @throws IOException		if an I/O error occurs
	 */
	private void processDelimitedStringToken(StringBuilder builder,
			String token, boolean embedNewLine)
			throws IOException {

		// The token here is a CR or an LF, so it is replaced by a CR carried inside the quotes
		// rather than appended literally.
		if (embedNewLine) {
			// End the quoted string with a CR and start a new line.
			builder.append(CARRIAGE_RETURN);
		
			writeQuotedString(builder.toString(), false);
			
			writeCRLF();

			builder.setLength(0);
		}
		else {
			builder.append(token);
		}
	}
	
	/**
	 * Write the specified keyword and the specified String as a quoted
	 * string.
	 * 
	 * @param keyword				the keyword
	 * @param string				the string to write
	 * @throws IOException			if an I/O error occurs
	 * @throws NullPointerException	if string is null
	 */
	public void writeQuotedString(String keyword, String string)
			throws IOException {
		
		builder.append(keyword);
		builder.append(' ');
		
		write();
		
		writeQuotedString(string, false);
	}

	/**
	 * Write the specified keyword and the specified String as a quoted
	 * string. Also writes the specified separator after the quoted string.
	 * 
	 * @param keyword				the keyword
	 * @param string				the string to write
	 * @param trailingSeparator		the separator character to write after
	 *                              the quoted String
	 * @throws IOException			if an I/O error occurs
	 * @throws NullPointerException	if string is null
	 */
	public void writeQuotedString(String keyword, String string,
		OEFBuilderSeparator trailingSeparator) throws IOException {
		
		writeQuotedString(keyword, string);
		
		writeSeparator(trailingSeparator);
	}

	/**
	 * Writes an assignment in the following form:
	 * 
	 *     LEFT = RIGHT
	 *     
	 * LEFT and RIGHT are the Strings passed, quoted if they contain
	 * special characters.
	 * 
	 * @param left					the left side of the assignment
	 * @param right					the right side of the assignment
	 * @throws IOException			if an I/O error occurs
	 * @throws NullPointerException	if left or right is null
	 */
	public void writeAssignment(String left, String right)
		throws IOException {
	
		// These are the characters we consider "special".
		// Embed it in quotes if it contains any of them.
		String delimiters = "'\"(),+";
		
		write(left, delimiters);
		
		write(" = ");
		
		write(right, delimiters);
	}
	
	/**
	 * Write the literal of the enumerator.
	 * 
	 * @param enumerator			the Enumerator element to write
	 * @throws IOException			if an I/O error occurs
	 * @throws NullPointerException	if the enumerator argument is null
	 */
	public void writeEnumerator(Enumerator enumerator) throws IOException {
		write(enumerator.getLiteral());
	}

	/**
	 * Writes a comma to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeComma() throws IOException {
		write(",");
	}
	
	/**
	 * Writes a space to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeSpace() throws IOException {
		write(" ");
	}
	
	/**
	 * Writes a left paren to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeLeftParen() throws IOException {
		write("(");
	}
	
	/**
	 * Writes a right paren to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeRightParen() throws IOException {
		write(")");
	}
	
	/**
	 * Writes a semicolon to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeSemi() throws IOException {
		write(";");
	}
	
	/**
	 * Writes a comma, space to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeCommaSpace() throws IOException {
		write(", ");
	}

	/**
	 * Writes a CRLF to the output file.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	public void writeCRLF() throws IOException {
		writeToFile(CRLF);
		
		line++;
		column = 0;
	}
	
	/**
	 * Returns true if the specified String is already quoted.
	 * <p>
	 * Rules:
	 * - Must have at least 2 characters
	 * - First character must be ' or "
	 * - Last character must be same character as first character.
	 * </p>
	 * 
	 * @param string					the string to test
	 * @return							true if the String is quoted
	 * @throws IllegalArgumentException	if string is null
	 */
	public boolean isStringQuoted(String string) {
		if (string == null) {
			throw new IllegalArgumentException(
				"Argument string cannot be null.");
		}
		
		// A lone "'" has matching first and last characters, so this length check keeps it from
		// counting as quoted.
		if (string.length() < 2) {
			return false;
		}
		
		char firstCharacter = string.charAt(0);
		char lastCharacter = string.charAt(string.length() - 1);
		
		if ((firstCharacter != '"' && firstCharacter != '\'') ||
			firstCharacter != lastCharacter) {
			
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns true if the specified quoted string will fit on the current
	 * line, including enclosing quote characters.
	 * 
	 * @param string					the string to test
	 * @return							true if the String will fit on the
	 *                                  current line including enclosing
	 *                                  quote characters
	 * @throws IllegalArgumentException	if string is null
	 */
	public boolean canQuotedStringFitOnLine(String string) {
		return canQuotedStringFitOnLineInternal(null, string);
	}

	/**
	 * Returns true if the specified quoted string builder would fit on the current
	 * line, including enclosing quote characters.
	 * 
	 * @param builder					the builder to test
	 * @param string					the string to test
	 * @return							true if the StringBuilder + String will fit on the current
	 *                                  line including enclosing quote characters
	 * @throws IllegalArgumentException	if string is null
	 */
	public boolean canQuotedStringFitOnLine(StringBuilder builder, String string) {
		return canQuotedStringFitOnLineInternal(builder, string);
	}
	
	/**
	 * Splits the input string into segments by length.  The first segment
	 * fills the rest of the current line, the following segments fill a
	 * full line each, and the last segment holds the remainder.
	 * 
	 * @param string					the string to split
	 * @param includeQuotes				true to reserve room for the
	 *                                  enclosing quote characters
	 * @return							the segments into which the strings
	 *                                  were split
	 * @throws IllegalArgumentException	if string is null
	 */
	public String[] splitMultiLineString(String string, boolean includeQuotes) {

		if (string == null) {
			throw new IllegalArgumentException("Argument string cannot be null");
		}
		
		// The '2' is for the opening and closing quote characters.
		int segmentLength = MAX_OUTPUT_LINE_LENGTH;
		if (includeQuotes) {
			segmentLength -= 2;
		}
		
		ArrayList<String> segments = new ArrayList<String>();
		
		// If column is already past segmentLength, this value goes negative, and substring would
		// throw StringIndexOutOfBoundsException.
		int spaceRemainingOnLine = segmentLength - column;
		
		// A string that exactly fills the remaining space still goes through this branch, which
		// then yields a single segment.
		if (spaceRemainingOnLine <= string.length()) {
			segments.add(string.substring(0, spaceRemainingOnLine));

			int startSegmentPosition = spaceRemainingOnLine;
			
			// The test is strict (<), so a remainder of exactly segmentLength is added by the
			// check after the loop rather than inside it.
			while ((startSegmentPosition + segmentLength) <
				string.length()) {
				
				segments.add(string.substring(startSegmentPosition,
					(startSegmentPosition + segmentLength)));
				
				startSegmentPosition += segmentLength;
			}
			
			if (startSegmentPosition < string.length()) {
				segments.add(string.substring(startSegmentPosition,
					string.length()));
			}
		}
		else {
			segments.add(string);
		}

		return segments.toArray(new String[0]);
	}
	
	/**
	 * Returns true if the specified string builder together with the
	 * specified string will fit on the current line, including
	 * enclosing quote characters.
	 * 
	 * @param builder					the StringBuilder to test, may be null
	 * @param string					the string to test
	 * @return							true if the String builder together with
	 *                                  the specified string will fit on the current
	 *                                  line including enclosing quote
	 *                                  characters
	 * @throws IllegalArgumentException	if string is null
	 */
	private boolean canQuotedStringFitOnLineInternal(StringBuilder builder,
		String string) {

		if (string == null) {
			throw new IllegalArgumentException(
				"Argument string cannot be null.");
		}
		
		// The 2 accounts for the opening and closing quotes. For example, column 70 plus a
		// 7-character string plus 2 is 79, which still fits.
		int outputLength = column + string.length() + 2;
		
		if (builder != null) {
			outputLength += builder.length();
		}
		
		if (outputLength <= MAX_OUTPUT_LINE_LENGTH) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Write the specified string enclosed in quote characters.  Single
	 * quotes are used unless the string contains a single quote.
	 * 
	 * @param string				the string to write
	 * @param indentIfNeeded		if true, prefix the indent String at
	 *                              the start of a line
	 * @throws IOException			if an I/O error occurs
	 * @throws NullPointerException	if string is null
	 */
	private void writeQuotedString(String string, boolean indentIfNeeded)
		throws IOException {

		char quote;
		
		// Double quotes are chosen whenever a single quote appears. A string containing both kinds
		// is still wrapped in double quotes unchanged.
		if (string.indexOf('\'') == -1) {
			quote = '\'';
		}
		else {
			quote = '\"';
		}
				
		builder.append( quote);
		builder.append(string);
		builder.append( quote);
		
		// The quoted text goes through the staging builder, so write() sees the quotes and can
		// move the whole string to a new line rather than break it.
		write(indentIfNeeded);
	}
	
	/**
	 * Write builder contents to current line, potentially wrapping the line.
	 * 
	 * @throws IOException	if an I/O error occurs
	 */
	private void write() throws IOException {
		write(true);
	}

	/**
	 * Write builder contents to current line, potentially wrapping the line,
	 * and clear the builder.
	 * 
	 * @param indentIfNeeded		if true, prefix the indent
	 *                              String to the output string
	 * @throws IOException			if an I/O error occurs
	 */
	private void write(boolean indentIfNeeded) throws IOException {
		// With an empty builder nothing is written, so no indent is emitted at column 0 either.
		if (builder.length() == 0) {
			return;
		}
		
		write(builder.toString(), indentIfNeeded);
		
		builder.setLength(0);
	}

	/**
	 * Write the specified String to the output file.
	 * 
	 * @param string			the string to write
	 * @throws IOException		if an I/O error occurs
	 */
	private void write(String string) throws IOException {
		write(string, true);
	}
	
	/**
	 * Write the specified String to the output file, quoted if it
	 * contains any of the specified delimiter characters.
	 * 
	 * @param string			the string to write
	 * @param delimiters		the characters that require quoting
	 * @throws IOException		if an I/O error occurs
	 */
	private void write(String string, String delimiters) throws IOException {
		for (int i = 0; i < delimiters.length(); i++) {
			if (string.contains(delimiters.substring(i, i + 1))) {
				writeQuotedString(string, true);
				
				return;
			}
		}
		
		write(string, true);
	}

	/**
	 * Write the specified String to the output file.
	 * 
	 * If the string does not fit on the current line, a quoted string is
	 * moved to a new line as a whole, and an unquoted string is broken
	 * at its delimiter characters across multiple lines.
	 * 
	 * @param string			the string to write
	 * @param indentIfNeeded	if true, prefix the indent String to
	 *                          the output string
	 * @throws IOException		if an I/O error occurs or a token is larger
	 *                          than the maximum line length
	 */
	private void write(String string, boolean indentIfNeeded)
		throws IOException {
		
		String indentString;
		
		if (indentIfNeeded) {
			indentString = getIndentString(indent);
		}
		else {
			indentString = "";
		}
		
		String output = string;
		
		// The indent is added only at the start of a line. Text appended mid-line is never
		// indented.
		if (column == 0) {
			output = indentString + output;
		}

		if (output.length() + column <= MAX_OUTPUT_LINE_LENGTH) {
			writeToFile(output);
		}
		else {
			// A quoted string is moved to a new line as a whole.
			if (isStringQuoted(string)) {
				// The indent's own length is checked here, unlike the fitting test above, because
				// the string will land at column 0 after the CRLF.
				if ((string.length() + indentString.length()) >
					MAX_OUTPUT_LINE_LENGTH) {
					
					throw new IOException(
						String.format("Quoted string %s plus an indent of %d" +
							" is larger than the maximum line length.",
							string, indentString.length()));
				}
				
				// This CRLF is written even if column is already 0, which produces an empty line.
				writeCRLF();
				writeToFile(indentString);
				writeToFile(string);
				
				return;
			}
			
			// Write non-quoted string token by token, wrapping lines
			// as needed.
			StringTokenizer tokenizer =
				new StringTokenizer(string, DELIMITERS, true);
				
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				
				// A token longer than the max line length can never fit.
				if (token.length() > MAX_OUTPUT_LINE_LENGTH) {
					throw new IOException(
						String.format("Token %s is larger than the maximum line length.", token));
				}
				
				// This check runs before any wrapping, so it only covers tokens that begin exactly
				// at column 0. Tokens that wrap onto a new line are not checked against the indent
				// here.
				if (column == 0 && (token.length() + indentString.length() >
					MAX_OUTPUT_LINE_LENGTH)) {
					
					throw new IOException(
						String.format("Token %s plus an indent of %d" +
							" is larger than the maximum line length.",
							token, indent));
				}
				
				// Tokens are returned one character at a time for delimiters, so contains() here
				// matches only a single delimiter character or a longer token that happens to
				// equal a substring of DELIMITERS.
				boolean isTokenDelimiter =
					DELIMITERS.contains(token);
				
				boolean isTokenLineFeed = (token.charAt(0) == LINEFEED);
					
				// A linefeed or a token that does not fit starts a new line.
				if (isTokenLineFeed ||
					(token.length() + column > MAX_OUTPUT_LINE_LENGTH)) {
					
					writeCRLF();
					
					// A linefeed becomes the CRLF itself, so it is never written as text.
					if (isTokenLineFeed) {
						continue;
					}
				}

				if (column == 0) {
					// Delimiters are dropped at the start of a line.
					if (!isTokenDelimiter) {
						writeToFile(indentString);
						writeToFile(token);
					}
				}
				else {
					writeToFile(token);
				}
			}
		}
	}
	
	/**
	 * Writes the specified string to the file.
	 * 
	 * @param string		the string to write
	 * @throws IOException	if an I/O error occurs
	 */
	private void writeToFile(String string) throws IOException {
		writer.write(string);
		// The column counts characters, not bytes, and includes the indent. writeCRLF alone resets
		// it.
		column += string.length();
	}
}
