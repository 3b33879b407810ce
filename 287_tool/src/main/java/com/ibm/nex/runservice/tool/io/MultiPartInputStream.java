package com.ibm.nex.runservice.tool.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The <code>MultiPartInputStream</code> extends {@link InputStream} allowing
 * for reading a multi-part MIME message.
 * 
 */
public class MultiPartInputStream extends InputStream {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private InputStream inputStream;

	private String boundary;

	private String contentType;

	private String contentTransferEncoding;

	private String contentId;

	private byte[] boundaryBytes;

	private byte[][] buffers;

	private int[] offsets;

	private int[] lengths;

	private int current;

	private int other;
	
	private Map<String, String> boundaryHeaderMap;

	/**
	 * Creates an instance of <code>MultiPartInputStream</code> reading from the
	 * specified <code>InputStream</code> and delimited by the specified
	 * boundary.
	 * 
	 * @param inputStream
	 *            the delegate <code>InputStream</code> that the
	 *            <code>MultiPartInputStream</code> reads from and delegates to.
	 * @param boundary
	 *            the boundary delimiter.
	 * @throws IOException
	 *             if the boundary cannot be encoded as ASCII.
	 */
	public MultiPartInputStream(InputStream inputStream, String boundary)
			throws IOException {
		super();

		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}

		if (boundary == null) {
			throw new IllegalArgumentException("The argument 'boundary' is null");
		}

		// Two 1 KB buffers alternate: current is read from while other holds the bytes that
		// follow, so a boundary split across a buffer edge can still be matched.
		buffers = new byte[][] { new byte[1024], new byte[1024] };
		offsets = new int[] { 0, 0 };
		lengths = new int[] { 0, 0 };

		current = 0;
		other = 1;

