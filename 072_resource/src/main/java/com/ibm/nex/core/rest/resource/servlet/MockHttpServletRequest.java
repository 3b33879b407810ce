/*
 * Test double for HttpServletRequest. Setters store the auth type, content length and type,
 * context and servlet paths, path info, request URL, input stream, reader, headers, method and
 * query string, and the matching getters return them. Connection queries answer the fixed values
 * of a plain local request: protocol HTTP/1.1, scheme http, server localhost on port 80, remote
 * host localhost on port 12345, and not secure. Parameters, attributes, sessions, cookies, locales
 * and enumerations are not stored and answer null, false or zero. The attribute and encoding
 * setters do nothing.
 */
package com.ibm.nex.core.rest.resource.servlet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A servlet request for tests: it holds what the test sets and answers the
 * defaults of a plain local HTTP/1.1 request.
 */
@SuppressWarnings("rawtypes")
public class MockHttpServletRequest implements HttpServletRequest {

	private String authType;
	/**
	 * -1 is the servlet value for an unknown length, so a request with no length set reads as
	 * unknown rather than as an empty body.
	 */
	private int contentLength = -1;
	private String contentType;
	private String contextPath;
	private String servletPath;
	private String pathInfo;
	private StringBuffer requestURL;
	private ServletInputStream inputStream;
	private BufferedReader reader;
	/**
	 * Header names are matched exactly, case included, and a repeated setHeader replaces the
	 * earlier value; getHeaders and getHeaderNames do not read this map.
	 */
	private Map<String, String> headers = new HashMap<String, String>();
	private String method;
	private String queryString;

	public boolean isRequestedSessionIdFromCookie() {
		return false;
	}

	public boolean isRequestedSessionIdFromURL() {
		return false;
	}

	public boolean isRequestedSessionIdFromUrl() {
		return false;
	}

	public boolean isRequestedSessionIdValid() {
		return false;
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isUserInRole(String role) {
		return false;
	}

	public int getContentLength() {
		return contentLength;
	}

	/**
	 * Returns 0 even when a test has set that header through setHeader, because this method does
	 * not read the headers map.
	 */
	public int getIntHeader(String name) {
		return 0;
	}

	public int getLocalPort() {
		return 0;
	}

	public int getRemotePort() {
		return 12345;
	}

	public int getServerPort() {
		return 80;
	}

	/**
	 * The reader and the input stream are separate fields, and nothing here stops a test from
	 * setting or reading both.
	 */
	public BufferedReader getReader() throws IOException {
		return reader;
	}

	public Object getAttribute(String name) {
		return null;
	}

	public String getAuthType() {
		return authType;
	}

	public String getCharacterEncoding() {
		return null;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContextPath() {
		return contextPath;
	}

	public String getHeader(String name) {
		return headers.get(name);
	}

	public String getLocalAddr() {
		return null;
	}

	public String getLocalName() {
		return null;
	}

	public String getMethod() {
		return method;
	}

	/**
	 * Query parameters are not parsed from the query string, so code under test cannot get
	 * parameters from this request.
	 */
	public String getParameter(String name) {
		return null;
	}

	public String getPathInfo() {
		return pathInfo;
	}

	public String getPathTranslated() {
		return null;
	}

	public String getProtocol() {
		return "HTTP/1.1";
	}

	public String getQueryString() {
		return queryString;
	}

	public String getRealPath(String path) {
		return null;
	}

	public String getRemoteAddr() {
		return null;
	}

	public String getRemoteHost() {
		return "localhost";
	}

	public String getRemoteUser() {
		return null;
	}

	/**
	 * Returns null even when a request URL has been set, because the two values are not derived
	 * from each other.
	 */
	public String getRequestURI() {
		return null;
	}

	public String getRequestedSessionId() {
		return null;
	}

	public String getScheme() {
		return "http";
	}

	public String getServerName() {
		return "localhost";
	}

	public String getServletPath() {
		return servletPath;
	}

	/**
	 * Returns the stored buffer itself, so a caller that appends to it changes what later calls
	 * return.
	 */
	public StringBuffer getRequestURL() {
		return requestURL;
	}

	public String[] getParameterValues(String name) {
		return null;
	}

	public Principal getUserPrincipal() {
		return null;
	}

	public Enumeration getAttributeNames() {
		return null;
	}

	public Enumeration getHeaderNames() {
		return null;
	}

	public Enumeration getHeaders(String name) {
		return null;
	}

	public Enumeration getLocales() {
		return null;
	}

	public Enumeration getParameterNames() {
		return null;
	}

	public Locale getLocale() {
		return null;
	}

	public Map getParameterMap() {
		return null;
	}

	public RequestDispatcher getRequestDispatcher(String path) {
		return null;
	}

	public ServletInputStream getInputStream() throws IOException {
		return inputStream;
	}

	public Cookie[] getCookies() {
		return null;
	}

	/**
	 * Both getSession variants return null, even when create is true, so code under test must cope
	 * with having no session.
	 */
	public HttpSession getSession() {
		return null;
	}

	public HttpSession getSession(boolean create) {
		return null;
	}

	public long getDateHeader(String name) {
		return 0;
	}

	public void removeAttribute(String name) {
	}

	public void setAttribute(String name, Object value) {
	}

	public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException {
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public void setContentLength(int contentLength) {
		this.contentLength = contentLength;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public void setServletPath(String servletPath) {
		this.servletPath = servletPath;
	}

	public void setPathInfo(String pathInfo) {
		this.pathInfo = pathInfo;
	}

	public void setRequestURL(StringBuffer requestURL) {
		this.requestURL = requestURL;
	}

	public void setInputStream(ServletInputStream inputStream) {
		this.inputStream = inputStream;
	}

	public void setReader(BufferedReader reader) {
		this.reader = reader;
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
}
