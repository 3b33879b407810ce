package com.ibm.nex.core.rest.resource.servlet;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletOutputStream;

/**
 * A servlet output stream for tests that writes to the stream it wraps.
 */
public class MockServletOutputStream extends ServletOutputStream {

	private OutputStream outputStream;

	public MockServletOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	@Override
	public void write(int b) throws IOException {
		// Bulk writes reach here one byte at a time; flush and close are not passed to the wrapped
		// stream.
		outputStream.write(b);
	}
}
