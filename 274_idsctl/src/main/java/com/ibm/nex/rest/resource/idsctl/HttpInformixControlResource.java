/*
 * Handles HTTP POST requests for starting and stopping an instance, chosen by a resource path of
 * exactly one element, "start" or "stop". Each action calls the instance manager held in the field
 * and wraps the success flag it returns in a JAXB StartStatus or StopStatus object, which becomes
 * the response payload. The bundle activator supplies the manager through the setter when the
 * service is tracked. A manager exception becomes status 500 carrying the exception's code,
 * message and arguments. Any other path gets 400 or 404.
 */
package com.ibm.nex.rest.resource.idsctl;

import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerException;
import com.ibm.nex.informix.control.InstanceStartStatus;
import com.ibm.nex.informix.control.InstanceStopStatus;
import com.ibm.nex.rest.resource.idsctl.jaxb.StartStatus;
import com.ibm.nex.rest.resource.idsctl.jaxb.StopStatus;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

public class HttpInformixControlResource extends AbstractHttpResource implements
		InformixControlConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2011";
	
	private InstanceManager instanceManager;
	
	public HttpInformixControlResource() {
		// The prefix and namespace URI come from InformixControlConstants; the URI equals the
		// schema namespace declared for the jaxb payload package.
		super(PREFIX, NAMESPACE_URI);
	}

	public InstanceManager getInstanceManager() {
		return instanceManager;
	}

	public void setInstanceManager(InstanceManager instanceManager) {
		this.instanceManager = instanceManager;
	}

	@Override
	protected void doPost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		String resourcePath = request.getResourcePath();
		debug("Handling 'POST' for resource path ''{0}''.", new Object[] { resourcePath });
		
		String[] pathElements = getPathElements(resourcePath);
		debug("Resource path consists of {0} elements.", new Object[] { pathElements.length });
		
		// Any element count other than one, including zero, is rejected with 400 before the
		// instance manager is touched.
		if (pathElements.length != 1) {
			
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			return;
			
		} else {
			
			// String.equals makes matching exact and case-sensitive, so "Start" falls through to
			// 404.
			if (pathElements[0].equals("start")) {
				
				doPostStart(request, response);
				
			} else if (pathElements[0].equals("stop")) {
				
				doPostStop(request, response);
				
			} else {
				
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				return;
				
			}
			
		}
	
	}
	
	private void doPostStart(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		try {
			// A start the manager reports as failed still yields a normal response whose payload
			// has success false; only an InstanceManagerException switches to status 500.
			InstanceStartStatus instanceStartStatus = instanceManager.startInstance();
			StartStatus startStatus = new StartStatus();
			startStatus.setSuccess(instanceStartStatus.isSuccess());
			response.setPayload(startStatus);
			
		} catch (InstanceManagerException e) {

			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			
			// No payload is set on this path; the caller learns why the manager failed only from
			// these error fields.
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());

		}
	}

	/**
	 * This follows the same steps as doPostStart but calls stopInstance and wraps the result in
	 * StopStatus.
	 */
	private void doPostStop(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		try {
			InstanceStopStatus instanceStopStatus = instanceManager.stopInstance();
			StopStatus stopStatus = new StopStatus();
			stopStatus.setSuccess(instanceStopStatus.isSuccess());
			response.setPayload(stopStatus);
		} catch (InstanceManagerException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}
	}



}
