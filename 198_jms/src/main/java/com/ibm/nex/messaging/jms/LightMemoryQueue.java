package com.ibm.nex.messaging.jms;

import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;

/**
 * 
 * This class uses an instance of ArrayBlockingQueue as an in memory Queue.  
 * Also keeps track of the queue name and queue depth.
 * 
 */
public class LightMemoryQueue implements Queue, LightQueue  {
	
	/**
	 * Copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Queue name
	 */
	private String name;
	
	/**
	 * in memory queue
	 */
	private ArrayBlockingQueue<Message> queue;
	
	/**
	 * queue depth
	 */
	private int queueDepth = 20000;
	
	/**
	 * queue id
	 */
	private final String queueId = UUID.randomUUID().toString();
	
	/**
	 * Constructor accepting the capacity 
	 * for the underlying ArrayBlockingQueue.
	 * 
	 * @param name The name of the queue.
	 * @param capacity The capacity of the underlying queue.
	 */
	public LightMemoryQueue(String name, int capacity){
		this.name = name;
		// ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException. The
		// queueDepth field does not bound the queue; only capacity does.
		queue = new ArrayBlockingQueue<Message>(capacity);
	}
	
	/**
	 * Constructor accepting the name of the queue and set the capacity
	 * to the default value of 100.
	 * 
	 * @param name The name of the queue.
	 */
	public LightMemoryQueue(String name) {
		this(name, 100);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getQueueName() throws JMSException {
		return name;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void put(Message message) {
		try {
			// Blocks while the queue is full. On interrupt the message is dropped and the
			// interrupt flag is not restored.
			queue.put(message);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setQueueDepth(int queueDepth) {
		this.queueDepth = queueDepth;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void truncate() {
		queue.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	public Message poll() throws JMSException {
		// Returns null immediately when the queue is empty rather than waiting.
		return queue.poll();
	}

	/**
	 * {@inheritDoc}
	 */
	public Message peek() throws JMSException {
		return queue.peek();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getQueueId() {
		// The UUID is generated once per queue, so the id is stable across calls for the same
		// queue.
		return queueId;
	}
}
