package com.ibm.nex.launch.component.executor;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * Convenience class for handling executor messages. This class delegates to
 * handlers that know how to handle a particular type of message. The handlers
 * are ExecutorResponseHandler (handles response and status messages),
 * ExecutorErrorHandler (handles executor error messages), and
 * ExecutorMetricsHandler (handles executor metrics messages).
 * 
 * 
 */
public class ExecutorMessageListener extends AbstractLoggable implements
		MessageListener, ExecutorLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private ExecutorErrorHandler errorHandler;
	private ExecutorMetricsHandler metricsHandler;
	private ExecutorResponseHandler responseHandler;

	/**
	 * Constructor.
	 * 
	 */
	public ExecutorMessageListener() {

	}
	
	public ExecutorErrorHandler getErrorHandler() {
		return errorHandler;
	}
	
	public void setErrorHandler(ExecutorErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}
	
	public ExecutorMetricsHandler getMetricsHandler() {
		return metricsHandler;
	}
	
	public void setMetricsHandler(ExecutorMetricsHandler metricsHandler) {
		this.metricsHandler = metricsHandler;
	}
	
	public ExecutorResponseHandler getResponseHandler() {
		return responseHandler;
	}
	
	public void setResponseHandler(ExecutorResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	/**
	 * 
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 **/
	public void onMessage(Message message) {

		try {
			// Routes by the messageType property: error goes to the error handler, statistics to
			// the metrics handler, and an absent type to the response handler. Any other type is
			// dropped.
			String messageType = 
					message.getStringProperty(ExecutorLaunchProvider.PROPERTY_MESSAGE_TYPE);
			if (messageType != null) {
				// The handler for the chosen route must have been set, or this throws a
				// NullPointerException, which the catch below does not handle.
				if (messageType.equals(ExecutorLaunchProvider.MESSAGE_TYPE_ERROR)) {
					// Handle a possible error message.
					errorHandler.handleMessage(message);
				} else if (messageType
						.equals(ExecutorLaunchProvider.MESSAGE_TYPE_STATISTICS)) {
					// Handle metrics messages.
					metricsHandler.handleMessage(message);
				}
			} else {
				// Handle response and status messages.
				responseHandler.handleMessage(message);
			}
		} catch (JMSException e) {
			// Only JMS errors are caught, so the listener logs them rather than propagating them
			// to the JMS provider.
			error("JMS error while processing message.", e);
		}
	}
}
