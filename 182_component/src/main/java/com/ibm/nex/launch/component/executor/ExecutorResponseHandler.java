package com.ibm.nex.launch.component.executor;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.impl.SvcPackageImpl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

/**
 * Holds only the most recent service response. Each successfully parsed message replaces the
 * previous one.
 */
public class ExecutorResponseHandler extends AbstractLoggable {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Ltd. 2008, 2009";
	
	private ServiceResponse serviceResponse;
	
	/**
	 * Construct.
	 */
	public ExecutorResponseHandler() {
		// Initialize the package during construction.
		SvcPackageImpl.init();
	}
	
	/**
	 * Obtains the service response from the handler.
	 * @return the service response from the handler.
	 */
	public ServiceResponse getServiceResponse() {
		return serviceResponse;
	}
		
	/**
	 * De-serializes the service response carried by a JMS text message.
	 * @param message
	 * 			The JMS message to be processed.
	 */
	public void handleMessage(Message message) { 
		try {
		    if (message instanceof TextMessage) {
		    	String src = ((TextMessage)message).getText();
		        if (src != null) {
		        	// The text is encoded as UTF-8 bytes before parsing. Non-text messages and
		        	// null text leave the stored response unchanged.
		        	ServiceResponse serviceResponse = EcoreUtils.loadModel(src.getBytes("UTF-8"), 
		        			ServiceResponse.class);
		            this.serviceResponse = serviceResponse;
		        }
		    }
		} catch (JMSException jmsException) {
			// Failures are only logged. The stored response stays as it was, and it is null if
			// nothing has been parsed yet.
			error("JMS error while handling message.", new Object[] { jmsException });
		} catch (UnsupportedEncodingException unsupportedEncodingExpcetion) {
			error("Unable to decode service response to using UTF-8.", new Object[] { unsupportedEncodingExpcetion });
		} catch (IOException ioException) {
			error("I/O error while de-serializing service response.", new Object[] { ioException });
		}
	}
} // ExecutorResponseHandler
