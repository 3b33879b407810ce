package com.ibm.nex.core.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A MIME part sent with a REST request or response beside its document: content type (required),
 * content transfer encoding, content id and the content bytes.
 */
public class Attachment {

	private String contentType;

	private String contentTransferEncoding;

	private String contentId;

	private byte[] content;

	/**
	 * Leaves the content type null until setContentType is called, unlike the other constructors.
	 */
	public Attachment() {
		super();
	}

	/**
	 * @throws IllegalArgumentException if the content type is <code>null</code>
	 */
	public Attachment(String contentType, String contentTransferEncoding, String contentId, byte[] content) {
		// Goes through the setter so that the null check on the content type applies here too.
		setContentType(contentType);
		this.contentTransferEncoding = contentTransferEncoding;
		this.contentId = contentId;
		this.content = content;
	}

	/**
	 * Reads the content from the stream to its end; the stream is not closed.
	 * 
	 * @throws IllegalArgumentException if the content type is <code>null</code>
	 * @throws IOException if the stream cannot be read
	 */
	public Attachment(String contentType, String contentTransferEncoding, String contentId, InputStream content)
			throws IOException {
		this(contentType, contentTransferEncoding, contentId, readAll(content));
	}

	private static byte[] readAll(InputStream inputStream) throws IOException {
		if (inputStream == null) {
			// A null stream gives null content, not an empty array.
			return null;
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		// Stops at the end of the stream (-1). read returns 0 only for an empty buffer, and this
		// buffer is 4096 bytes.
		while ((read = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, read);
		}
		return outputStream.toByteArray();
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		if (contentType == null) {
			throw new IllegalArgumentException("The argument 'contentType' is null"); //$NON-NLS-1$
		}
		this.contentType = contentType;
	}

	public String getContentTransferEncoding() {
		return contentTransferEncoding;
	}

	public void setContentTransferEncoding(String contentTransferEncoding) {
		this.contentTransferEncoding = contentTransferEncoding;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public byte[] getContent() {
		// Returns the array itself, not a copy.
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
