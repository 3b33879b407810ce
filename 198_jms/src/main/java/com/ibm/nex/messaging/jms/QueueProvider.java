package com.ibm.nex.messaging.jms;

import javax.jms.JMSException;
import javax.jms.Queue;

/**
 * Implementations may return null when a queue cannot be created, as LightQueueProvider does on an
 * IOException.
 */
public interface QueueProvider {

	/**
	 * Get the default queue.
	 * 
	 * @param queueName
	 *            the queue name
	 * @return instance of the queue
	 */
	public Queue getQueue(String queueName) throws JMSException;

	/**
	 * Get the queue specified by the type and queue name. 1.MEMORY queue -
	 * In-memory java queue. 2.DIRECTORY queue - Queue stored in a directory by
	 * queue name
	 * 
	 * @param queueType
	 *            queue type
	 * @param queueName
	 *            the queue name
	 * @return instance of the queue
	 */
	public Queue getQueue(QueueType queueType, String queueName) throws JMSException;
}
