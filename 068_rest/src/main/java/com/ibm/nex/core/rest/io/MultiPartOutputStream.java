package com.ibm.nex.core.rest.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a MIME multipart body (RFC 2046): each part starts with {@link #newBoundary}, which
 * writes the boundary line and the part headers, and the body ends with {@link #endBoundary}.
 */
public class MultiPartOutputStream extends OutputStream {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	private static final byte[] CRLF = { '\r', '\n' };

	private final OutputStream outputStream;

	private final String boundary;

	private boolean inPart;

	public MultiPartOutputStream(OutputStream outputStream, String boundary) {
		if (outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null"); //$NON-NLS-1$
		}
		if (boundary == null || boundary.length() == 0) {
			throw new IllegalArgumentException("The argument 'boundary' is null or empty"); //$NON-NLS-1$
		}
		this.outputStream = outputStream;
		this.boundary = boundary;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public String getBoundary() {
		return boundary;
	}

	/**
	 * Ends the current part, if any, and starts a new one with the given headers.
	 * 
	 * @param contentType the content type, required
	 * @param contentTransferEncoding the content transfer encoding, or <code>null</code>
	 * @param contentId the content id, or <code>null</code>
	 */
	public void newBoundary(String contentType, String contentTransferEncoding, String contentId)
			throws IOException {
		if (contentType == null) {
			throw new IllegalArgumentException("The argument 'contentType' is null"); //$NON-NLS-1$
		}
		if (inPart) {
			outputStream.write(CRLF);
		}
		writeLine("--" + boundary); //$NON-NLS-1$
		writeLine("Content-Type: " + contentType); //$NON-NLS-1$
		if (contentTransferEncoding != null) {
			writeLine("Content-Transfer-Encoding: " + contentTransferEncoding); //$NON-NLS-1$
		}
		if (contentId != null) {
			writeLine("Content-ID: " + contentId); //$NON-NLS-1$
		}
		outputStream.write(CRLF);
		inPart = true;
	}

	/**
	 * Ends the current part, if any, and the multipart body.
	 */
	public void endBoundary() throws IOException {
		if (inPart) {
			outputStream.write(CRLF);
		}
		writeLine("--" + boundary + "--"); //$NON-NLS-1$ //$NON-NLS-2$
		inPart = false;
		outputStream.flush();
	}

	private void writeLine(String line) throws IOException {
		outputStream.write(line.getBytes("US-ASCII")); //$NON-NLS-1$
		outputStream.write(CRLF);
	}

	@Override
	public void write(int b) throws IOException {
		outputStream.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		outputStream.write(b, off, len);
	}

	@Override
	public void flush() throws IOException {
		outputStream.flush();
	}

	@Override
	public void close() throws IOException {
		outputStream.close();
	}
}
