package com.ibm.nex.executor.service;

import javax.jms.JMSException;
import javax.jms.Queue;

/**
 * Executes the service requests that the launcher puts on a queue and reports on another.
 */
public interface ExecutorService {

	/**
	 * Takes the service request from the send queue (the queue the launcher sends on), executes
	 * it and puts the service response on the receive queue (the queue the launcher receives from).
	 * Returns when the request has been executed or the launcher asked the executor to terminate.
	 */
	public void execute(Queue receiveQueue, Queue sendQueue) throws JMSException;
}
