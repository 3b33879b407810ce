/*
 * Reads a text file line by line, optionally decrypting it through a Cipher, and decodes it with a
 * named charset or the JVM's file.encoding default. open() builds the reader chain, then peeks at
 * the start of the data to record its line terminator and rewinds, so readText() still sees every
 * character from the beginning. readText() needs open() first. close() drops the reader, so
 * isOpen() reports false again and a later open() starts afresh.
 */
package com.ibm.nex.mod.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class TextFileInput extends AbstractFileInput {
	  
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	
	public static final String FILE_ENCODING_PROPERTY = "file.encoding";
	
	private BufferedReader reader;
    private String charSetName = null;
    private Cipher decryptionCipher = null;
    /**
     * Holds the platform separator until open() detects the file's own terminator.
     */
    private String lineTerminator = System.getProperty("line.separator");

	public TextFileInput(File file){
		super(file);
		this.charSetName = System.getProperty(FILE_ENCODING_PROPERTY);
	}

	public TextFileInput(File file, String csName, Cipher decryptionCipher){
		super(file);
		if (csName == null) {
			this.charSetName = System.getProperty(FILE_ENCODING_PROPERTY);
		} else {
			this.charSetName = csName;
		}
	    this.decryptionCipher = decryptionCipher;
	}
	
	public TextFileInput(File file, String csName){
		super(file);
		if (csName == null) {
			this.charSetName = System.getProperty(FILE_ENCODING_PROPERTY);
		} else {
			this.charSetName = csName;
		}
	}

	public String readText() throws IOException {
		return reader.readLine();
	}

	@Override
	public boolean isOpen() {
		if (reader != null) {
			return true;
		}

		return false;
	}

	@Override
	public void open() throws IOException {
		if (decryptionCipher != null) {
	    reader = new BufferedReader(new InputStreamReader(new CipherInputStream(new FileInputStream(getFile()), decryptionCipher), charSetName));
		} else {
	    reader = new BufferedReader(new InputStreamReader(new FileInputStream(getFile()), charSetName));
		}
		detectLineTerminator();
	}

	/**
	 * The line terminator of the input: that of its first line, or the
	 * platform's if none is found in the first 64K characters.
	 */
	public String getLineTerminator() {
		return lineTerminator;
	}

	private void detectLineTerminator() throws IOException {
		final int limit = 65536;
		// The mark must cover up to 65536 reads plus one look-ahead after a '\r' at the last
		// position, hence limit + 1.
		reader.mark(limit + 1);
		for (int i = 0, c; i < limit && (c = reader.read()) != -1; i++) {
			if (c == '\n') {
				lineTerminator = "\n";
				break;
			}
			if (c == '\r') {
				// Looks one character ahead to tell "\r\n" from a lone "\r"; if neither '\n' nor
				// '\r' appears in 65536 characters, the platform default stays.
				lineTerminator = reader.read() == '\n' ? "\r\n" : "\r";
				break;
			}
		}
		reader.reset();
	}

	@Override
	public void close() throws IOException {
		if (reader == null) {
			return;
		}
		
		reader.close();
		// Nulling makes a second close() a no-op and makes isOpen() return false.
		reader = null;
	}
}
