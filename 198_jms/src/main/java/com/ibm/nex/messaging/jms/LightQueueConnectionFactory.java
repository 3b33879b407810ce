/*
 * Creates queue connections, giving each new LightQueueConnection a random UUID as its client ID
 * and logging it; the username and password variant ignores its credentials and delegates, while
 * the generic Connection methods return null.
 */
package com.ibm.nex.messaging.jms;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.UUID;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;

/**
 * 
 * This is implementation of javax.jms.QueueConnectionfactory
 *
 */
public class LightQueueConnectionFactory extends AbstractLoggable implements QueueConnectionFactory {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	public QueueConnection createQueueConnection() throws JMSException {
		QueueConnection queueConnection = new LightQueueConnection();
		// A fresh random UUID per call keeps client IDs distinct across connections, and the
		// connection reuses this ID in its close and stop log messages.
		String uuid = UUID.randomUUID().toString();
		((LightQueueConnection)queueConnection).setClientID(uuid);
		info(String.format("createQueueConnection.connection is created as %s",uuid));
		return queueConnection;
		
	}

	/**
	 * we are not doing anything with username and password
	 * @param userName String
	 * @param password String
	 */
	public QueueConnection createQueueConnection(String userName, String password)
	throws JMSException 
	{
		// Delegating here means credentialed and plain calls yield identical connections.
		return createQueueConnection();
	}

	public Connection createConnection() throws JMSException {
		return null;
	}

	public Connection createConnection(String userName, String password)
	throws JMSException 
	{
		return null;
	}

}
