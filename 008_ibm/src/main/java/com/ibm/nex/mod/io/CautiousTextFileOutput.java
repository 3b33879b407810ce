package com.ibm.nex.mod.io;

import java.io.File;
import java.io.IOException;

import javax.crypto.Cipher;

/**
 * CautiousTextFileOutput implements TextFileOutput but stops the
 * underlying file from being overwritten as it is written to. If
 * the file exists, then it writes all output to a temporary file.
 * If the file is successfully written, then it deletes the original
 * file and renames the temporary file to the original file.
 */

public class CautiousTextFileOutput extends TextFileOutput {
	  
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	
	/**
	 * Non-null only when the target existed at construction; null means writes go straight to the
	 * target.
	 */
	public File fileToOverwrite = null;
	
	public CautiousTextFileOutput(File file) throws IOException{
		super(file);
	    if (file.exists()) {
	    	fileToOverwrite = file;
	    	// write out to a temporary file, then rename at the end.
	    	String fileName = file.getName();
	        // The temp file sits in the same directory so the final rename stays on one file
	        // system; the name is the original used as a prefix, with the default ".tmp" suffix.
	        File outputFile = File.createTempFile(fileName, null, file.getParentFile());
	    	this.setFile(outputFile);
	    }
	}
	public CautiousTextFileOutput(File file, String csName) throws IOException{
		super(file, csName);
	    if (file.exists()) {
	    	fileToOverwrite = file;
	    	String fileName = file.getName();
	        File outputFile = File.createTempFile(fileName, null, file.getParentFile());
	    	this.setFile(outputFile);
	    }
	}
	
	public CautiousTextFileOutput(File file, String csName, Cipher encryptionCipher) throws IOException{
		super(file, csName, encryptionCipher);
	    if (file.exists()) {
	    	fileToOverwrite = file;
	    	String fileName = file.getName();
	        File outputFile = File.createTempFile(fileName, null, file.getParentFile());
	    	this.setFile(outputFile);
	    }
	}
	    
	@Override
	public void close(boolean success) throws IOException {
		// The writer is closed first so all buffered data is on disk before the file is moved.
		super.close(success);
	    if (success && fileToOverwrite != null) {
	    	File file = getFile();
	    	// if they change the name of the temp file, then their code 
	    	// is handling this... so return without trying to do anything else
	    	// (e.g. so we don't trash their handiwork)
	    	if (file == fileToOverwrite) return;
	    	// the file should exist as a temporary file, so just rename it
	        if (!fileToOverwrite.delete() && fileToOverwrite.exists()) {
	        	throw new IOException("Could not delete " + fileToOverwrite + "; output remains in " + file);
	        }
	    	if (!file.renameTo(fileToOverwrite)) {
	    		throw new IOException("Could not rename " + file + " to " + fileToOverwrite);
	    	}
	    }
	}
	
	@Override
	public File getOutputFile() {
		// Permissions and similar settings must go on the final file, not on the temporary one.
		return this.fileToOverwrite == null ? this.getFile() : this.fileToOverwrite;
	}
}
