/*
 * Wraps a servlet request and response as a resource request, passing most getters straight to the
 * servlet request. The body can be taken once as a stream, a reader, a DOM document or an
 * unmarshalled payload. The body field records which way was used, and checkBody rejects any later
 * call that asks another way. Repeat calls the same way return the cached stream, reader, document
 * or payload.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Document;

/**
 * The servlet implementation of an HTTP REST resource request. The body is
 * read one way only; asking for it another way afterwards fails.
 */
public class HttpResourceRequestImpl implements HttpResourceRequest {

	/**
	 * Marks which way the body has been read; NONE until a body getter succeeds for the first
	 * time.
	 */
	private enum Body {
		NONE, STREAM, READER, DOCUMENT, PAYLOAD
	}

	private HttpServletRequest servletRequest;
	private HttpServletResponse servletResponse;

	/**
	 * Shared by all four body getters, which check it through checkBody before reading and set it
	 * once their value is cached.
	 */
	private Body body = Body.NONE;
	private InputStream inputStream;
	private BufferedReader reader;
	private Document document;
	private Object payload;

	public HttpResourceRequestImpl(HttpServletRequest servletRequest,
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

	public String getAuthType() {
		return servletRequest.getAuthType();
	}

	public int getContentLength() {
		return servletRequest.getContentLength();
	}

	public String getContentType() {
		return servletRequest.getContentType();
	}

	/**
	 * Repeat calls return the same cached stream, so several callers can share it without the
	 * checkBody rule failing.
	 */
	public InputStream getInputStream() throws HttpResourceException, IOException {
		checkBody(Body.STREAM);
		if (inputStream == null) {
			inputStream = servletRequest.getInputStream();
			body = Body.STREAM;
		}
		return inputStream;
	}

	public BufferedReader getReader() throws HttpResourceException, IOException {
		checkBody(Body.READER);
		if (reader == null) {
			reader = servletRequest.getReader();
			body = Body.READER;
		}
		return reader;
	}

	/**
	 * Parses the raw servlet input stream through MimeInputHelper rather than through
	 * getInputStream, so the STREAM state is never set on this path.
	 */
	public Document getDocument() throws HttpResourceException, IOException {
		checkBody(Body.DOCUMENT);
		if (document == null) {
			String contentType = servletRequest.getContentType();
			// Only XML or multipart content is parsed; a null or other content type fails before
			// the stream is touched, and body stays NONE.
			if (contentType == null || !(contentType.startsWith("text/xml")
					|| contentType.startsWith("application/xml") || contentType.startsWith("multipart/"))) {
				throw new HttpResourceException("IOQRT", 3026, String.valueOf(contentType));
			}
			try {
				MimeInputHelper helper = new MimeInputHelper(contentType);
				helper.readContent(servletRequest.getInputStream());
				document = helper.getDocument();
			} catch (RestException e) {
				throw new HttpResourceException(e);
			}
			// Set only after parsing succeeds, so a failed parse leaves body NONE and another way
			// of reading can still be tried.
			body = Body.DOCUMENT;
		}
		return document;
	}

	/**
	 * Unmarshals the body once with an unmarshaller made for the first requested type and caches
	 * the result; later calls reuse that object whatever type they ask for.
	 */
	public <T> T getPayload(Class<T> type) throws HttpResourceException, IOException {
		checkBody(Body.PAYLOAD);
		if (payload == null) {
			try {
				payload = RestHelper.createUnmarshaller(type).unmarshal(servletRequest.getInputStream());
			} catch (RestException e) {
				throw new HttpResourceException(e);
			} catch (JAXBException e) {
				throw new HttpResourceException("IOQRT", 3020, type.getName(), e);
			}
			body = Body.PAYLOAD;
		}
		// Covers both a cached payload of another type and an unmarshal that gave null, since
		// isInstance(null) is false.
		if (!type.isInstance(payload)) {
			throw new HttpResourceException("IOQRT", 3020, type.getName());
		}
		return type.cast(payload);
	}

	public String getContextPath() {
		return servletRequest.getContextPath();
	}

	public String getServletPath() {
		return servletRequest.getServletPath();
	}

	public String getResourcePath() {
		return servletRequest.getPathInfo();
	}

	public StringBuilder getRequestURL() {
		return new StringBuilder(servletRequest.getRequestURL());
	}

	public String getParameter(String name) {
		return servletRequest.getParameter(name);
	}

	public String getProtocol() {
		return servletRequest.getProtocol();
	}

	public String getScheme() {
		return servletRequest.getScheme();
	}

	public String getServerName() {
		return servletRequest.getServerName();
	}

	public int getServerPort() {
		return servletRequest.getServerPort();
	}

	public String getRemoteHost() {
		return servletRequest.getRemoteHost();
	}

	public int getRemotePort() {
		return servletRequest.getRemotePort();
	}

	/**
	 * Splits the Locale header on underscores into at most three parts; for example "en_US" gives
	 * Locale("en", "US"), and "de_DE_x_y" gives variant "x_y" because the limit keeps the rest
	 * together. A missing header gives null.
	 */
	public Locale getRemoteLocale() {
		String value = servletRequest.getHeader("Locale");
		if (value == null) {
			return null;
		}
		String[] parts = value.split("_", 3);
		switch (parts.length) {
		case 1:
			return new Locale(parts[0]);
		case 2:
			return new Locale(parts[0], parts[1]);
		default:
			return new Locale(parts[0], parts[1], parts[2]);
		}
	}

	public boolean isSecure() {
		return servletRequest.isSecure();
	}

	/**
	 * True only when a session already exists and the id the client sent is still valid;
	 * getSession(false) never creates one.
	 */
	public boolean isSessionValid() {
		return servletRequest.getSession(false) != null && servletRequest.isRequestedSessionIdValid();
	}

	public String getSessionId() {
		HttpSession session = servletRequest.getSession(false);
		return session == null ? null : session.getId();
	}

	/**
	 * Fails if the body was already taken another way than the one asked for.
	 */
	private void checkBody(Body wanted) throws HttpResourceException {
		// Any way is allowed while nothing has been read; after that only the same way passes. The
		// exception names the way already used, in lower case.
		if (body != Body.NONE && body != wanted) {
			throw new HttpResourceException("IOQRT", 3012, body.name().toLowerCase());
		}
	}
}
