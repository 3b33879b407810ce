/*
 * Sends dispatch, restart and terminate requests for service executions to a REST dispatch
 * service. The model-based dispatch overloads serialize the ServiceRequest and the OverrideValue
 * list to bytes with EcoreUtils and hand off to the byte overloads. The overloads without an id
 * generate a random UUID, so every dispatch path ends in the four-argument byte overload, which
 * does the HTTP work. That method encrypts the service request with the shared static cipher,
 * posts a "request" document and attachments to /dispatch/{id}, and expects status 202. restart
 * repeats these steps against /restart/{id} without encrypting, while terminate issues a GET to
 * /terminate/{id} and expects 200; every IOException is rethrown as HttpClientException.
 */
package com.ibm.nex.rest.client.dispatch;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This is the default <code>HttpDispatchClient</code> for making http REST calls.
 *
 */
public class DefaultHttpDispatchClient extends AbstractHttpClient implements
		HttpDispatchClient, DispatchClientConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * A single cipher shared by every instance of this client; encryptServiceRequest is its only
	 * user here.
	 */
	private static AESCipher cipher = new AESCipher();

	public DefaultHttpDispatchClient(String url) {
		// Both constructors pass the same service name and namespace to the superclass; this one
		// supplies no credentials.
		super("dispatch", "http://www.ibm.com/nex/ws/dispatch", url);
	}

	public DefaultHttpDispatchClient(String url, String username, String password) {
		super("dispatch", "http://www.ibm.com/nex/ws/dispatch", url, username,
				password);
	}

	@Override
	public String dispatch(Map<String, String> attributes, byte[] serviceRequest, byte[] values) throws HttpClientException {
		
		if (attributes == null) {
			throw new IllegalArgumentException("The argument 'attributes' is null");
		}
		
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}
		
		// A fresh random UUID becomes the execution id, which is returned to the caller for later
		// use with terminate.
		String serviceExecutionId = UUID.randomUUID().toString();
		
		return dispatch(serviceExecutionId, attributes, serviceRequest, values);
	}
	
	
	@Override
	public String dispatch(Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values) throws HttpClientException {
		
		if (attributes == null) {
			throw new IllegalArgumentException("The argument 'attributes' is null");
		}
		
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}

		try {
			// Serialization failures surface as IOException, which is caught below and rethrown as
			// HttpClientException.
			byte[] serviceRequestBytes = EcoreUtils.saveModel(serviceRequest);
			// When values is null this stays null, and the byte overload then adds no values
			// attachment.
			byte[] valuesBytes = null;
			if (values != null) {
				valuesBytes = EcoreUtils.saveModelElements(values);
			}
			
			return dispatch(attributes, serviceRequestBytes, valuesBytes);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		}
	}

	@Override
	public String dispatch(String serviceExecutionId, Map<String, String> attributes, byte[] serviceRequest, byte[] values) throws HttpClientException {
		
		// Only the id is checked here; the overloads in this class that reach this method have
		// already rejected null attributes and serviceRequest.
		if (serviceExecutionId == null) {
			throw new IllegalArgumentException("The argument 'serviceExecutionId' is null");
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// The request bytes are decoded as UTF-8 text, encrypted, and re-encoded as UTF-8 for the
		// attachment; the values bytes are attached as given, without encryption.
		String serviceRequestAsEncryptedString = encryptServiceRequest(new String(serviceRequest, Charset.forName("UTF-8")));


		try {
			
			// For example, id "abc" gives the resource path "/dispatch/abc", and the same id is
			// returned on success.
			request.setResourcePath(new StringBuilder("/dispatch/").append(serviceExecutionId).toString());
			Document document = createDocumentNS("request");
			Element documentElement = document.getDocumentElement();

			// Only the logLevel entry of attributes is read; any other keys are ignored.
			String logLevel = attributes.get("logLevel");
			if (logLevel != null) {
				documentElement.setAttribute("logLevel", logLevel);
			}
			request.setDocument(document);
			
			// Second, add the service request attachment
			request.addAttachment(new Attachment("text/xml", "UTF-8", "serviceRequest", serviceRequestAsEncryptedString.getBytes("UTF-8")));
			
			// Third, add additional attachments if requested
			if (values != null) {
				request.addAttachment(new Attachment("text/xml", "UTF-8", "values", values));
			}

			// post fills in the response, so the status can only be checked after this call.
			post(request, response);
			
			// Last, deal with response status.
			
			if (response.getStatus() != 202) {
				// Any status other than 202 is an error, whether or not the response carries an
				// error code.
				int errorCode = response.getErrorCode();
				if (errorCode != 0) {
					throw new HttpClientException(response);
				}
				throw new HttpClientException(response);
			}
			
			// The caller's id is returned unchanged, so it matches the last segment of the
			// resource path.
			return serviceExecutionId;
			
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		} catch (RestException e) {
			throw new HttpClientException(e);
		}
		
	}

	/**
	 * Returns the cipher output, or null if encryption throws; the exception is logged and printed
	 * instead of being propagated.
	 */
	private String encryptServiceRequest(String serviceRequestAsString) {
		String encrypted = null;
		try {
			encrypted = cipher.encrypt(serviceRequestAsString);
		} catch (Exception e) {
			error("Unable to encrypt the service request", new Object[0]);
			e.printStackTrace();
		}
		return encrypted;
	}

	/**
	 * Validates all three required arguments, serializes the models, and delegates with the
	 * caller-supplied id.
	 */
	@Override
	public String dispatch(String serviceExecutionId, Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values) throws HttpClientException {

		if (serviceExecutionId == null) {
			throw new IllegalArgumentException("The argument 'serviceExecutionId' is null");
		}
		
		if (attributes == null) {
			throw new IllegalArgumentException("The argument 'attributes' is null");
		}
		
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}

		try {
			byte[] serviceRequestBytes = EcoreUtils.saveModel(serviceRequest);
			byte[] valuesBytes = null;
			if (values != null) {
				valuesBytes = EcoreUtils.saveModelElements(values);
			}
			
			return dispatch(serviceExecutionId, attributes, serviceRequestBytes, valuesBytes);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		}
	}
	
	@Override
	public String restart(Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values) throws HttpClientException {
		
		if (attributes == null) {
			throw new IllegalArgumentException("The argument 'attributes' is null");
		}

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		// restart always generates a new execution id; no earlier id is passed in or reused.
		String serviceExecutionId = UUID.randomUUID().toString();

		try {
			byte[] serviceRequestBytes = EcoreUtils.saveModel(serviceRequest);
			byte[] valuesBytes = null;
			if (values != null) {
				valuesBytes = EcoreUtils.saveModelElements(values);
			}
			
			// For example, a generated id "xyz" gives "/restart/xyz".
			request.setResourcePath(new StringBuilder("/restart/").append(serviceExecutionId).toString());
			Document document = createDocumentNS("request");
			Element documentElement = document.getDocumentElement();

			String logLevel = attributes.get("logLevel");
			if (logLevel != null) {
				documentElement.setAttribute("logLevel", logLevel);
			}
			request.setDocument(document);
			
			// Second, add the service request attachment
			request.addAttachment(new Attachment("text/xml", "UTF-8", "serviceRequest", serviceRequestBytes));
			
			// Third, add additional attachments if requested
			if (values != null) {
				// Both attachments here carry the serialized model bytes directly; unlike
				// dispatch, the service request is not encrypted first.
				request.addAttachment(new Attachment("text/xml", "UTF-8", "values", valuesBytes));
			}

			post(request, response);
			
			// Last, deal with response status.
			if (response.getStatus() != 202) {
				int errorCode = response.getErrorCode();
				if (errorCode != 0) {
					throw new HttpClientException(response);
				}
				throw new HttpClientException(response);
			}
			
			return serviceExecutionId;
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		} catch (RestException e) {
			throw new HttpClientException(e);
		}
	}

	@Override
	public void terminate(String serviceExecutionId) throws HttpClientException {
		
		if (serviceExecutionId == null) {
			throw new IllegalArgumentException("The argument 'serviceExecutionId' is null");
		}
		
		// terminate sends no document or attachments, only a GET on the id's resource path.
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		
		request.setResourcePath(new StringBuilder("/terminate/").append(serviceExecutionId).toString());
		
		try {
			get(request, response);
			// Terminate expects 200 rather than 202; as in dispatch, any other status is an
			// error.
			if (response.getStatus() != 200) {
				int errorCode = response.getErrorCode();
				if (errorCode != 0) {
					// When the response carries a nonzero error code, the exception is built from
					// that code and its arguments instead of from the whole response.
					throw new HttpClientException("IOQRT", errorCode, response.getErrorArguments());
				}
				throw new HttpClientException(response);
			}
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002);
		}
	}
	
}
