/*
 * Carries a reflected method together with the servlet request and response of one call, as three
 * independent fields set and read through plain accessors. Nothing is checked, so any of them is
 * null until its setter runs.
 */
package com.ibm.nex.console.aspects.handler;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The controller call a chain of method invocation handlers is told about.
 */
public class HandlerInfo {

	private Method method;

	private HttpServletRequest request;

	private HttpServletResponse response;

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}
}
