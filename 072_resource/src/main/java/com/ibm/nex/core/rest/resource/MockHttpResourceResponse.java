package com.ibm.nex.core.rest.resource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.w3c.dom.Document;

/**
 * This class is an implementation of HttpResource response. It implements each
 * method in the most trivial way possible, simply retaining the value as an
 * instance variable.
 * 
 */
public class MockHttpResourceResponse implements HttpResourceResponse {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Every field starts as null or 0 and holds whatever was last set; nothing is validated or
	 * copied.
	 */
	private String contentType;
	private OutputStream outputStream;
	private PrintWriter writer;
	private Document document;
	private Object payload;
	private int status;
	private String errorPrefix;
	private int errorCode;
	private String errorMessage;
	private String[] errorArguments;


	/**
	 * This method gets the mime type of the response content.
	 * 
	 * @return The mime type of the response content.
	 */
	public String getContentType() {
		return contentType;
	}
	
	/**
	 * This method sets this response's service output stream.
	 * 
	 * @param outputStream
	 *            The service output stream.
	 */
	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}
	
	/**
	 * This method sets this response's service writer.
	 * 
	 * @param writer
	 *            The service writer.
	 */
	public void setWriter(PrintWriter writer) {
		this.writer = writer;
	}
	
	/**
	 * This method returns the document associated with the response.
	 *
	 * @return The document associated with the response or
	 * 			<code>null</code> if none exists.
	 */
	public Document getDocument() {
		return document;
	}
	

	public Object getPayload() {
		return payload;
	}

	public int getStatus() {
		return status;
	}

	public String getErrorPrefix() {
		return errorPrefix;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String[] getErrorArguments() {
		return errorArguments;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Returns null unless setOutputStream was called first; the declared exceptions are never
	 * thrown here.
	 */
	public OutputStream getOutputStream() throws HttpResourceException, IOException {
		return outputStream;
	}

	/**
	 * Returns null unless setWriter was called first.
	 */
	public PrintWriter getWriter() throws HttpResourceException, IOException {
		return writer;
	}

	public void setDocument(Document document) throws IOException {
		this.document = document;
	}

	public void setPayload(Object payload) throws HttpResourceException, IOException {
		this.payload = payload;
		
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setErrorPrefix(String errorPrefix) {
		this.errorPrefix = errorPrefix;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * The varargs array is stored as given; a call with no arguments stores an empty array, not
	 * null.
	 */
	public void setErrorArguments(String... errorArguments) {
		this.errorArguments = errorArguments;
	}

	public void setHeader(String name, String value) {
		// Headers are not retained.
	}
}
