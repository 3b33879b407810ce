/*
 * A thread that polls its consumer. On each pass it calls receiveMessage(1), hands any message to
 * the consumer's current listener, and then waits up to 2 ms on lock; dispatch and stopListener
 * notify lock to cut that wait short. The loop ends when isRunning goes false or a JMSException
 * occurs.
 */
package com.ibm.nex.messaging.jms.session;

import javax.jms.JMSException;
import javax.jms.Message;

public class LightProvidedMessageListener extends Thread {
	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";
	private LightMessageConsumer messageConsumer;
	private boolean isRunning = false;
    private Object lock = new Object();

	public LightProvidedMessageListener(LightMessageConsumer messageConsumer) {
		super();

		this.messageConsumer = messageConsumer;
	}
	
	/**
	 * Also wakes the consumer's monitor, so a receive blocked there rechecks its flags.
	 */
	public synchronized void stopListener() {
		isRunning = false; 

		synchronized(lock){
			lock.notify();
		}
		
		this.messageConsumer.wakeUpPause();
	}

	public void dispatch() {
        synchronized(lock){
            lock.notify();
        }
	}
	
	public boolean isStarted() {
		return isRunning;
	}
	
	public void setStarting() {
		this.isRunning = true;
	}

	@Override
	public void run() {
		startListener();
	}
	
	public void startListener() {
		setStarting();

		Message message = null;

		try {
			do {
				if (!isRunning)
					return;
				
				if ((message = this.messageConsumer.receiveMessage(1)) != null) {
					if (this.messageConsumer.getMessageListener() != null) {
                        this.messageConsumer.getMessageListener().onMessage(message);
                    }
				}
				
				try {
                    synchronized(lock){
                        lock.wait(2);
                    }
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (isRunning);

			isRunning = false;
			
		} catch (JMSException e) {
			isRunning = false;
			e.printStackTrace();
		}

	}
}
