package com.ibm.nex.core.rest.resource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.w3c.dom.Document;

/**
 * The response of an HTTP REST resource. The body can be written one way
 * only: as a stream, a writer, a document or a payload. Errors travel in the
 * Error-Prefix, Error-Code, Error-Message and Error-Arguments headers.
 */
public interface HttpResourceResponse {

	/**
	 * Sets the content type of the body; call it before taking a stream or writer.
	 */
	void setContentType(String contentType);

	OutputStream getOutputStream() throws HttpResourceException, IOException;

	PrintWriter getWriter() throws HttpResourceException, IOException;

	/**
	 * Writes the whole body at once; no other body method may follow it.
	 */
	void setDocument(Document document) throws HttpResourceException, IOException;

	void setPayload(Object payload) throws HttpResourceException, IOException;

	void setStatus(int status);

	void setHeader(String name, String value);

	void setErrorPrefix(String errorPrefix);

	/**
	 * Sets the Error-Code header.
	 */
	void setErrorCode(int errorCode);

	void setErrorMessage(String errorMessage);

	void setErrorArguments(String... errorArguments);
}
