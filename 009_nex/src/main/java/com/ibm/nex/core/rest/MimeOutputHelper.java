package com.ibm.nex.core.rest;

import com.ibm.nex.runservice.tool.io.MultiPartOutputStream;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.UUID;

import org.w3c.dom.Document;

/**
 * This class writes a multi-part MIME message to a RESTful API.
 * <p>
 *
 */
public class MimeOutputHelper extends AbstractLoggable {

	/** The copyright. */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	/** The XML payload document. */
	private Document document;

	/** The collection attachments. */
	private Collection<Attachment> attachments;

	/** The multi-part MIME boundary marker. */
	private String boundary;

	/** The HTTP 'Content-Type' header. */
	private String contentType;

	/**
	 * The constructor that specifies the payload and a collection of
	 * <code>Attachment</code> objects. If the collection of attachments is not
	 * empty, this message will be multi-part.
	 * <p>
	 * 
	 * @param document
	 *            The XML document
	 * @param attachments
	 *            The collection of <code>Attachment</code> objects
	 */
	public MimeOutputHelper(Document document,
			Collection<Attachment> attachments) {
		// Validate the arguments.
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		if (attachments == null) {
			throw new IllegalArgumentException("The argument 'attachments' is null");
		}

		this.document = document;
		// The caller's collection is kept, not copied. Content type and boundary are fixed here
		// from its size at construction time.
		this.attachments = attachments;

		// If there are no attachments.
		if (attachments.isEmpty()) {
			// Then consider this message text/xml.
			this.contentType = "text/xml";
		} else {
			// This is a multi-part message. Create a boundary marker.
			this.boundary = UUID.randomUUID().toString();
			// For example: multipart/related; boundary="<uuid>". MimeInputHelper strips these
			// quotes when reading.
			this.contentType = String
					.format("multipart/related; boundary=\"%s\"", boundary);
		}
	}

	/**
	 * Check to see if this message is a multi-part MIME message.
	 * <p>
	 * 
	 * @return return <code>true</code> if this message is multi-part (i.e. it
	 *         contains attachments); <code>false</code> otherwise
	 */
	public boolean isMultiPart() {
		// Reads the live collection, so this can disagree with getContentType if the caller later
		// changes it.
		return !attachments.isEmpty();
	}

	/**
	 * Get the multi-part MIME boundary marker for this message.
	 * <p>
	 * 
	 * @return The MIME boundary marker value; <code>null</code> if this is not
	 *         a multi-part message
	 */
	public String getBoundary() {
		return boundary;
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
	 * Write the contents of this multi-part message to the specified
	 * <code>OutputStream</code>.
	 * <p>
	 * 
	 * @param outputStream
	 *            The <code>OutputStream</code> to write this message to
	 * 
	 * @throws IOException
	 *             If an I/O error occurs
	 * @throws RestException
	 *             If an unrecoverable error occurs
	 */
	public void writeContent(OutputStream outputStream) throws IOException,
			RestException {
		// Validate the arguments.
		if (outputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'outputStream' is null");
		}

		// If this is a multi-part message.
		if (!attachments.isEmpty()) {
			// The XML payload is always written first, with content ID "payload", because
			// MimeInputHelper requires part 0 to be text/xml.
			MultiPartOutputStream multiPartOutputStream = new MultiPartOutputStream(outputStream, boundary);

			// Create the payload boundary.
			multiPartOutputStream.newBoundary("text/xml", null, "payload");
			// Write the XML payload.
			RestHelper.writeDocument(document, multiPartOutputStream);

			// For each attachment in this multi-part message.
			for (Attachment attachment : attachments) {
				// Create an attachment boundary.
				multiPartOutputStream.newBoundary(attachment.getContentType(),
						attachment.getContentTransferEncoding(), attachment
								.getContentId());

				// Write the attachment.
				multiPartOutputStream.write(attachment.getContent());
			}
			// Close the last boundary.
			multiPartOutputStream.endBoundary();

		} else {
			// No MIME framing here, which matches the plain text/xml content type set in the
			// constructor.
			RestHelper.writeDocument(document, outputStream);
		}

		// Flushed but not closed; the caller keeps ownership of the stream.
		outputStream.flush();
	}

}
