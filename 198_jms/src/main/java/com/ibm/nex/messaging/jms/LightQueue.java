package com.ibm.nex.messaging.jms;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * 
 * Interface that represents an abstract queue.
 *
 */
public interface LightQueue {
	
	/**
	 * Send the given message to this LightQueue.
	 * 
	 * @param message The message to be sent.
	 */
	public void put(Message message);
	
	/**
	 * Removes and returns the first message in this LightQueue.
	 * 
	 * @return Message The first message in this LightQueue.
	 * @throws JMSException
	 */
	public Message poll() throws JMSException;
	
	/**
	 * Returns the first message in this LightQueue without
	 * removing it.
	 * 
	 * @return Message The first message in this LightQueue.
	 * @throws JMSException
	 */
	public Message peek() throws JMSException;
	
	/**
	 * Returns the queue id which is a UUID. 
	 * 
	 * @return String A UUID representing the LightQueue.
	 */
	public String getQueueId();
	
	/**
	 * Sets the LightQueue's queue depth to the specifed amount. 
	 * 
	 * @param queueDepth The queue depth.
	 */
	public void setQueueDepth(int queueDepth);
	
	/**
	 * Removes all messages from the LightQueue.
	 */
	public void truncate();
}