		this.inputStream = inputStream;
		this.boundary = boundary;
		// The last two bytes of this pattern are overwritten on each boundary check, either with a
		// suffix or with zeros acting as wildcards.
		boundaryBytes = String.format("--%s--", boundary).getBytes("ASCII");
	}

	/**
	 * Returns the delegate <code>InputStream</code> that the
	 * <code>MultiPartInputStream</code> reads from and delegates to, i.e., the
	 * one that was provided as an argument to the constructor.
	 * 
	 * @return the delegate <code>InputStream</code> that the
	 *         <code>MultiPartInputStream</code> reads from.
	 */
	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * Returns the boundary this <code>MultiPartInputStream</code> expects to be
	 * present between <code>InputStream</code>s delivered by this
	 * <code>MultiPartInputStream</code>;
	 * 
	 * @return the boundary this <code>MultiPartInputStream</code> expects to be
	 *         present between <code>InputStreams</code>.
	 */
	public String getBoundary() {
		return boundary;
	}

	/**
	 * Returns the content type in the current boundary, if any.
	 * 
	 * @return the content type in the current boundary, if any.
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Returns the content transfer encoding in the current boundary, if any.
	 * 
	 * @return the content transfer encoding in the current boundary, if any.
	 */
	public String getContentTransferEncoding() {
		return contentTransferEncoding;
	}

	/**
	 * Returns the content id in the current boundary, if any.
	 * 
	 * @return the content id in the current boundary, if any.
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * Moves to the next boundary if available and parses the headers therein,
	 * if any.
	 * 
	 * @return <code>true</code> if the a new boundary is available,
	 *         <code>false</code> otherwise.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public boolean nextBoundary() throws IOException {

		contentType = null;
		contentTransferEncoding = null;
		contentId = null;

		// Skips any remaining body bytes of the previous part up to the next delimiter; end of
		// stream means there are no more parts.
		while (!isAtBoundary(null)) {
			if (readInternal() == -1) {
				return false;
			}
		}

		// The closing delimiter "--boundary--" ends the message, so no further part is available.
		if (isAtBoundary("--")) {
			return false;
		}

		boolean finished = false;
		boolean headerFound = false;

		byte[] headerBytes = new byte[1024];
		int headerLength = 0;

		while (!finished) {
			int value = readInternal();
			if (value == -1) {
				finished = true;
				continue;
			}

			// The delimiter bytes themselves are read here as well; they contain no ':' so
			// getHeaderMap ignores them.
			headerBytes[headerLength++] = (byte) (value & 0xff);

			// Grows by 1 KB as soon as the array is full so the next byte always has room.
			if (headerLength == headerBytes.length) {
				byte[] oldBuffer = headerBytes;
				headerBytes = new byte[headerBytes.length + 1024];
				System.arraycopy(oldBuffer, 0, headerBytes, 0, oldBuffer.length);
			}

			// A blank line (CRLF CRLF) ends the header block; end of stream before it means no
			// part is returned.
			if (headerLength >= 4 && headerBytes[headerLength - 1] == '\n'
					&& headerBytes[headerLength - 2] == '\r'
					&& headerBytes[headerLength - 3] == '\n'
					&& headerBytes[headerLength - 4] == '\r') {
				finished = true;
				headerFound = true;
			}
		}

		if (headerFound) {
			boundaryHeaderMap = getHeaderMap(headerBytes, headerLength);
			contentType = boundaryHeaderMap.get("Content-Type");
			contentTransferEncoding = boundaryHeaderMap
					.get("Content-Transfer-Encoding");
			contentId = boundaryHeaderMap.get("Content-ID");
		}

		return headerFound;
	}
	
	/**
	 * Returns the map with the headers encountered in the current boundary,
	 * if any.
	 * 
	 * @return the map with the headers encountered in the current boundary,
	 * if any.
	 */
	public Map<String, String> getBoundaryHeaderMap() {
		return boundaryHeaderMap;
	}

	/**
	 * Returns <code>true</code> if the current boundary is the end of stream
	 * boundary, <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if the current boundary is the end of stream
	 * boundary, <code>false</code> otherwise.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public boolean isAtEndBoundary() throws IOException {
		return isAtBoundary("--");
	}

	@Override
	public int available() throws IOException {

		// Reports nothing available at a delimiter so callers see the part end there.
		if (isAtBoundary(null)) {
			return 0;
		}

		if ((!isEmpty(current) && !isExhausted(current))
				|| fillBuffer(current)) {
			return lengths[current] - offsets[current];
		}

		return 0;
	}

	@Override
	public void close() throws IOException {
		// Do nothing.
	}

	@Override
	public int read() throws IOException {

		// Returns end of stream at every delimiter, so a caller reads one part and then calls
		// nextBoundary.
		if (isAtBoundary(null)) {
			return -1;
		}

		return readInternal();
	}

	private int readInternal() throws IOException {

		if (isEmpty(current)) {
			if (!fillBuffer(current)) {
				return -1;
			}
		}

		int value = buffers[current][offsets[current]] & 0xFF;
		offsets[current]++;

		// When current is used up the buffers swap roles, so the already filled other buffer
		// becomes current without another read.
		if (isExhausted(current)) {
			offsets[current] = 0;
			lengths[current] = 0;
			int temp = current;
			current = other;
			other = temp;
		}

		return value;
	}

	private boolean isAtBoundary(String suffix) throws IOException {

		if (isEmpty(current)) {
			if (!fillBuffer(current)) {
				return false;
			}
		}

		// A zero in the last two bytes matches any byte.
		if (suffix != null) {
			// Only the first two characters of the suffix are used; callers pass "--" or null.
			boundaryBytes[boundaryBytes.length - 2] = (byte) suffix.charAt(0);
			boundaryBytes[boundaryBytes.length - 1] = (byte) suffix.charAt(1);
		} else {
			boundaryBytes[boundaryBytes.length - 2] = 0;
			boundaryBytes[boundaryBytes.length - 1] = 0;
		}

		// Compares as many pattern bytes as current still holds, then continues in other for the
		// rest.
		int minimum = Math.min(boundaryBytes.length, lengths[current]
				- offsets[current]);

		for (int i = 0; i < minimum; i++) {
			// Zero in the pattern is the wildcard, so with a null suffix any two bytes after the
			// boundary text match.
			if (boundaryBytes[i] != 0
					&& boundaryBytes[i] != buffers[current][offsets[current] + i]) {
				return false;
			}
		}

		if (minimum == boundaryBytes.length) {
			return true;
		}

		if (isEmpty(other)) {
			if (!fillBuffer(other)) {
				return false;
			}
		}

		int targetTo = minimum;
		int length = boundaryBytes.length - minimum;

		// If other holds fewer bytes than the rest of the pattern, for example near end of stream,
		// no boundary is reported.
		if (lengths[other] < length) {
			return false;
		}

		for (int i = 0; i < length; i++) {
			if (boundaryBytes[targetTo + i] != 0
					&& boundaryBytes[targetTo + i] != buffers[other][i]) {
				return false;
			}
		}

		return true;
	}

	private boolean isEmpty(int value) {
		return lengths[value] == 0;
	}

	private boolean isExhausted(int value) {
		return offsets[value] == lengths[value];
	}

	private boolean fillBuffer(int value) throws IOException {

		offsets[value] = 0;
		lengths[value] = 0;

		int bytesRead;
		do {
			// Keeps reading until the buffer is full or the stream returns 0 or -1, so one fill
			// can join several short network reads.
			bytesRead = inputStream.read(buffers[value], lengths[value],
					buffers[value].length - lengths[value]);
			if (bytesRead > 0) {
				lengths[value] += bytesRead;
			}

		} while (bytesRead > 0 && lengths[value] < buffers[value].length);

		return lengths[value] > 0;
	}
	
	private Map<String, String> getHeaderMap(byte[] bytes, int length)
			throws UnsupportedEncodingException {

		Map<String, String> map = new HashMap<String, String>();

		String value = new String(bytes, 0, length, "ASCII");
		// Tokenizing on CR and LF splits the header block into lines and drops empty ones.
		StringTokenizer tokenizer = new StringTokenizer(value, "\r\n");
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			int index = token.indexOf(':');
			// Lines whose first character is ':' or that contain no ':' are skipped; names are
			// case-sensitive and later duplicates overwrite earlier ones.
			if (index > 0) {
				map.put(token.substring(0, index).trim(), token.substring(
						index + 1).trim());
			}
		}

		return map;
	}
}
