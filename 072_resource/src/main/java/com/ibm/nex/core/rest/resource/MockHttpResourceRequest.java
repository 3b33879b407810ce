/*
 * Test double for HttpResourceRequest. Tests set the resource path, request URL, remote locale,
 * document and named parameters through setters, and the matching getters hand them back. Every
 * other body accessor and connection query answers null, zero or false, so code under test that
 * reads the body as a stream, reader or payload gets null.
 */
package com.ibm.nex.core.rest.resource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * This class is an implementation of HttpResource request for tests. It
 * answers what the test set and nothing else.
 */
public class MockHttpResourceRequest implements HttpResourceRequest {

	private String resourcePath;
	/**
	 * Starts empty rather than null so that getRequestURL can build its StringBuilder; a null set
	 * here would make that constructor throw.
	 */
	private String requestURL = "";
	private Locale remoteLocale;
	private Document document;
	private Map<String, String> parameters = new HashMap<String, String>();

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}

	public void setRemoteLocale(Locale remoteLocale) {
		this.remoteLocale = remoteLocale;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	/**
	 * A repeated name replaces the earlier value, because only one value is kept per name.
	 */
	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	public String getAuthType() {
		return null;
	}

	public int getContentLength() {
		return 0;
	}

	public String getContentType() {
		return null;
	}

	public InputStream getInputStream() throws HttpResourceException, IOException {
		return null;
	}

	public BufferedReader getReader() throws HttpResourceException, IOException {
		return null;
	}

	public Document getDocument() throws HttpResourceException, IOException {
		return document;
	}

	public <T> T getPayload(Class<T> type) throws HttpResourceException, IOException {
		return null;
	}

	public String getContextPath() {
		return null;
	}

	public String getServletPath() {
		return null;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public StringBuilder getRequestURL() {
		// Returns a fresh builder on each call, so a caller that appends to it leaves the stored
		// URL unchanged; appending "/x" to two results gives two separate strings.
		return new StringBuilder(requestURL);
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public String getProtocol() {
		return null;
	}

	public String getScheme() {
		return null;
	}

	public String getServerName() {
		return null;
	}

	public int getServerPort() {
		return 0;
	}

	public String getRemoteHost() {
		return null;
	}

	public int getRemotePort() {
		return 0;
	}

	public Locale getRemoteLocale() {
		return remoteLocale;
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isSessionValid() {
		return false;
	}

	public String getSessionId() {
		return null;
	}
}
