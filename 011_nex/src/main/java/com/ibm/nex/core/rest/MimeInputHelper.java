package com.ibm.nex.core.rest;

import com.ibm.nex.runservice.tool.io.MultiPartInputStream;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

import org.w3c.dom.Document;

/**
 * The <code>MimeInputHelper</code> class is a helper class to process MIME
 * formatted input.
 * 
 */
public class MimeInputHelper extends AbstractLoggable {

	public static final String	COPYRIGHT	= "© Copyright Acme Holdings 2008, 2009";

	private String				boundary;
	private String				content;
	private String				contentType;
	private Document			document;

	private byte[]				rawBytes;

    private AttachmentManager attachmentManager = new AttachmentManager();

	/**
	 * Constructs a new instance of the <code>MimeInputHelper</code> class using
	 * the specified arguments.
	 * 
	 * @param contentType
	 *            the Content-Type header value.
	 * @throws IllegalArgumentException
	 *             if the argument <code>contentType</code> is <code>null</code>.
	 * @throws IllegalArgumentException
	 *             if the argument <code>contentType</code> specifies
	 *             <code>multipart</code> but does not contain a boundary
	 *             specification.
	 */
	public MimeInputHelper(String contentType) {
		super();

		// Checked before any startsWith call, so a null header fails with IllegalArgumentException
		// rather than NullPointerException.
		if (contentType == null) {
			throw new IllegalArgumentException(
					"The argument 'contentType' is null");

		}
		this.contentType = contentType;

		// The prefix test is case-sensitive. Any other type leaves boundary null, and isMultiPart
		// reports false for it.
		if (contentType.startsWith("multipart/")) {
			int index = contentType.indexOf("boundary=");
			if (index <= 0) {
				throw new IllegalArgumentException(
						"The argument 'contentType' specifies 'multipart' but does not contain a boundary specification");
			}

			// 9 is the length of "boundary=", and the value runs to the next ';' or the end. For
			// "multipart/related; boundary=\"xyz\"" this yields "\"xyz\"", and then xyz once the
			// quotes are stripped.
			String boundary = contentType.substring(index + 9);
			int end = boundary.indexOf(';');
			if (end >= 0) {
				boundary = boundary.substring(0, end);
			}
			boundary = boundary.trim();
			// Quotes are removed only when both the first and last character are one.
			if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
				boundary = boundary.substring(1, boundary.length() - 1);
			}
			this.boundary = boundary;
		}
	}

	/**
	 * Returns whether or not the <code>Content-Type</code> indicates multi-part.
	 * 
	 * @return
	 * 	<code>true</code> if the <code>Content-Type</code> indicates multi-part;
	 * 	<code>false</code> otherwise.
	 */
	public boolean isMultiPart() {
		if (boundary != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Returns the <code>Content-Type</code> header value.
	 * 
	 * @return
	 * 	The <code>Content-Type</code> header value.
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Returns the boundary if the <code>Content-Type</code> indicates multi-part
	 * MIME content.
	 * 
	 * @return
	 * 	The boundary if the <code>Content-Type</code> indicates multi-part MIME
	 * 	content; <code>null</code> otherwise.
	 */
	public String getBoundary() {
		return boundary;
	}

	/**
	 * Returns an <code>org.w3c.dom.Document</code> object.
	 *
	 * @return An <code>org.w3c.dom.Document</code> object.
	 */
	public Document getDocument() {
		return document;
	}

    /**
     * Returns the <code>Attachment</code> objects associated with this <code>MimeInputHelper</code>.
     *
     * @return The <code>Attachment</code> objects associated with this <code>MimeInputHelper</code>.
     */
    public Collection<Attachment> getAttachments() {
        return attachmentManager.getAttachments();
    }

	/**
	 * Reads MIME content from the specified <code>InputStream</code>.
	 * 
	 * @param inputStream
	 *            the <code>InputStream</code> to read from.
	 * @throws IllegalArgumentException
	 *             if the argument <code>inputStream</code> is
	 *             <code>null</code>.
	 * @throws IOException
	 *             if an error occurs while reading.
	 * @throws RestException
	 *             if a part is malformed or the content cannot be parsed.
	 */
	@SuppressWarnings("resource")
	public void readContent(InputStream inputStream)
			throws IOException, RestException {

		if (inputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null");
		}

		// A non-null boundary means the constructor saw a multipart type, so the header is not
		// checked again here.
		if (boundary != null) {
			MultiPartInputStream multiPartInputStream = new MultiPartInputStream(
					inputStream, boundary);

			debug("Traversing parts...");

			int i = 0;

			while (multiPartInputStream.nextBoundary()) {
				debug("At next part...");

				String contentType = multiPartInputStream.getContentType();
				debug("Content-Type is '%s'...", contentType);

				String transferEncoding = multiPartInputStream.getContentTransferEncoding();
				debug("Content-Transfer-Encoding is '%s'...", transferEncoding);

				String contentId = multiPartInputStream.getContentId();
				debug("Content-ID is '%s'...", contentId);

				// Every part must declare a Content-Type. One missing value aborts the whole read.
				if (contentType == null) {
					throw new RestException("IOQRT", RESTErrorCodes.ERROR_CODE_NO_CONTENT_TYPE_HEADER);
				}

				// Only the first part is the payload, and it must be text/xml. If the stream has
				// no parts, document stays null.
				if (i == 0) {
				    debug("Processing payload...");
					// we expect this to be the payload, which we will handle as XML
					if (contentType.startsWith("text/xml")) {
						document = RestHelper.parseDocument(multiPartInputStream);
					}
					else {
						throw new RestException("IOQRT", RESTErrorCodes.ERROR_CODE_INVALID_CONTENT_TYPE, contentType);
					}
				}
				else {
					// we expect the remaining parts to be attachments
					if (contentId != null && attachmentManager.hasAttachment(contentId)) {
						throw new RestException("IOQRT", RESTErrorCodes.ERROR_CODE_DUPLICATE_CONTENT, contentId);
					}
					
					// load the attachment
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int read = 0;
                    do {
                    	// Drains the current part until a read returns no bytes.
                    	read = multiPartInputStream.read(buffer);
                        if (read > 0) {
                            baos.write(buffer, 0, read);
                        }
                    } while (read > 0);

                    // Closing a ByteArrayOutputStream has no effect, and toByteArray still works
                    // afterwards.
                    baos.close();
					
					Attachment attachment = new Attachment(contentType, transferEncoding,
							contentId, baos.toByteArray());

					// Parts without a Content-ID skip the duplicate check above, so any number of
					// them are added.
					attachmentManager.addAttachment(attachment);
				}

				i++;
			}

		}
		else if (this.contentType.startsWith("text/plain")) {
			// Decoded as UTF-8 whatever charset the header names. document stays null.
			content = convertToString(inputStream);
		}
		else if (this.contentType.startsWith("application/zip")) {
			// Zip bodies are kept as bytes only, so content and document stay null.
			rawBytes = convertToByteArray(inputStream);
		}
		else {
			// Any other type is treated as XML. The text is kept in content and re-encoded as
			// UTF-8 for parsing, so both content and document are set.
			content = convertToString(inputStream);
			document = RestHelper.parseDocument(new ByteArrayInputStream(content.getBytes("UTF-8")));
		}
	}

	/**
	 * Reads as UTF-8 to end of stream, then closes the reader, which also closes the caller's
	 * stream.
	 */
	private String convertToString(InputStream inputStream) throws IOException {
		InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
		StringBuilder builder = new StringBuilder();

		int read = 0;
		char[] buffer = new char[1024];
		do {
			read = isr.read(buffer);
			if (read > 0) {
				builder.append(buffer, 0, read);
			}
		} while (read > 0);
		
		isr.close();
		return builder.toString();
	}

	/**
	 * Reads to end of stream in 4096-byte chunks and, unlike convertToString, leaves the stream
	 * open.
	 */
	private byte[] convertToByteArray(InputStream inputStream ) throws IOException {
		int read = 0;
		byte[] buffer = new byte[4096];
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		do {
			read = inputStream.read( buffer );
			if ( read > 0 ) {
				bos.write(buffer, 0, read);
			}
		} while ( read > 0 );
		return bos.toByteArray();
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @return the raw bytes
	 */
	public byte[] getRawBytes() {
		return rawBytes;
	}
}
