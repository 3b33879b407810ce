package com.ibm.nex.messaging.jms.session;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.LightQueue;

import java.util.UUID;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueSender;

/**
 * Sender that stamps each message with an id, timestamp, delivery mode, priority and expiration,
 * then puts it on a LightQueue.
 */
public class LightQueueSender 
	extends AbstractLoggable 
	implements QueueSender {

	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";

	private Queue queue;
    protected int defaultDeliveryMode = DeliveryMode.PERSISTENT;
    /**
     * Priority 4 is the JMS default priority.
     */
    protected int defaultPriority = 4;
    protected long defaultTimeToLive = 0;

    private boolean isClosed = false;

	public LightQueueSender(Queue queue) {
		this.queue = queue;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getQueue()
	 */
	public Queue getQueue() throws JMSException {
		return queue;
	}
	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#send(javax.jms.Message)
	 */
	public void send(Message message) throws JMSException {
		send(message, defaultDeliveryMode, defaultPriority, defaultTimeToLive);
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#send(javax.jms.Message, int, int, long)
	 */
	public void send(Message message, int deliveryMode, int priority, long timeToLive) throws JMSException {
		// A closed sender also has a null queue, so this check comes first to report the clearer
		// error.
		if (isClosed) {
			error(String.format("sender has been closed.", ""));

			throw new JMSException("sender has been closed.");
		}

		if (queue == null) {
			throw new JMSException("queue is not defined.");
		}

		long now = System.currentTimeMillis();

		// Every send assigns a new "MSGID:" plus UUID id, replacing any id already set on the
		// message.
		message.setJMSMessageID(new StringBuilder().append("MSGID:").append(UUID.randomUUID().toString()).toString());
		message.setJMSTimestamp(now);
		message.setJMSDeliveryMode(deliveryMode);
		message.setJMSPriority(priority);

		// A positive time-to-live is added to the current time to give the expiration; zero means
		// the message never expires.
		message.setJMSExpiration(timeToLive > 0 ? now + timeToLive : 0);

		((LightQueue)queue).put(message);
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#send(javax.jms.Queue, javax.jms.Message)
	 */
	public void send(Queue queue, Message message) throws JMSException {
		// The given queue is used for this send only.
		Queue previous = this.queue;
		this.queue = queue;

		try {
			send(message);
		} finally {
			this.queue = previous;
		}
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#send(javax.jms.Queue, javax.jms.Message, int, int, long)
	 */
	public void send(Queue queue, Message message, int deliveryMode,
			int priority, long timeToLive) throws JMSException {
		Queue previous = this.queue;
		this.queue = queue;

		try {
			send(message, deliveryMode, priority, timeToLive);
		} finally {
			this.queue = previous;
		}
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#close()
	 */
	public void close() throws JMSException {
		// Destroys a directory-backed queue; after close, send always throws.
		if (queue != null && queue instanceof LightDirectoryQueue) {
			((LightDirectoryQueue) queue).destroy();
		}

		info(String.format("closing message producer", ""));

		queue = null;
		isClosed = true;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getDeliveryMode()
	 */
	public int getDeliveryMode() throws JMSException {
		return defaultDeliveryMode;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getDestination()
	 */
	public Destination getDestination() throws JMSException {
		return queue;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getDisableMessageID()
	 */
	public boolean getDisableMessageID() throws JMSException {
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getDisableMessageTimestamp()
	 */
	public boolean getDisableMessageTimestamp() throws JMSException {
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getPriority()
	 */
	public int getPriority() throws JMSException {
		return defaultPriority;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#getTimeToLive()
	 */
	public long getTimeToLive() throws JMSException {
		// Always returns 0, whatever setTimeToLive stored.
		return 0;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#send(javax.jms.Destination, javax.jms.Message)
	 */
	public void send(Destination destination, Message message)
			throws JMSException {

	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#send(javax.jms.Destination, javax.jms.Message, int, int, long)
	 */
	public void send(Destination destination, Message message,
			int deliveryMode, int priority, long timeToLive)
			throws JMSException {

	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#setDeliveryMode(int)
	 */
	public void setDeliveryMode(int deliveryMode) throws JMSException {
		this.defaultDeliveryMode = deliveryMode;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#setDisableMessageID(boolean)
	 */
	public void setDisableMessageID(boolean value) throws JMSException {

	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#setDisableMessageTimestamp(boolean)
	 */
	public void setDisableMessageTimestamp(boolean value) throws JMSException {

	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#setPriority(int)
	 */
	public void setPriority(int defaultPriority) throws JMSException {
		this.defaultPriority = defaultPriority;
	}

	/* (non-Javadoc)
	 * @see javax.jms.QueueSender#setTimeToLive(long)
	 */
	public void setTimeToLive(long timeToLive) throws JMSException {
		this.defaultTimeToLive = timeToLive;
	}
}
