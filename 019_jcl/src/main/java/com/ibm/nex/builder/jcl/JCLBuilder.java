package com.ibm.nex.builder.jcl;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Writes JCL text to a stream while tracking the 1-based line and column of the next character;
 * open() must run before any write, since the writer is created there.
 */
public class JCLBuilder {
	
    public static final String COPYRIGHT = 
        "\ufffd Copyright Example Company 2008, 2009";
    
    /**
     * Reused scratch buffer for padding runs, so this class is not safe to share between threads.
     */
    private StringBuilder builder = new StringBuilder(80);
	private OutputStream outputStream;
	private BufferedWriter writer;
	private int line = 1;
	private int column = 1;
	
	/**
	 * Constructor for {@link JCLBuilder}.
	 * 
	 * @param outputStream
	 *            the output stream
	 */
	public JCLBuilder(OutputStream outputStream) {
		this.outputStream = outputStream;
	}
	
	/**
	 * Get the column
	 * 
	 * @return the column
	 */
	public int getColumn() {
		return column;
	}
	
	/**
	 * Get the line
	 * 
	 * @return the line
	 */
	public int getLine() {
		return line;
	}
	
	/**
	 * Open the {@link JCLBuilder}
	 */
	public void open() throws IOException {
		// Output is always UTF-8, whatever the platform default charset is.
		writer = new BufferedWriter(new OutputStreamWriter(outputStream, Charset.forName("UTF-8")));
	}
	
	/**
	 * Close the {@link JCLBuilder}
	 */
	public void close() throws IOException {
		// Closing the buffered writer flushes pending text and also closes the wrapped stream.
		writer.close();
	}
	
	/**
	 * Write a carriage return and line feed
	 */
	public void writeCRLF() throws IOException {
		writeToWriter('\r');
		writeToWriter('\n');
		// The CR and LF each advanced the column, so it is reset only after both are written.
		column = 1;
		line++;
	}
	
	/**
	 * Write a white space
	 */
	public void writeSpace() throws IOException {
		writeToWriter(' ');
	}
	
	/**
	 * Write a character
	 */
	public void writeCharacter(char c) throws IOException {
		// Goes through writeToWriter so the column count stays in step with the output.
		writeToWriter(Character.toString(c));
	}
	
	/**
	 * Write a string without padding
	 * 
	 * @param string
	 *            the string
	 * @throws IOException 
	 */
	public void writeString(String string) throws IOException {
		writeString(string, 0);
	}
	
	/**
	 * Write a string with padding
	 * 
	 * @param string
	 *            the string
	 * @param padToLength
	 *            the {@link Integer} length to pad the string to
	 * @throws IOException 
	 */
	public void writeString(String string, int padToLength) throws IOException {
		writeToWriter(string);
		// Padding only lengthens: a string longer than padToLength is written whole, e.g. "AB"
		// padded to 5 writes "AB" plus 3 spaces.
		if (padToLength > string.length()) {
			writeToWriter(' ', padToLength - string.length());
		}
	}
	
	/**
	 * Write a character to the {@link Writer}
	 * 
	 * @param c
	 *            the character
	 */
	private void writeToWriter(char c) throws IOException {
		writeToWriter(Character.toString(c));
	}
	
	/**
	 * Write a character repeatedly to the {@link Writer}
	 * 
	 * @param c
	 *            the character
	 * @param count
	 *            the number of times to write the character
	 */
	private void writeToWriter(char c, int count) throws IOException {
		builder.setLength(0);
		for (int i = 0; i < count; i++) {
			builder.append(c);
		}
		writeToWriter(builder.toString());
	}
	
	/**
	 * Write a string to the {@link Writer}
	 * 
	 * @param string
	 *            the string
	 */
	private void writeToWriter(String string) throws IOException  {
		writer.write(string);
		// Column counts UTF-16 chars, not encoded bytes, so non-ASCII text may occupy more bytes
		// than the column shows.
		column += string.length();
	}
	
}
