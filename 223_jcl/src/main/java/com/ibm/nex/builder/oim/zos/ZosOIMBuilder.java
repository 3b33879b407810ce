package com.ibm.nex.builder.oim.zos;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Writes the text of z/OS definitions and control statements to a stream while tracking the
 * column of the next character; open() must run before any write. The statements go to the host
 * as 80-byte records, so a name that does not fit before column 72 starts a new line.
 */
public class ZosOIMBuilder {

	/**
	 * The last column of a statement line; columns 73 to 80 of a record are not read as text.
	 */
	protected static final int MAX_OUTPUT_LINE_LENGTH = 72;

	/**
	 * A name holding any character but letters, digits and the underscore is a delimited
	 * identifier and is written in double quotes.
	 */
	private static final String DELIMITED_NAME_MATCH = ".*[^0-9A-Za-z_]+.*"; //$NON-NLS-1$

	private OutputStream outputStream;

	private BufferedWriter writer;

	/**
	 * This is the 1-based column of the next character; 1 means the start of a line.
	 */
	private int column = 1;

	public ZosOIMBuilder(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void open() throws IOException {
		// Only open() creates the writer. Writing or closing before it throws a
		// NullPointerException.
		writer = new BufferedWriter(new OutputStreamWriter(outputStream, Charset.forName("UTF-8"))); //$NON-NLS-1$
	}

	public void close() throws IOException {
		writer.close();
	}

	/**
	 * Writes the string as it is.
	 */
	public void writeString(String string) throws IOException {
		writer.write(string);
		int newLine = string.lastIndexOf('\n');
		// After "AB\nCDE" the last newline is at index 2 and the length is 6, so the column is 4:
		// three characters are on the new line. Without a newline, the column grows by the length
		// of the string.
		column = newLine == -1 ? column + string.length() : string.length() - newLine;
	}

	/**
	 * Writes a name, in double quotes if it is a delimited identifier, on a new line if it does
	 * not fit on the current one, then the separator if there is one.
	 */
	public void writeQuotableLongName(String name, String separator) throws IOException {
		// Any character outside letters, digits and the underscore causes quoting; "A.B" is
		// written as "\"A.B\"". The two quotes count toward the length check.
		String text = name.matches(DELIMITED_NAME_MATCH) ? "\"" + name + "\"" : name; //$NON-NLS-1$ //$NON-NLS-2$
		// At column 60, a 10-character name with "," needs 59+10+1=70, which fits; at column 64 it
		// needs 74 and breaks the line. At column 1 there is never a break, so a name longer than
		// 72 runs past the limit instead of leaving an empty line.
		if (column > 1 && column - 1 + text.length() + (separator != null ? separator.length() : 0) > MAX_OUTPUT_LINE_LENGTH) {
			writeString("\n"); //$NON-NLS-1$
		}
		writeString(text);
		if (separator != null) {
			writeString(separator);
		}
	}
}
