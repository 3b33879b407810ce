/*
 * Serves the status of an Informix instance over HTTP by routing single-element GET and DELETE
 * paths to handlers that query an InstanceManager. For GET, init and segments convert the
 * manager's results into JAXB objects and set them as the response payload. Messages and console
 * write the manager's text straight to the response writer. Each GET handler answers an
 * InstanceManagerException with status 500 and the exception's code, message and arguments, and
 * answers missing content with 404. The manager lives in one field, which the activator sets at
 * start and again whenever a manager service is added.
 */
package com.ibm.nex.rest.resource.idsstat;

import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.informix.control.InstanceInitializationStatus;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerException;
import com.ibm.nex.informix.control.InstanceSegment;
import com.ibm.nex.rest.resource.idsstat.jaxb.InitStatus;
import com.ibm.nex.rest.resource.idsstat.jaxb.Segment;
import com.ibm.nex.rest.resource.idsstat.jaxb.Segments;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

/**
 * This class contains the HTTP Informix status resource implementation.
 * 
 * 
 */
public class HttpInformixStatusResource extends AbstractHttpResource 
	implements InformixStatusConstants {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Read by every handler on each request, and replaced through setInstanceManager whenever the
	 * activator supplies a manager.
	 */
	private InstanceManager instanceManager;
		
	/**
	 * Constructs an instance of HttpInformixStatusResource.
	 */
	public HttpInformixStatusResource() {
		// The namespace URI passed here is the same one the jaxb package declares for its payload
		// classes, so the resource and its payloads share one XML namespace.
		super(PREFIX, NAMESPACE_URI);
	}
	
	/**
	 * Returns the instanceManager.
	 *
	 * @return the instanceManager.
	 */
	public InstanceManager getInstanceManager() {
		return instanceManager;
	}

	/**
	 * Sets the instance manager to the specified value.
	 * 
	 * @param instanceManager the instanceManager to set.
	 */
	public void setInstanceManager(InstanceManager instanceManager) {
		// The activator calls this at start with whatever service is present then, and again from
		// its tracker when a manager is added later, so the last one set is used.
		this.instanceManager = instanceManager;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(com.ibm.nex.core.rest.resource.HttpResourceRequest, com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {		
		String resourcePath = request.getResourcePath();
		
		debug("Handling 'GET' for resource path ''{0}''.", resourcePath); //$NON-NLS-1$
		
		// Only a path with exactly one element is routed; any other count, including zero, gets
		// 400 below.
		String[] pathElements = getPathElements(resourcePath);
		
		debug("Resource path consists of {0} elements.", pathElements.length); //$NON-NLS-1$
		
		if (pathElements.length == 1) {	
			// Names are matched case-sensitively with equals, so Init or SEGMENTS falls through to
			// 404.
			if (pathElements[0].equals("init")) {
				doGetInit(request, response);
			} else if (pathElements[0].equals("messages")) {
				doGetMessages(request, response);
			} else if (pathElements[0].equals("console")) {
				doGetConsole(request, response);
			} else if (pathElements[0].equals("segments")) {
				doGetSegments(request, response);				
			} else {
				// A single unknown element is a missing resource, unlike a wrong element count,
				// which is a bad request.
				response.setStatus(404);
			}
		} else {
			response.setStatus(400);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doDelete(com.ibm.nex.core.rest.resource.HttpResourceRequest, com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	protected void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		String resourcePath = request.getResourcePath();
		
		debug("Handling 'DELETE' for resource path ''{0}''.", resourcePath); //$NON-NLS-1$
		
		String[] pathElements = getPathElements(resourcePath);
		
		debug("Resource path consists of {0} elements.", pathElements.length); //$NON-NLS-1$
		
		// Only messages and console accept DELETE; init and segments, though valid for GET, return
		// 404 here.
		if (pathElements.length == 1) {	
			if (pathElements[0].equals("messages")) {
				doDeleteMessages(request, response);
			} else if (pathElements[0].equals("console")) {
				doDeleteConsole(request, response);
			} else {
				response.setStatus(404);
			}
		} else {
			response.setStatus(400);
		}
	}

	private void doGetInit(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		
		try {
			// The whole initialization status comes from one call; if it fails, no payload is
			// built and control goes to the 500 branch.
			InstanceInitializationStatus instanceInitalizationStatus = instanceManager.getInstanceInitalizationStatus();
			
			InitStatus initStatus = new InitStatus();
			
			initStatus.setInformixServer(instanceInitalizationStatus.getInformixServer());
			initStatus.setInitialized(instanceInitalizationStatus.isInitialized());
			initStatus.setProductName(instanceInitalizationStatus.getProductName());
			initStatus.setStatus(instanceInitalizationStatus.getStatus());
			initStatus.setUpTime(instanceInitalizationStatus.getUpTime());
			initStatus.setSharedMemorySize(instanceInitalizationStatus.getSharedMemorySize());
					
			response.setPayload(initStatus);
			
		} catch (InstanceManagerException e) {
			// Error details travel in the response's error fields rather than in a payload.
			response.setStatus(500);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}				
	}

	private void doGetMessages(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		try {
			// The content type is set before fetching, so it is already in place whichever branch
			// runs, including the 404 and 500 ones.
			response.setContentType("text/plain");
			
			String messagesContent = instanceManager.getMessagesContent();
			
			// Null and an empty string both count as no content and get 404 instead of an empty
			// body.
			if (messagesContent == null || messagesContent.isEmpty()) {
				response.setStatus(404);
			} else {			
				// The text is written unchanged, with no XML wrapping.
				response.getWriter().write(messagesContent);
			}
			
		} catch (InstanceManagerException e) {
			response.setStatus(500);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}				
	}

	private void doDeleteMessages(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// Deleting messages does nothing.
	}
	
	private void doGetConsole(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		try {
			response.setContentType("text/plain");
			
			// Handled exactly like messages, except that it reads the console text.
			String consoleContent = instanceManager.getConsoleContent();
			
			if (consoleContent == null || consoleContent.isEmpty()) {
				response.setStatus(404);
			} else {			
				response.getWriter().write(consoleContent);
			}
			
		} catch (InstanceManagerException e) {
			response.setStatus(500);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}				
	}

	private void doDeleteConsole(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// Deleting the console does nothing.
	}
	
	private void doGetSegments(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		try {
			// An empty list gives 404; a non-empty one yields one Segment per InstanceSegment, in
			// list order.
			List<InstanceSegment> instanceSegments = instanceManager.getInstanceSegments();
			
			if (!instanceSegments.isEmpty()) {
				Segments segments = new Segments();

				for (InstanceSegment instanceSegment : instanceSegments) {
					Segment segment = new Segment();
					
					// BigInteger.valueOf takes a long, so each numeric value becomes an xs:integer
					// element without loss; an id of 42 becomes BigInteger 42.
					segment.setId(BigInteger.valueOf(instanceSegment.getId()));
					segment.setKey(instanceSegment.getKey());
					segment.setAddress(instanceSegment.getAddress());
					segment.setSize(BigInteger.valueOf(instanceSegment.getSize()));
					segment.setOverhead(BigInteger.valueOf(instanceSegment.getOverhead()));
					// String.valueOf turns the classification into text for the string-typed
					// element.
					segment.setClassification(String.valueOf(instanceSegment.getClassification()));
					
					segments.getSegment().add(segment);					
					
					segment.setUsedBlocks(BigInteger.valueOf(instanceSegment.getUsedBlocks()));
					segment.setFreeBlocks(BigInteger.valueOf(instanceSegment.getFreeBlocks()));
				}
				
				response.setPayload(segments);
			} else {
				response.setStatus(404);
			}
			
			
		} catch (InstanceManagerException e) {
			response.setStatus(500);
			response.setErrorCode(e.getCode());
			response.setErrorMessage(e.getMessage());
			response.setErrorArguments(e.getArguments());
		}				
	}

}
