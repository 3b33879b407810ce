package com.ibm.nex.core.rest.resource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.w3c.dom.Document;

/**
 * The request handed to an HTTP REST resource. The body can be read one way
 * only: as a stream, a reader, a document or a payload.
 */
public interface HttpResourceRequest {

	String getAuthType();

	int getContentLength();

	String getContentType();

	/**
	 * Call exactly one of these four; any other then finds the body already consumed.
	 */
	InputStream getInputStream() throws HttpResourceException, IOException;

	BufferedReader getReader() throws HttpResourceException, IOException;

	Document getDocument() throws HttpResourceException, IOException;

	<T> T getPayload(Class<T> type) throws HttpResourceException, IOException;

	String getContextPath();

	String getServletPath();

	/**
	 * Returns the path below the servlet, which the resource routes on.
	 */
	String getResourcePath();

	/**
	 * Returns a new builder holding the request URL, which the caller may extend.
	 */
	StringBuilder getRequestURL();

	String getParameter(String name);

	String getProtocol();

	String getScheme();

	String getServerName();

	int getServerPort();

	String getRemoteHost();

	int getRemotePort();

	/**
	 * Returns the locale the client sent in its "Locale" header, or <code>null</code>.
	 */
	Locale getRemoteLocale();

	boolean isSecure();

	boolean isSessionValid();

	String getSessionId();
}
