/*
 * Holds the context attribute keys under which the receive and send queues are stored and looked
 * up.
 */
package com.ibm.nex.ois.executor.launch;

public class ExecutorQueueConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010"; //$NON-NLS-1$

	public static final String RECEIVE_QUEUE_KEY = "receiveQueue"; //$NON-NLS-1$

	public static final String SEND_QUEUE_KEY = "sendQueue"; //$NON-NLS-1$

}
