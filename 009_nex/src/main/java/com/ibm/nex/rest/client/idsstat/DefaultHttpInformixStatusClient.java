/*
 * Reads and manages a status service over HTTP: the instance's initialization state, its
 * shared-memory segments, and its console and message logs, either of which can be deleted. Each
 * public call builds a fresh request and response from the base client, sets a resource path, and
 * sends a GET or DELETE, with nothing cached between calls. A 404 answer becomes null or false,
 * and any other non-200 status is thrown as an HttpClientException carrying the response's error
 * code, arguments and message. An IOException is wrapped in an HttpClientException with code 1002.
 * Successful payloads are unmarshalled into JAXB types and copied into client-side objects.
 */
package com.ibm.nex.rest.client.idsstat;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.idsstat.jaxb.InitStatus;
import com.ibm.nex.rest.client.idsstat.jaxb.Segment;
import com.ibm.nex.rest.client.idsstat.jaxb.Segments;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DefaultHttpInformixStatusClient extends AbstractHttpClient 
           implements HttpInformixStatusClient, HttpInformixStatusConstants{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	/**
	 * Creates a client without credentials.
	 * 
	 * @param url
	 *            The fully qualified endpoint base URI for the ids initialization status service. For
	 *            example: "http://0.0.0.0:8080/org.eclipse.jetty.servletApp".
	 */
	@Deprecated
	public DefaultHttpInformixStatusClient(String url) {
		super("status", "http://www.ibm.com/optim/xsd/idsstat/9.1.0",
				url);
	}
	
	/**
	 * Takes the same resource name and schema namespace as the one-argument constructor, and also
	 * passes the user and password to the base client.
	 */
	public DefaultHttpInformixStatusClient(String url, String user, String password) {
		super("status", "http://www.ibm.com/optim/xsd/idsstat/9.1.0",
				url, user, password);
		
	}

	@Override
	public InstanceInitializationStatus getInitializationStatus()
			throws HttpClientException {
		
		// A new request is sent on every call, so the initialization status is fetched again each
		// time.
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("init");
		try {
			get(request, response);
		} catch (IOException e) {
			throw new HttpClientException(
					1002,
					Severity.ERROR, "", null, e);
		}

		int status = response.getStatus();

		if (status == 404) {
			// A 404 yields null rather than an exception, so callers must check for null before
			// reading the status.
			return null;
		} else if (status != 200) {
			throw new HttpClientException(response.getErrorCode(),
					Severity.ERROR, response.getErrorArguments(),
					response.getErrorMessage());
		}

		// The body is unmarshalled into the JAXB InitStatus and then copied, so callers get an
		// InstanceInitializationStatus rather than the JAXB object.
		InitStatus initStatus = response.getPayload(InitStatus.class);

		InstanceInitializationStatus instanceInitializationStatus = convertJaxbStatusToClientStatus(initStatus);
		
		return instanceInitializationStatus;
	}

	@Override
	public List<MemorySegment> getMemorySegments()
			throws HttpClientException {
		

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// The list is created before the request is sent, but on a 404 it is dropped and null is
		// returned. So null means the resource was not found, while an empty list means a 200
		// answer with no segments.
		List<MemorySegment> idsSegments = new ArrayList<MemorySegment>();

		request.setResourcePath("segments");
		// The try covers the status checks and the conversion, but only IOException is caught, so
		// an HttpClientException from a bad status passes through unchanged.
		try {
			get(request, response);
		
		int status = response.getStatus();

		if (status == 404) {
			return null;
		} else if (response.getStatus() != 200) {
			throw new HttpClientException(response.getErrorCode(),
					Severity.ERROR, response.getErrorArguments(),
					response.getErrorMessage());
		}

		Segments segments = response.getPayload(Segments.class);

		// Segments keep their response order, one MemorySegment per JAXB Segment, and duplicates
		// are kept.
		for (Segment idsSegment : segments.getSegment()) {
			idsSegments.add(convertJaxbSegment(idsSegment));
		}

		return idsSegments;
		
		
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException(
					1002,
					Severity.ERROR, "", null, e);
		}
	}
	
	@Override
	public String getConsoleLog() throws HttpClientException {
		return getLog("console");
	}

	@Override
	public boolean deleteConsoleLog() throws HttpClientException {
		return deleteLog("console");
	}

	@Override
	public String getMessageLog() throws HttpClientException {
		return getLog("messages");
	}

	@Override
	public boolean deleteMessageLog() throws HttpClientException {
		return deleteLog("messages");
	}
	
	/**
	 * Used by both log getters; messageType is used directly as the resource path, so
	 * getMessageLog requests "messages".
	 */
	private String getLog(String messageType)
			throws HttpClientException {
		

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath(messageType);
		try {
			get(request, response);
		
		int status = response.getStatus();

		if (status == 404) {
			return null;
		} else if (status != 200) {
			throw new HttpClientException(response.getErrorCode(),
					Severity.ERROR, response.getErrorArguments(),
					response.getErrorMessage());
		}
		
		
		} catch (IOException e) {
					e.printStackTrace();
					throw new HttpClientException(
							1002,
							Severity.ERROR, "", null, e);
				}
				// Reached only on a 200, because a 404 returns earlier and every other status
				// throws; the log body is returned without parsing.
				return response.getRawContent();
				

	}

	private boolean deleteLog(String messageType)
			throws HttpClientException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath(messageType);
		try {
			doDelete(request, response);
			int status = response.getStatus();

			// A 404 gives false, so a missing log is reported without an exception, and a 200
			// gives true; every other status, 500 included, throws with the response's error
			// details.
			switch (status) {
			case 404:
				return false;
			case 200:
				return true;
			case 500:
				throw new HttpClientException(response.getErrorCode(),
						Severity.ERROR, response.getErrorArguments(),
						response.getErrorMessage());
			default:
				throw new HttpClientException(response.getErrorCode(),
						Severity.ERROR, response.getErrorArguments(),
						response.getErrorMessage());
			}

		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException(
					1002,
					Severity.ERROR, "", null, e);
		}

	}
	
	
	/**
	 * Copies the six status fields one to one; a null argument would throw a NullPointerException
	 * on the first getter call.
	 */
	private InstanceInitializationStatus convertJaxbStatusToClientStatus(
			InitStatus jaxbInitStatus) {

		InstanceInitializationStatus instanceInitializationStatus = new InstanceInitializationStatus();
		instanceInitializationStatus.setInitialized(jaxbInitStatus.isInitialized());
		instanceInitializationStatus.setInformixServer(jaxbInitStatus.getInformixServer());
		instanceInitializationStatus.setProductName(jaxbInitStatus.getProductName());
		instanceInitializationStatus.setSharedMemorySize(jaxbInitStatus.getSharedMemorySize());
		instanceInitializationStatus.setStatus(jaxbInitStatus.getStatus());
		instanceInitializationStatus.setUpTime(jaxbInitStatus.getUpTime());

		return instanceInitializationStatus;
	}
	
	/**
	 * The field names differ between the two types: key becomes memoryKey and id becomes
	 * segmentId, while the other six fields keep their names.
	 */
	private MemorySegment convertJaxbSegment(Segment segment) {

		MemorySegment newSegment = new MemorySegment();
		newSegment.setAddress(segment.getAddress());
		newSegment.setClassification(segment.getClassification());
		newSegment.setFreeBlocks(segment.getFreeBlocks());
		newSegment.setMemoryKey(segment.getKey());
		newSegment.setOverhead(segment.getOverhead());
		newSegment.setSegmentId(segment.getId());
		newSegment.setSize(segment.getSize());
		newSegment.setUsedBlocks(segment.getUsedBlocks());

		return newSegment;
	}
}
