package com.ibm.nex.core.rest.resource.servlet;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletInputStream;

/**
 * A servlet input stream for tests that reads the stream it wraps.
 */
public class MockServletInputStream extends ServletInputStream {

	private InputStream inputStream;

	public MockServletInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public int read() throws IOException {
		// Only the single-byte read is overridden; bulk reads come through it one byte at a time,
		// and -1 marks the end.
		return inputStream.read();
	}
}
