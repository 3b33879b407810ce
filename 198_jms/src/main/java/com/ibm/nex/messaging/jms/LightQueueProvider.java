package com.ibm.nex.messaging.jms;

import java.io.File;
import java.io.IOException;

import javax.jms.JMSException;
import javax.jms.Queue;

/**
 * Hands out queues by type; the one-argument form always asks for a directory-backed queue.
 */
public class LightQueueProvider implements QueueProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software Ltd. 2008, 2009";

	/**
	 * Get the default queue.
	 * 
	 * @param queueName
	 *            the queue name
	 * @return instance of the queue
	 */
	public Queue getQueue(String queueName) throws JMSException {
		return getQueue(QueueType.DIRECTORY, queueName);
	}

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
	public Queue getQueue(QueueType queueType, String queueName) throws JMSException {
		Queue queue = null;
		// A queueType of null makes this switch throw a NullPointerException before any queue is
		// built.
		switch (queueType) {
		case MEMORY:
			queue = new LightMemoryQueue(queueName);
			break;
		case DIRECTORY:
			try {
				LightDirectoryQueue dirQueue = new LightDirectoryQueue(queueName);
				// The queue name is also used as the directory path, so a relative name resolves
				// against the working directory.
				dirQueue.init(new File(queueName));
				queue = dirQueue;
			} catch (IOException e) {
				// An IOException from init is printed and swallowed, so callers get null for a
				// directory queue that could not be opened.
				e.printStackTrace();
			}
			break;
		}
		return queue;
	}

}
