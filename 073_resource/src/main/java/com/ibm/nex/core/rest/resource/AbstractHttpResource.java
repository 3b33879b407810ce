package com.ibm.nex.core.rest.resource;

import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.rest.HttpStatusConstants;
import com.ibm.nex.core.rest.RestBase;
import com.ibm.nex.core.rest.RESTErrorCodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;

/**
 * The abstract HTTP REST service.
 * 
 * 
 */
public abstract class AbstractHttpResource extends RestBase implements
		HttpResource, HttpStatusConstants, RESTErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009 \ufffd Copyright Sample\ufffd Group, Ltd. 2017";

	/**
	 * Constructs a new AbstractHttpResource object
	 */
	public AbstractHttpResource() {
		super();
	}

	/**
	 * Constructs a new AbstractHttpResource object with the specified prefix
	 * and namespace URI
	 * 
	 * @param prefix
	 *            the prefix
	 * @param namespaceURI
	 *            the namespace URI
	 */
	public AbstractHttpResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	/**
	 * Adds the session cookie only while the request's session is valid, and always marks
	 * responses as not cacheable. Runs after the pre hook and before the do hook, so a do hook can
	 * still override these headers.
	 */
	private void updateHeaders(HttpResourceRequest request,
			HttpResourceResponse response) {

		if (request.isSessionValid()) {

			response.setHeader("SET-COOKIE", new StringBuilder()
					.append("JSESSIONID=").append(request.getSessionId())
					.append("; HttpOnly; Secure").toString());
		}

		response.setHeader("Cache-Control", "no-store");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.HttpResource#get(com.ibm.nex.core.
	 * rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	public final void get(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Stays false unless the do hook returns normally, so the post hook learns whether the
		// request failed. The post hook runs even when the pre hook, header update or do hook
		// throws.
		boolean success = false;

		try {

			preGet(request, response);
			updateHeaders(request, response);
			doGet(request, response);
			success = true;
		} finally {

			postGet(request, response, success);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.HttpResource#post(com.ibm.nex.core.
	 * rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	public final void post(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Same template as get: prePost, headers, doPost, then postPost with the outcome, in every
		// case.
		boolean success = false;

		try {

			prePost(request, response);
			updateHeaders(request, response);
			doPost(request, response);
			success = true;
		} finally {

			postPost(request, response, success);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.HttpResource#put(com.ibm.nex.core.
	 * rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	public final void put(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Same template as get: prePut, headers, doPut, then postPut with the outcome, in every
		// case.
		boolean success = false;

		try {

			prePut(request, response);
			updateHeaders(request, response);
			doPut(request, response);
			success = true;
		} finally {

			postPut(request, response, success);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.rest.resource.HttpResource#delete(com.ibm.nex.core.
	 * rest.resource.HttpResourceRequest,
	 * com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	public final void delete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Same template as get: preDelete, headers, doDelete, then postDelete with the outcome, in
		// every case.
		boolean success = false;

		try {

			preDelete(request, response);
			updateHeaders(request, response);
			doDelete(request, response);
			success = true;
		} finally {

			postDelete(request, response, success);
		}
	}

	/**
	 * Called before a GET request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void preGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Responsible for handling a GET request. The status of the response is
	 * set to 405 (method not allowed)
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws HttpResourceException
	 */
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// Subclasses override only the verbs they support; any verb left alone answers 405.
		response.setStatus(405);
	}

	/**
	 * Called after a GET request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void postGet(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Called before a POST request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void prePost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Responsible for handling a POST request. The status of the response is
	 * set to 405 (method not allowed)
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void doPost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		response.setStatus(405);
	}

	/**
	 * Called after a POST request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void postPost(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Called before a PUT request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void prePut(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Responsible for handling a PUT request. The status of the response is set
	 * to 405 (method not allowed)
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void doPut(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		response.setStatus(405);
	}

	/**
	 * Called after a PUT request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void postPut(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Called before a DELETE request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void preDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Responsible for handling a DELETE request. The status of the response is
	 * set to 405 (method not allowed)
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		response.setStatus(405);
	}

	/**
	 * Called after a DELETE request. A no-op in this implementation
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param success
	 *            whether the request was successfully processed or not
	 * @throws IOException
	 *             if an I/O error occurs
	 * @throws HttpResourceException
	 *             if the request cannot be fulfilled
	 */
	protected void postDelete(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {
		// NOOP
	}

	/**
	 * Returns the path elements of the specified resource path
	 * 
	 * @param resourcePath
	 *            the resource path
	 * @return the path elements
	 * @throws HttpResourceException 
	 */
	protected String[] getPathElements(String resourcePath)
			throws HttpResourceException {
		// Splits the path on "/", drops empty segments, URL-decodes each segment and trims it. For
		// example "/a//b%20c/" gives ["a", "b c"].
		debug("The resource path is '%s'.", resourcePath);

		if (resourcePath == null) {
			// A null path is rejected with an error rather than treated as empty; an empty path
			// returns an empty array.
			throw new HttpResourceException("IOQRT", 3009);
		}

		String[] resourcePaths = resourcePath.split("/");
		StringBuffer buffer = new StringBuffer();

		try {

			for (String eachResourcePath : resourcePaths) {

				// Leading, trailing and doubled slashes produce empty segments, which are skipped
				// here.
				if (eachResourcePath.isEmpty()) {
					continue;
				}

				// Decoding happens per segment, after the split, so an encoded "%2F" stays inside
				// its segment during decoding. The retokenizing below then splits that decoded "/"
				// into separate elements.
				eachResourcePath = URLDecoder.decode(eachResourcePath, "UTF-8");

				buffer.append("/");
				buffer.append(eachResourcePath);
			}

			resourcePath = buffer.toString();

		} catch (UnsupportedEncodingException e1) {
			throw new HttpResourceException("IOQRT", 3013, resourcePath);
		}

		// Retokenizes the rebuilt path. A segment that decodes to whitespace only becomes an empty
		// string after the trim.
		StringTokenizer tokenizer = new StringTokenizer(resourcePath, "/");
		String[] pathElements = new String[tokenizer.countTokens()];

		for (int i = 0; i < pathElements.length; i++) {
			String token = tokenizer.nextToken();

			pathElements[i] = token.trim();
		}

		return pathElements;
	}

	/**
	 * Returns the raw bytes read from the specified input stream
	 * 
	 * @param inputStream
	 *            the input inputStream
	 * @return the raw bytes read from the specified input stream
	 * @throws IOException
	 */
	protected byte[] getRawBytes(InputStream inputStream) throws IOException {
		// Reads until read returns zero or -1 and returns everything read; an empty stream gives
		// an empty array. The stream is not closed here.
		debug("Reading content from input stream...");

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];

		int length;

		do {
			length = inputStream.read(buffer);

			if (length > 0) {
				outputStream.write(buffer, 0, length);
			}

		} while (length > 0);

		return outputStream.toByteArray();
	}

	/**
	 * Looks up a localized message through the shared error activator; a null result means the id
	 * is unknown.
	 */
	private String getMessage(Locale locale, String messageIdPrefix,
			int messageIdNumber, String[] args) throws CoreException,
			ParserConfigurationException {
		MessageManager messageManager = com.ibm.nex.core.error.Activator
				.getDefault().getMessageManager();

		String errorMessage = messageManager.getMessage(messageIdPrefix,
				messageIdNumber, locale, args);

		return errorMessage;

	}

	/**
	 * Sets the error prefix, error code and localized error message for the
	 * specified message id on the response
	 * 
	 * @param messageIdPrefix
	 *            the message id prefix
	 * @param messageIdNumber
	 *            the message id number
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 */
	public void setErrorInformationOnResponse(String messageIdPrefix, int messageIdNumber,
			HttpResourceRequest request, HttpResourceResponse response) {
		// Delegates with an empty argument array, so the response never receives null arguments
		// from this overload.
		setErrorInformationOnResponse(messageIdPrefix, messageIdNumber, request, response,
				new String[0]);
	}

	/**
	 * Sets the error prefix, error code, localized error message and error
	 * arguments for the specified message id on the response
	 * 
	 * @param messageIdPrefix
	 *            the message id prefix
	 * @param messageIdNumber
	 *            the message id number
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param arguments
	 *            the message arguments
	 */
	public void setErrorInformationOnResponse(String messageIdPrefix, int messageIdNumber,
			HttpResourceRequest request, HttpResourceResponse response,
			String... arguments) {

		try {

			// Uses the client's locale. If the id is unknown, it falls back to the IOQCO 1004
			// "code not found" message, then to a hard-coded English text. In both fallback cases
			// the text gets an "ERR" prefix with a zero-padded code, e.g. 42 becomes "ERR0042:
			// ...".
			String errorMessage = getMessage(request.getRemoteLocale(),
					messageIdPrefix, messageIdNumber, arguments);

			if (errorMessage == null) {

				errorMessage = getMessage(request.getRemoteLocale(),
						"IOQCO", 1004, new String[] {
								String.valueOf(messageIdNumber)
						});

				if (errorMessage == null) {

					errorMessage = String.format("%s%04d: Error code not found for {0}.",
							"IOQCO", 1004);

					errorMessage = MessageFormat.format(errorMessage,
							String.valueOf(messageIdNumber));
				}

				errorMessage = String.format("%s%04d: %s", "ERR", messageIdNumber,
						errorMessage);
			}

			// The prefix, code and arguments are set as passed in even when a fallback message
			// replaced the text. If the lookup throws, none of these fields are set.
			response.setErrorPrefix(messageIdPrefix);
			response.setErrorCode(messageIdNumber);
			response.setErrorMessage(errorMessage);
			response.setErrorArguments(arguments);

		} catch (CoreException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the error information for the specified REST error code (message id
	 * prefix IOQRT) on the response
	 */
	public void setErrorInformationOnResponse(int messageIdNumber,
			HttpResourceRequest request, HttpResourceResponse response) {
		setErrorInformationOnResponse("IOQRT", messageIdNumber, request, response);
	}

	/**
	 * Sets the error information and arguments for the specified REST error
	 * code (message id prefix IOQRT) on the response
	 */
	public void setErrorInformationOnResponse(int messageIdNumber,
			HttpResourceRequest request, HttpResourceResponse response,
			String... arguments) {
		setErrorInformationOnResponse("IOQRT", messageIdNumber, request, response, arguments);
	}

	/**
	 * Logs an error for the specified REST error code (message id prefix IOQRT)
	 */
	protected void error(int errorCode, String message, String... arguments) {
		error("IOQRT", errorCode, message, arguments);
	}

	/**
	 * Sets the no-cache and browser hardening headers. HSTS is sent only over a secure request,
	 * since browsers ignore it on plain HTTP.
	 */
	public void setResponseHeader(HttpResourceRequest request,
			HttpResourceResponse response) {
		response.setHeader("Pragma", "no-store");
		response.setHeader("Cache-Control", "no-store");
		if (request.isSecure()) {
			response.setHeader("Strict-Transport-Security",
					"max-age=31536000;includeSubDomains");
		}
		response.setHeader("X-Content-Type-Options", "nosniff");
		response.setHeader("X-Frame-Options", "DENY");
		response.setHeader("x-xss-protection", "0");
	}
}
