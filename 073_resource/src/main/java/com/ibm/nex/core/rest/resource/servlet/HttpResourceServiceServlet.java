/*
 * Each request is served by the OSGi service registered under the class name given in the
 * servlet's "className" init parameter. A query string of "wadl" or "xsd" returns the matching
 * document through the inherited helpers. Any other query string sends the HTTP method to the
 * service's get, post, put or delete. init must run first to set the class name, and the resource
 * bundle's Activator must already be started, since service looks the resource up through it.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.core.rest.resource.Activator;
import com.ibm.nex.core.rest.resource.HttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet implementation of a HTTP REST service.
 * 
 * 
 */
public class HttpResourceServiceServlet extends HttpResourceCommon implements Servlet {

	/** The copyright statement */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010, 2011";

	private ServletConfig config;
	/**
	 * Key for the service lookup on every request; it is set only by init, and init fails if it is
	 * absent.
	 */
	private String className;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Servlet#getServletConfig()
	 */
	@Override
	public ServletConfig getServletConfig() {
		return config;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Servlet#getServletInfo()
	 */
	@Override
	public String getServletInfo() {
		return this.getClass().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Servlet#init(javax.servlet.ServletConfig)
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		this.config = config;
		this.className = config.getInitParameter("className");

		// Throwing here fails initialisation, so the servlet never serves a request without a
		// class name.
		if (className == null) {
			throw new ServletException(
					"Required parameter 'className' not specified");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Servlet#destroy()
	 */
	@Override
	public void destroy() {
		this.config = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Servlet#service(javax.servlet.ServletRequest,
	 * javax.servlet.ServletResponse)
	 */
	@Override
	public void service(ServletRequest request, ServletResponse response)
			throws ServletException, IOException {
		if (request instanceof HttpServletRequest
				&& response instanceof HttpServletResponse) {
			service((HttpServletRequest) request, (HttpServletResponse) response);

		} else {
			throw new ServletException("Unsupported protocol");
		}
	}

	/**
	 * Services the service request
	 * 
	 * @param request
	 *            the service request
	 * @param response
	 *            the service response
	 * @throws ServletException
	 * @throws IOException
	 */
	private void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String value = request.getMethod();
		if (value == null) {
			throw new ServletException("No method provided");
		}

		// The lookup runs on every request rather than once in init, so a resource registered or
		// replaced later is picked up through the Activator's service tracker.
		Object service = Activator.getDefault().getService(className);

		if (service == null) {
			throw new ServletException(new StringBuilder()
					.append("HTTP REST resource '").append(className).append("' not found").toString());
		} else if (!(service instanceof HttpResource)) {
			throw new ServletException(new StringBuilder()
					.append("HTTP REST resource '").append(className).append("' not valid").toString());
		}
		
		String queryString = request.getQueryString();
		
		// The whole query string must equal "wadl", ignoring case: "?WADL" matches but "?wadl&x=1"
		// does not. This check runs before the method check, so even a POST with this query string
		// gets the document.
		if (queryString != null && queryString.equalsIgnoreCase("wadl")) {
			// The service's own class loader is passed, so the documents and manifest are read
			// from the bundle that provides the resource.
			doGetWADL(request, response, service.getClass().getClassLoader());
			
		} else if (queryString != null && queryString.equalsIgnoreCase("xsd")) {
			doGetXSD(request, response, service.getClass().getClassLoader());
			
		} else {
			HttpResource resource = (HttpResource) service;
			
			// valueOf throws IllegalArgumentException for any method outside this enum, such as
			// HEAD or OPTIONS; such a method is answered with method not allowed.
			Method method;
			try {
				method = Method.valueOf(value);
			} catch (IllegalArgumentException exception) {
				response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
				return;
			}

			try {
				switch (method) {
				case GET:
					// New request and response wrappers are built for each call around the same
					// servlet objects.
					resource.get(new HttpResourceRequestImpl(request, response),
							new HttpResourceResponseImpl(request, response));
					break;
				case POST:
					resource.post(new HttpResourceRequestImpl(request, response),
							new HttpResourceResponseImpl(request, response));
					break;
				case PUT:
					resource.put(new HttpResourceRequestImpl(request, response),
							new HttpResourceResponseImpl(request, response));
					break;
				case DELETE:
					resource.delete(new HttpResourceRequestImpl(request, response),
							new HttpResourceResponseImpl(request, response));
					break;
				}
			} catch (HttpResourceException exception) {
				// Only HttpResourceException is wrapped here; an IOException from the resource
				// passes through unchanged.
				throw new ServletException("Resource processing failed", exception);
			}
		}
	}
}
