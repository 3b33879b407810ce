package com.ibm.nex.messaging.jms;

import com.ibm.nex.messaging.jms.session.ProvidedConsumers;
import com.ibm.nex.messaging.jms.session.ProvidedMessageListenerDispatcher;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.jms.JMSException;

/**
 * Implementation for QueueConnection.
 *
 */
public class LightQueueConnection extends LightConnection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	
	/**
	 * wake up all message listeners which are attached to all sessions. 
	 */
	public void wakeUpConsumers() throws JMSException {
		// Waking a closed connection is an error here, whereas start() only logs for a closed
		// connection.
		if (isClosed()){
			throw new JMSException("connection has been closed.");
		}
		// A stopped connection does not wake listeners, so messages are not delivered before
		// start().
		if (!started){
			return;
		}
	
		// go through all sessions and wake up their message listeners.
		synchronized(sessions){
		Hashtable<String, ProvidedMessageListenerDispatcher> receivers = null;
		String session_id = null;
		Set<String> set = sessions.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			session_id = iterator.next();
			// Each registered session must also implement ProvidedConsumers, or the cast throws
			// ClassCastException.
			ProvidedConsumers providedConsumers = ((ProvidedConsumers)sessions.get(session_id));
			receivers = providedConsumers.getConsumers();
			Set<String> consumerSet = receivers.keySet();
			Iterator<String> consumerIterator = consumerSet.iterator();
			while (consumerIterator.hasNext()){
				String queue_id = consumerIterator.next();
				ProvidedMessageListenerDispatcher messageListener = receivers.get(queue_id);
				// Consumers are keyed by queue id. Every listener in every session is woken while
				// the sessions lock is held.
				info(String.format("waking up message listener at %s",queue_id));
				messageListener.wakeUpMessageListener();
				}
			}
		}	
	}
	/**
	 * stop all message listeners which are attached to all sessions. 
	 * the queue id will be the key.
	 */
	public void stopConsumers() throws JMSException 
	{
		// go through all sessions and stop their message listeners.
		synchronized(sessions){
			// Stopping does not check closed, so it also runs after close(). By then the sessions
			// table is empty and the loop does nothing.
			Hashtable<String, ProvidedMessageListenerDispatcher> receivers = null;
			String session_id = null;
			Set<String> set = sessions.keySet();
			Iterator<String> iterator = set.iterator();
			while(iterator.hasNext()){
				session_id = iterator.next();
				ProvidedConsumers providedConsumers = ((ProvidedConsumers)sessions.get(session_id));
				receivers = providedConsumers.getConsumers();
				Set<String> consumerSet = receivers.keySet();
				Iterator<String> consumerIterator = consumerSet.iterator();
				while (consumerIterator.hasNext()){
					String queue_id = consumerIterator.next();
					ProvidedMessageListenerDispatcher messageListener = receivers.get(queue_id);
					info(String.format("stopping message listener at %s",queue_id));
					// Listeners are stopped while the sessions lock is held, so no session is
					// added or removed during the sweep.
					messageListener.stopListener();
				}
			}			
		}
	}
}
