/*
 * Wraps a servlet response as a resource response, passing content type and headers straight
 * through. The body may be taken once as a stream or writer, or written at once from a document or
 * JAXB payload. A body field tracks which of these happened so a second, different use fails. The
 * status set through setStatus is also kept, so setErrorCode can tell whether an error status is
 * already in place.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

/**
 * The servlet implementation of an HTTP REST resource response. The body is
 * written one way only; a document or payload is written at once.
 */
public class HttpResourceResponseImpl implements HttpResourceResponse {

	/**
	 * WRITTEN marks a body already sent from a document or payload; nothing can be written after
	 * it.
	 */
	private enum Body {
		NONE, STREAM, WRITER, WRITTEN
	}

	private HttpServletRequest servletRequest;
	private HttpServletResponse servletResponse;

	private Body body = Body.NONE;
	/**
	 * Mirrors the last status set through setStatus; starts at 200 as the servlet default.
	 */
	private int status = HttpServletResponse.SC_OK;
	private OutputStream outputStream;
	private PrintWriter writer;

	public HttpResourceResponseImpl(HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		if (servletRequest == null) {
			throw new IllegalArgumentException("The argument 'servletRequest' is null");
		}
		if (servletResponse == null) {
			throw new IllegalArgumentException("The argument 'servletResponse' is null");
		}
		this.servletRequest = servletRequest;
		this.servletResponse = servletResponse;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

	public HttpServletResponse getServletResponse() {
		return servletResponse;
	}

	public void setContentType(String contentType) {
		servletResponse.setContentType(contentType);
	}

	public OutputStream getOutputStream() throws HttpResourceException, IOException {
		checkBody(Body.STREAM);
		if (outputStream == null) {
			outputStream = servletResponse.getOutputStream();
			body = Body.STREAM;
		}
		return outputStream;
	}

	public PrintWriter getWriter() throws HttpResourceException, IOException {
		checkBody(Body.WRITER);
		if (writer == null) {
			writer = servletResponse.getWriter();
			body = Body.WRITER;
		}
		return writer;
	}

	public void setDocument(Document document) throws HttpResourceException, IOException {
		// Asking for NONE makes checkBody fail whenever any body has been taken, so a document or
		// payload can only be the first and only body.
		checkBody(Body.NONE);
		servletResponse.setContentType("text/xml; charset=UTF-8");
		// Marked before writing, so even a write that fails part way blocks any later attempt to
		// write the body again.
		body = Body.WRITTEN;
		try {
			RestHelper.writeDocument(document, servletResponse.getOutputStream());
		} catch (RestException e) {
			throw new HttpResourceException(e);
		}
	}

	public void setPayload(Object payload) throws HttpResourceException, IOException {
		checkBody(Body.NONE);
		servletResponse.setContentType("text/xml; charset=UTF-8");
		body = Body.WRITTEN;
		try {
			RestHelper.marshal(payload, servletResponse.getOutputStream());
		} catch (RestException e) {
			throw new HttpResourceException(e);
		}
	}

	/**
	 * Must be used instead of setting the servlet status directly, or setErrorCode would not see
	 * the new value.
	 */
	public void setStatus(int status) {
		this.status = status;
		servletResponse.setStatus(status);
	}

	public void setHeader(String name, String value) {
		servletResponse.setHeader(name, value);
	}

	public void setErrorPrefix(String errorPrefix) {
		servletResponse.setHeader("Error-Prefix", errorPrefix);
	}

	/**
	 * An error answers an error status: one the resource has not set yet becomes 500.
	 */
	public void setErrorCode(int errorCode) {
		servletResponse.setHeader("Error-Code", String.valueOf(errorCode));
		// For example, after setStatus(404) the 404 stays; with the default 200 the status becomes
		// 500.
		if (status < 400) {
			setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	public void setErrorMessage(String errorMessage) {
		servletResponse.setHeader("Error-Message", errorMessage);
	}

	/**
	 * Sends the arguments comma-separated, each URL-encoded so that its own
	 * commas survive; a null argument is sent as "null".
	 */
	public void setErrorArguments(String... errorArguments) {
		if (errorArguments == null) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		try {
			for (int i = 0; i < errorArguments.length; i++) {
				if (i > 0) {
					builder.append(',');
				}
				// For example, the arguments "a,b" and null give the header "a%2Cb,null", because
				// the encoder turns the comma into %2C and String.valueOf turns null into "null".
				builder.append(URLEncoder.encode(String.valueOf(errorArguments[i]), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		servletResponse.setHeader("Error-Arguments", builder.toString());
	}

	/**
	 * Fails if the body was already taken another way than the one asked for,
	 * or was already written.
	 */
	private void checkBody(Body wanted) throws HttpResourceException {
		// A repeat getOutputStream or getWriter passes while its own state is set; a WRITTEN body
		// fails for every request, since no way equals WRITTEN.
		if (body != Body.NONE && (body != wanted || wanted == Body.NONE)) {
			throw new HttpResourceException("IOQRT", 3012, body.name().toLowerCase());
		}
	}
}
