package com.ibm.nex.core.rest.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a MIME multipart body (RFC 2046) part by part: {@link #nextBoundary()} moves to the next
 * part and reads its headers; the read methods then give the part's content and end (-1) at the
 * line break before the next boundary.
 */
public class MultiPartInputStream extends InputStream {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	private final InputStream inputStream;

	private final PushbackInputStream in;

	/**
	 * CR LF "--" boundary: a part's content ends where this begins.
	 */
	private final byte[] delimiter;

	private boolean inPart;

	private boolean atDelimiter;

	private boolean atEnd;

	private String contentType;

	private String contentTransferEncoding;

	private String contentId;

	public MultiPartInputStream(InputStream inputStream, String boundary) {
		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null"); //$NON-NLS-1$
		}
		if (boundary == null || boundary.length() == 0) {
			throw new IllegalArgumentException("The argument 'boundary' is null or empty"); //$NON-NLS-1$
		}
		this.inputStream = inputStream;
		this.delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII); //$NON-NLS-1$
		// The first boundary may open the body without a line break before it.
		this.in = new PushbackInputStream(new SequenceInputStream(
				new ByteArrayInputStream(new byte[] { '\r', '\n' }), inputStream), delimiter.length + 2);
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContentTransferEncoding() {
		return contentTransferEncoding;
	}

	public String getContentId() {
		return contentId;
	}

	/**
	 * Skips what is left of the current part (or the preamble) and reads the headers of the next
	 * part.
	 * 
	 * @return <code>false</code> at the closing boundary or the end of the stream
	 */
	public boolean nextBoundary() throws IOException {
		if (atEnd) {
			return false;
		}
		if (!atDelimiter) {
			inPart = true;
			while (read() != -1) {
				// skip
			}
			if (!atDelimiter) {
				atEnd = true;
				return false;
			}
		}
		atDelimiter = false;
		contentType = null;
		contentTransferEncoding = null;
		contentId = null;
		String rest = readLine();
		if (rest == null || rest.startsWith("--")) { //$NON-NLS-1$
			atEnd = true;
			return false;
		}
		String line;
		while ((line = readLine()) != null && line.length() > 0) {
			int colon = line.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String name = line.substring(0, colon).trim();
			String value = line.substring(colon + 1).trim();
			if (name.equalsIgnoreCase("Content-Type")) { //$NON-NLS-1$
				contentType = value;
			} else if (name.equalsIgnoreCase("Content-Transfer-Encoding")) { //$NON-NLS-1$
				contentTransferEncoding = value;
			} else if (name.equalsIgnoreCase("Content-ID")) { //$NON-NLS-1$
				contentId = value;
			}
		}
		inPart = true;
		return true;
	}

	/**
	 * @return whether the current part has been read to its end and the closing boundary follows
	 */
	public boolean isAtEndBoundary() throws IOException {
		if (atEnd) {
			return true;
		}
		if (!atDelimiter) {
			return false;
		}
		int first = in.read();
		if (first == -1) {
			return true;
		}
		int second = in.read();
		if (second != -1) {
			in.unread(second);
		}
		in.unread(first);
		return first == '-' && second == '-';
	}

	@Override
	public int read() throws IOException {
		if (!inPart) {
			return -1;
		}
		int b = in.read();
		if (b == -1) {
			inPart = false;
			return -1;
		}
		if (b != (delimiter[0] & 0xFF)) {
			return b;
		}
		byte[] candidate = new byte[delimiter.length];
		candidate[0] = (byte) b;
		int length = 1;
		while (length < delimiter.length) {
			int next = in.read();
			if (next == -1) {
				break;
			}
			candidate[length++] = (byte) next;
			if (candidate[length - 1] != delimiter[length - 1]) {
				break;
			}
		}
		if (length == delimiter.length && candidate[length - 1] == delimiter[length - 1]) {
			inPart = false;
			atDelimiter = true;
			return -1;
		}
		in.unread(candidate, 1, length - 1);
		return b;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		int count = 0;
		while (count < len) {
			int c = read();
			if (c == -1) {
				break;
			}
			b[off + count++] = (byte) c;
		}
		return count == 0 ? -1 : count;
	}

	private String readLine() throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			if (b == '\n') {
				break;
			}
			if (b != '\r') {
				line.write(b);
			}
		}
		if (b == -1 && line.size() == 0) {
			return null;
		}
		return line.toString("US-ASCII"); //$NON-NLS-1$
	}

	@Override
	public void close() throws IOException {
		inputStream.close();
	}
}
