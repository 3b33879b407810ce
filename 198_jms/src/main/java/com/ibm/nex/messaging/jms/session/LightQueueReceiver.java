/*
 * A queue receiver that adds getQueue; polling, the listener thread, acknowledgement and closing
 * all come from LightMessageConsumer.
 */
package com.ibm.nex.messaging.jms.session;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;

public class LightQueueReceiver 
	extends LightMessageConsumer
	implements QueueReceiver {

	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";

	public LightQueueReceiver(Queue queue, QueueSession session) {
		super(queue, session);
	}

	public Queue getQueue() throws JMSException {
		return queue;
	}
}
