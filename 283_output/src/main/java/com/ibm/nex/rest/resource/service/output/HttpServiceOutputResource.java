/*
 * Serves the output files of a service execution over HTTP. For GET and DELETE, the resource path
 * is split into elements and checked by areFileNameElements, then routed by element count to a
 * handler for the whole execution or for one file. Each handler calls the shared
 * ServiceRequestOutputRetrievalService, which the Activator injects through the setter, and turns
 * its result or exception into a status code plus error details. A listing comes back as a
 * ServiceOutput payload of links, and a single file comes back as UTF-8 text.
 */
package com.ibm.nex.rest.resource.service.output;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.rest.resource.service.output.jaxb.LinkType;
import com.ibm.nex.rest.resource.service.output.jaxb.ServiceOutput;
import com.ibm.nex.service.output.NoSuchServiceOutputException;
import com.ibm.nex.service.output.ServiceOutputException;
import com.ibm.nex.service.output.ServiceRequestOutputRetrievalService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public class HttpServiceOutputResource extends AbstractHttpResource implements
		ServiceOutputResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Hands the base class the "output" prefix and the output namespace URI from
	 * ServiceOutputResourceConstants.
	 */
	public HttpServiceOutputResource() {
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * The Activator's service tracker sets this at start and again whenever a service is added, so
	 * it stays null while no service is registered.
	 */
	private ServiceRequestOutputRetrievalService serviceRequestOutputRetrievalService;

	/**
	 * @return the serviceRequestOutputRetrievalService
	 */
	public ServiceRequestOutputRetrievalService getServiceRequestOutputRetrievalService() {
		return serviceRequestOutputRetrievalService;
	}

	/**
	 * @param serviceRequestOutputRetrievalService
	 *            the serviceRequestOutputRetrievalService to set
	 */
	public void setServiceRequestOutputRetrievalService(
			ServiceRequestOutputRetrievalService serviceRequestOutputRetrievalService) {
		this.serviceRequestOutputRetrievalService = serviceRequestOutputRetrievalService;
	}

	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		debug("Processing service output GET request with path ''{0}''",
				new Object[] { request.getResourcePath() });

		String[] pathElements = getPathElements(request.getResourcePath());

		// Headers are set before validation so that error responses carry them too.
		setResponseHeader(request, response);
		// Every element must be a single plain name, so a path with an element of ".." is rejected
		// with 400 before any service call.
		if (!areFileNameElements(pathElements)) {
			warn("Received invalid request for path %s", new Object[] { request
					.getResourcePath() });
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		} else if (pathElements.length == 1) {
			String executionId = pathElements[0];
			doGetAllServiceRequestOutputFiles(executionId, request,
					response);
		} else if (pathElements.length == 2) {
			String executionId = pathElements[0];
			String fileName = pathElements[1];
			doGetServiceRequestOutputFile(executionId, fileName, request,
					response);
		} else {
			warn("Received invalid request for path %s", new Object[] { request
					.getResourcePath() });
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}

	protected void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		debug("Processing service output DELETE request with path ''{0}''", new Object[] { request.getResourcePath() });

		String[] pathElements = getPathElements(request.getResourcePath());

		setResponseHeader(request, response);
		// Uses the same validation and routing as doGet, so both verbs accept the same two path
		// shapes.
		if (!areFileNameElements(pathElements)) {
			warn("Received invalid request for path %s", new Object[] { request
					.getResourcePath() });
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		} else if (pathElements.length == 1) {
			String executionId = pathElements[0];
			doDeleteAllServiceRequestOutputFiles(executionId, request, response);
		} else if (pathElements.length == 2) {
			String executionId = pathElements[0];
			String fileName = pathElements[1];
			doDeleteServiceRequestOutputFile(executionId, fileName, request,
					response);
		} else {
			warn("Received invalid request for path %s", new Object[] { request
					.getResourcePath() });
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}

	/**
	 * Deletes one file and answers 204 with no body on success. It answers 404 when the service
	 * reports the file missing and 500 for any other service failure, and each failure carries the
	 * exception's message id and arguments.
	 */
	private void doDeleteServiceRequestOutputFile(String executionId,
			String fileName, HttpResourceRequest request,
			HttpResourceResponse response) {
		try {
			serviceRequestOutputRetrievalService.deleteServiceOutputFile(
					executionId, fileName);
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
		} catch (NoSuchServiceOutputException e) {
			error("Service output file ''{0}'' for service execution id ''{1}'' does not exist.", new Object[] { fileName, executionId });
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
		} catch (ServiceOutputException e) {
			error("Error deleting file ''{0}'' for service execution id ''{1}''", new Object[] { fileName, executionId });
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
		}
	}

	/**
	 * Removes every output file of the execution with the same status mapping as the single-file
	 * delete, so a missing work directory yields 404.
	 */
	private void doDeleteAllServiceRequestOutputFiles(String executionId,
			HttpResourceRequest request, HttpResourceResponse response) {
		try {
			serviceRequestOutputRetrievalService.deleteAllServiceOutputFiles(executionId);
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
		} catch (NoSuchServiceOutputException e) {
			error("Work directory for service execution id ''{0}'' does not exist", new Object[] { executionId });
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
		} catch (ServiceOutputException e) {
			error("Error encountered while attempting to delete service execution work directory for service execution id ''{0}''", new Object[] { executionId });
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
		}

	}

	private void doGetServiceRequestOutputFile(String executionId,
			String fileName, HttpResourceRequest request,
			HttpResourceResponse response) throws IOException {
		try {
			File serviceRequestOutputFile = serviceRequestOutputRetrievalService
					.getServiceOutputFile(executionId, fileName);
			
			// A null file from the service means 404 with no error body.
			if (serviceRequestOutputFile == null) {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			} else {			
				// The content type is set before the body is written.
				response.setContentType("text/plain");
				response.getOutputStream().write(
						readFileContentAsByteArray(serviceRequestOutputFile));			
			}
		} catch (ErrorCodeException e) {
			// Any ErrorCodeException from the service becomes a 500 carrying its message id and
			// arguments.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
		}
	}

	private void doGetAllServiceRequestOutputFiles(String executionId,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException {
		try {
			List<File> serviceRequestOutputFiles = serviceRequestOutputRetrievalService
					.getAllServiceOutputFiles(executionId);
			
			// A null list means 404, while an empty list still yields a payload that has no links.
			if (serviceRequestOutputFiles != null) {
				ServiceOutput serviceOutput = new ServiceOutput();
				List<LinkType> links = new ArrayList<LinkType>();
				for (File file : serviceRequestOutputFiles) {
					LinkType link = new LinkType();
					// For executionId "42" and file "run.log" the href is "/42/run.log", the same
					// two-element path that doGet accepts for fetching that file.
					link.setHref(String.format("/%s/%s", executionId, file
							.getName()));
					links.add(link);
				}
				serviceOutput.getLink().addAll(links);
				response.setPayload(serviceOutput);
				// The links were copied into the payload's own list, so clearing the service's
				// list does not empty the response.
				serviceRequestOutputFiles.clear();
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (ErrorCodeException e) {
			error(e.getMessageIdPrefix(),
					e.getMessageIdNumber(),
					"Error retrieving list of output files for service execution id ''{0}''", executionId);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			setErrorInformationOnResponse(e.getMessageIdPrefix(),
					e.getMessageIdNumber(), request, response, e.getArguments());
		}
	}

	/**
	 * Returns false for a null array or for any element that is empty, "." or "..", or that
	 * contains '/', '\' or a NUL character. This means no element can act as a path separator or
	 * as a relative directory reference.
	 */
	private boolean areFileNameElements(String[] elements) {
		if (elements == null) {
			return false;
		}
		for (String element : elements) {
			if (element == null || element.length() == 0
					|| ".".equals(element) || "..".equals(element)
					|| element.indexOf('/') >= 0 || element.indexOf('\\') >= 0
					|| element.indexOf('\0') >= 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the whole file into memory through a UTF-8 reader in 1024-char chunks, then encodes
	 * the collected text back to UTF-8 bytes.
	 */
	private byte[] readFileContentAsByteArray(File file) throws IOException {
		InputStream fileInputStream = new FileInputStream(file);
		Reader reader = new InputStreamReader(fileInputStream, "UTF-8");
		StringBuilder builder = new StringBuilder();
		final char[] buf = new char[1024];
		int read = 0;
		do {
			// read returns -1 at the end of the stream, which ends the loop.
			read = reader.read(buf);
			if (read > 0) {
				builder.append(buf, 0, read);
			}
		} while (read > 0);
		reader.close();
		fileInputStream.close();
		return builder.toString().getBytes("UTF-8");
	}

}
