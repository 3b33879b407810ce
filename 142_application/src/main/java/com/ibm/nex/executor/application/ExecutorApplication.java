/*
 * Starts an Equinox application that reads the receive and send queue directories from the
 * "application.args" arguments, opens each as a directory-backed JMS queue, and hands both to the
 * executor service held by the plugin's shared instance. The receive queue is validated and built
 * before the send path is checked. start returns EXIT_OK once execute returns, and stop does
 * nothing.
 */
package com.ibm.nex.executor.application;

import com.ibm.nex.executor.service.ExecutorService;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;

import java.io.File;
import java.io.IOException;

import javax.jms.JMSException;
import javax.jms.Queue;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * <p>
 * The Executor Application, which hands a receive queue and a send queue to
 * the executor service.
 * </p>
 */
public class ExecutorApplication implements IApplication {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	private static final String SEND_QUEUE_PATH = "-sendQueuePath";
	private static final String RECEIVE_QUEUE_PATH = "-receiveQueuePath";

	public Object start(IApplicationContext context) throws Exception {

		String[] args = (String[]) context.getArguments().get(
				"application.args");

		// Fewer than two arguments cannot hold even one flag and its value, but passing this check
		// does not mean both paths were given; that is checked below.
		if (args.length<2) {
			throw new IllegalArgumentException(
					"Executor needs at least a receive queue as an argument");
		}

		String receiveQueuePath = null;
		String sendQueuePath = null;

		// Unrecognised arguments are skipped, and a repeated flag keeps its last value.
		for (int i = 0; i < args.length; i++) {
			
			if (args[i].equals(RECEIVE_QUEUE_PATH)) {
				// The pre-increment consumes the value so the loop skips it: for
				// {"-receiveQueuePath", "/q"}, i becomes 1, "/q" is read, and the loop ends at 2.
				if (++i >= args.length) {
					throw new IllegalArgumentException(
							"No value provided for the receive queue path");
				} else {
					receiveQueuePath = args[i];
				}
			} else if (args[i].equals(SEND_QUEUE_PATH)) {
				if (++i >= args.length) {
					throw new IllegalArgumentException(
							"No value provided for the send queue path");
				} else {
					sendQueuePath = args[i];
				}
			}
		}

		// validate the receive queue path
		if (receiveQueuePath == null) {
			throw new IllegalArgumentException(
					"Executor needs a receive queue path as an argument");
		}

		Queue receiveQueue = getQueue("receiveQueue", receiveQueuePath);
		
		// validate the send queue path
		if (sendQueuePath == null) {
			throw new IllegalArgumentException(
					"Executor needs a send queue path as an argument");
		}
	
		Queue sendQueue = getQueue("sendQueue", sendQueuePath);
		
		ExecutorService executorService = 
			ExecutorApplicationPlugin.getDefault().getExecutorService();
		
		executorService.execute(receiveQueue, sendQueue);
		
		return IApplication.EXIT_OK;
	}

	public void stop() {
	}	
	
	/**
	 * A path that is not a directory is rejected, and a JMSException from init is rethrown as an
	 * IOException with the original as cause.
	 */
	private Queue getQueue(String queueName, String queuePath) throws IOException {
		File directory = new File(queuePath);

		if (!directory.isDirectory()) {
			throw new IllegalArgumentException(
					"The path provided for queue is not a directory");
		}

		LightDirectoryQueue queue = new LightDirectoryQueue(queueName);

		try {
			queue.init(directory);
		} catch (JMSException e) {
			throw new IOException("JMS error while initializing queue", e);
		}
		
		return queue;
	}
}
