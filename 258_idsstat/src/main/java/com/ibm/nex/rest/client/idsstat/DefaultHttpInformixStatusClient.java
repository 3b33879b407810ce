/*
 * Reads runtime status from a server's REST interface: initialization status, shared memory
 * segments, and the console and message logs, and can delete either log. Each public call creates
 * a new request and response from the base class, sets a relative resource path from
 * HttpInformixStatusConstants, then runs a GET or DELETE. The HTTP status decides the outcome: 404
 * gives null (false for deletes), 200 goes on, and any other status throws HttpClientException
 * built from the response. An IOException is wrapped in HttpClientException with code 1002. JAXB
 * payloads are copied field by field into InstanceInitializationStatus and MemorySegment, so the
 * public methods never return jaxb types.
 */
package com.ibm.nex.rest.client.idsstat;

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

/**
 * 
 * Provides the default implementation for retrieving runtime information about
 * IDS via REST with JAXB marshalling.
 * 
 */
public class DefaultHttpInformixStatusClient extends AbstractHttpClient
		implements HttpInformixStatusClient, HttpInformixStatusConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2012";
	
	/**
	 * Creates a client without user credentials.
	 * 
	 * @param url the URL to an instance of the REST interface.
	 * 
	 * @deprecated use the constructor taking a user and password.
	 */
	@Deprecated
	public DefaultHttpInformixStatusClient(String url) {
		// Only the prefix, namespace and URL reach the base class, so no user or password is
		// supplied.
		super(PREFIX, NAMESPACE_URI, url);
	}
	
	/**
	 * Creates a client using the given user and password.
	 * 
	 * @param url 
	 * 		the URL to an instance of the REST interface.
	 * @param user 
	 * 		the user name.
	 * @param password
	 * 		the password.
	 */
	public DefaultHttpInformixStatusClient(String url, String user, String password) {
		// PREFIX and NAMESPACE_URI match the namespace that package-info binds the jaxb classes
		// to, which the base class needs to unmarshal payloads.
		super(PREFIX, NAMESPACE_URI, url, user, password);
	}
	
	@Override
	public InstanceInitializationStatus getInitializationStatus()
			throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath(INIT_STATUS_PATH);
		try {
			get(request, response);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002,
					e);
		}
		int status = response.getStatus();
		// A missing resource gives null, as the interface documents, rather than an exception.
		if (status == 404) {
			return null;
		}
		if (status != 200) {
			throw new HttpClientException(response);
		}
		// The body is unmarshalled as InitStatus and then copied, so the caller gets a client
		// object that holds all six fields.
		InitStatus initStatus = response.getPayload(InitStatus.class);
		return convertJaxbStatusToClientStatus(initStatus);
	}
	
	@Override
	public List<MemorySegment> getMemorySegments() throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// The list is created before the request, so a 200 reply with no segments returns an empty
		// list, while a 404 returns null; callers must handle both.
		List<MemorySegment> idsSegments = new ArrayList<MemorySegment>();
		
		request.setResourcePath(MEMORY_SEGMENTS_PATH);	
		try {
			get(request, response);
			int status = response.getStatus();
			if (status == 404) {
				return null;
			}
			if (response.getStatus() != 200) {
				throw new HttpClientException(response);
			}
			Segments segments = response.getPayload(Segments.class);
			
			// Each jaxb Segment becomes one MemorySegment, in the order the payload lists them.
			for (Segment idsSegment : segments.getSegment()){
				idsSegments.add(convertJaxbSegment(idsSegment));
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException("IOQCO",
					1002,
					e);
		}
		
		return idsSegments;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient#getConsoleLog()
	 */
	@Override
	public String getConsoleLog() throws HttpClientException {
		// The console and message log methods share getLog and deleteLog and differ only in the
		// path constant.
		return getLog(CONSOLE_LOG_PATH);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient#deleteConsoleLog()
	 */
	@Override
	public boolean deleteConsoleLog() throws HttpClientException {
		return deleteLog(CONSOLE_LOG_PATH);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient#getMessageLog()
	 */
	@Override
	public String getMessageLog() throws HttpClientException {
		return getLog(MESSAGE_LOG_PATH);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient#deleteMessageLog()
	 */
	@Override
	public boolean deleteMessageLog() throws HttpClientException {
		return deleteLog(MESSAGE_LOG_PATH);
	}
	
	/*
	 * Retrieves the informix message or console logs
	 */
	private String getLog(String messageType) throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// Despite its name, messageType is the relative resource path, for example "console" or
		// "messages".
		request.setResourcePath(messageType);
		try {
			get(request, response);
			int status = response.getStatus();
			if (status == 404) {
				return null;
			}
			if (status != 200) {
				throw new HttpClientException(response);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException("IOQCO",
					1002,
					e);
		}
		// Logs are returned as the raw response text without unmarshalling, because no jaxb type
		// is used for them.
		return response.getRawContent();
	}
	
	/*
	 * Deletes a informix message or console log
	 */
	private boolean deleteLog(String messageType) throws HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		request.setResourcePath(messageType);
		try {
			// A DELETE on the log path, with the same status handling style as the reads.
			doDelete(request, response);
			int status = response.getStatus();
			// 200 maps to true and 404 to false; 500 and every other status throw the same
			// HttpClientException, so the separate 500 case adds no distinct behaviour.
			switch (status) {
			case 200: // Success
				return true;
			case 404: // Not found
				return false;
			case 500: // Internal server error
				throw new HttpClientException(response);
			default: // all other unhandled responses
				throw new HttpClientException(response);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new HttpClientException("IOQCO",
					1002,
					e);
		}
	}
	
	
	/*
	 * Converts the JAXB generated status to a REST client status
	 */
	private InstanceInitializationStatus convertJaxbStatusToClientStatus(InitStatus jaxbInitStatus){
		// All six InitStatus fields are copied, including informixServer, which the deprecated
		// interface does not expose.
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
	 * Names change in the copy: the wire key becomes memoryKey and id becomes segmentId; the
	 * BigInteger values are passed through as the same objects.
	 */
	private MemorySegment convertJaxbSegment(Segment segment){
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
