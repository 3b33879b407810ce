package com.ibm.nex.messaging.jms;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.messaging.jms.session.LightAbstractQueueSession;
import com.ibm.nex.messaging.jms.session.LightQueueSession;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;

/**
 * 
 * This is implementation of javax.jms.QueueConnection.
 *
 */
public abstract class LightConnection extends AbstractLoggable implements QueueConnection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	// initial stages of connection. 
	protected boolean started;
	protected boolean closed;
	private String clientId;

	// hashmap to keep track of generated sessions 
	protected Hashtable<String, QueueSession> sessions = new Hashtable<String, QueueSession>();

	public ConnectionConsumer createConnectionConsumer(Queue queue,
			String messageSelector, ServerSessionPool sessionPool, int maxMessages) throws JMSException {
		return null;
	}

	/**
	 * This method creates a QueueSession. A unique identifier is associated with the session
	 * and the session is registered with this connection.
	 */
	public QueueSession createQueueSession(boolean transacted, int acknowledgeMode)
	throws JMSException 
	{
		// The random UUID is the key under which the session is registered, so each session gets
		// its own entry in the sessions table.
		String uuid = UUID.randomUUID().toString();
		LightAbstractQueueSession queueSession = new LightQueueSession(transacted, acknowledgeMode);
		queueSession.setId(uuid);
		info(String.format("createQueueSession.session is created as %s", uuid));
		// Registration is what lets close() reach this session later; without it close() would
		// leave it open.
		registerSessions(queueSession);
		return queueSession;
	}

	protected boolean isClosed(){
		return closed;
	}

	protected void registerSessions(LightAbstractQueueSession session){
		sessions.put(session.getId(), session);
	}

	protected void unregisterSessions(LightAbstractQueueSession session){
		sessions.remove(session.getId());
	}
	/**
	 * The order is fixed: sessions are closed while still registered, then the table is emptied,
	 * then the flag is set. Clearing first would leave every session open.
	 */
	public void close() throws JMSException {
		// 1. close sessions. - need to dereference them
		// 2. set connection object as closed
		// 3. dereference.
		closeSessions();
		sessions.clear();
		closed = true;
		info(String.format("Successfully closed connection as %s", clientId));
	}

	protected void closeSessions() throws JMSException{
		// Locks the Hashtable itself so no session can be registered or removed while the key set
		// is being iterated.
		synchronized(sessions){
			String session_id = null;
			Set<String> set = sessions.keySet();
			Iterator<String> iterator = set.iterator(); 
			while(iterator.hasNext()){
				session_id = iterator.next();
				QueueSession queueSession = sessions.get(session_id);
				// Guards against a key whose value is gone by the time it is looked up.
				if (queueSession != null){
					//close the session manually.
					queueSession.close();
					info(String.format("Successfully closed session as %s",session_id));
				}
			}
		}			
	}

	public ConnectionConsumer createConnectionConsumer(Destination destination,
			String messageSelector, ServerSessionPool sessionPool, int maxMessages) throws JMSException {
		return null;
	}

	public ConnectionConsumer createDurableConnectionConsumer(Topic topic,
			String subscriptionName, String messageSelector, ServerSessionPool sessionPool, int maxMessages)
	throws JMSException {
		return null;
	}

	public Session createSession(boolean transacted, int acknowledgeMode) throws JMSException {
		return null;
	}

	public String getClientID() throws JMSException {
		return clientId;
	}

	public ExceptionListener getExceptionListener() throws JMSException {
		return null;
	}

	public ConnectionMetaData getMetaData() throws JMSException {
		return null;
	}

	/**
	 * This method sets a client identifier for this connection. 
	 */
	@Override
	public void setClientID(String clientID) throws JMSException {
		clientId= clientID;
	}

	public void setExceptionListener(ExceptionListener listener) throws JMSException {

	}

	/**
	 * starts the connection and wakes up all consumers. Does nothing but log an error
	 * if the connection has been closed.
	 */
	public void start() throws JMSException
	{
		// A closed connection cannot be started again. start() logs and returns without touching
		// started or waking consumers.
		if (closed){
			error(String.format("connection has been closed.", ""));
			return;
		}
		// The flag must be set before waking consumers, because wakeUpConsumers returns early
		// while started is false.
		started = true;
		wakeUpConsumers();
	}

	public abstract void wakeUpConsumers() throws JMSException;

	/**
	 * 
	 * stop all consumers, and then stop the connection.
	 */
	public void stop() throws JMSException {
		// The flag is cleared before listeners are stopped, so a concurrent start/wake sees the
		// connection as stopped.
		started = false;
		stopConsumers();
		info(String.format("connection has stopped. %s", getClientID()));
	}

	public abstract void stopConsumers() throws JMSException;
}
