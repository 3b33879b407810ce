/*
 * Writes lines of text to the file held by AbstractFileOutput, optionally through an encrypting
 * Cipher, and encodes them with a named charset or the file.encoding default. open() builds the
 * writer on whatever getFile() returns at that moment, so a subclass that swaps the target with
 * setFile() must do so before open(). Each writeText() appends the text and then the line
 * terminator, which a caller can set to match an input's. close() and close(boolean) both just
 * close the writer; the success flag is ignored here and left to subclasses.
 */
package com.ibm.nex.mod.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public class TextFileOutput extends AbstractFileOutput {
	  
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	
	public static final String FILE_ENCODING_PROPERTY = "file.encoding";
	
	private BufferedWriter writer;
	  
	// Use this variable to convert the text input to the designated character set.
    private String charSetName = null;
    private Cipher encryptionCipher = null;
    private String lineTerminator = System.getProperty("line.separator");
	
	public TextFileOutput(File file){
		super(file);
		this.charSetName = System.getProperty(FILE_ENCODING_PROPERTY);
	}
	
	public TextFileOutput(File file, String csName){
		super(file);
		if (csName == null) {
			this.charSetName = System.getProperty(FILE_ENCODING_PROPERTY);
		} else {
			this.charSetName = csName;
		}
	}

	public TextFileOutput(File file, String csName, Cipher encryptionCipher){
		super(file);
		if (csName == null) {
			this.charSetName = System.getProperty(FILE_ENCODING_PROPERTY);
		} else {
			this.charSetName = csName;
		}
	    this.encryptionCipher = encryptionCipher;
	}
	
	public void writeText(String text) throws IOException {
		// Round-trips through the charset, so characters it cannot encode reach the writer as the
		// charset's replacement rather than as the original.
		byte[] s = text.getBytes(charSetName);
	    writer.write(new String(s, charSetName));
		writer.write(lineTerminator);

	}

	/**
	 * Sets the line terminator written after each line of text.
	 */
	public void setLineTerminator(String lineTerminator) {
		this.lineTerminator = lineTerminator;
	}

	@Override
	public boolean isOpen() {
		if (writer != null) {
			return true;
		}
		
		return false;
	}

	@Override
	public void open() throws IOException {
		if (encryptionCipher != null) {
    	  writer = new BufferedWriter(new OutputStreamWriter(new CipherOutputStream(new FileOutputStream(getFile()), encryptionCipher), charSetName));
		} else {
    	  writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getFile()), charSetName));
		}
	}

	@Override
	public void close() throws IOException {
		close(false);
	}

	@Override
	public void close(boolean success) throws IOException {
		if (writer == null) {
			return;
		}

		writer.close();
		writer = null;
	}	

}
