/*
 * The concrete queue session. Its acknowledge is empty, so commit has no effect, and both
 * constructors pass straight through to the abstract session.
 */
package com.ibm.nex.messaging.jms.session;

import javax.jms.JMSException;

public class LightQueueSession
		extends LightAbstractQueueSession {

	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";

	public LightQueueSession() {
		super();
	}
	
	public LightQueueSession(boolean transacted, int acknowledgeMode) {
		super(transacted, acknowledgeMode);
	}

	/*
	 * Does nothing for a queue session.
	 */
	@Override
	public synchronized void acknowledge() throws JMSException {
	}
}
