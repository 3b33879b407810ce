package com.ibm.nex.core.rest;

import com.ibm.nex.runservice.tool.io.MultiPartInputStream;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

import org.w3c.dom.Document;

/**
 * This class reads a multi-part MIME message returned from a RESTful API.
 * <p>
 *
 */
public class MimeInputHelper extends AbstractLoggable {

	/** The copyright. */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	/** The HTTP 'Content-Type' header. */
	private String contentType;

	/** The multi-part MIME boundary marker. */
	private String boundary;

	/** The XML payload document. */
	private Document document;
	/** The String payload document. */
	private String content;

	/** The raw bytes payload */
	private byte[] rawBytes;

	/** The attachment manager. */
	private AttachmentManager attachmentManager = new AttachmentManager();

	/**
	 * The constructor that specifies the HTTP 'Content-Type' header of the
	 * reply message.
	 * 
	 * @param contentType
	 *            The HTTP 'Content-Type' header
	 */
	public MimeInputHelper(String contentType) {
		// Validate the arguments.
		if (contentType == null) {
			throw new IllegalArgumentException(
					"The argument 'contentType' is null");
		}

		this.contentType = contentType;

		// If the content type specifies a boundary.
		if (contentType.startsWith("multipart/")) {
			// Get the boundary marker.
			int index = contentType.indexOf("boundary=");
			// The type starts with "multipart/", so the marker can never sit at index 0, and a
			// test for index > 0 suffices.
			if (index > 0) {
				// Everything after the marker is taken. For example, 'multipart/related;
				// boundary="abc"' gives '"abc"', which becomes 'abc' below. A parameter following
				// the boundary would remain in the value.
				String boundary = contentType.substring(index + 9); // "boundary="
																	// is 9
																	// characters
																	// long
				// Remove quotation marks, if specified.
				if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
					// Only a matching pair of enclosing quotes is stripped.
					boundary = boundary.substring(1, boundary.length() - 1);
				}
				// Save the boundary marker for later use.
				this.boundary = boundary;
			} else {
				throw new IllegalArgumentException(
						"The argument 'contentType' specifies 'multipart' but does not contain a boundary specification");
			}
		}
	}

	/**
	 * Check to see if this message is a multi-part MIME message.
	 * <p>
	 * 
	 * @return return <code>true</code> if this message is multi-part;
	 *         <code>false</code> otherwise
	 */
	public boolean isMultiPart() {
		// Non-null only when the content type starts with "multipart/" and names a boundary.
		return (boundary != null);
	}

	/**
	 * Get the HTTP 'Content-Type' header of this message.
	 * <p>
	 * 
	 * @return The HTTP 'Content-Type' header value
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Get the multi-part MIME boundary marker specified by this message.
	 * <p>
	 * 
	 * @return The MIME boundary marker value; <code>null</code> if this is not
	 *         a multi-part message
	 */
	public String getBoundary() {
		return boundary;
	}

	/**
	 * Get the XML document of this message.
	 * <p>
	 * 
	 * @return The XML document
	 */
	public Document getDocument() {
		// Null until readContent parses XML. It stays null for text/plain and application/zip
		// bodies.
		return document;
	}

	/**
	 * Get the collection of <code>Attachment</code> objects associated with
	 * this multi-part message.
	 * <p>
	 * 
	 * @return The collection of <code>Attachment</code> objects
	 */
	public Collection<Attachment> getAttachments() {
		return attachmentManager.getAttachments();
	}

	/**
	 * Read the contents of this multi-part message from the specified
	 * <code>InputStream</code>.
	 * <p>
	 * 
	 * @param inputStream
	 *            The <code>InputStream</code> from which to read this message
	 * 
	 * @throws IOException
	 *             If an I/O error occurs
	 * @throws RestException
	 *             If an unrecoverable error occurs
	 */
	public void readContent(InputStream inputStream) throws IOException,
			RestException {
		// Validate the arguments.
		if (inputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null");
		}

		// If the message has a boundary marker.
		if (boundary != null) {
			MultiPartInputStream multiPartInputStream = new MultiPartInputStream(
					inputStream, boundary);

			debug("Traversing parts...");
			
			// Part 0 must be the XML payload. Every later part becomes an attachment.
			int partNumber = 0;
			// For each part in the multi-part message.
			while (multiPartInputStream.nextBoundary()) {
				debug("At next part...");
				
				// Read the 'Content-Type' header of this part.
				String contentType = multiPartInputStream.getContentType();
				debug("Content-Type is '%s'...", contentType);
				// Read the 'Content-Transfer-Encoding' header of this part.
				String contentTransferEncoding = multiPartInputStream
						.getContentTransferEncoding();
				debug("Content-Transfer-Encoding is '%s'...", contentTransferEncoding);
				// Read the 'Content-ID' header of this part.
				String contentId = multiPartInputStream.getContentId();
				debug("Content-ID is '%s'...", contentId);

				// Checked before the part is classified, so one part without this header fails the
				// whole read.
				if (contentType == null)
					throw new RestException(3010/* Missing 'Content-Type' header in multi-part message */);

				// If processing the first part (which contains the payload).
				if (partNumber == 0) {
					debug("Processing payload...");
					
					if (contentType.startsWith("text/xml")) {
						document = RestHelper.parseDocument(multiPartInputStream);
					}
					else {
						// The first part must be text/xml; anything else aborts the read.
						throw new RestException(3011 /* Payload of multi-part not 'text/xml' */, contentType);
					}
				}
				else {
					// Verify that the content ID is not already in use.
					if ((contentId != null)
							&& attachmentManager.hasAttachment(contentId)) {
						// Rejected here as a RestException, before addAttachment would throw
						// IllegalStateException. Parts without an ID are never compared.
						throw new RestException(
								3012 /* Multi-part attachment has duplicated 'Content-ID' header '{0}' */,
								contentId);
					}

					// Read the payload from the multi-part stream.
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
					int bytesRead;
					byte buffer[] = new byte[1024];
					// Reads until read returns zero or less, which marks the end of the current
					// part.
					do {
						bytesRead = multiPartInputStream.read(buffer);
						if (bytesRead > 0) {
							outputStream.write(buffer, 0, bytesRead);
						}
					} while (bytesRead > 0);
					// Close the stream.
					outputStream.close();

					// Create the attachment and add it to the collection.
					attachmentManager
							.addAttachment(new Attachment(contentType,
									contentTransferEncoding, contentId,
									outputStream.toByteArray()));
				}
				
				// Incremented after both branches, so only the very first part is treated as the
				// payload.
				partNumber++;
			}
		} else {
			// A non-multipart body sets exactly one field: text/plain fills content,
			// application/zip fills rawBytes, and any other type is parsed as XML.
			if (contentType.startsWith("text/plain")) {
				content = convertToString(inputStream);
			} else if (contentType.startsWith("application/zip")) {
				rawBytes = convertToByteArray(inputStream);
			} else {
				// Read the XML payload from the input stream.
				document = RestHelper.parseDocument(inputStream);
			}
		}
	}

	/*
	 * Convert and return the input stream to a String
	 */
	private String convertToString(InputStream inputStream) throws IOException {
		// Create a reader using UTF-8 encoding
		InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
		// Decoded as UTF-8 whatever charset the Content-Type names. Closing the reader at the end
		// also closes the caller's stream.
		StringBuilder stringBuilder = new StringBuilder();

		int bytesRead;
		char buffer[] = new char[1024];

		// read until no more bytes are available
		do {
			bytesRead = reader.read(buffer);

			// if any bytes were read, write them to the buffer
			if (bytesRead > 0) {
				stringBuilder.append(buffer, 0, bytesRead);
			}
		} while (bytesRead > 0);

		// close the reader and return the string
		reader.close();
		return stringBuilder.toString();
	}

	/*
	 * Convert and return the input stream to a byte array
	 */
	private byte[] convertToByteArray(InputStream inputStream)
			throws IOException {
		// Unlike convertToString, this leaves the input stream open.
		int bytesRead;
		byte buffer[] = new byte[4096];
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		do {
			bytesRead = inputStream.read(buffer);
			if (bytesRead > 0) {
				outputStream.write(buffer, 0, bytesRead);
			}
		} while (bytesRead > 0);

		return outputStream.toByteArray();
	}

	/**
	 * Non-null only after readContent on a non-multipart text/plain message.
	 */
	public String getContent() {
		return content;
	}
	
	/**
	 * @return the rawBytes
	 */
	public byte[] getRawBytes() {
		// Null unless the body was application/zip. The internal array is returned without
		// copying.
		return rawBytes;
	}

}
