package com.ibm.nex.runservice.tool.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The <code>MultiPartOutputStream</code> extends {@link OutputStream} to
 * support the generation of a MIME multi-part message, using an arbitrary
 * boundary, between parts.
 *
 */
public class MultiPartOutputStream extends OutputStream {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private OutputStream outputStream;
	
	private String boundary;
	
	/**
	 * Creates an instance of <code>MultiPartOutputStream</code> that accepts
	 * data to be written as the parts of a MIME multi-part message delimited by
	 * the provided boundary.
	 * 
	 * @param outputStream
	 *            the delegate <code>OutputStream</code>.
	 * @param boundary
	 *            the boundary to be used as the delimiter of the message
	 *            parts.
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public MultiPartOutputStream(OutputStream outputStream, String boundary) throws IOException {
		super();
		
		if (outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}
		
		if (boundary == null) {
			throw new IllegalArgumentException("The argument 'boundary' is null");
		}
		
		this.outputStream = outputStream;
		this.boundary = boundary;
	}

	/**
	 * Returns the delegate <code>OutputStream</code> to this
	 * <code>MultiPartOutputStream</code>, i.e., the one passed in the
	 * constructor.
	 * 
	 * @return the delegate <code>OutputStream</code> to this
	 * <code>MultiPartOutputStream</code>.
	 */
	public OutputStream getOutputStream() {
		return outputStream;
	}

	/**
	 * Returns the boundary used as the delimiter of the message parts.
	 * 
	 * @return the boundary used as the delimiter of the message parts.
	 */
	public String getBoundary() {
		return boundary;
	}
	
	/**
	 * Writes a new boundary and its headers to the underlying <code>OutputStream</code>.
	 * 
	 * @param contentType the content type of the data following the boundary.
	 * @param contentTransferEncoding the content transfer encoding of the data following the boundary.
	 * @param contentId the content id of the data following the boundary.
	 * @throws IOException if an error occurs while writing to the underlying
	 * <code>OutputStream</code>.
	 */
	public void newBoundary(String contentType, String contentTransferEncoding, String contentId) throws IOException {

		if (contentType == null) {
			throw new IllegalArgumentException("The argument 'contentType' is null");
		}

		// Each part starts with "--boundary" and its headers; the blank line written last
		// separates them from the part data.
		write("--%s\r\n", boundary);
		// Content-Type is always written, which is why a null contentType is rejected above.
		write("Content-Type: %s\r\n", contentType);

		if (contentTransferEncoding != null) {
			write("Content-Transfer-Encoding: %s\r\n", contentTransferEncoding);
		}

		if (contentId != null) {
			write("Content-ID: %s\r\n", contentId);
		}

		write("\r\n");
	}

	/**
	 * Writes the end of the boundary to the underlying <code>OutputStream</code>.
	 * 
	 * @throws IOException if an error occurs while writing to the underlying
	 * <code>OutputStream</code>.
	 */
	public void endBoundary() throws IOException {
		// Closing delimiter "--boundary--", with no trailing CRLF; MultiPartInputStream detects it
		// by its "--" suffix.
		write("--%s--", boundary);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		outputStream.write(b, off, len);
	}

	@Override
	public void write(byte[] b) throws IOException {
		outputStream.write(b);
	}

	@Override
	public void write(int b) throws IOException {
		outputStream.write(b);
	}

	@Override
	public void flush() throws IOException {
		outputStream.flush();
	}

	@Override
	public void close() throws IOException {
		// Do nothing.
	}

	private void write(String format, Object... args) throws IOException {
		// Headers and delimiters are encoded as ASCII, so non-ASCII characters in a boundary or
		// header value do not come through unchanged.
		outputStream.write(String.format(format, args).getBytes("ASCII"));
	}
}
