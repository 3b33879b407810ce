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
	private int status = 200;
	private Map<String, String> headers = new HashMap<String, String>();

	public boolean containsHeader(String arg0) {
		return headers.containsKey(arg0);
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

	public String encodeRedirectURL(String arg0) {
		return null;
	}

	public String encodeRedirectUrl(String arg0) {
		return null;
	}

	public String encodeURL(String arg0) {
		return null;
	}

	public String encodeUrl(String arg0) {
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

	public void addCookie(Cookie arg0) {
	}

	public void addDateHeader(String arg0, long arg1) {
	}

	public void addHeader(String arg0, String arg1) {
		headers.put(arg0, arg1);
	}

	public void addIntHeader(String arg0, int arg1) {
	}

	public void flushBuffer() throws IOException {
	}

	public void reset() {
	}

	public void resetBuffer() {
	}

	public void sendError(int arg0) throws IOException {
		this.status = arg0;
	}

	public void sendError(int arg0, String arg1) throws IOException {
		this.status = arg0;
	}

	public void sendRedirect(String arg0) throws IOException {
	}

	public void setBufferSize(int arg0) {
	}

	public void setCharacterEncoding(String arg0) {
	}

	public void setContentLength(int arg0) {
	}

	public void setContentType(String arg0) {
		this.contentType = arg0;
	}

	public void setDateHeader(String arg0, long arg1) {
	}

	public void setHeader(String arg0, String arg1) {
		headers.put(arg0, arg1);
	}

	public void setIntHeader(String arg0, int arg1) {
		headers.put(arg0, String.valueOf(arg1));
	}

	public void setLocale(Locale arg0) {
	}

	public void setStatus(int arg0) {
		this.status = arg0;
	}

	public void setStatus(int arg0, String arg1) {
		this.status = arg0;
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

	public Map<String, String> getHeaders() {
		return headers;
	}
}
