/*
 * Copies bytes from an input stream to an output stream on a runnable until the input ends, then
 * closes both. Ontape executions use it to pipe a backup file into the process's stdin, or the
 * process's stdout into a file.
 */
package com.ibm.nex.informix.control.internal.ontape;

import com.ibm.nex.core.lifecycle.AbstractRunnable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OntapeStreamHandler extends AbstractRunnable {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private OutputStream output;
	private InputStream input;
	
	public OntapeStreamHandler(final InputStream input, final OutputStream output) {
		// The message says 'reader', but this check is on the input argument.
		if (input == null) {
			throw new IllegalArgumentException("The argument 'reader' is null");
		}
		if (output == null) {
			throw new IllegalArgumentException("The argument 'output' is null");
		}
		
		this.input = input;
		this.output = output;
	}

	@Override
	protected void doRun() {
		
		// Copies in chunks of up to 4096 bytes. A read that returns 0 writes nothing and the loop
		// goes on.
		final byte[] b = new byte[4096];
		int read = 1;
		
		try {
			try {
				do {
					
					read = input.read(b, 0, b.length);
					
					if (read > -1) {
						
						output.write(b, 0, read);
						
						// Flushing after each chunk hands data to the other side at once, for
						// example to a process reading stdin.
						output.flush();
					}
					
				} while (read > -1);
				
			} finally {
				// Both streams are closed even when a read or write fails, and closing the output
				// is what signals end of input to the receiver.
				input.close();
				output.close();
			}
		} catch (IOException e) {
			
			// I/O errors are only logged and are not rethrown, so the caller sees no failure from
			// the copy thread.
			error("Error while processing STDERR/STDIN for 'ontape' command");
			
		}
	}

}
