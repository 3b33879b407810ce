/*
 * Pulls messages from a LightQueue, either synchronously through receive or through a
 * LightProvidedMessageListener thread that calls receiveMessage in a loop and hands each message
 * to the MessageListener. receive waits on this object's monitor, and wakeUpPause notifies it so a
 * waiting call rechecks the started and isClosed flags. Under AUTO_ACKNOWLEDGE each received
 * message gets the session and is acknowledged by its id.
 */
package com.ibm.nex.messaging.jms.session;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.LightQueue;
import com.ibm.nex.messaging.jms.message.LightAbstractMessage;
import com.ibm.nex.messaging.jms.message.LightMessage;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueSession;
import javax.jms.Session;

public class LightMessageConsumer 
	extends AbstractLoggable
	implements MessageConsumer, ProvidedMessageListenerDispatcher {

	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";

	protected Queue queue;
	protected MessageListener messageListener;
	/**
	 * Its getAcknowledgeMode decides in receiveMessage whether each message is acknowledged, and
	 * acknowledging needs it to be a LightAbstractQueueSession.
	 */
	protected QueueSession session;
	/**
	 * Created lazily by wakeUpMessageListener; null before then and again after close.
	 */
	protected LightProvidedMessageListener listener;

    private boolean isClosed = false;
    /**
     * True from construction, so receive loops run before any listener starts; clearing it ends
     * waiting loops once they are woken.
     */
    private boolean started = false;

    public LightMessageConsumer(Queue queue, QueueSession session) {
		this.queue = queue;
		this.session = session;
		started = true;
	}
	
	/**
	 * Runs once: it stops and joins the listener thread before dropping the references, then
	 * destroys a directory-backed queue.
	 */
	public void close() throws JMSException {
		if (isClosed) {
			return;
		}
		
		isClosed = true;
		started = false;
		
		// shut down the listener thread of this consumer
		stopListener();

		messageListener = null;
		listener = null;

		if (queue != null && queue instanceof LightDirectoryQueue) {
			((LightDirectoryQueue) queue).destroy();
		}
		
		info(String.format("closing message consumer", ""));
	}
	protected void checkClosed() throws JMSException {
		if (isClosed) {
			throw new JMSException("message consumer has been closed.");
		}
	}

	public boolean isStarted() {
		return started;
	}
	
	@Override
	public void stopListener() throws JMSException {
		try {
			// Cleared first, so a receive loop woken by the listener's stopListener exits instead
			// of waiting again.
			started = false;
			
			if (listener != null) {
				info(String.format("stopping thread for message listener", ""));
				listener.stopListener();

				listener.join();
				info(String.format("message listener thread has stopped.", ""));
			}
		} catch (InterruptedException e) {
			error(String.format("error occurred from stopping message listener thread",""));

		}
	}
	
	public void startListener() throws JMSException {
		checkClosed();

		started = true;
		if (listener != null) {
			// Acts only on a listener already made by wakeUpMessageListener; starting a Thread a
			// second time throws IllegalThreadStateException.
			listener.setStarting();
			listener.start();
			info(String.format("starting thread for message listener", ""));
		}
	}

	public void wakeUpPause() {
		synchronized (this) {
			// notify wakes one thread waiting in receiveMessage, which then rechecks the flags and
			// the queue.
			this.notify();
		}
	}

	
	public MessageListener getMessageListener() throws JMSException {
		return messageListener;
	}
	public String getMessageSelector() throws JMSException {
		return null;
	}
	public Message receive() throws JMSException {
		// A timeout of -1 waits with no time limit until a message arrives or the consumer stops.
		return receive(-1);
	}
	public Message receive(long timeout) throws JMSException {
		return receiveMessage(timeout);
	}
	
	/**
	 * Retrieve message synchronously. If a timeout has been specified, 
	 * it will attempt to wait for the queue to have an 
	 * available message.  Otherwise, it will return the message if the 
	 * queue is not empty and returns null otherwise.
	 * 
	 * 
	 * @param timeout amount of time to wait for an available message
	 * @return the message polled from the queue
	 * @throws JMSException
	 */
	public synchronized Message receiveMessage(long timeout) throws JMSException {
		Message message = null;
		
		// A timeout of zero does a single poll with no waiting, as receiveNoWait uses.
		if (timeout == 0) {
			message = ((LightQueue)queue).poll();

			if (message != null) {
				debug(String.format("receiveMessage.message=%s",message.getJMSMessageID()));

				if (session.getAcknowledgeMode() == Session.AUTO_ACKNOWLEDGE) {
					((LightAbstractMessage)message).setSession((LightAbstractQueueSession) session);
					((LightAbstractMessage)message).acknowledgeMessage(message.getJMSMessageID());
				}
			}
			return message;
		} 
		
		// With a positive timeout the loop keeps polling until a message arrives, the consumer
		// stops or the timeout has passed, in which case null is returned.
		long deadline = System.currentTimeMillis() + timeout;
		// wait releases this synchronized monitor. With timeout 1, as the listener thread uses,
		// the wait lasts about 1 ms, the next check finds remaining at or below zero, and the call
		// returns null.
		while (started && !isClosed && (message = ((LightQueue)queue).poll()) == null) {
			long remaining = deadline - System.currentTimeMillis();
			if (timeout > 0 && remaining <= 0)
				break;
			try {
				if (timeout<=0)
					this.wait();
				else
					this.wait(remaining);
			} catch (InterruptedException e) {
				// the loop condition is checked again
			}
		}
		
		if (message != null) {
			// Notifies an existing listener thread's lock so its next pass begins sooner.
			if (messageListener != null && listener != null) {
				debug(String.format("notify message dispatcher thread", ""));
				listener.dispatch();
			}
			
			if (session.getAcknowledgeMode() == Session.AUTO_ACKNOWLEDGE) {
				((LightMessage)message).setSession((LightAbstractQueueSession) session);
				((LightMessage)message).acknowledgeMessage(message.getJMSMessageID());
			}
			debug(String.format("receiveMessage.message=%s",message.getJMSMessageID()));
		}
		
		return message;
	}
	
	@Override
	public void wakeUpMessageListener() throws JMSException {
		if (messageListener == null)
			return;
		
		if (listener == null) {
			listener = new LightProvidedMessageListener(this);
		} 
		
		info(String.format("message listener thread is starting.", ""));

		// started is true from the constructor, so the first call starts the thread; once
		// stopListener has cleared started, the existing thread is resumed instead.
		if (started) {
			listener.start();
		} else {
			listener.resume();
			started = true;
		}
	}

	public Message receiveNoWait() throws JMSException {
		return receive(0);
	}
	public void setMessageListener(MessageListener listener) throws JMSException {
		// Setting a listener does not start delivery; wakeUpMessageListener does.
		messageListener = listener;
	}

	@Override
	public void dispatchFinish(String dispatchID) throws JMSException {
		
	}	
}
