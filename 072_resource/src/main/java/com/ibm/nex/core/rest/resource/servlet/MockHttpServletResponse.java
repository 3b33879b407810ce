/*
 * Test double for HttpServletResponse that records what code under test sets: the status, the
 * content type and string headers. It also hands out the output stream and writer that a test
 * supplied. Tests read the results back through getStatus and getHeaders. Calls for cookies, date
 * headers, redirects, encoding, locale, length and buffering are accepted and ignored.
 */
package com.ibm.nex.core.rest.resource.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet response for tests: it keeps the status, headers and streams
 * it is given.
 */
@SuppressWarnings("rawtypes")
public class MockHttpServletResponse implements HttpServletResponse {

	private ServletOutputStream outputStream;
	private PrintWriter writer;
	private String contentType;
	/**
	 * Starts at 200, so a response that nobody gives a status reads as success.
	 */
	private int status = 200;
	/**
	 * addHeader and setHeader both replace by name, so a repeated addHeader keeps only the last
	 * value. addIntHeader stores nothing, while setIntHeader stores the decimal text, so 5 becomes
	 * "5".
	 */
	private Map<String, String> headers = new HashMap<String, String>();

	public boolean containsHeader(String name) {
		return headers.containsKey(name);
	}

	public boolean isCommitted() {
		return false;
	}

	public int getBufferSize() {
		return 0;
	}

	public PrintWriter getWriter() throws IOException {
		return writer;
	}

	public String encodeRedirectURL(String url) {
		return null;
	}

	public String encodeRedirectUrl(String url) {
		return null;
	}

	public String encodeURL(String url) {
		return null;
	}

	public String encodeUrl(String url) {
		return null;
	}

	public String getCharacterEncoding() {
		return null;
	}

	public String getContentType() {
		return contentType;
	}

	public Locale getLocale() {
		return null;
	}

	public ServletOutputStream getOutputStream() throws IOException {
		return outputStream;
	}

	public void addCookie(Cookie cookie) {
	}

	public void addDateHeader(String name, long date) {
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void addIntHeader(String name, int value) {
	}

	public void flushBuffer() throws IOException {
	}

	public void reset() {
	}

	public void resetBuffer() {
	}

	public void sendError(int statusCode) throws IOException {
		this.status = statusCode;
	}

	/**
	 * The message is dropped; only the code is recorded, and nothing is written to the output.
	 */
	public void sendError(int statusCode, String message) throws IOException {
		this.status = statusCode;
	}

	public void sendRedirect(String location) throws IOException {
	}

	public void setBufferSize(int size) {
	}

	public void setCharacterEncoding(String encoding) {
	}

	public void setContentLength(int length) {
	}

	public void setContentType(String type) {
		this.contentType = type;
	}

	public void setDateHeader(String name, long date) {
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setIntHeader(String name, int value) {
		headers.put(name, String.valueOf(value));
	}

	public void setLocale(Locale locale) {
	}

	public void setStatus(int statusCode) {
		this.status = statusCode;
	}

	public void setStatus(int statusCode, String message) {
		this.status = statusCode;
	}

	public void setOutputStream(ServletOutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public void setWriter(PrintWriter writer) {
		this.writer = writer;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the live map, so changes a test makes to it are seen by later containsHeader calls.
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}
}
